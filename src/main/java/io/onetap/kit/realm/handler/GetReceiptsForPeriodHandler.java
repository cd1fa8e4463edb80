/*
 * Fetches one page of receipts for a period key across categories, leaving out those already
 * stored locally for that period, and links the results into local lists. perform reads the period
 * key, limit and optional order, collects the server ids of stored receipts in the period, and
 * enqueues the request with this handler as callback. handleSuccess files each returned receipt
 * under the category matching its own slug and under the user's receipt application, then returns
 * their uuids with the same limit.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;

import java.util.List;

public class GetReceiptsForPeriodHandler extends AuthenticatedApiRequestHandler<JsonArray> {

    public String periodKey;
    /**
     * The requested page size. It is sent to the server and reused for the list result, so it must
     * be set in perform before handleSuccess runs.
     */
    public int limit;
    public ReceiptOrder order;

    public GetReceiptsForPeriodHandler(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        periodKey = params.getString("period-key");
        limit = params.getInt("limit");

        if (params.has("order"))
            order = ReceiptOrder.fromString(params.getString("order"));

        JsonArray excludeIds = new JsonArray();

        // Only stored receipts that have a server id go into the exclude list. The repeated period
        // check in the loop matches the query filter.
        for (RReceipt receipt : realm.where(RReceipt.class).equalTo("period_key", periodKey).findAll()) {
            if (receipt != null && receipt.getId() != null && receipt.getPeriod_key().equals(periodKey))
                excludeIds.put(receipt.getId());
        }

        // Null is passed in the category position, so the request is not tied to one category
        // slug.
        call = api.service.getReceipts(authToken, null, periodKey, limit, order, new JsonObject().put("exclude_ids", excludeIds)).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result, RReceipt.class);
        RReceipt.calculatePeriodOrder(receipts, realm);

        List<RReceipt> application = ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();

        JsonArray uuids = new JsonArray();

        for (RReceipt receipt : receipts) {
            // Each receipt is looked up by its own category slug. When no stored category matches,
            // the receipt is still added to the application list and returned, just not filed
            // under a category.
            RCategory category = realm.where(RCategory.class).equalTo("slug", receipt.getCategory_slug()).findFirst();
            if (category != null && !category.get_receipts().contains(receipt))
                category.get_receipts().add(receipt);

            if (!application.contains(receipt))
                application.add(receipt);

            uuids.put(receipt.getUuid());
        }

        ListResult listResult = new ListResult("uuid", RReceipt.class, uuids, limit);

        return new TaskResult(listResult, ListResultProvider.class);
    }
}
