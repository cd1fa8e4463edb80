/*
 * Produces a field's default from the same-named key in the incoming JSON or, failing that, by
 * parsing the annotation's string value according to the field's declared type. JSON values are
 * returned as they are, except for Date fields, which take an ISO 8601 string. The fallback
 * handles strings, int, short, long and boolean in primitive or boxed form, and dates given as
 * "now". Any other type raises ErdException.
 */
package io.onetap.kit.realm.defaultvalue;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.ErdException;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.util.Iso8601Utils;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public class DefaultScalarProvider<T> extends DefaultProvider<T> {

    public DefaultScalarProvider(Field field, Default defaultValue) {
        super(field, defaultValue);
    }

    @Override
    public T getDefaultValue(JsonObject json, Realm realmContext) throws ErdException {
        if (json != null && json.has(field.getName())) {
            Object value = null;
            try {
                value = json.get(field.getName());
                if (field.getType() == Date.class) {
                    // A non-string or empty JSON value for a Date field yields null rather than an
                    // error, so a present key is never replaced by the annotation value.
                    if (!(value instanceof String) || "".equals(value)) {
                        return null;
                    }
                    return (T)Iso8601Utils.parse((String)value, new ParsePosition(0));
                }
                return (T)value;
            } catch (JsonException e) {
                throw new ErdException(e, "Failed to get default for key %s value from %s for %s", field.getName(), json);
            } catch (ClassCastException e) {
                throw new ErdException(e, "Failed to cast %s to type %s", value, field.getType());
            } catch (ParseException e) {
                throw new ErdException(e, "Failed to parse %s to iso8601 date for field", value, field.getName());
            }
        }

        if (field.getType() == String.class) {
            return (T) erdDefaultValue.value();
        } else if (field.getType() == Integer.class || field.getType() == int.class) {
            // Parsing is not guarded, so a non-numeric annotation value throws
            // NumberFormatException rather than ErdException; parseBoolean instead yields false
            // for anything but "true", ignoring case.
            return (T) Integer.valueOf(Integer.parseInt(erdDefaultValue.value()));
        } else if (field.getType() == Short.class || field.getType() == short.class) {
            return (T) Short.valueOf(Short.parseShort(erdDefaultValue.value()));
        } else if (field.getType() == Long.class || field.getType() == long.class) {
            return (T) Long.valueOf(Long.parseLong(erdDefaultValue.value()));
        } else if (field.getType() == Boolean.class || field.getType() == boolean.class) {
            return (T) Boolean.valueOf(Boolean.parseBoolean(erdDefaultValue.value()));
        } else if (field.getType() == Date.class) {
            String dateFormat = erdDefaultValue.value();
            // Only the literal now is accepted, giving the current time at the moment of the call.
            if ("now".equals(dateFormat)) {
                return (T) new Date();
            } else {
                throw new ErdException("`%s` is not a supported format for date. Currently supported format are: `now`", dateFormat);
            }
        }

        throw new ErdException("Default value for type %s is currently not supported", field.getType());
    }
}
