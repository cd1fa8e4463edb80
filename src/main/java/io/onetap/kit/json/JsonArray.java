/*
 * Wraps an org.json JSONArray, turning its JSONException into the kit's checked JsonException.
 * Nested values pass through JsonObject.wrap on the way out and JsonObject.unwrap on the way in.
 * The package-private field and constructor let JsonObject share the same underlying array.
 */
package io.onetap.kit.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array with Android's org.json rules; elements that are objects or arrays come back as
 * JsonObject and JsonArray.
 */
public class JsonArray {

    final JSONArray array;

    public JsonArray() {
        this(new JSONArray());
    }

    /**
     * NullPointerException is caught together with JSONException, so both surface as
     * JsonException; String.valueOf turns a null message into "null".
     */
    public JsonArray(String json) throws JsonException {
        try {
            array = new JSONArray(json);
        } catch (JSONException | NullPointerException e) {
            throw new JsonException(String.valueOf(e.getMessage()), e);
        }
    }

    JsonArray(JSONArray array) {
        this.array = array;
    }

    public Object get(int index) throws JsonException {
        try {
            // A nested JSONObject or JSONArray comes back wrapped, while strings, numbers,
            // booleans and JsonObject.NULL come back as they are.
            return JsonObject.wrap(array.get(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject getJsonObject(int index) throws JsonException {
        try {
            return new JsonObject(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    /**
     * Follows org.json coercion: a numeric string element such as "42" gives 42, and a non-numeric
     * one throws JsonException.
     */
    public long getLong(int index) throws JsonException {
        try {
            return array.getLong(index);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public String getString(int index) throws JsonException {
        try {
            return array.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    /**
     * Returns null for an index out of range or an element that is not an object, rather than
     * throwing.
     */
    public JsonObject optJsonObject(int index) {
        Object value = JsonObject.wrap(array.opt(index));
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public int length() {
        return array.length();
    }

    /**
     * A JsonObject or JsonArray is unwrapped first, so the stored element is the raw org.json
     * value and toString nests it as JSON.
     */
    public JsonArray put(Object value) {
        array.put(JsonObject.unwrap(value));
        return this;
    }

    @Override
    public String toString() {
        return array.toString();
    }

}
