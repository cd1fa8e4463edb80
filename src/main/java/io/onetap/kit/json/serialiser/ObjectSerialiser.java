/*
 * Maps a JsonObject onto a Java object whose class is named by the schema's format. The object
 * comes from a formatter if the provider has one for that format, from the class's no-argument
 * constructor if not, or from the caller for nested objects. Each schema property present in the
 * JSON is then serialised by a type that accepts it and written through the class's setter,
 * recursing for nested objects.
 */
package io.onetap.kit.json.serialiser;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.json.JsonSchema;
import io.onetap.kit.json.JsonSerialiser;
import io.onetap.kit.json.JsonType;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.onetap.kit.realm.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ObjectSerialiser extends AbstractSerialiser<JsonObject> {
    public ObjectSerialiser() {
        super(JsonObject.class);
    }

    @Override
    public Object serialise(Object json, JsonSchema schema, FormatProvider formatProvider) throws JsonException {
        return serialise(json, schema, formatProvider, null);
    }

    /**
     * Walks the schema's properties and skips keys absent from the JSON, returning at once if the
     * target is null. The Java field and setter names come from the property's alias when set,
     * otherwise from the JSON key.
     */
    public void applyProperties(Class clazz, Object obj, JsonObject jsonObject, Map<String, JsonSchema> properties,
                                FormatProvider formatProvider) throws JsonException {
        if (obj == null) {
            return;
        }

        for (Map.Entry<String, JsonSchema> entry : properties.entrySet()) {
            String jsonKey = entry.getKey();

            if (!jsonObject.has(jsonKey)) {
                continue;
            }

            JsonSchema propertySchema = entry.getValue();
            Object jsonValue = jsonObject.get(jsonKey);


            // Every type whose serialiser accepts the value is applied in schema order, so when
            // several match, the last one to run sets the field.
            for (JsonType jsonType : propertySchema.getType()) {
                JsonSerialiser serialiser = jsonType.getSerialiser();

                if (serialiser.canSerialise(jsonValue)) {
                    Object serialisedValue = null;
                    String setterMethodName = "unknown";
                    String javaKey = propertySchema.getAlias() != null ? propertySchema.getAlias() : jsonKey;

                    try {
                        // getDeclaredField only finds fields declared by clazz itself, not
                        // inherited ones, and a miss becomes the "no field named" JsonException.
                        Field field = clazz.getDeclaredField(javaKey);

                        if (jsonType == JsonType.OBJECT) {
                            // For a nested object, the current field value is read through the
                            // method from Utils.getMethod and passed on, so an existing nested
                            // instance is filled in place. A null value makes the nested call
                            // create a new instance.
                            Object val =  Utils.getMethod(field, clazz).invoke(obj);
                            serialisedValue = ((ObjectSerialiser) serialiser).serialise(jsonValue,
                                    propertySchema, formatProvider, val);
                        } else {
                            serialisedValue = serialiser.serialise(jsonValue, propertySchema, formatProvider);
                        }

                        setterMethodName = Utils.setMethodName(javaKey);
                        // The setter must be declared by clazz and take exactly the field's type,
                        // which is why the value is narrowed below before the call.
                        Method setterMethod = clazz.getDeclaredMethod(setterMethodName, field.getType());
                        setterMethod.setAccessible(true);
                        // The integer type gives a Long, which an Integer or int field's setter does not take.
                        if ((field.getType() == Integer.class || field.getType() == int.class)
                                && serialisedValue instanceof Long) {
                            // Example: a Long of 42 becomes the int 42, while a Long outside the
                            // int range wraps, because intValue keeps only the low 32 bits.
                            serialisedValue = ((Long) serialisedValue).intValue();
                        }
                        // A float field's setter does not take a wider number type.
                        if (field.getType() == float.class && serialisedValue instanceof Number) {
                            serialisedValue = ((Number) serialisedValue).floatValue();
                        }
                        setterMethod.invoke(obj, serialisedValue);
                    } catch (NoSuchMethodException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        setterMethodName, serialisedValue, obj), e);
                    } catch (InvocationTargetException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        setterMethodName, serialisedValue, obj), e);
                    } catch (IllegalAccessException e) {
                        throw new JsonException(
                                String.format("Failed to set property %s with value %s in class %s",
                                        setterMethodName, serialisedValue, obj), e);
                    } catch (NoSuchFieldException e) {
                        throw new JsonException(
                                String.format("Class %s has no field named %s",
                                        clazz, javaKey), e);
                    }
                }
            }
        }
    }

    /**
     * The obj argument lets the caller supply the instance to fill, and when it is null one is
     * created here. With no format, the JsonObject itself is returned and no properties are
     * applied.
     */
    public Object serialise(Object json, JsonSchema schema, FormatProvider formatProvider, Object obj) throws JsonException {
        if (!(json instanceof JsonObject)) {
            throw new JsonException("Expecting JsonObject but got " + json);
        }

        JsonObject jsonObject = (JsonObject) json;
        String format = schema.getFormat();

        if (format == null) {
            return jsonObject;
        }

        JsonSchemaFormatter formatter = formatProvider.provideFormatter(format);
        Class clazz;

        try {
            // The format must be a fully qualified class name that Class.forName can load, and it
            // is resolved even when obj was supplied.
            clazz = Class.forName(format);
        } catch (ClassNotFoundException e) {
            throw new JsonException("Failed to find class for format " + format, e);
        }

        if (obj == null) {
            if (formatter == null) {
                try {
                    obj = clazz.newInstance();
                } catch (Exception e) {
                    throw new JsonException("Failed to initialise a new instance of " + format, e);
                }
            } else {
                obj = formatter.format(format, json);
            }
        }

        applyProperties(clazz, obj, jsonObject, schema.getProperties(), formatProvider);
        return obj;
    }
}
