/*
 * Carries a postal address: two address lines, suburb, city, county, postcode and a PState. It is
 * filled in by chaining calls on the nested Builder and then calling build(). The constructor
 * routes each Builder value through the public setters, so the object stays mutable afterwards,
 * and any field the Builder never received is null.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PAddress {

    private String addressLineOne;
    private String addressLineTwo;
    private String city;
    private String county;
    private String postcode;
    private PState state;
    private String suburb;

    /**
     * Each setter only assigns, so the order of these calls has no effect on the result. A null
     * Builder argument throws NullPointerException on the first call.
     */
    public PAddress(Builder builder) {
        setAddressLineOne(builder.addressLineOne);
        setAddressLineTwo(builder.addressLineTwo);
        setSuburb(builder.suburb);
        setCity(builder.city);
        setCounty(builder.county);
        setPostcode(builder.postcode);
        setState(builder.state);
    }

    public String getAddressLineOne() {
        return addressLineOne;
    }

    public String getAddressLineTwo() {
        return addressLineTwo;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getPostcode() {
        return postcode;
    }

    public PState getState() {
        return state;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setState(PState state) {
        this.state = state;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    /**
     * Mirrors the seven fields of the outer class. Each method stores its argument and returns
     * this Builder, so calls chain, as in new PAddress.Builder().city(c).postcode(p).build().
     */
    public static final class Builder {
        private String addressLineOne;
        private String addressLineTwo;
        private String city;
        private String county;
        private String postcode;
        private PState state;
        private String suburb;

        public Builder() {
        }

        public Builder addressLineOne(String val) {
            addressLineOne = val;
            return this;
        }

        public Builder addressLineTwo(String val) {
            addressLineTwo = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder county(String val) {
            county = val;
            return this;
        }

        public Builder postcode(String val) {
            postcode = val;
            return this;
        }

        public Builder state(PState val) {
            state = val;
            return this;
        }

        public Builder suburb(String val) {
            suburb = val;
            return this;
        }

        /**
         * Builds from the Builder's current values. Calling it again after more setter calls
         * yields a separate object with the updated values.
         */
        public PAddress build() {
            return new PAddress(this);
        }
    }
}
