/*
 * Describes one period: a key, start and end dates, a self-assessment due date, four amount
 * strings and a total for uncategorised expenses. Instances come from the nested Builder, whose
 * build passes the builder to the constructor. The constructor copies every field across through
 * the setters. Three integer constants, CURRENT, PAST and OTHER, are declared alongside for
 * classifying a period, but no field of this class stores such a status.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Date;

public class PPeriod {

    // Status
    public static final int CURRENT = 0;
    public static final int PAST = 1;
    public static final int OTHER = 2;

    /**
     * Dates are kept as the same mutable Date objects handed in, so changing one through another
     * reference also changes this period.
     */
    public String key;
    public Date startDate;
    public Date endDate;
    public Date selfAssessmentDueDate;

    // Amounts
    public String expenseTotal;
    /**
     * All amounts, like expenseTotal above, are strings, so this class does no parsing, arithmetic
     * or rounding. A caller that needs numbers must parse them itself.
     */
    public String estimatedProfit;
    public String estimatedYearlyTax;
    public String estimatedMonthlyTax;

    // Missing Expenses
    public String uncategorisedExpensesTotal;

    /**
     * Any builder field that was never set stays null here, since neither the builder nor the
     * constructor checks or defaults a value.
     */
    public PPeriod(Builder builder) {
        setKey(builder.key);
        setStartDate(builder.startDate);
        setEndDate(builder.endDate);
        setSelfAssessmentDueDate(builder.selfAssessmentDueDate);
        setExpenseTotal(builder.expenseTotal);
        setEstimatedProfit(builder.estimatedProfit);
        setEstimatedYearlyTax(builder.estimatedYearlyTax);
        setEstimatedMonthlyTax(builder.estimatedMonthlyTax);
        setUncategorisedExpensesTotal(builder.uncategorisedExpensesTotal);
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEstimatedMonthlyTax() {
        return estimatedMonthlyTax;
    }

    public String getEstimatedProfit() {
        return estimatedProfit;
    }

    public String getEstimatedYearlyTax() {
        return estimatedYearlyTax;
    }

    public String getExpenseTotal() {
        return expenseTotal;
    }

    public String getKey() {
        return key;
    }

    public Date getSelfAssessmentDueDate() {
        return selfAssessmentDueDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getUncategorisedExpensesTotal() {
        return uncategorisedExpensesTotal;
    }

    /**
     * Setters are public and unchecked, so a period can be altered after build. For example, it
     * can be given an end date earlier than its start date.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEstimatedMonthlyTax(String estimatedMonthlyTax) {
        this.estimatedMonthlyTax = estimatedMonthlyTax;
    }

    public void setEstimatedProfit(String estimatedProfit) {
        this.estimatedProfit = estimatedProfit;
    }

    public void setEstimatedYearlyTax(String estimatedYearlyTax) {
        this.estimatedYearlyTax = estimatedYearlyTax;
    }

    public void setExpenseTotal(String expenseTotal) {
        this.expenseTotal = expenseTotal;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelfAssessmentDueDate(Date selfAssessmentDueDate) {
        this.selfAssessmentDueDate = selfAssessmentDueDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setUncategorisedExpensesTotal(String uncategorisedExpensesTotal) {
        this.uncategorisedExpensesTotal = uncategorisedExpensesTotal;
    }

    /**
     * The builder keeps its own public fields, so callers may also assign them directly before
     * build. Each setter returns the builder for chaining.
     */
    public static final class Builder {
        public String key;
        public Date startDate;
        public Date endDate;
        public Date selfAssessmentDueDate;
        public String expenseTotal;
        public String estimatedProfit;
        public String estimatedYearlyTax;
        public String estimatedMonthlyTax;
        public String uncategorisedExpensesTotal;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder startDate(Date date) {
            this.startDate = date;
            return this;
        }

        public Builder endDate(Date date) {
            this.endDate = date;
            return this;
        }

        public Builder selfAssessmentDueDate(Date selfAssessmentDueDate) {
            this.selfAssessmentDueDate = selfAssessmentDueDate;
            return this;
        }

        public Builder expenseTotal(String expenseTotal) {
            this.expenseTotal = expenseTotal;
            return this;
        }

        public Builder estimatedProfit(String estimatedProfit) {
            this.estimatedProfit = estimatedProfit;
            return this;
        }

        public Builder estimatedYearlyTax(String estimatedYearlyTax) {
            this.estimatedYearlyTax = estimatedYearlyTax;
            return this;
        }

        public Builder estimatedMonthlyTax(String estimatedMonthlyTax) {
            this.estimatedMonthlyTax = estimatedMonthlyTax;
            return this;
        }

        public Builder uncategorisedExpensesTotal(String uncategorisedExpensesTotal) {
            this.uncategorisedExpensesTotal = uncategorisedExpensesTotal;
            return this;
        }

        /**
         * Unlike the onboarding item, this class overrides neither equals nor hashCode. Two
         * periods with identical fields still compare unequal and act as distinct keys in maps and
         * sets.
         */
        public PPeriod build() {
            return new PPeriod(this);
        }
    }
}
