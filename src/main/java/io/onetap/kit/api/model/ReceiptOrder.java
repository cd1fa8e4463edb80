/*
 * Pairs each receipt sort option with its wire string; fromString and toString are inverses for
 * the two known strings, e.g. "created_at" and CREATED_AT.
 */
package io.onetap.kit.api.model;

/**
 * Represents order options for the receipts list.
 */
public enum ReceiptOrder {

    DATE("date"),
    CREATED_AT("created_at");

    public String value;

    private ReceiptOrder(String value) {
        this.value = value;
    }

    /**
     * Any other text, including other casing such as "Date", gives null; a null argument throws
     * NullPointerException.
     */
    public static ReceiptOrder fromString(String value) {
        switch (value) {
            case "date":
                return DATE;
            case "created_at":
                return CREATED_AT;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
