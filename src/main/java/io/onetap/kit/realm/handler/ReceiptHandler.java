/*
 * Shared base for receipt upload handlers: perform reads the local receipt uuid from params, and
 * the other methods find the stored RReceipt by that uuid. On success the record takes the server
 * id and upload_uuid, is marked UPLOADED, and the server JSON is serialised as RReceipt. API
 * errors mark it ERROR. The exception is a duplicate-upload error whose metadata carries the
 * server's copy of this receipt, which is handled as a success. receiptUuid must be set by perform
 * before the lookups can work.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.result.ReceiptResultProvider;
import io.realm.Realm;

public abstract class ReceiptHandler extends AuthenticatedApiRequestHandler<JsonObject> {

    /**
     * Local uuid of the receipt being handled, copied from the "uuid" param in perform.
     */
    public String receiptUuid;

    /**
     * Throws when no receipt matches, so callers never get null back.
     */
    public RReceipt getReceipt(Realm realm) throws Exception {
        RReceipt receipt = realm.where(RReceipt.class).equalTo("uuid", receiptUuid).findFirst();
        if (receipt == null) {
            throw new Exception("Cannot find receipt for " + receiptUuid);
        }
        return receipt;
    }

    public void handleReceiptApiError(ApiError error, Realm realm) throws Exception {
        // Looked up first, so a missing local receipt throws before the error is examined.
        RReceipt receipt = getReceipt(realm);
        // Only "DUPLICATE_RECEIPT_UPLOAD" is treated as a success; a null error or any other key
        // marks the receipt ERROR.
        if (error != null && error.getKey().equals("DUPLICATE_RECEIPT_UPLOAD")) {
            JsonObject object = error.getMetadata();
            // With no metadata, the duplicate error leaves the receipt untouched.
            if (object != null) {
                JsonObject receiptJson = object
                        .getJsonObject("fields")
                        .getJsonObject("receipt");
                // The server's receipt must belong to this upload. A mismatch, such as local "a"
                // against upload_uuid "b", throws rather than merging in another receipt's data.
                if (!this.receiptUuid.equals(receiptJson.optString("upload_uuid"))) {
                    throw new Exception("local receipt uuid does not match metadata receipt upload_uuid");
                }
                handleReceiptSuccess(receiptJson, realm);
            }
        } else {
            receipt.getUploadStatus().setStatus(UploadStatus.Status.ERROR);
        }
    }

    /**
     * The id and upload_uuid are set on the local record before the full JSON is serialised, and
     * the result wraps that local record.
     */
    public TaskResult<Receipt> handleReceiptSuccess(JsonObject json, Realm realm) throws Exception {
        RReceipt receipt = getReceipt(realm);
        receipt.setId(json.getLong("id"));
        receipt.setUpload_uuid(json.getString("upload_uuid"));
        receipt.getUploadStatus().setStatus(UploadStatus.Status.UPLOADED);

        getSerialiser(realm).serialise(json, RReceipt.class);

        return new TaskResult<>(receipt, ReceiptResultProvider.class);
    }

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        // A missing params object or "uuid" stops the task before any request.
        if (this.params == null) {
            throw new Exception("parameters is required");
        }
        this.receiptUuid = this.params.getString("uuid");
        if (receiptUuid == null) {
            throw new Exception("uuid missing from json object");
        }
    }

    public ReceiptHandler(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
