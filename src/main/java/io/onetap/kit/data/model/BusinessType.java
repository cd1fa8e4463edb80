/*
 * Immutable value made of four strings. It has value equality over all four and a JSON text form.
 * equals and hashCode use the same fields, so two instances built from the same JSON compare equal
 * and hash alike.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.Objects;

/**
 * A business type offered at sign-up.
 */
public class BusinessType {
    private final String slug;
    private final String name;
    private final String description;
    private final String imageUrl;

    public BusinessType(String slug, String name, String description, String imageUrl) {
        this.slug = slug;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    /**
     * Compares getClass rather than using instanceof, so a subclass instance never equals a plain
     * BusinessType; a field that is null on both sides counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BusinessType that = (BusinessType) o;
        return Objects.equals(slug, that.slug) && Objects.equals(name, that.name)
                && Objects.equals(description, that.description) && Objects.equals(imageUrl, that.imageUrl);
    }

    /**
     * The JSON object that OnboardingOption puts in its business_types array and
     * OnboardingOptionsResultProvider reads back.
     */
    @Override
    public String toString() {
        // A null field is left out of the output, because org.json's put removes the key when the
        // value is null.
        JsonObject obj = new JsonObject();

        try {
            obj.put("slug", slug);
            obj.put("name", name);
            obj.put("description", description);
            // The JSON key is snake case (image_url) while the field is imageUrl.
            obj.put("image_url", imageUrl);
        } catch (JsonException e) {
            // The keys are non-null literals and the values are strings, so the catch only prints,
            // and whatever was already put is still returned.
            e.printStackTrace();
        }

        return obj.toString();
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the equals/hashCode
        // contract.
        return Objects.hash(slug, name, description, imageUrl);
    }
}
