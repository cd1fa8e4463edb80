/*
 * Exposes the system clock and Android relative-time formatting, such as "5 minutes ago", through
 * instance methods.
 */
package io.onetap.app.receipts.uk.util;

import android.text.format.DateUtils;

public class TimeUtils {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public CharSequence getRelativeTimeSpanString(long time) {
        return DateUtils.getRelativeTimeSpanString(time);
    }
}
