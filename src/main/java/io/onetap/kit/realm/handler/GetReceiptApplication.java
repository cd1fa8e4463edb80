/*
 * Fetches the user's receipt application from the server and merges it into the local record.
 * perform enqueues the authenticated request. handleSuccess stamps the local uuid onto the
 * response, serialises it and links it to the user's id. If the server sends an explicit null
 * accountant, it deletes every stored RAccountant. The result is returned under
 * ReceiptApplicationResultProvider.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ReceiptApplicationResultProvider;
import io.realm.Realm;

public class GetReceiptApplication extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getReceiptApplication(authToken).enqueue(this);
    }

    /**
     * The user must already have a local receipt application, because its uuid is written into the
     * response before parsing. This gives the parsed object the same uuid as the existing local
     * one.
     */
    @Override
    public TaskResult<ReceiptApplication> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        // get user
        RUser user = getUser(realm);
        //get receipt application uuid
        RReceiptApplication localReceiptApplication = (RReceiptApplication) user.getReceiptApplication();
        //add uuid to json object
        response.put("uuid", localReceiptApplication.getUuid());
        //parse server response
        RReceiptApplication serverReceiptApplication = getSerialiser(realm).serialise(
            response,
            RReceiptApplication.class
        );
        //link to user
        serverReceiptApplication.setUser_id(user.getId());

        // Deletion happens only when "accountant" is the JSON null value. A populated accountant
        // leaves the stored RAccountant records untouched.
        if(response.get("accountant") == JsonObject.NULL) {
            realm.where(RAccountant.class).findAll().deleteAllFromRealm();
        }
        //return result
        return new TaskResult<>(
            serverReceiptApplication,
            ReceiptApplicationResultProvider.class
        );
    }

    public GetReceiptApplication(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
