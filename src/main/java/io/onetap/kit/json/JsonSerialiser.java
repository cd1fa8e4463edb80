/*
 * Converts a value to JSON output, guided by a schema and format provider, once canSerialise
 * accepts it.
 */
package io.onetap.kit.json;

import io.onetap.kit.json.formatter.FormatProvider;

public interface JsonSerialiser {

    boolean canSerialise(Object o);
    Object serialise(Object o, JsonSchema schema, FormatProvider formatProvider) throws JsonException;

}
