/*
 * Handles the JSON null type: the schema must admit Void, and the value must be Java null or the
 * JsonObject.NULL sentinel, otherwise a JsonException is thrown. The result is always null.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

public class NullSerialiser extends AbstractSerialiser<Void> {
    public NullSerialiser() {
        super(Void.class);
    }

    @Override
    public Void serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        checkType(schema);

        if (!canSerialise (json)) {
            throw new JsonException(String.format("Expecting null but got %s", json));
        }

        return null;
    }

    @Override
    public boolean canSerialise(Object json) {
        return json == null || json == JsonObject.NULL;
    }
}
