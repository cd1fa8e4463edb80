/*
 * Loads autocomplete tag strings for the authenticated user and returns them as a plain list under
 * SimpleListResultProvider. perform enqueues the request with this handler as the callback.
 * handleSuccess copies the JSON array into a Java list, and nothing is written to Realm.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.SimpleListResultProvider;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GetAutocompleteTags extends AuthenticatedApiRequestHandler<JsonArray> {
    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getAutocompleteTags(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        // create tags list
        final List<String> tags = new ArrayList<>();

        // get all tags
        int length = response.length();
        // Reads each element as a string, keeping server order. An empty array gives an empty
        // list, for example, and three elements give a list of three.
        for (int i = 0; i < length; i++) {
            tags.add(response.getString(i));
        }

        return new TaskResult<>(
            tags,
            SimpleListResultProvider.class
        );
    }

    public GetAutocompleteTags(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
