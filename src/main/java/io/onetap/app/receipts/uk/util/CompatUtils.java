/*
 * Parses HTML into styled text. It uses the overload with flags on API 24 (N) and later, and the
 * deprecated single-argument overload on older releases.
 */
package io.onetap.app.receipts.uk.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class CompatUtils {

    private CompatUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
