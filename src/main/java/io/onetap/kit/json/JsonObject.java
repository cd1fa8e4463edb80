/*
 * Wraps an org.json JSONObject behind the kit's own types. Every JSONException becomes the checked
 * JsonException. wrap and unwrap convert nested values between the org.json classes and JsonObject
 * or JsonArray, so callers only ever see kit types while the underlying tree holds only org.json
 * types. The stream constructor reads everything as UTF-8 text before parsing.
 */
package io.onetap.kit.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * A JSON object with Android's org.json rules: lenient parsing, coercing getters, '/' written as '\/'.
 * Nested objects and arrays come back as JsonObject and JsonArray.
 */
public class JsonObject {

    /**
     * The same sentinel as JSONObject.NULL, so values read back compare identical to it, and
     * putting it stores an explicit JSON null.
     */
    public static final Object NULL = JSONObject.NULL;

    /**
     * Package-private so JsonArray and unwrap can reach the underlying object directly.
     */
    final JSONObject object;

    public JsonObject() {
        this(new JSONObject());
    }

    public JsonObject(String json) throws JsonException {
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            // Null input surfaces as NullPointerException, which is converted too; String.valueOf
            // guards against a null message.
            throw new JsonException(String.valueOf(e.getMessage()), e);
        }
    }

    public JsonObject(InputStream in) throws JsonException {
        // The whole stream is read before parsing, and this constructor does not close the stream.
        this(read(in));
    }

    JsonObject(JSONObject object) {
        this.object = object;
    }

    static String read(InputStream in) throws JsonException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Appends only the n bytes each read returned, until read reports -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding with a charset name can throw UnsupportedEncodingException, an IOException,
            // which the catch below also covers.
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new JsonException(String.valueOf(e.getMessage()), e);
        }
    }

    /**
     * Each call makes a new wrapper around the same org.json instance, so changes made through one
     * wrapper show in the parent and in every other wrapper.
     */
    static Object wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArray((JSONArray) value);
        }
        return value;
    }

    /**
     * The inverse of wrap; the put methods call it so the org.json tree holds only org.json types
     * and nests them correctly when written.
     */
    static Object unwrap(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).object;
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).array;
        }
        return value;
    }

    public Object get(String name) throws JsonException {
        try {
            // A missing key throws JsonException, while a key holding JSON null returns NULL
            // rather than throwing.
            return wrap(object.get(name));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public boolean getBoolean(String name) throws JsonException {
        try {
            // The strings "true" and "false" are accepted in any case, as well as real booleans;
            // any other value throws.
            return object.getBoolean(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public double getDouble(String name) throws JsonException {
        try {
            // Numeric strings are parsed, so "2.5" gives 2.5.
            return object.getDouble(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public int getInt(String name) throws JsonException {
        try {
            // Doubles are truncated toward zero, so 3.9 and "3.9" both give 3.
            return object.getInt(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public long getLong(String name) throws JsonException {
        try {
            return object.getLong(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public String getString(String name) throws JsonException {
        try {
            // Any non-null value is turned into text, so 5 gives "5"; only a missing key or JSON
            // null throws.
            return object.getString(name);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        try {
            // Throws when the value is present but is not an array, as well as when the key is
            // missing.
            return new JsonArray(object.getJSONArray(name));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject getJsonObject(String name) throws JsonException {
        try {
            return new JsonObject(object.getJSONObject(name));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public boolean has(String name) {
        // True even when the key maps to JSON null.
        return object.has(name);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    public int length() {
        return object.length();
    }

    /**
     * Null for a missing key; nested values are wrapped as in get.
     */
    public Object opt(String name) {
        return wrap(object.opt(name));
    }

    public JsonArray optJsonArray(String name) {
        JSONArray array = object.optJSONArray(name);
        return array == null ? null : new JsonArray(array);
    }

    public JsonObject optJsonObject(String name) {
        JSONObject value = object.optJSONObject(name);
        return value == null ? null : new JsonObject(value);
    }

    public String optString(String name) {
        // A missing key gives an empty string, never null.
        return object.optString(name);
    }

    public Object remove(String name) {
        // Returns the removed value wrapped, or null when the key was absent.
        return wrap(object.remove(name));
    }

    public JsonObject put(String name, Object value) throws JsonException {
        try {
            // A null value removes the key, and a NaN or infinite number throws, which surfaces as
            // JsonException.
            object.put(name, unwrap(value));
            return this;
        } catch (JSONException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject put(String name, long value) throws JsonException {
        // The cast boxes the primitive, so every typed put goes through the Object overload and
        // its checks.
        return put(name, (Object) value);
    }

    public JsonObject put(String name, int value) throws JsonException {
        return put(name, (Object) value);
    }

    public JsonObject put(String name, boolean value) throws JsonException {
        return put(name, (Object) value);
    }

    public JsonObject put(String name, double value) throws JsonException {
        return put(name, (Object) value);
    }

    @Override
    public String toString() {
        return object.toString();
    }

}
