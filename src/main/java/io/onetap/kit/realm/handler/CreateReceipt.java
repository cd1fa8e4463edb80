/*
 * Uploads a receipt image. perform checks that the file stored on the local receipt exists and is
 * within the kit's size limit. It then builds a "receipt" JSON body with the file entry, the
 * upload uuid and, when both coordinates are known, the location where the receipt was created.
 * That body is written to a temporary payload file, which is sent as the request with this handler
 * as its callback. handleSuccess and onApiError delete the payload file, and willRetryTask moves
 * the receipt back to WAITING so the next attempt starts from the pre-upload status.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.CreatedLocation;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateReceipt extends ReceiptHandler {

    /**
     * Temporary JSON body in the upload cache dir. It stays null until perform writes it, so both
     * cleanup paths guard against null.
     */
    public File payloadFile;

    public CreateReceipt(RTask model, RealmManager manager) {
        super(model, manager);
    }

    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        handleReceiptApiError(error, realm);
    }

    @Override
    public void perform(Realm realm, String authHeader) throws Throwable {
        super.perform(realm, authHeader);

        RReceipt input = getReceipt(realm);
        Uri url = input.getFile().getUrl();
        File file = new File(url.getPath());
        CreatedLocation createdLocation = input.getCreatedLocation();
        if (!file.exists()) {
            throw new Exception(String.format("Cannot find %s on the device", file));
        }

        // The limit is enforced before any payload is written: a 6,000,000-byte image against a
        // 5,000,000-byte limit throws here, and no temporary file or status change follows.
        if (file.length() > manager.getKit().getMaxFileSizeInBytes()) {
            throw new IllegalArgumentException(String.format("%s of %s bytes exceeds max size of %s", file.getCanonicalPath(), file.length(), manager.getKit().getMaxFileSizeInBytes()));
        }

        JsonObject fileObject = new JsonObject();
        fileObject.put("content_type", input.getFile().getContentType());
        fileObject.put("data", file.getCanonicalPath());

        JsonObject receiptObject = new JsonObject();
        receiptObject.put("file", fileObject);
        receiptObject.put("upload_uuid", receiptUuid);

        // The location is added only when both coordinates are set. With only a latitude, the body
        // carries no "created_location" key at all rather than a half-filled one.
        if (createdLocation.getLatitude() != null && createdLocation.getLongitude() != null) {
            JsonObject locationObject = new JsonObject();
            locationObject.put("lat", createdLocation.getLatitude());
            locationObject.put("lon", createdLocation.getLongitude());
            receiptObject.put("created_location", locationObject);
        }

        JsonObject wrapper = new JsonObject();
        wrapper.put("receipt", receiptObject);

        // The "data" field holds the canonical path of the source file, and that same file is
        // passed alongside the JSON text to build the payload.
        payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(file, manager.getUploadCacheDir(), wrapper.toString());

        RequestBody request = RequestBody.create(MediaType.parse("application/json"), payloadFile);

        // UPLOADING is set only after every check and the payload write have succeeded.
        input.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);

        call = api.service.createReceipt(authHeader, request).enqueue(this);
    }

    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        return handleReceiptSuccess(object, realm);
    }

    //Move the upload status back to waiting when the task is retried.
    @Override
    public void willRetryTask(ApiError error, Realm realm) {
        // A failure to load the receipt is printed and swallowed, so the retry is not blocked by
        // the status reset.
        try {
            RReceipt receipt = getReceipt(realm);
            receipt.getUploadStatus().setStatus(UploadStatus.Status.WAITING);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
