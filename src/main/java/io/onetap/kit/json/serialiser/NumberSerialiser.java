/*
 * Accepts any Number and returns a Double by parsing the text of the base result, so Integer 3
 * becomes 3.0.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

public class NumberSerialiser extends AbstractSerialiser<Number> {

    public NumberSerialiser() {
        super(Number.class);
    }

    @Override
    public Double serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        return Double.parseDouble(super.serialise(json, schema, formatProvider).toString());
    }
}
