/*
 * Unlinks the user's accountant on the server, clears the accountant from both the receipt and tax
 * applications locally, and queues refreshes of both.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;

public class UnlinkAccountant extends AuthenticatedApiRequestHandler<Void> {

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        call = api.service.unlinkAccountant(accessToken).enqueue(this);
    }


    @Override
    public TaskResult<?> handleSuccess(Void result, Realm realm) throws Throwable {

        // Both applications are cleared, matching PutAccountant, which sets both. The same casts
        // to the Realm model types are required.
        RUser me = getUser(realm);
        ((RReceiptApplication) me.getReceiptApplication()).setAccountant(null);
        ((RTaxApplication) me.getTaxApplication()).setAccountant(null);

        // finally refresh the receipt application and the tax home bundle
        post(() -> manager.getKit().getReceiptApplication(userId));
        // Refreshes are posted for this task's userId after the local links are cleared.
        post(() -> manager.getKit().getTaxHomeBundle(userId));
        // The response type is Void, so the result carries no data.
        return new TaskResult<>(result, VoidResultProvider.class);

    }

    public UnlinkAccountant(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
