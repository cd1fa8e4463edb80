/*
 * Fetches the user's apps with the auth token and returns them as a list under
 * AppsListResultProvider. perform enqueues the call with this handler as the callback.
 * handleSuccess converts the JSON array into RApp objects through the realm serialiser.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RApp;
import io.onetap.kit.realm.result.AppsListResultProvider;
import io.realm.Realm;

import java.util.List;

public class GetApps extends AuthenticatedApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getApps(authToken).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonArray response, Realm realm) throws Throwable {

        // Serialises the whole array at once, keeping one RApp per element.
        List<RApp> apps = getSerialiser(realm).serialise(response, RApp.class);
        
        return new TaskResult(
            apps,
            AppsListResultProvider.class
        );
    }

    public GetApps(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
