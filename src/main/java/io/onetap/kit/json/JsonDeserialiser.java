package io.onetap.kit.json;

import io.onetap.kit.json.formatter.FormatProvider;

/**
 * This converts values from JSON form, guided by a schema and format provider.
 */
public interface JsonDeserialiser<F, T> {

    boolean canDeserialise(Object o);
    T deserialise(F object, JsonSchema schema, FormatProvider formatProvider) throws JsonException;

}
