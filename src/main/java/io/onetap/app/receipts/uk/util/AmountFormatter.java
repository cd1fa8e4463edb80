package io.onetap.app.receipts.uk.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Turns the server's plain decimal amounts ("12.50") into the user's local currency text ("£12.50")
 * and back.
 */
public class AmountFormatter {

    public final NumberFormat currencyFormat;
    public final char decimalSeparator;

    public AmountFormatter(Locale locale, String currencyCode) {
        currencyFormat = NumberFormat.getCurrencyInstance(locale);
        Currency currency = Currency.getInstance(currencyCode);
        currencyFormat.setCurrency(currency);
        currencyFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        currencyFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        decimalSeparator = currencyFormat instanceof DecimalFormat
                ? ((DecimalFormat) currencyFormat).getDecimalFormatSymbols().getMonetaryDecimalSeparator()
                : DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    }

    /**
     * An empty or missing amount reads as zero.
     */
    public String toLocalAmount(String rawAmount) {
        BigDecimal amount = TextUtils.isEmpty(rawAmount) ? BigDecimal.ZERO : new BigDecimal(rawAmount.trim());
        return currencyFormat.format(amount);
    }

    /**
     * Used for totals; they are formatted like any other amount.
     */
    public String toLocalAmount(String rawAmount, boolean total) {
        return toLocalAmount(rawAmount);
    }

    /**
     * Keeps the digits, the sign and the local decimal separator, so the result can be parsed with
     * new BigDecimal(...). Text without digits gives "0".
     */
    public String fromLocalAmount(String localAmount) {
        StringBuilder raw = new StringBuilder();
        boolean hasDigit = false;
        for (char c : String.valueOf(localAmount).toCharArray()) {
            if (Character.isDigit(c)) {
                raw.append(c);
                hasDigit = true;
            } else if (c == decimalSeparator && raw.indexOf(".") < 0) {
                raw.append('.');
            } else if (c == '-' && raw.length() == 0) {
                raw.append(c);
            }
        }
        return hasDigit ? new BigDecimal(raw.toString()).toPlainString() : "0";
    }

    public int getFractionDigits() {
        return currencyFormat.getMaximumFractionDigits();
    }
}
