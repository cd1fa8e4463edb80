/*
 * Fetches the user's tax application and stores it over the local record for the same user.
 * handleSuccess copies the stored record's uuid into the response before parsing, so the parsed
 * object carries the existing uuid; it then sets the user id. When the accountant field in the
 * response is a JSON null, every stored accountant is deleted.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.TaxApplicationResultProvider;
import io.realm.Realm;

public class GetTaxApplication extends AuthenticatedApiRequestHandler<JsonObject> {

    public GetTaxApplication(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getTaxApplication(authToken).enqueue(this);
    }

    @Override
    public TaskResult<TaxApplication> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        RUser user = getUser(realm);

        // The lookup result is cast and dereferenced directly, so a stored tax application for
        // this user must already exist or this line throws.
        result.put("uuid", ((RTaxApplication) realm.where(RTaxApplication.class).equalTo("user_id", user.getId()).findFirst()).getUuid());

        RTaxApplication taxApplication = getSerialiser(realm).serialise(result, RTaxApplication.class);
        taxApplication.setUser_id(user.getId());

        // The value is compared by identity with the JsonObject.NULL sentinel, so this matches an
        // explicit JSON null value.
        if (result.get("accountant") == JsonObject.NULL)
            realm.where(RAccountant.class).findAll().deleteAllFromRealm();

        return new TaskResult<>(taxApplication, TaxApplicationResultProvider.class);
    }
}
