/*
 * Fetches the user's subscriptions and makes the serialised server array the current user's whole
 * subscription list.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class ListSubscriptions extends AuthenticatedApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        call = api.service.listSubscriptions(accessToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray array, Realm realm) throws Throwable {
        List<RPrimeSubscription> subscriptions = getSerialiser(realm)
                .serialise(array, RPrimeSubscription.class);
        RealmList<RPrimeSubscription> userSubscriptions = getUser(realm).get_subscriptions();
        // Clearing before addAll replaces the list instead of appending, so repeated calls add no
        // duplicates, and an empty array leaves the user with no subscriptions.
        userSubscriptions.clear();
        userSubscriptions.addAll(subscriptions);
        return new TaskResult(result, VoidResultProvider.class);
    }

    public ListSubscriptions(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
