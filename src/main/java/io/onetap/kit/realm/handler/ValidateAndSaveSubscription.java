/*
 * Sends the task params to the subscription validation endpoint. On success it schedules a reload
 * of the receipt application data through post and returns a result that carries no payload.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

public class ValidateAndSaveSubscription extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String token) throws Throwable {
        call = api.service.validateAndSaveSubscription(token, params).enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        // Reload the receipt application data
        post(() -> manager.getKit().getReceiptApplication(userId));
        // A null value paired with VoidResultProvider signals that the task completed without
        // data.
        return new TaskResult<>(null, VoidResultProvider.class);
    }

    public ValidateAndSaveSubscription(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
