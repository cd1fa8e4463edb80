package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GetReceipts extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Page size sent with each server request and also passed to the ListResult.
     */
    public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        //get order
        ReceiptOrder order = null;
        if (params.has("order")) {
            // With no "order" param, a null order is sent.
            order = ReceiptOrder.fromString(params.getString("order"));
        }

        //get existing receipt ids for exclusion (this should prevent duplications)
        JsonArray existingReceiptIds = new JsonArray();
        RUser user = getUser(realm);

        // The user must have a receipt application, and only its receipts that have server ids go
        // into the exclusion list. For example, locally held ids 5 and 9 give exclude_ids [5,9].
        RReceiptApplication receiptApplication = (RReceiptApplication) user.getReceiptApplication();
        //get existing receipt ids for exclusion (this will prevent duplicate receipts)
        for (RReceipt receipt : receiptApplication.get_receipts()) {
            //this prevents possibility of excluding items which have not been saved to server yet,
            //for example local drafts
            if (receipt.getId() != null) {
                existingReceiptIds.put(receipt.getId());
            }
        }

        //get the receipts
        call = api.service.getReceipts(
            authToken,
            MAX_LIMIT_FOR_SERVER_REQUEST,
            order,
            new JsonObject().put("exclude_ids", existingReceiptIds)
        ).enqueue(this);
    }

    /**
     * Period order is computed for the whole fetched batch before the receipts are linked into the
     * user's list.
     */
    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        //load
        List<RReceipt> receipts = getSerialiser(realm).serialise(
            response,
            RReceipt.class
        );
        // for each receipt populate local period supplied by the server
        RReceipt.calculatePeriodOrder(
            receipts,
            realm
        );
        //get  user receipts
        RealmList<RReceipt> userReceipts = ((RReceiptApplication) getUser(realm)
            .getReceiptApplication())
                .get_receipts();
        //update  user receipts and prepare pagination list
        JsonArray receiptIds = new JsonArray();
        for (RReceipt receipt : receipts) {
            // Receipts already in the user list are not added twice. Every returned uuid is still
            // listed, so the page holds the full response in server order.
            if (!userReceipts.contains(receipt)) {
                userReceipts.add(receipt);
            }
            receiptIds.put(receipt.getUuid());
        }
        //construct list result
        ListResult<RReceipt> results = new ListResult<>(
            "uuid",
            RReceipt.class,
            receiptIds,
            MAX_LIMIT_FOR_SERVER_REQUEST
        );
        //return result
        return new TaskResult(
            results,
            ListResultProvider.class
        );
    }

    public GetReceipts(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
