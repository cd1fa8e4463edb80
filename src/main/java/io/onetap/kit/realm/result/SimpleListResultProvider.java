/*
 * Stores a list of strings as JSON array text and reads it back for RealmResultProvider.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;

import java.util.ArrayList;
import java.util.List;

public class SimpleListResultProvider extends RealmResultProvider<List<String>> {
    /**
     * Example: the list a, b becomes ["a","b"].
     */
    @Override public String convertResult(List<String> value) {
        JsonArray jsonArray = new JsonArray();
        for (String item : value) {
            jsonArray.put(item);
        }
        return jsonArray.toString();
    }

    /**
     * Malformed text throws JsonException; non-string elements come back as text through
     * getString's coercion, so 5 becomes "5".
     */
    @Nullable @Override public List<String> provideResult(String value) throws JsonException {
        JsonArray jsonArray = new JsonArray(value);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }
}
