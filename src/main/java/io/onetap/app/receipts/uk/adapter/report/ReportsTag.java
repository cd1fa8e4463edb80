/*
 * Value object for one tag row in the report: the name, the tagged-receipt count and the amount,
 * all kept as display strings.
 */
package io.onetap.app.receipts.uk.adapter.report;

import java.util.Objects;

/**
 * Data model for tags in user report.
 */
public class ReportsTag {

    public String name;

    public String numberOfTaggedReceipts;

    public String amount;

    public ReportsTag(String name, String numberOfTaggedReceipts, String amount) {
        this.name = name;
        this.numberOfTaggedReceipts = numberOfTaggedReceipts;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getNumberOfTaggedReceipts() {
        return numberOfTaggedReceipts;
    }

    /**
     * Compares all three fields with null-safe checks, so two tags with the same text are equal.
     * hashCode uses the same fields, which keeps the ids from ReportsTagAdapter.getItemId
     * consistent with equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReportsTag that = (ReportsTag) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(numberOfTaggedReceipts, that.numberOfTaggedReceipts) &&
                Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, numberOfTaggedReceipts, amount);
    }
}
