/*
 * Builds a JsonObject from any source object. For each schema property it takes the value from the
 * source and deserialises it with the first of the property's types whose deserialiser accepts it.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.realm.Utils;

public class ObjectDeserialiser extends AbstractDeserialiser<Object, JsonObject> {
    public ObjectDeserialiser() {
        super(Object.class, JsonObject.class);
    }

    public JsonObject deserialise(Object object,
                                  JsonSchema schema,
                                  FormatProvider formatProvider) throws JsonException {
        // A null source gives null, without running checkType.
        if (object == null) {
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        for (String key : schema.getProperties().keySet()) {
            JsonSchema propertySchema = schema.getProperty(key);

            if (propertySchema.isReadOnly()) {
                // read-only properties are skipped
                continue;
            }

            Object propertyObject;
            try {
                propertyObject = Utils.get(key, object);
                JsonType[] jsonTypes = propertySchema.getType();

                // Types are tried in schema order, and the first match wins; if none accepts the
                // value, the key is left out. For ["null","string"], null stores JsonObject.NULL
                // and "abc" stores "abc", while for ["string"] alone a null value is dropped.
                for (JsonType jsonType : jsonTypes) {
                    JsonDeserialiser deserialiser = jsonType.getDeserialiser();

                    if (deserialiser.canDeserialise(propertyObject)) {
                        Object obj = deserialiser.deserialise(propertyObject, propertySchema, formatProvider);
                        jsonObject.put(key, obj);
                        break;
                    }
                }
            } catch (Exception e) {
                // Wraps any failure, including one from a nested deserialiser, with the property
                // key and the source object.
                throw new JsonException(String.format("Failed to get property %s in %s",
                        key, object), e);
            }
        }

        return jsonObject;
    }
}
