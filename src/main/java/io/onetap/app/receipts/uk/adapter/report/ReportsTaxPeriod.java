/*
 * Holds a period name, title and subtitle for one summary page. The nested Builder collects the
 * three strings, and build passes the builder to the constructor, which copies them in through the
 * setters. Any value left unset stays null, and the setters allow changes afterwards.
 */
package io.onetap.app.receipts.uk.adapter.report;

/**
 * Model for a tax period summary shown in the report view.
 */
public class ReportsTaxPeriod {

    public String periodName;

    public String title;

    public String subtitle;

    /**
     * Reads the builder's fields once, so later changes to the builder do not affect this
     * instance.
     */
    public ReportsTaxPeriod(Builder builder) {
        setPeriodName(builder.periodName);
        setTitle(builder.title);
        setSubtitle(builder.subtitle);
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public static final class Builder {
        public String periodName;
        public String title;
        public String subtitle;

        public Builder() {
        }

        public Builder periodName(String val) {
            periodName = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder subtitle(String val) {
            subtitle = val;
            return this;
        }

        /**
         * Each call creates a new instance, so one builder can produce several equal periods.
         */
        public ReportsTaxPeriod build() {
            return new ReportsTaxPeriod(this);
        }
    }
}
