/*
 * Turns a JsonArray into a Java list by running each element through the serialiser of the first
 * type in its item schema. A single item schema applies to every element, while several item
 * schemas apply by position and must match the array's length. With a format, a formatter supplies
 * the list that receives the elements.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArraySerialiser extends AbstractSerialiser<JsonArray> {
    public ArraySerialiser() {
        super(JsonArray.class);
    }

    @Override
    public Object serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        // Unlike the base class, this makes no checkType call, and a non-array input throws rather
        // than returning null.
        if (!(json instanceof JsonArray)) {
            throw new JsonException("Expecting JsonArray but got " + json);
        }

        JsonArray jsonArray = (JsonArray) json;
        JsonSchema[] items = schema.getItems();

        if (items == null) {
            throw new JsonException("Items property is expected for Array types");
        } else if (items.length == 0) {
            throw new JsonException("Error items property empty");
        } else if (items.length > 1 && items.length != jsonArray.length()) {
            throw new JsonException("Array count and items count must match");
        }

        String format = schema.getFormat();

        if (format == null) {
            ArrayList<Object> serialisedValues = new ArrayList<>();
            serialiseToList(serialisedValues, jsonArray, formatProvider, items);
            return serialisedValues;
        }

        // The formatter's result must be a List, and its elements are then produced the same way
        // as on the unformatted path.
        JsonSchemaFormatter formatter = formatProvider.provideFormatter(schema.getFormat());

        if (formatter == null) {
            throw new JsonException(String.format(
                    "Format %s defined but not available in provider %s", format, formatProvider));
        }

        Object serialisedValues = formatter.format(format, json);

        if (!List.class.isAssignableFrom(serialisedValues.getClass())) {
            throw new JsonException(String.format("Only List type array are currently supported. %s found",
                    serialisedValues));
        }

        List list = (List) serialisedValues;
        serialiseToList(list, jsonArray, formatProvider, items);
        return list;
    }

    public void serialiseToList(
            List<Object> serialisedValues,
            JsonArray jsonArray,
            FormatProvider formatProvider,
            JsonSchema[] items) throws JsonException {
        // Only the first type of each item schema is used, so a schema listing several types
        // serialises with the first one alone.
        Boolean areAllSchemasIdentical = items.length == 1;

        for (int i = 0; i < jsonArray.length(); i++) {
            JsonSchema jsonSchema = items[areAllSchemasIdentical ? 0 : i];
            JsonType jsonType = jsonSchema.getType()[0];
            Object value = jsonType.getSerialiser().serialise(
                    jsonArray.get(i),
                    jsonSchema,
                    formatProvider);

            // add(i, value) inserts at position i, so if the formatter returned a list that
            // already holds elements, those end up after the new ones.
            serialisedValues.add(i, value);
        }
    }

    public Object[] serialiseToSimpleArray(
            JsonArray jsonArray,
            FormatProvider formatProvider,
            JsonSchema[] items) throws JsonException {
        // Builds a plain array instead of a list. With one shared schema, the array's component
        // type is that schema's first Java type, for example String[] rather than Object[]. No
        // length check against the item schemas is made here.
        Boolean areAllSchemasIdentical = items.length == 1;
        Object[] serialisedValues;

        if (areAllSchemasIdentical) {
            Class<?> clazz = items[0].getType()[0].getType();
            serialisedValues = (Object[]) Array.newInstance(clazz, jsonArray.length());
        } else {
            serialisedValues = new Object[jsonArray.length()];
        }

        for (int i = 0; i < serialisedValues.length; i++) {
            JsonSchema jsonSchema = items[areAllSchemasIdentical ? 0 : i];
            JsonType jsonType = jsonSchema.getType()[0];
            Object value = jsonType.getSerialiser().serialise(
                    jsonArray.get(i),
                    jsonSchema,
                    formatProvider);

            serialisedValues[i] = value;
        }

        return serialisedValues;
    }
}
