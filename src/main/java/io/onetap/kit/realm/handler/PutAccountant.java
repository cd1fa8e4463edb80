/*
 * Sends params to set the user's accountant, stores the returned accountant and attaches it to
 * both the receipt application and the tax application of the current user. It then queues
 * refreshes of both.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.AccountantResultProvider;
import io.realm.Realm;

public class PutAccountant extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        call = api.service.putAccountant(accessToken, params).enqueue(this);
    }


    @Override
    public TaskResult<?> handleSuccess(JsonObject result, Realm realm) throws Throwable {
        // serialise the result
        RAccountant accountant = getSerialiser(realm)
                .serialise(result, RAccountant.class);
        // The casts need getReceiptApplication and getTaxApplication to return RReceiptApplication
        // and RTaxApplication; any other type throws ClassCastException.
        RUser me = getUser(realm);
        ((RReceiptApplication) me.getReceiptApplication()).setAccountant(accountant);
        ((RTaxApplication) me.getTaxApplication()).setAccountant(accountant);

        // finally refresh the receipt application and the tax home bundle
        post(() -> manager.getKit().getReceiptApplication(userId));
        // Both refreshes use this task's userId and are handed to post rather than run inline,
        // unlike UpdateInvoice, which calls getReceiptApplication directly.
        post(() -> manager.getKit().getTaxHomeBundle(userId));
        // The accountant returned here is the one serialised from the response.
        return new TaskResult<>(accountant, AccountantResultProvider.class);

    }

    public PutAccountant(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
