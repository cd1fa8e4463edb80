/*
 * Holds the text values for one summary item: an amount, an image URL, a description, an email-in
 * value and three hint strings, all kept as strings. Values are collected on the nested Builder
 * through chained calls, then copied once into a new instance by build(). Afterwards each field
 * can be read or replaced either directly, since the fields are public, or through its getter and
 * setter.
 */
package io.onetap.app.receipts.uk.adapter.summary;

public class SummaryData {

    public String amount;
    public String imageUrl;
    public String description;
    public String descriptionHint;
    public String taxSavingHint;
    public String emailIn;
    public String emailInHint;

    /**
     * Copies each builder field through its setter, so any value never set on the builder arrives
     * as null. Only the string references are taken at this point, so later changes to the builder
     * do not reach this instance.
     */
    public SummaryData(Builder builder) {
        setAmount(builder.amount);
        setImageUrl(builder.imageUrl);
        setDescription(builder.description);
        setDescriptionHint(builder.descriptionHint);
        setTaxSavingHint(builder.taxSavingHint);
        setEmailIn(builder.emailIn);
        setEmailInHint(builder.emailInHint);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionHint() {
        return descriptionHint;
    }

    public void setDescriptionHint(String descriptionHint) {
        this.descriptionHint = descriptionHint;
    }

    public String getTaxSavingHint() {
        return taxSavingHint;
    }

    public void setTaxSavingHint(String taxSavingHint) {
        this.taxSavingHint = taxSavingHint;
    }

    public String getEmailIn() {
        return emailIn;
    }

    public void setEmailIn(String emailIn) {
        this.emailIn = emailIn;
    }

    public String getEmailInHint() {
        return emailInHint;
    }

    public void setEmailInHint(String emailInHint) {
        this.emailInHint = emailInHint;
    }

    /**
     * Mutable, chainable collector for the seven values. Each setter-style method stores its
     * argument and returns the same builder, so calls can be strung together; if a field is set
     * twice, the last call wins.
     */
    public static final class Builder {
        public String amount;
        public String imageUrl;
        public String description;
        public String descriptionHint;
        public String taxSavingHint;
        public String emailIn;
        public String emailInHint;

        public Builder() {
        }

        public Builder amount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder descriptionHint(String descriptionHint) {
            this.descriptionHint = descriptionHint;
            return this;
        }

        public Builder taxSavingHint(String taxSavingHint) {
            this.taxSavingHint = taxSavingHint;
            return this;
        }

        public Builder emailIn(String emailIn) {
            this.emailIn = emailIn;
            return this;
        }

        public Builder emailInHint(String emailInHint) {
            this.emailInHint = emailInHint;
            return this;
        }

        /**
         * Each call creates a fresh instance from the builder's current values, so one builder can
         * produce several independent objects.
         */
        public SummaryData build() {
            return new SummaryData(this);
        }
    }
}
