/*
 * Asks the server for locale values and stores them as a new RLocaleInfo record. perform posts a
 * JSON body whose "keys" array holds only "vat.name". handleSuccess reads that key back from the
 * response's "keys" object, fills a new model with a random uuid and copies it into the realm. It
 * then returns the model under LocaleInfoResultProvider.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.receipts.LocaleInfo;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RLocaleInfo;
import io.onetap.kit.realm.result.LocaleInfoResultProvider;
import io.realm.Realm;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetLocaleInfo extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        //prepare keys
        JsonObject requestParams = new JsonObject();
        // The body sent is {"keys":["vat.name"]}, serialised to a JSON string with the
        // application/json media type.
        JsonArray keys = new JsonArray();
        keys.put("vat.name");
        requestParams.put("keys", keys);
        //post request
        api.service.getLocaleInfo(
            authToken,
            RequestBody.create(
                MediaType.parse("application/json"),
                requestParams.toString()
            )
        ).enqueue(this);
    }

    /**
     * The returned object is the instance built here. copyToRealm stores a managed copy, and its
     * return value is not kept.
     */
    @Override
    public TaskResult<LocaleInfo> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        //parse keys
        JsonObject keys = response.getJsonObject("keys");
        //create model
        RLocaleInfo localeInfo = new RLocaleInfo();
        // A fresh random uuid on every call means each successful response adds a new record
        // rather than updating an earlier one.
        localeInfo.setUuid(UUID.randomUUID().toString());
        // Reads the same key that was requested, from the response's nested "keys" object.
        localeInfo.setVat_name(keys.getString("vat.name"));
        //append to realm
        realm.copyToRealm(localeInfo);
        //return result
        return new TaskResult<LocaleInfo>(
            localeInfo,
            LocaleInfoResultProvider.class
        );
    }

    public GetLocaleInfo(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
