/*
 * Converts between ISO 8601 strings and Date using Iso8601Utils.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.util.Iso8601Utils;

import java.text.ParseException;
import java.util.Date;

public class DateFormatter implements JsonSchemaFormatter<String, Date> {
    @Override
    public Date format(String format, String jsonObject) {
        // A string that fails to parse yields null instead of an exception, so bad dates become
        // null values.
        try {
            return Iso8601Utils.parse(jsonObject);
        } catch (ParseException e) {
            //Could not parse date
        }
        return null;
    }

    @Override
    public String unformat(String format, Date object) throws JsonException {
        return object == null ? null : Iso8601Utils.format(object);
    }
}
