package io.onetap.kit.util;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.Iterator;

public class JsonUtils {

    /**
     * The keys of {@code updated} whose values differ from {@code old}, or that {@code old} lacks.
     * Nested objects and arrays are compared as wholes. An empty object means no change.
     */
    public static JsonObject diffs(JsonObject old, JsonObject updated) throws JsonException {
        JsonObject diff = new JsonObject();
        for (Iterator<String> keys = updated.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = updated.get(key);
            Object previous = old == null ? null : old.opt(key);
            if (previous == null || !String.valueOf(previous).equals(String.valueOf(value))) {
                diff.put(key, value);
            }
        }
        return diff;
    }
}
