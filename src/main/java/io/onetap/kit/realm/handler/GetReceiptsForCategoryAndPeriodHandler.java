/*
 * Fetches receipts for one category slug and period key from the server, leaving out receipts
 * already stored locally, then links the returned receipts into local lists. perform reads the
 * request parameters into fields, collects server ids of stored receipts under the matching
 * expense category, and enqueues the request with this handler as callback. handleSuccess reuses
 * categorySlug, so perform must have run first. The parsed receipts are appended to the category's
 * receipt list and the user's receipt application list, and their uuids are returned as a list
 * result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GetReceiptsForCategoryAndPeriodHandler extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Set from the request parameters in perform and read again in handleSuccess to find the
     * category that receives the returned receipts.
     */
    public String categorySlug;
    public String periodKey;

    public ReceiptOrder order;
    /**
     * Page size sent to the server on every request and also passed to the list result.
     */
    public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

    public GetReceiptsForCategoryAndPeriodHandler(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        categorySlug = params.getString("category-slug");
        periodKey = params.getString("period-key");

        // Order stays null when the parameter is absent, and null is passed to the request as is.
        if (params.has("order"))
            order = ReceiptOrder.fromString(params.getString("order"));

        JsonArray excludeIds = new JsonArray();

        RExpenseCategory expenseCategory = realm.where(RExpenseCategory.class)
                .equalTo("period_key", periodKey)
                .equalTo("category_slug", categorySlug)
                .findFirst();

        // With no stored expense category for this period and slug, the exclude list stays empty
        // and the request goes out with nothing excluded.
        if (expenseCategory != null) {
            for (RReceipt receipt : ((RCategory) expenseCategory.getCategory()).get_receipts()) {
                // Only receipts that already have a server id, and whose own slug and period match
                // both values, are excluded. Receipts without an id are skipped and never sent as
                // exclusions.
                if (receipt != null && receipt.getId() != null && receipt.getCategory_slug().equals(categorySlug) && receipt.getPeriod_key().equals(periodKey))
                    excludeIds.put(receipt.getId());
            }
        }

        call = api.service.getReceipts(authToken, categorySlug, periodKey, MAX_LIMIT_FOR_SERVER_REQUEST, order, new JsonObject().put("exclude_ids", excludeIds)).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result, RReceipt.class);
        RReceipt.calculatePeriodOrder(receipts, realm);

        RCategory category = realm.where(RCategory.class).equalTo("slug", categorySlug).findFirst();
        // A missing category aborts the task with an exception before any receipt is linked into a
        // list.
        if (category == null)
            throw new OneTapKitException("Cannot find category for slug: " + categorySlug);

        RealmList<RReceipt> categoryReceipts = category.get_receipts();

        JsonArray uuids = new JsonArray();

        for (RReceipt receipt : receipts) {
            // The contains check keeps the category list free of duplicates when a returned
            // receipt is already linked.
            if (!categoryReceipts.contains(receipt))
                categoryReceipts.add(receipt);

            uuids.put(receipt.getUuid());
        }

        // Every returned receipt is also added to the user's receipt application list, again
        // skipping those already present.
        List<RReceipt> application = ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();
        for (RReceipt receipt : receipts) {
            if (!application.contains(receipt))
                application.add(receipt);
        }

        // The uuids were collected in response order, so the list result follows the server's
        // ordering.
        ListResult listResult = new ListResult("uuid", RReceipt.class, uuids, MAX_LIMIT_FOR_SERVER_REQUEST);
        return new TaskResult(listResult, ListResultProvider.class);
    }
}
