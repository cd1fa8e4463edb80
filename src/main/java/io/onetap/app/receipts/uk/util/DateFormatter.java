/*
 * Wraps java.text date formatting for one Locale fixed at construction. The Format enum maps names
 * onto DateFormat style constants for toLocalDate, and formatYearlyPeriod builds period labels
 * from SimpleDateFormat patterns.
 */
package io.onetap.app.receipts.uk.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and tax periods in the user's locale.
 */
public class DateFormatter {

    public enum Format {
        SHORT(DateFormat.SHORT), MEDIUM(DateFormat.MEDIUM), LONG(DateFormat.LONG), FULL(DateFormat.FULL);

        public final int style;

        Format(int style) {
            this.style = style;
        }
    }

    public final Locale locale;

    public DateFormatter(Locale locale) {
        this.locale = locale;
    }

    public String toLocalDate(Date date, Format format) {
        return DateFormat.getDateInstance(format.style, locale).format(date);
    }

    /**
     * Full: "6 Apr 2023 - 5 Apr 2024" (period names and headers); short: "2023/24" (tab and export
     * labels).
     */
    public String formatYearlyPeriod(Date start, Date end, boolean full) {
        if (full) {
            // A new SimpleDateFormat is made on each call, so calls share no formatter state
            // across threads.
            SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", locale);
            return format.format(start) + " - " + format.format(end);
        }
        return new SimpleDateFormat("yyyy", locale).format(start) + "/" + new SimpleDateFormat("yy", locale).format(end);
    }
}
