/*
 * Sends an invoice entered by hand. perform turns the stored invoice into JSON through the
 * serialiser, adds the upload uuid, marks it UPLOADING and then picks one of two endpoints. When
 * the local file has both a content type and a URL path, the JSON plus a file entry is written to
 * a temporary payload file and sent as a raw body. Otherwise the "invoice" wrapper object goes to
 * the service directly and no payload file exists. On success or API error the payload file, if
 * one was written, is deleted.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateInvoiceManually extends InvoiceHandler {

    public File payloadFile;

    public CreateInvoiceManually(RTask model, RealmManager manager) {
        super(model, manager);
    }

    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        handleInvoiceApiError(error, realm);
    }

    @Override
    public void perform(Realm realm, String authHeader) throws Throwable {
        super.perform(realm, authHeader);

        RInvoice localInvoice = getInvoice(realm);
        JsonObject invoice = getSerialiser(realm).deserialise(localInvoice);
        invoice.put("upload_uuid", invoiceUuid);

        // The status is set before the endpoint is chosen, so the invoice is UPLOADING on both
        // branches.
        localInvoice.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);

        // Both values must be present to attach a file. If either is null the request goes to the
        // endpoint without a file, and payloadFile stays null.
        if (localInvoice.getFile().getContentType() != null && localInvoice.getFile().getUrl().getPath() != null) {

            File file = new File(localInvoice.getFile().getUrl().getPath());
            //Add invoice attachment
            JsonObject fileObject = new JsonObject();
            fileObject.put("content_type", localInvoice.getFile().getContent_type());
            fileObject.put("data", file.getCanonicalPath());
            invoice.put("file", fileObject);

            JsonObject wrapper = new JsonObject();
            wrapper.put("invoice", invoice);

            payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(file, manager.getUploadCacheDir(), wrapper.toString());
            RequestBody request = RequestBody.create(MediaType.parse("application/json"), payloadFile);

            call = api.service.createInvoiceManuallyWithFile(authHeader, request).enqueue(this);
        } else {
            JsonObject wrapper = new JsonObject();
            wrapper.put("invoice", invoice);
            // In this branch the wrapper object itself is the request body, so there is no
            // temporary file to delete later.
            call = api.service.createInvoiceManually(authHeader, wrapper).enqueue(this);
        }
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        //cleanup
        if (payloadFile != null) {
            payloadFile.delete();
        }

        // refresh the receipt application and the home bundle
        TaskResult<Invoice> taskResult = handleInvoiceSuccess(object, realm);
        // The invoice result is built first, and only then are the receipt application and home
        // bundle fetched again for this user. If handleInvoiceSuccess throws, neither refresh is
        // requested.
        manager.getKit().getReceiptApplication(userId);
        manager.getKit().getReceiptsHomeBundle(userId);
        return taskResult;
    }
}
