/*
 * Dismisses the extraction warnings of one receipt. perform sends the receipt id from params, and
 * handleSuccess clears the stored warning list of that receipt and returns the receipt as the task
 * result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.result.ReceiptResultProvider;
import io.realm.Realm;

public class DismissExtractionWarnings extends AuthenticatedApiRequestHandler<Void> {

    public DismissExtractionWarnings(RTask model, RealmManager manager) {
        super(model, manager);
    }

    @Override
    public void perform(Realm realm, String authHeader) throws Throwable {
        Long receiptId = params.getLong("id");
        call = api.service.dismissReceiptExtractionWarnings(authHeader, receiptId);
        call.enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(Void o, Realm realm) throws Throwable {
        // The id is read again from params, because perform keeps it only in a local variable.
        RReceipt receipt = realm.where(RReceipt.class).equalTo("id", params.getLong("id")).findFirst();
        receipt.getContext_extract_warnings().clear();
        return new TaskResult<>(receipt, ReceiptResultProvider.class);
    }
}
