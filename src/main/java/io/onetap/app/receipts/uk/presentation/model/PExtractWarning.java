/*
 * Pairs a warning title with its description. Both are set through the nested Builder and build(),
 * are left null if never given, and can be changed later through the setters.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PExtractWarning {

    private String title;
    private String description;

    /**
     * Takes the values the Builder holds at this moment, so later Builder calls do not affect this
     * object.
     */
    public PExtractWarning(Builder builder) {
        setTitle(builder.title);
        setDescription(builder.description);
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class Builder {
        private String title;
        private String description;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public PExtractWarning build() {
            return new PExtractWarning(this);
        }
    }
}
