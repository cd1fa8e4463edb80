/*
 * Serializes a list of accountants to a JSON array string and rebuilds the list by looking each
 * entry up again in Realm by its code. convertResult stores each accountant's full toJson output,
 * but provideResult reads only the "code" key, so the current Realm rows, not the saved JSON,
 * supply the returned values.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RAccountant;

import java.util.ArrayList;
import java.util.List;

public class AccountantListResultProvider extends RealmResultProvider<List<Accountant>> {
    @Override public String convertResult(List<Accountant> value) {
        JsonArray jsonArray = new JsonArray();
        try {
            for (Accountant item : value) {
                jsonArray.put(new JsonObject(item.toJson()));
            }
        } catch (JsonException e) {
            // A JsonException ends the loop early, and the array built so far is still returned.
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    @Nullable @Override public List<Accountant> provideResult(String value) throws Throwable {
        JsonArray jsonArray = new JsonArray(value);
        List<Accountant> resultList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JsonObject jsonObject = jsonArray.getJsonObject(i);
            RAccountant accountant = getRealm().where(RAccountant.class)
                .equalTo("code", jsonObject.getString("code"))
                .findFirst();
            // findFirst gives null when no row has that code, and that null is added, so list
            // positions stay aligned with the array.
            resultList.add(accountant);
        }
        return resultList;
    }
}
