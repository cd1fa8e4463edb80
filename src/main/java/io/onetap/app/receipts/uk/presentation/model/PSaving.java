/*
 * Carries one saving entry for display: an amount and currency as strings, a text and an image
 * address held as an android.net.Uri. It is created through the nested Builder, whose build()
 * passes itself to the private constructor, which copies the four fields through the setters.
 */
package io.onetap.app.receipts.uk.presentation.model;

import android.net.Uri;

public class PSaving {

    /**
     * Amount and currency are stored exactly as given. No formatting or parsing happens in this
     * class.
     */
    private String amount;
    private String currency;
    private String text;
    private Uri imageUrl;

    private PSaving(Builder builder) {
        this.setAmount(builder.amount);
        this.setCurrency(builder.currency);
        this.setText(builder.text);
        this.setImageUrl(builder.imageUrl);
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setImageUrl(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Fields that are never set stay null in the built PSaving. Each build() call creates a new
     * instance.
     */
    public static final class Builder {
        private String amount;
        private String currency;
        private String text;
        private Uri imageUrl;

        public Builder() {
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public PSaving build() {
            return new PSaving(this);
        }

        public Builder currency(String val) {
            currency = val;
            return this;
        }

        public Builder imageUrl(Uri val) {
            imageUrl = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }
    }
}
