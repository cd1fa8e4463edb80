/*
 * Serializes a list of apps to a JSON array of their toJson objects and rebuilds the list by
 * querying Realm again for each RApp by its "identifier" key. Only the identifier is read back, so
 * the returned items reflect the current Realm data.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.App;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RApp;

import java.util.ArrayList;
import java.util.List;

public class AppsListResultProvider extends RealmResultProvider<List<App>> {
    @Override public String convertResult(List<App> value) {
        JsonArray jsonArray = new JsonArray();
        try {
            for (App item : value) {
                jsonArray.put(new JsonObject(item.toJson()));
            }
        } catch (JsonException e) {
            // On a JsonException the partly filled array is returned.
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    @Nullable @Override public List<App> provideResult(String value) throws Throwable {
        JsonArray jsonArray = new JsonArray(value);
        List<App> resultList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JsonObject jsonObject = jsonArray.getJsonObject(i);
            RApp app = getRealm().where(RApp.class)
                .equalTo("identifier", jsonObject.getString("identifier"))
                .findFirst();
            // An identifier with no matching row adds a null entry.
            resultList.add(app);
        }
        return resultList;
    }
}
