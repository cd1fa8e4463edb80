/*
 * Replaces the stored receipt list of one tag with the receipts the server returns for that tag
 * and a tax period. perform keeps the tag id in a field so handleSuccess can find the tag after
 * the response arrives. The returned receipts' uuids form the list result.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GetReceiptsForTagAndPeriod extends AuthenticatedApiRequestHandler<JsonArray> {
    public GetReceiptsForTagAndPeriod(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    /**
     * Set in perform; handleSuccess looks up the tag by this id.
     */
    private Long tagId;

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        tagId = params.getLong("tagId");
        // The period key is only sent with the request and is not kept, since handleSuccess does
        // not need it.
        String periodKey = params.getString("taxPeriodKey");
        call = api.service.getReceiptsForTagAndPeriod(authToken, tagId, periodKey).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result, RReceipt.class);
        JsonArray uuids = new JsonArray();
        RReceipt.calculatePeriodOrder(receipts, realm);

        RTag tag = realm.where(RTag.class).equalTo("id", tagId).findFirst();

        // The task fails with an exception when the tag is not stored locally.
        if (tag == null) {
            throw new OneTapKitException("Tag with id %s not found", tagId);
        }

        // A new list is built and set on the tag. Receipts linked to the tag before and absent
        // from this response are therefore dropped from its list, unlike in the handlers that only
        // append.
        RealmList<RReceipt> tagReceipts = new RealmList<>();

        for (RReceipt receipt : receipts) {
            tagReceipts.add(receipt);
            uuids.put(receipt.getUuid());
        }
        tag.set_receipts(tagReceipts);

        ListResult listResult = new ListResult("uuid", RReceipt.class, uuids, 0);

        return new TaskResult(listResult, ListResultProvider.class);
    }
}
