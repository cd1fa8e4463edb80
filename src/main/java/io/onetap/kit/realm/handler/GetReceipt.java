/*
 * Reloads one receipt by the "id" task param and returns it under ReceiptResultProvider. perform
 * enqueues the authenticated request. handleSuccess serialises the JSON into an RReceipt and then
 * runs RReceipt.calculatePeriodOrder on it with the realm before returning it.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.result.ReceiptResultProvider;
import io.realm.Realm;

public class GetReceipt extends AuthenticatedApiRequestHandler<JsonObject> {

    /**
     * The id is read as a long, so the "id" param must hold a numeric value.
     */
    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        // reload receipt
        api.service.getReceiptById(
                authToken,
                params.getLong("id")
        ).enqueue(this);
    }

    /**
     * Period order is calculated only after serialisation, because calculatePeriodOrder needs the
     * parsed RReceipt.
     */
    @Override
    public TaskResult handleSuccess(JsonObject response, Realm realm) throws Throwable {

        // update local DB with fetched receipt
        RReceipt receipt = getSerialiser(realm).serialise(
                response,
                RReceipt.class
        );
        //update local period order
        RReceipt.calculatePeriodOrder(
                receipt,
                realm
        );
        // return result
        return new TaskResult<>(
                receipt,
                ReceiptResultProvider.class
        );
    }

    public GetReceipt(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
