/*
 * Describes a purchasable item by id, together with a discount value and how that discount should
 * be displayed. It is created through the nested Builder, whose build() passes itself to the
 * private constructor, which copies the three fields through the setters.
 * DiscountDisplayMode.fromString turns a text value into one of the three display modes.
 */
package io.onetap.app.receipts.uk.presentation.model;

import androidx.annotation.NonNull;

public class PSku {

    @NonNull
    private String id;
    /**
     * Plain double that stays 0.0 when the builder is never given a value.
     */
    private double discount;
    private DiscountDisplayMode discountDisplayMode;

    private PSku(Builder builder) {
        this.setId(builder.id);
        this.setDiscount(builder.discount);
        this.setDiscountDisplayMode(builder.discountDisplayMode);
    }

    public double getDiscount() {
        return discount;
    }

    public DiscountDisplayMode getDiscountDisplayMode() {
        return discountDisplayMode;
    }

    public @NonNull
    String getId() {
        return id;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountDisplayMode(DiscountDisplayMode discountDisplayMode) {
        this.discountDisplayMode = discountDisplayMode;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public enum DiscountDisplayMode {
        HIDDEN,
        PERCENTAGE,
        AMOUNT_SAVED;

        /**
         * Matches exact, case-sensitive text. "percentage" gives PERCENTAGE and "amount_saved"
         * gives AMOUNT_SAVED. Null and any other text fall back to HIDDEN, so "Percentage" or ""
         * also give HIDDEN.
         */
        public static DiscountDisplayMode fromString(String value) {
            if (value == null) {
                return DiscountDisplayMode.HIDDEN;
            } else if (value.equals("percentage")) {
                return DiscountDisplayMode.PERCENTAGE;
            } else if (value.equals("amount_saved")) {
                return DiscountDisplayMode.AMOUNT_SAVED;
            } else {
                return DiscountDisplayMode.HIDDEN;
            }
        }
    }

    /**
     * Fields left unset keep null or 0.0, and discountDisplayMode stays null rather than HIDDEN
     * unless it is set explicitly.
     */
    public static final class Builder {
        private String id;
        private double discount;
        private DiscountDisplayMode discountDisplayMode;

        public Builder() {
        }

        public Builder discount(double val) {
            discount = val;
            return this;
        }

        public Builder discountDisplayMode(DiscountDisplayMode val) {
            discountDisplayMode = val;
            return this;
        }

        public PSku build() {
            return new PSku(this);
        }

        public Builder id(String val) {
            id = val;
            return this;
        }
    }
}
