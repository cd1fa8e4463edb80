/*
 * Fetches the list of professions and returns it as plain strings under SimpleListResultProvider.
 * It extends ApiRequestHandler, so perform sends no auth token and the request is made without a
 * signed-in user. handleSuccess copies the JSON array into a Java list.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.SimpleListResultProvider;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GetProfessions extends ApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm) throws Throwable {
        call = api.service.getProfessions().enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        // create professions list
        final List<String> tags = new ArrayList<>();

        // get all professions
        int length = response.length();
        // Reads each element as a string in server order. An empty array gives an empty list.
        for (int i = 0; i < length; i++) {
            tags.add(response.getString(i));
        }

        return new TaskResult<>(
            tags,
            SimpleListResultProvider.class
        );
    }

    public GetProfessions(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
