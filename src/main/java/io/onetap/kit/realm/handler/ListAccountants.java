/*
 * Searches accountants with the "q" param and, on success, replaces every stored accountant and
 * accountant contact with the server's list.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RAccountantContact;
import io.onetap.kit.realm.result.AccountantListResultProvider;
import io.realm.Realm;

import java.util.List;

public class ListAccountants extends AuthenticatedApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        // The call handle is kept in call, and this handler is passed as the callback for the
        // response.
        call = api.service.listAccountants(accessToken, params.getString("q"))
                .enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonArray result, Realm realm) throws Throwable {
        // first - clear the stored accountants and their contacts
        realm.where(RAccountantContact.class).findAll().deleteAllFromRealm();
        // The result replaces the stored accountants rather than merging with them, so an empty
        // array leaves none stored.
        realm.where(RAccountant.class).findAll().deleteAllFromRealm();

        // second - save the results to disk
        List<RAccountant> accountants = getSerialiser(realm).serialise(result, RAccountant.class);
        JsonArray codes = new JsonArray();
        for (RAccountant accountant : accountants) {
            codes.put(accountant.getCode());
        }

        // The result wraps the accountants as serialised from this response.
        return new TaskResult(accountants, AccountantListResultProvider.class);
    }

    public ListAccountants(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
