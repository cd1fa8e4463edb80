/*
 * Converts a Java List into a JsonArray by deserialising each element with the array schema's item
 * schema.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.formatter.FormatProvider;

import java.util.List;

public class ArrayDeserialiser extends AbstractDeserialiser<List, JsonArray> {
    public ArrayDeserialiser() {
        super(List.class, JsonArray.class);
    }

    /**
     * Skips checkType and canDeserialise. An empty list yields an empty JsonArray, and every
     * element goes through the same item schema and its first type's deserialiser, in list order.
     */
    public JsonArray deserialise(List list,
                                 JsonSchema schema,
                                 FormatProvider formatProvider) throws JsonException {
        try {
            JsonArray jsonArray = new JsonArray();
            JsonSchema itemSchema = schema.getItems()[0]; // only the first item schema is used
            for (Object o : list) {
                JsonDeserialiser deserialiser = itemSchema.getType()[0].getDeserialiser(); // only the first type is used
                jsonArray.put(deserialiser.deserialise(o, itemSchema, formatProvider));
            }

            return jsonArray;
        } catch (Throwable t) {
            throw new JsonException(String.format("Failed to deserialise %s with schema %s", list, schema), t);
        }
    }

}
