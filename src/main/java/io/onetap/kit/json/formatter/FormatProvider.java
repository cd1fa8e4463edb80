/*
 * Looks up a formatter by schema format name, or returns null if none is registered.
 */
package io.onetap.kit.json.formatter;

public interface FormatProvider {
    JsonSchemaFormatter provideFormatter(String format);
}
