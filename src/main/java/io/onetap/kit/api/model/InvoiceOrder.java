/*
 * Converts between invoice sort options and their lowercase wire strings; toString yields the wire
 * string.
 */
package io.onetap.kit.api.model;

public enum InvoiceOrder {

    DATE("date"),
    CREATED_AT("created_at");

    public String value;

    private InvoiceOrder(String value) {
        this.value = value;
    }

    /**
     * Unrecognised text gives null; a null argument throws NullPointerException from the string
     * switch.
     */
    public static InvoiceOrder fromString(String value) {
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
