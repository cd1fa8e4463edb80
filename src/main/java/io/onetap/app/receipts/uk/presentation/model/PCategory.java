/*
 * Holds one category for the presentation layer: slug, name, thumbnail and image URLs, amount and
 * period as strings, a categorized flag, and a reference to the kit's Category it came from. It is
 * assembled through the nested Builder, whose build() passes itself to the constructor, and every
 * field can still be set afterwards.
 */
package io.onetap.app.receipts.uk.presentation.model;

import io.onetap.kit.data.model.receipts.Category;

public class PCategory {

    private String slug;
    private String name;
    private String thumbUrl;
    /**
     * Keeps the kit-level Category object next to the display fields. It is stored by reference,
     * so changes made to that object through another holder are visible here.
     */
    private Category sourceCategory;
    private String amount;
    private String imageUrl;
    private String period;
    private boolean categorized;

    /**
     * Copies every Builder value through the setters. Because categorized is a primitive it can
     * never be null, unlike the other seven fields.
     */
    public PCategory(Builder builder) {
        setSlug(builder.slug);
        setName(builder.name);
        setThumbUrl(builder.thumbUrl);
        setSourceCategory(builder.sourceCategory);
        setAmount(builder.amount);
        setImageUrl(builder.imageUrl);
        setPeriod(builder.period);
        setCategorized(builder.categorized);
    }

    public String getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getSlug() {
        return slug;
    }

    public Category getSourceCategory() {
        return sourceCategory;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isCategorized() {
        return categorized;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategorized(boolean categorized) {
        this.categorized = categorized;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSourceCategory(Category sourceCategory) {
        this.sourceCategory = sourceCategory;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public static final class Builder {
        private String slug;
        private String name;
        private String thumbUrl;
        private Category sourceCategory;
        private String amount;
        private String imageUrl;
        private String period;
        /**
         * Starts as true, so a category built without calling categorized(false) is marked
         * categorized. All the other Builder fields start null.
         */
        private boolean categorized = true;

        public Builder() {
        }

        public Builder slug(String val) {
            slug = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder thumbUrl(String val) {
            thumbUrl = val;
            return this;
        }

        public Builder sourceCategory(Category val) {
            sourceCategory = val;
            return this;
        }

        public Builder amount(String val) {
            amount = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public Builder period(String val) {
            period = val;
            return this;
        }

        /**
         * This is the only Builder method that can mark a category as not categorized; for
         * example, new Builder().slug(s).categorized(false).build() makes isCategorized() return
         * false.
         */
        public Builder categorized(boolean val) {
            categorized = val;
            return this;
        }

        public PCategory build() {
            return new PCategory(this);
        }
    }
}
