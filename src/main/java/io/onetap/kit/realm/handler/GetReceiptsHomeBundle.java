/*
 * Synchronises the user's receipt application list with the home bundle of receipts returned by
 * the server. Stored receipts that have a server id but are missing from the response are removed
 * from the list and deleted from the store; receipts without an id are kept. Every returned
 * receipt is then added if absent, and their uuids are returned as a list result.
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

import java.util.ArrayList;
import java.util.List;

public class GetReceiptsHomeBundle extends AuthenticatedApiRequestHandler<JsonArray> {

    public GetReceiptsHomeBundle(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getReceiptsHomeBundle(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result, RReceipt.class);
        RReceipt.calculatePeriodOrder(receipts, realm);

        List<RReceipt> application = ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();

        // delete stored receipts with an id that are no longer in the response
        for (RReceipt receipt : new ArrayList<>(application)) {
            // Iterating over a copy lets the loop remove entries from the application list without
            // disturbing the iteration. Receipts with a null id are never deleted here, so any
            // receipt not yet known to the server survives the sync.
            if (receipt.getId() != null && !receipts.contains(receipt)) {
                application.remove(receipt);
                // The list entry is removed first, while the receipt is still a valid object to
                // match against, and only then deleted.
                receipt.deleteFromRealm();
            }
        }

        JsonArray uuids = new JsonArray();

        // Uuids follow the response order, and each returned receipt is appended only if the list
        // lacks it.
        for (RReceipt receipt : receipts) {
            uuids.put(receipt.getUuid());

            if (!application.contains(receipt))
                application.add(receipt);
        }

        ListResult listResult = new ListResult("uuid", RReceipt.class, uuids, Integer.MAX_VALUE);
        return new TaskResult(listResult, ListResultProvider.class);
    }
}
