package io.onetap.app.receipts.uk.util;

import java.math.BigDecimal;

/**
 * Checks an amount as typed. The result is a plain decimal amount: the entered one when it is a
 * valid amount of the currency, else the previous one.
 */
public class AmountValidator {

    public final AmountFormatter amountFormatter;

    public AmountValidator(AmountFormatter amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    public String validate(String previousLocalAmount, String enteredText) {
        String previous = amountFormatter.fromLocalAmount(previousLocalAmount);
        String entered = amountFormatter.fromLocalAmount(enteredText);
        BigDecimal amount = new BigDecimal(entered);
        if (amount.signum() < 0 || amount.stripTrailingZeros().scale() > amountFormatter.getFractionDigits()) {
            return previous;
        }
        return entered;
    }
}
