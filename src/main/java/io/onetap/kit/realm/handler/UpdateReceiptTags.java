/*
 * Sends a receipt's tag names to the API and, once the call succeeds, asks the kit to reload that
 * receipt. It then returns the tag names from the response as a plain list of strings. The request
 * reads "id" and "tag_names" from the task params, and the reload is requested before the result
 * is built.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.SimpleListResultProvider;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class UpdateReceiptTags extends AuthenticatedApiRequestHandler<JsonArray> {
    @Override
    public void perform(Realm realm, String token) throws Throwable {
        api.service.updateReceiptTags(token, params.getLong("id"), params.getJsonArray("tag_names")).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray object, Realm realm) throws Throwable {
        // Reload the updated receipt
        long id = params.getLong("id");
        manager.getKit().getReceipt(userId, id);

        // Collect all tags into a list
        List<String> tagNames = new ArrayList<>();
        for (int i = 0; i < object.length(); i++) {
            tagNames.add(object.getString(i));
        }

        return new TaskResult<>(tagNames, SimpleListResultProvider.class);
    }

    public UpdateReceiptTags(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
