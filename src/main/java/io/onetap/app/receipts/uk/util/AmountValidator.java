package io.onetap.app.receipts.uk.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Checks an amount as typed. The amount fields keep the cursor after the last digit and are
 * written back formatted after each change, so the typed text is read as its digits in the
 * currency's minor units: "£0.064" is 0.64, "£0.6" is 0.06. The result is a plain decimal amount:
 * the entered one, else, where the text has no digits, the previous one.
 */
public class AmountValidator {

    public final AmountFormatter amountFormatter;

    public AmountValidator(AmountFormatter amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public String validate(String previousLocalAmount, String enteredText) {
        String digits = String.valueOf(enteredText).replaceAll("\\P{Nd}", "");
        if (digits.isEmpty()) {
            return amountFormatter.fromLocalAmount(previousLocalAmount);
        }
        return new BigDecimal(new BigInteger(digits), amountFormatter.getFractionDigits()).toPlainString();
    }
}
