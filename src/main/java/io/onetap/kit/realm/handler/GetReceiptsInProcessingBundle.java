/*
 * Fetches the receipts the server reports as in processing and adds any that are missing to the
 * user's receipt application list. Unlike the home bundle sync, nothing already stored is removed,
 * so receipts that have left processing stay in the list. The returned receipts' uuids form the
 * list result, in response order.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;

import java.util.List;

public class GetReceiptsInProcessingBundle extends AuthenticatedApiRequestHandler<JsonArray> {

    public GetReceiptsInProcessingBundle(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getReceiptsInProcessing(authToken).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result, RReceipt.class);
        RReceipt.calculatePeriodOrder(receipts, realm);

        List<RReceipt> application = ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();

        JsonArray uuids = new JsonArray();

        // The contains check prevents duplicate entries when a receipt is returned again on a
        // later fetch.
        for (RReceipt receipt : receipts) {
            uuids.put(receipt.getUuid());

            if (!application.contains(receipt))
                application.add(receipt);
        }

        // Integer.MAX_VALUE is passed as the list result's limit, as in the home bundle handler.
        ListResult listResult = new ListResult("uuid", RReceipt.class, uuids, Integer.MAX_VALUE);
        return new TaskResult(listResult, ListResultProvider.class);
    }
}
