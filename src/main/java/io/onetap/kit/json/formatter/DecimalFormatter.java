/*
 * Parses number strings with a shared DecimalFormat and writes numbers back with toString.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

import java.text.DecimalFormat;
import java.text.ParseException;

public class DecimalFormatter implements JsonSchemaFormatter<String, Number> {
    /**
     * Built with the default locale's pattern; DecimalFormat is not synchronized, hence the lock
     * around parse.
     */
    public static DecimalFormat FORMAT = new DecimalFormat();

    @Override
    public Number format(String format, String jsonObject) {
        try {
            synchronized (FORMAT) {
                // Returns a Long for "42" and a Double for "1.5"; unparseable text falls through
                // to null.
                return FORMAT.parse(jsonObject.toString());
            }
        } catch (ParseException e) {
            //Bad number formatting
        }
        return null;
    }

    @Override
    public String unformat(String format, Number object) throws JsonException {
        return object == null ? null : object.toString();
    }
}
