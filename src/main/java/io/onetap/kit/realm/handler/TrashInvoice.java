/*
 * Trashes an invoice by id and, if params marked it as processed, queues a refresh of the receipt
 * application.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

public class TrashInvoice extends AuthenticatedApiRequestHandler<JsonObject> {

    /**
     * Carries the "processed" flag from perform to handleSuccess, which runs once the response
     * arrives.
     */
    public Boolean isProcessed;

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        this.isProcessed = this.params.getBoolean("processed");
        api.service.trashInvoice(accessToken, params.getLong("id")).enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // The refresh happens only when the flag is true; otherwise success returns an empty
        // result and nothing else.
        if (this.isProcessed) {
            post(() -> manager.getKit().getReceiptApplication(userId));
        }
        return new TaskResult<>(null, VoidResultProvider.class);
    }

    public TrashInvoice(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
