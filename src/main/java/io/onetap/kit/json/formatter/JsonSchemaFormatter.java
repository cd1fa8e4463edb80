/*
 * format turns a JSON-side value F into model value T; unformat reverses it.
 */
package io.onetap.kit.json.formatter;

import io.onetap.kit.json.JsonException;

public interface JsonSchemaFormatter<F, T> {
    T format(String format, F jsonObject) throws JsonException;
    F unformat(String format, T object) throws JsonException;
}
