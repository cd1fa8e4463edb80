/*
 * Lists the seven JSON schema type names and ties each one to a Java class and to one shared
 * serialiser and deserialiser instance. Schema code turns a type name into a constant with
 * fromString, then asks that constant for getDeserialiser or getSerialiser to convert a value.
 * AbstractDeserialiser.checkType compares getType against a deserialiser's target class. Because
 * toString gives back the schema name, fromString(t.toString()) returns t for every constant.
 */
package io.onetap.kit.json;

import io.onetap.kit.json.deserialiser.ArrayDeserialiser;
import io.onetap.kit.json.deserialiser.BooleanDeserialiser;
import io.onetap.kit.json.deserialiser.IntegerDeserialiser;
import io.onetap.kit.json.deserialiser.NullDeserialiser;
import io.onetap.kit.json.deserialiser.NumberDeserialiser;
import io.onetap.kit.json.deserialiser.ObjectDeserialiser;
import io.onetap.kit.json.deserialiser.StringDeserialiser;
import io.onetap.kit.json.serialiser.ArraySerialiser;
import io.onetap.kit.json.serialiser.BooleanSerialiser;
import io.onetap.kit.json.serialiser.IntegerSerialiser;
import io.onetap.kit.json.serialiser.NullSerialiser;
import io.onetap.kit.json.serialiser.NumberSerialiser;
import io.onetap.kit.json.serialiser.ObjectSerialiser;
import io.onetap.kit.json.serialiser.StringSerialiser;

import java.util.List;

public enum JsonType {
    OBJECT("object"),
    ARRAY("array"),
    STRING("string"),
    INTEGER("integer"),
    NUMBER("number"),
    BOOLEAN("boolean"),
    NULL("null");

    /**
     * There is one instance per kind, created when the enum class loads and handed to every caller
     * of getSerialiser. The fields are public and not final, so assigning one changes what every
     * later lookup returns.
     */
    public static JsonSerialiser OBJECT_SERIALISER = new ObjectSerialiser();
    public static JsonSerialiser ARRAY_SERIALISER = new ArraySerialiser();
    public static JsonSerialiser STRING_SERIALISER = new StringSerialiser();
    public static JsonSerialiser INTEGER_SERIALISER = new IntegerSerialiser();
    public static JsonSerialiser NUMBER_SERIALISER = new NumberSerialiser();
    public static JsonSerialiser BOOLEAN_SERIALISER = new BooleanSerialiser();
    public static JsonSerialiser NULL_SERIALISER = new NullSerialiser();

    /**
     * The deserialisers are shared the same way: each getDeserialiser call for a type returns this
     * one instance, so it serves all schemas and values of that type.
     */
    public static JsonDeserialiser OBJECT_DESERIALISER = new ObjectDeserialiser();
    public static JsonDeserialiser ARRAY_DESERIALISER = new ArrayDeserialiser();
    public static JsonDeserialiser STRING_DESERIALISER = new StringDeserialiser();
    public static JsonDeserialiser INTEGER_DESERIALISER = new IntegerDeserialiser();
    public static JsonDeserialiser NUMBER_DESERIALISER = new NumberDeserialiser();
    public static JsonDeserialiser BOOLEAN_DESERIALISER = new BooleanDeserialiser();
    public static JsonDeserialiser NULL_DESERIALISER = new NullDeserialiser();

    /**
     * Lowercase schema name, returned by toString and matched by fromString.
     */
    private String value;

    JsonType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive, so "Integer" or " integer" throws JsonException; a
     * null value makes the string switch throw NullPointerException instead.
     */
    public static JsonType fromString(String value) throws JsonException {
        switch (value) {
            case "number":
                return JsonType.NUMBER;
            case "object":
                return JsonType.OBJECT;
            case "string":
                return JsonType.STRING;
            case "null":
                return JsonType.NULL;
            case "boolean":
                return JsonType.BOOLEAN;
            case "array":
                return JsonType.ARRAY;
            case "integer":
                return JsonType.INTEGER;
            default:
                throw new JsonException(String.format("%s is unsupported", value));
        }
    }

    public JsonDeserialiser getDeserialiser() {
         switch (this) {
             case OBJECT:
                 return OBJECT_DESERIALISER;
             case ARRAY:
                 return ARRAY_DESERIALISER;
             case STRING:
                 return STRING_DESERIALISER;
             case INTEGER:
                 return INTEGER_DESERIALISER;
             case NUMBER:
                 return NUMBER_DESERIALISER;
             case BOOLEAN:
                 return BOOLEAN_DESERIALISER;
             case NULL:
                 return NULL_DESERIALISER;
             // Only reachable if a constant is added without a case above.
             default:
                 throw new RuntimeException("Unknown type: " + this);
         }
    }

    public JsonSerialiser getSerialiser() {
        switch (this) {
            case OBJECT:
                return OBJECT_SERIALISER;
            case ARRAY:
                return ARRAY_SERIALISER;
            case STRING:
                return STRING_SERIALISER;
            case INTEGER:
                return INTEGER_SERIALISER;
            case NUMBER:
                return NUMBER_SERIALISER;
            case BOOLEAN:
                return BOOLEAN_SERIALISER;
            case NULL:
                return NULL_SERIALISER;
            default:
                throw new RuntimeException("Unknown type: " + this);
        }
    }

    /**
     * Class used by checkType: a deserialiser passes when this class is assignable from its target
     * class. So OBJECT (Object.class) accepts any target and NUMBER (Number.class) accepts
     * IntegerDeserialiser's Long, while INTEGER (Long.class) rejects NumberDeserialiser's Double.
     */
    public Class getType() {
        switch (this) {
            case OBJECT:
                return Object.class;
            case ARRAY:
                return List.class;
            case STRING:
                return String.class;
            case INTEGER:
                return Long.class;
            case NUMBER:
                return Number.class;
            case BOOLEAN:
                return Boolean.class;
            case NULL:
                return Void.class;
            default:
                return Void.class;
        }
    }

    public String toString() {
        return value;
    }
}
