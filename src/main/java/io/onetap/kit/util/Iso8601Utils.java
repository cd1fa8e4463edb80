/*
 * Parses ISO 8601 dates with one regular expression, then builds the date in a non-lenient
 * Gregorian calendar in the parsed zone. Formatting always writes UTC with no fraction.
 */
package io.onetap.kit.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ISO 8601 dates as the API sends them: "2017-03-01", "2017-03-01T10:15:30Z",
 * "2017-03-01T10:15:30.250+01:00" (a missing zone means UTC).
 */
public final class Iso8601Utils {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /**
     * Groups: 1 year, 2 month, 3 day, 4 hour, 5 minute, 6 second, 7 fraction, 8 zone. The
     * separators are optional, so "20170301" also matches.
     */
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4})-?(\\d{2})-?(\\d{2})(?:[T ](\\d{2}):?(\\d{2})(?::?(\\d{2})(?:[.,](\\d+))?)?"
                    + "(Z|[+-]\\d{2}(?::?\\d{2})?)?)?");

    private Iso8601Utils() {
    }

    /**
     * Formats a date in UTC as yyyy-MM-ddTHH:mm:ssZ.
     */
    public static String format(Date date) {
        // A new SimpleDateFormat is made on each call because instances of that class are not
        // thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(UTC);
        return format.format(date);
    }

    public static Date parse(String date) throws ParseException {
        return parse(date, new ParsePosition(0));
    }

    /**
     * Parses from the given position, which is moved past the date.
     */
    public static Date parse(String date, ParsePosition pos) throws ParseException {
        int start = pos.getIndex();
        Matcher m = date == null ? null : DATE.matcher(date);
        // The match must begin exactly at the position, but text after it is allowed, so
        // "2017-03-01xyz" parses and leaves the index at 10.
        if (m == null || !m.find(start) || m.start() != start) {
            pos.setErrorIndex(start);
            throw new ParseException("Not an ISO 8601 date: " + date, start);
        }
        String zone = m.group(8);
        TimeZone timeZone = UTC;
        if (zone != null && !"Z".equals(zone)) {
            String offset = zone.replace(":", "");
            // Example: "+05:30" becomes "+0530" and then GMT+05:30, while "-08" becomes GMT-08.
            timeZone = TimeZone.getTimeZone("GMT" + offset.substring(0, 3)
                    + (offset.length() > 3 ? ":" + offset.substring(3) : ""));
        }
        Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
        // With lenient off, month 13 or hour 25 makes getTime throw instead of rolling over into
        // the next year or day.
        calendar.setLenient(false);
        // Clears every field, including milliseconds, so parts that are not set stay zero.
        calendar.clear();
        // Calendar months are zero-based, hence the minus one.
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1,
                Integer.parseInt(m.group(3)), number(m.group(4)), number(m.group(5)), number(m.group(6)));
        String fraction = m.group(7);
        if (fraction != null) {
            // The fraction is padded and cut to three digits, so "25" gives 250 ms, "5" gives 500
            // and "123456" gives 123.
            calendar.set(Calendar.MILLISECOND, Integer.parseInt((fraction + "00").substring(0, 3)));
        }
        try {
            Date result = calendar.getTime();
            // The position advances only after the calendar has accepted the fields.
            pos.setIndex(m.end());
            return result;
        } catch (IllegalArgumentException e) {
            pos.setErrorIndex(start);
            throw new ParseException("Not a valid date: " + date, start);
        }
    }

    /**
     * Time parts that are absent default to 0, so a date alone means midnight in the parsed zone.
     */
    private static int number(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }
}
