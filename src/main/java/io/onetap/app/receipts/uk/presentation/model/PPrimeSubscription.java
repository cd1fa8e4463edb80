/*
 * Describes one subscription tier with a name, benefits text, a link, a tier type, and two PSku
 * entries held for monthly and yearly billing. The nested Builder collects these, and build hands
 * the builder to the constructor, which copies the values across through the setters. The enum
 * maps a tier name to a type, but the builder never calls it, so type and name are set
 * independently.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PPrimeSubscription {

    public String name;
    public String benefits;
    public String url;
    public PrimeSubscriptionType type;
    public PSku monthly;
    public PSku yearly;

    /**
     * No check ties type to name, and unset builder fields, including either price entry, arrive
     * as null.
     */
    public PPrimeSubscription(Builder builder) {
        setName(builder.name);
        setBenefits(builder.benefits);
        setUrl(builder.url);
        setType(builder.type);
        setMonthly(builder.monthly);
        setYearly(builder.yearly);
    }

    public String getBenefits() {
        return benefits;
    }

    public PSku getMonthly() {
        return monthly;
    }

    public String getName() {
        return name;
    }

    public PrimeSubscriptionType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public PSku getYearly() {
        return yearly;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public void setMonthly(PSku monthly) {
        this.monthly = monthly;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(PrimeSubscriptionType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYearly(PSku yearly) {
        this.yearly = yearly;
    }

    public enum PrimeSubscriptionType {
        Lite, Pro, Max, Unknown;

        /**
         * Matches case-insensitively against three names, so "PRO" or "Pro" gives Pro. Anything
         * else gives Unknown, including null (equalsIgnoreCase returns false for it) or a padded "
         * max".
         */
        public static PrimeSubscriptionType fromName(String name) {

            if ("lite".equalsIgnoreCase(name)) {

                return Lite;

            } else if ("pro".equalsIgnoreCase(name)) {

                return Pro;

            } else if ("max".equalsIgnoreCase(name)) {

                return Max;

            } else {

                return Unknown;
            }
        }
    }

    public static final class Builder {
        public String name;
        public String benefits;
        public String url;
        public PrimeSubscriptionType type;
        public PSku monthly;
        public PSku yearly;

        public Builder benefits(String benefits) {
            this.benefits = benefits;
            return this;
        }

        /**
         * Each call builds a new subscription from the builder's current values. The class has no
         * equals override, so two such builds compare unequal.
         */
        public PPrimeSubscription build() {
            return new PPrimeSubscription(this);
        }

        public Builder monthly(PSku monthly) {
            this.monthly = monthly;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(PrimeSubscriptionType type) {
            this.type = type;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder yearly(PSku yearly) {
            this.yearly = yearly;
            return this;
        }
    }
}
