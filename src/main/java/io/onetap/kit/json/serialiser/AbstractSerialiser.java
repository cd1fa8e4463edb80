/*
 * Base for the type-specific serialisers. It holds the Java class that a value must be an instance
 * of and checks that the schema admits that class. A matching value is then either passed through
 * unchanged or handed to a formatter chosen by the schema's format.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

import java.util.Arrays;

public abstract class AbstractSerialiser<T> implements JsonSerialiser {
    public Class<T> clazz;

    public AbstractSerialiser(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Passes when at least one schema type's Java type is clazz or a subtype of it. Otherwise it
     * throws with the class and the list of schema types.
     */
    public void checkType(JsonSchema schema) throws JsonException {
        for (JsonType jsonType : schema.getType()) {
            if (clazz.isAssignableFrom(jsonType.getType())) {
                return;
            }
        }

        throw new JsonException(String.format(
                "Type %s does not conform to any of %s", clazz, Arrays.asList(schema.getType())));
    }

    @Override
    public Object serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        // The schema check runs first, so a mismatched schema throws even when json is null.
        checkType(schema);

        if (json == null || !clazz.isAssignableFrom(json.getClass())) {
            return null;
        }

        String format = schema.getFormat();

        if (format == null) {
            return json;
        }

        JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);
        return formatter.format(format, json);
    }

    @Override
    public boolean canSerialise(Object json) {
        return json != null && clazz.isAssignableFrom(json.getClass());
    }
}
