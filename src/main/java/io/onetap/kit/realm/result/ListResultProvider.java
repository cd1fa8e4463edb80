/*
 * Round-trips a ListResult through a JSON object string holding the ids, maxItems, the primary key
 * name, and the class names of both the items and the ListResult itself. provideResult loads both
 * classes by name and calls the (String, Class, JsonArray, int) constructor reflectively. A
 * ListResult subclass is therefore rebuilt as that subclass, provided it declares a public
 * constructor with exactly that signature.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.lang.reflect.Constructor;

public class ListResultProvider<T> extends RealmResultProvider<ListResult<T>> {
    @Override public String convertResult(ListResult<T> value) {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("IDS", value.pkValues);
            jsonObject.put("MAX_NUMBER_OF_ITEMS", value.maxItems);
            jsonObject.put("PRIMARY_KEY", value.primaryKey);
            jsonObject.put("ITEM_NAME", value.itemClass.getName());
            jsonObject.put("CLASS_NAME", value.getClass().getName());
        } catch (JsonException e) {
            // Serialization failure is rethrown unchecked rather than swallowed.
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    @Nullable @Override public ListResult<T> provideResult(String value) throws Throwable {
        JsonObject jsonObject = new JsonObject(value);
        Class<?> aClass = Class.forName(jsonObject.getString("CLASS_NAME"));
        JsonArray jsonArray = jsonObject.getJsonArray("IDS");
        int maxItems = jsonObject.getInt("MAX_NUMBER_OF_ITEMS");
        String primaryKey = jsonObject.getString("PRIMARY_KEY");
        Class<?> classz = Class.forName(jsonObject.getString("ITEM_NAME"));

        Constructor constructor = aClass.getConstructor(String.class, Class.class, JsonArray.class, int.class);

        return (ListResult<T>) constructor.newInstance(primaryKey, classz, jsonArray, maxItems);
    }
}
