/*
 * String helpers for building locales, capitalising, splitting a currency from a price and
 * underlining text.
 */
package io.onetap.app.receipts.uk.util;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class TextUtils {

    public static final Pattern currencyPattern = Pattern.compile("[^0-9.,\\s]*");

    /**
     * Splits on underscore if one is present, otherwise on hyphen, into language, country and an
     * optional variant. For example, "en_GB" gives Locale("en", "GB"), and "en-GB-x" adds the
     * variant "x". Parts after the third are ignored. A code with neither separator is logged as a
     * warning and replaced by the default locale.
     */
    public static Locale buildLocale(String localeCode) {

        if (localeCode.contains("_")) {
            String[] localeParts = localeCode.split("_");
            if (localeParts.length > 2) {
                return new Locale(localeParts[0], localeParts[1], localeParts[2]);
            } else {
                return new Locale(localeParts[0], localeParts[1]);
            }
        } else if (localeCode.contains("-")){
            String[] localeParts = localeCode.split("-");
            if (localeParts.length > 2) {
                return new Locale(localeParts[0], localeParts[1], localeParts[2]);
            } else {
                return new Locale(localeParts[0], localeParts[1]);
            }
        } else {
            Timber.w(new IllegalStateException("Tried to build locale " + localeCode + "!"));
            return Locale.getDefault();
        }

    }

    @NonNull
    public static String capitalize(String line) {
        if (isEmpty(line)) return "";
        // A string that already starts upper-case comes back unchanged; otherwise only the first
        // character is title-cased, so "hello world" becomes "Hello world".
        if (Character.isUpperCase(line.charAt(0))) return line;
        return new StringBuilder(line.length())
                .append(Character.toTitleCase(line.charAt(0)))
                .append(line.substring(1))
                .toString();
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Takes the leading run of characters that are not digits, dots, commas or whitespace as the
     * currency, then removes every occurrence of it to get the price. For example, "£12.50" gives
     * ["£", "12.50"].
     */
    public static String[] extractCurrencyAndPrice(String totalText) {
        Matcher matcher = currencyPattern.matcher(totalText);

        if (matcher.find()) {
            return new String[] {
                    matcher.group(0),
                    totalText.replace(matcher.group(0), "")
            };
        } else return new String[] {"", totalText};
    }

    public static SpannableString underline(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return spannable;
    }
}
