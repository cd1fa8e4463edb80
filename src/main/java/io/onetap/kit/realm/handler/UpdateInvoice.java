/*
 * Sends edited invoice fields for the invoice id in params. On success it stores the returned
 * invoice and refreshes the receipt application if the total or date changed. On an API error it
 * serialises backupData back as RInvoice.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.result.InvoiceResultProvider;
import io.realm.Realm;

public class UpdateInvoice extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        call = api.service
                .updateInvoice(accessToken, params.getLong("id"), params)
                .enqueue(this);
    }

    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        // Every API error serialises backupData as RInvoice, so the stored invoice takes that data
        // instead of the rejected edit.
        getSerialiser(realm).serialise(backupData, RInvoice.class);
    }

    /**
     * True when params has "total" or "date". For example, {id, note} gives false, and {id, date}
     * gives true.
     */
    public boolean shouldRefreshApplicationData() {
        return (params.has("total") || params.has("date"));
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // serialise the result
        RInvoice invoice = getSerialiser(realm).serialise(result, RInvoice.class);

        // the user has edited the total or the date so we should get a fresh receipt application
        if (shouldRefreshApplicationData()) {
            // Called directly within this handler rather than through post, as TrashInvoice does.
            manager.getKit().getReceiptApplication(userId);
        }

        return new TaskResult<>(invoice, InvoiceResultProvider.class);
    }

    public UpdateInvoice(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
