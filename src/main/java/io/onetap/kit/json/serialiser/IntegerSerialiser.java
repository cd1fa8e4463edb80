/*
 * Accepts any Number and converts the base result to Long by parsing its text: Integer 7 becomes
 * 7L, while 7.5 makes Long.parseLong throw NumberFormatException.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

public class IntegerSerialiser extends AbstractSerialiser<Number> {
    public IntegerSerialiser() {
        super(Number.class);
    }

    @Override
    public Long serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        return Long.parseLong(super.serialise(json, schema, formatProvider).toString());
    }
}
