/*
 * Turns a Java null into the JsonObject.NULL marker and rejects every other value.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

public class NullDeserialiser extends AbstractDeserialiser<Object, Object> {
    public NullDeserialiser() {
        super(Object.class, Object.class);
    }

    /**
     * Skips checkType and returns the marker rather than null, so ObjectDeserialiser still stores
     * the key.
     */
    public Object deserialise(Object object,
                              JsonSchema schema,
                              FormatProvider formatProvider) throws JsonException {
        if (!canDeserialise(object)) {
            throw new JsonException(String.format("Expecting null but got %s", object));
        }
        return JsonObject.NULL;
    }

    /**
     * Reverses the base rule: only null is accepted, which lets a "null" type match null values.
     */
    @Override
    public boolean canDeserialise(Object object) {
        return object == null;
    }
}
