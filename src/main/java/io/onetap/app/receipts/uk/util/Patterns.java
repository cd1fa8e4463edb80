/*
 * Exposes Android's email pattern from the app's own util package.
 */
package io.onetap.app.receipts.uk.util;

import java.util.regex.Pattern;

public final class Patterns {

    public static final Pattern EMAIL_ADDRESS = android.util.Patterns.EMAIL_ADDRESS;

    private Patterns() {
    }
}
