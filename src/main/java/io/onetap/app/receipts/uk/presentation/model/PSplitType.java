/*
 * Kinds of split a PReceipt can record in its splitType field.
 */
package io.onetap.app.receipts.uk.presentation.model;

public enum PSplitType {
    PERCENTAGE,
    AMOUNT
}
