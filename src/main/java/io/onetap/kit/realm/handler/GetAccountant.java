/*
 * Fetches an accountant by the "code" task param and returns it under AccountantResultProvider.
 * perform enqueues the request with this handler as the callback. handleSuccess then maps the JSON
 * reply into an RAccountant through the serialiser built for the same realm.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.result.AccountantResultProvider;
import io.realm.Realm;

public class GetAccountant extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {

        // The serialiser receives the realm passed to handleSuccess, so the accountant is built
        // against that realm.
        RAccountant accountant = getSerialiser(realm).serialise(
            response,
            RAccountant.class
        );
        
        return new TaskResult<>(
            accountant,
            AccountantResultProvider.class
        );
    }

    public GetAccountant(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getAccountant(
            authToken,
            params.getString("code")
        ).enqueue(this);
    }
}
