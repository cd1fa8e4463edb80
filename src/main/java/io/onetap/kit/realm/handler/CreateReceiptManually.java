/*
 * Sends a receipt entered by hand. perform turns the stored receipt into JSON through the
 * serialiser, adds the upload uuid, marks it UPLOADING and reshapes the JSON for the API. Empty
 * location objects are dropped and tag objects are replaced by a list of their ids. If the local
 * file has both a content type and a URL path, the body goes through a temporary payload file to
 * the endpoint that takes a file; otherwise the wrapper object is sent directly. handleSuccess
 * deletes any payload file, stores the result and then asks the kit to refresh the receipt
 * application and home bundle.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateReceiptManually extends ReceiptHandler {

    public File payloadFile;

    public CreateReceiptManually(RTask model, RealmManager manager) {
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

        RReceipt localReceipt = getReceipt(realm);
        JsonObject receipt = getSerialiser(realm).deserialise(localReceipt);
        receipt.put("upload_uuid", receiptUuid);

        localReceipt.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);

        //Drop empty locations
        if (receipt.optJsonObject("user_selected_location") != null && receipt.optJsonObject("user_selected_location").length() == 0) {
            // An empty object {} is removed so the key is not sent at all. A location object that
            // has fields is sent unchanged.
            receipt.remove("user_selected_location");
        }
        // The same rule applies to created_location: it is removed only when present and empty.
        if (receipt.optJsonObject("created_location") != null && receipt.optJsonObject("created_location").length() == 0) {
            receipt.remove("created_location");
        }

        // Each tag object is reduced to its "id": tags [{"id":4,...},{"id":9,...}] becomes tag_ids
        // [4,9]. An empty tags array fails this test and is left in the body as "tags".
        if (receipt.optJsonArray("tags") != null && receipt.optJsonArray("tags").length() > 0) {
            //Convert the tag objects into a list of tag ids.
            JsonArray taglist = new JsonArray();
            for (int i = 0; i < receipt.optJsonArray("tags").length(); i++) {
                taglist.put(receipt.optJsonArray("tags").optJsonObject(i).opt("id"));
            }
            receipt.remove("tags");
            receipt.put("tag_ids", taglist);
        }

        // Both values must be non-null to attach a file. If either is null, the request goes to
        // the endpoint without a file and payloadFile stays null.
        if (localReceipt.getFile().getContentType() != null && localReceipt.getFile().getUrl().getPath() != null) {

            File file = new File(localReceipt.getFile().getUrl().getPath());
            //Add receipt attachment
            JsonObject fileObject = new JsonObject();
            fileObject.put("content_type", localReceipt.getFile().getContent_type());
            fileObject.put("data", file.getCanonicalPath());
            receipt.put("file", fileObject);

            JsonObject wrapper = new JsonObject();
            wrapper.put("receipt", receipt);

            // The "data" field holds the canonical path of the source file, and that file is
            // passed together with the JSON text to produce the payload written to the upload
            // cache dir.
            payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(file, manager.getUploadCacheDir(), wrapper.toString());

            RequestBody request = RequestBody.create(MediaType.parse("application/json"), payloadFile);

            call = api.service.createReceiptManuallyWithFile(authHeader, request).enqueue(this);
        } else {
            JsonObject wrapper = new JsonObject();
            wrapper.put("receipt", receipt);

            // Here the wrapper object itself is the body, so no temporary file is created.
            call = api.service.createReceiptManually(authHeader, wrapper).enqueue(this);
        }
    }

    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        //cleanup
        if (payloadFile != null) {
            payloadFile.delete();
        }

        // refresh the receipt application and the home bundle
        TaskResult<Receipt> taskResult = handleReceiptSuccess(object, realm);
        // The refreshes run only after handleReceiptSuccess returns. If it throws, neither the
        // receipt application nor the home bundle is requested again.
        manager.getKit().getReceiptApplication(userId);
        manager.getKit().getReceiptsHomeBundle(userId);
        return taskResult;
    }

}
