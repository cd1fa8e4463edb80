/*
 * Describes a business type by slug, name, description and image URL, assembled with the nested
 * Builder and compared by value. Two instances are equal when all four strings match, so they act
 * as one key in hash-based collections.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Objects;

public class PBusinessType {

    private String description;
    private String imageUrl;
    private String name;
    private String slug;

    public PBusinessType(Builder builder) {
        setSlug(builder.slug);
        setName(builder.name);
        setDescription(builder.description);
        setImageUrl(builder.imageUrl);
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Compares all four fields with Objects.equals, which treats two nulls as equal. The getClass
     * check means an instance of a subclass is never equal to a plain PBusinessType.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PBusinessType that = (PBusinessType) o;
        return Objects.equals(slug, that.slug) &&
            Objects.equals(name, that.name) &&
            Objects.equals(description, that.description) &&
            Objects.equals(imageUrl, that.imageUrl);
    }

    /**
     * Hashes the same four fields that equals uses, so equal objects get equal hashes. The setters
     * can change those fields, and changing one after the object is placed in a HashSet or used as
     * a HashMap key leaves it filed under the old hash, where lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(slug, name, description, imageUrl);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public static final class Builder {
        private String slug;
        private String name;
        private String description;
        private String imageUrl;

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

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder imageUrl(String val) {
            imageUrl = val;
            return this;
        }

        public PBusinessType build() {
            return new PBusinessType(this);
        }
    }
}
