/*
 * Serialises Boolean values through the base class path and narrows the result to Boolean, so a
 * non-Boolean value yields null.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

public class BooleanSerialiser extends AbstractSerialiser<Boolean> {
    public BooleanSerialiser() {
        super(Boolean.class);
    }

    @Override
    public Boolean serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        return (Boolean) super.serialise(json, schema, formatProvider);
    }
}
