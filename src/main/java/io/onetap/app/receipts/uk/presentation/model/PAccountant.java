/*
 * Holds an accountant's code, image URL and name. To make one, set the wanted fields on the nested
 * Builder and call build(), which passes the Builder to the constructor.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PAccountant {

    private String code;
    private String imageUrl;
    private String name;

    /**
     * Copies the three Builder values straight into the fields. Any value never given to the
     * Builder stays null.
     */
    public PAccountant(Builder builder) {
        code = builder.code;
        imageUrl = builder.imageUrl;
        name = builder.name;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builder fields start null, and each method returns this same Builder so calls can be
     * chained.
     */
    public static final class Builder {
        private String code;
        private String imageUrl;
        private String name;

        public Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        /**
         * Returns a new instance on each call, so one Builder can yield several objects with the
         * same values.
         */
        public PAccountant build() {
            return new PAccountant(this);
        }
    }
}
