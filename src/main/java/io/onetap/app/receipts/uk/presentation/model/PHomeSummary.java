/*
 * Groups current and projected savings, each a PSaving, with a self-assessment due date. It is
 * built through the nested Builder, whose build() hands itself to the constructor.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Date;

public class PHomeSummary {

    private PSaving currentSavings;
    private PSaving projectedSavings;
    private Date selfAssessmentDue;

    /**
     * Copies all three Builder values through the setters. Any value left unset stays null, so
     * callers reading getSelfAssessmentDue() must allow for null.
     */
    public PHomeSummary(Builder builder) {
        setCurrentSavings(builder.currentSavings);
        setProjectedSavings(builder.projectedSavings);
        setSelfAssessmentDue(builder.selfAssessmentDue);
    }

    public static final class Builder {
        private PSaving currentSavings;
        private PSaving projectedSavings;
        private Date selfAssessmentDue;

        public Builder() {
        }

        public Builder currentSavings(PSaving val) {
            currentSavings = val;
            return this;
        }

        public Builder projectedSavings(PSaving val) {
            projectedSavings = val;
            return this;
        }

        public Builder selfAssessmentDue(Date val) {
            selfAssessmentDue = val;
            return this;
        }

        public PHomeSummary build() {
            return new PHomeSummary(this);
        }
    }

    public PSaving getCurrentSavings() {
        return currentSavings;
    }

    public PSaving getProjectedSavings() {
        return projectedSavings;
    }

    /**
     * Returns the stored java.util.Date itself, not a copy. Because Date is mutable, calling
     * setTime on the result also changes the date held here.
     */
    public Date getSelfAssessmentDue() {
        return selfAssessmentDue;
    }

    public void setCurrentSavings(PSaving currentSavings) {
        this.currentSavings = currentSavings;
    }

    public void setProjectedSavings(PSaving projectedSavings) {
        this.projectedSavings = projectedSavings;
    }

    public void setSelfAssessmentDue(Date selfAssessmentDue) {
        this.selfAssessmentDue = selfAssessmentDue;
    }
}
