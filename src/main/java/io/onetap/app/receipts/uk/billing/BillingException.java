/*
 * Checked exception carrying a Play Billing response code. Its message, such as "Response code:
 * 3", is formatted with the US locale so the digits are not localized.
 */
package io.onetap.app.receipts.uk.billing;

import java.util.Locale;

public class BillingException extends Exception {

    public final int responseCode;

    public BillingException(int responseCode) {
        super(String.format(Locale.US, "Response code: %d", responseCode));
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
