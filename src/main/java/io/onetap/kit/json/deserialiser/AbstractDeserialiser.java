/*
 * Holds the shared conversion path for deserialisers. A value of source class F is checked against
 * the schema's types, then either passed through or converted into target class T by the formatter
 * the schema names. Subclasses only fix F and T unless they override deserialise.
 */
package io.onetap.kit.json.deserialiser;

import io.onetap.kit.json.JsonDeserialiser;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

import java.util.Arrays;

public abstract class AbstractDeserialiser<F, T> implements JsonDeserialiser<F, T> {
    public Class<F> fromClazz;
    public Class<T> toClazz;

    public AbstractDeserialiser(Class<F> fromClazz, Class<T> toClazz) {
        this.fromClazz = fromClazz;
        this.toClazz = toClazz;
    }

    /**
     * Passes if any of the schema's types maps, via getType, to a class assignable from toClazz;
     * e.g. toClazz String passes for ["null","string"] through STRING.
     */
    public void checkType(JsonSchema schema) throws JsonException {
        for (JsonType jsonType : schema.getType()) {
            if (jsonType.getType().isAssignableFrom(toClazz)) {
                return;
            }
        }

        throw new JsonException(String.format("Type %s does not conform to any of %s", toClazz, Arrays.asList(schema.getType())));
    }

    public T deserialise(F object,
                         JsonSchema schema,
                         FormatProvider formatProvider) throws JsonException {
        // Runs before the null check, so a type mismatch throws even when the value is null.
        checkType(schema);

        if (object != null) {
            String format = schema.getFormat();
            if (format == null) {
                if (toClazz.isAssignableFrom(object.getClass())) {
                    return (T)object;
                } else {
                    throw new JsonException(String.format("No format provided and %s is not assignable from %s",
                            object, toClazz));
                }
            } else {
                JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);
                if (formatter == null) {
                    throw new JsonException(String.format("No formatter registered for format %s", format));
                }
                // Uses unformat: a Date under format "date" becomes its ISO 8601 string through
                // DateFormatter, and the result is returned as the formatter produced it.
                return (T)formatter.unformat(format, object);
            }
        } else {
            return null;
        }
    }

    /**
     * Null is never accepted here; NullDeserialiser overrides this rule.
     */
    public boolean canDeserialise(Object object) {
        if (object == null) {
            return false;
        }

        return fromClazz.isAssignableFrom(object.getClass());
    }
}
