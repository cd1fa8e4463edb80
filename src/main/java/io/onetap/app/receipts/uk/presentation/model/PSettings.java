/*
 * Holds user settings for the presentation layer: two on/off options and an estimated annual
 * profit kept as a string. It is created through the nested Builder, whose build() passes itself
 * to the private constructor, which copies the three values through the setters. The settings stay
 * mutable afterwards.
 */
package io.onetap.app.receipts.uk.presentation.model;

public class PSettings {

    private boolean savePhotosToCameraRoll;
    private boolean goToCameraOnAppOpen;
    /**
     * Stored as given. Nothing in this class parses or formats it.
     */
    private String estimatedAnnualProfit;

    private PSettings(Builder builder) {
        this.setSavePhotosToCameraRoll(builder.savePhotosToCameraRoll);
        this.setGoToCameraOnAppOpen(builder.goToCameraOnAppOpen);
        this.setEstimatedAnnualProfit(builder.estimatedAnnualProfit);
    }

    public String getEstimatedAnnualProfit() {
        return estimatedAnnualProfit;
    }

    /**
     * This get-prefixed accessor and isGoToCameraOnAppOpen return the same field.
     * getSavePhotosToCameraRoll and isSavePhotosToCameraRoll likewise share one field.
     */
    public boolean getGoToCameraOnAppOpen() {
        return goToCameraOnAppOpen;
    }

    public boolean getSavePhotosToCameraRoll() {
        return savePhotosToCameraRoll;
    }

    public boolean isGoToCameraOnAppOpen() {
        return goToCameraOnAppOpen;
    }

    public boolean isSavePhotosToCameraRoll() {
        return savePhotosToCameraRoll;
    }

    public void setEstimatedAnnualProfit(String estimatedAnnualProfit) {
        this.estimatedAnnualProfit = estimatedAnnualProfit;
    }

    public void setGoToCameraOnAppOpen(boolean goToCameraOnAppOpen) {
        this.goToCameraOnAppOpen = goToCameraOnAppOpen;
    }

    public void setSavePhotosToCameraRoll(boolean savePhotosToCameraRoll) {
        this.savePhotosToCameraRoll = savePhotosToCameraRoll;
    }

    /**
     * Both options default to false and the profit to null when not set, so a plain new
     * Builder().build() has both options off.
     */
    public static final class Builder {
        private boolean savePhotosToCameraRoll;
        private boolean goToCameraOnAppOpen;
        private String estimatedAnnualProfit;

        public Builder() {
        }

        public PSettings build() {
            return new PSettings(this);
        }

        public Builder estimatedAnnualProfit(String val) {
            estimatedAnnualProfit = val;
            return this;
        }

        public Builder goToCameraOnAppOpen(boolean val) {
            goToCameraOnAppOpen = val;
            return this;
        }

        public Builder savePhotosToCameraRoll(boolean val) {
            savePhotosToCameraRoll = val;
            return this;
        }
    }
}
