/*
 * Passes email strings through unchanged in both directions, so a schema can name format email
 * without any conversion.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

public class EmailFormatter implements JsonSchemaFormatter<String, String> {
    @Override
    public String format(String format, String jsonObject) throws JsonException {
        return jsonObject;  //Returned without validation
    }

    @Override
    public String unformat(String format, String object) throws JsonException {
        return object;
    }
}
