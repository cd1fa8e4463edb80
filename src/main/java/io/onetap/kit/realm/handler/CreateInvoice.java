/*
 * Uploads an invoice file. perform checks that the file stored on the local invoice exists and is
 * within the kit's size limit, wraps it in an "invoice" JSON body with the upload uuid, writes
 * that body to a temporary payload file and enqueues the request with this handler as its
 * callback. The payload file is held in a field so that handleSuccess and onApiError can both
 * delete it when the request ends. willRetryTask moves the invoice back to WAITING before another
 * attempt.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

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

public class CreateInvoice extends InvoiceHandler {

    /**
     * Temporary JSON body in the upload cache dir. It stays null until perform has written it,
     * which is why both cleanup paths check for null before deleting.
     */
    public File payloadFile;

    public CreateInvoice(RTask model, RealmManager manager) {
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

        RInvoice input = getInvoice(realm);
        Uri url = input.getFile().getUrl();
        File file = new File(url.getPath());
        if (!file.exists()) {
            throw new Exception(String.format("Cannot find %s on the device", file));
        }

        // The size check runs before any payload is written: a 6,000,000-byte file against a
        // 5,000,000-byte limit throws here and creates no temporary file.
        if (file.length() > manager.getKit().getMaxFileSizeInBytes()) {
            throw new IllegalArgumentException(String.format("%s of %s bytes exceeds max size of %s", file.getCanonicalPath(), file.length(), manager.getKit().getMaxFileSizeInBytes()));
        }

        JsonObject fileObject = new JsonObject();
        fileObject.put("content_type", input.getFile().getContentType());
        fileObject.put("data", file.getCanonicalPath());

        JsonObject invoiceObject = new JsonObject();
        invoiceObject.put("file", fileObject);
        invoiceObject.put("upload_uuid", invoiceUuid);

        JsonObject wrapper = new JsonObject();
        wrapper.put("invoice", invoiceObject);

        payloadFile = AbstractHandler.writeJsonWithBase64DataToFile(file, manager.getUploadCacheDir(), wrapper.toString());

        RequestBody request = RequestBody.create(MediaType.parse("application/json"), payloadFile);

        // The status only becomes UPLOADING after the file checks and the payload write succeed,
        // so a missing or oversized file leaves the invoice status unchanged.
        input.getUploadStatus().setStatus(UploadStatus.Status.UPLOADING);

        call = api.service.createInvoice(authHeader, request).enqueue(this);
    }

    @Override
    public TaskResult<Invoice> handleSuccess(JsonObject object, Realm realm) throws Throwable {
        if (payloadFile != null) {
            payloadFile.delete();
        }
        return handleInvoiceSuccess(object, realm);
    }

    @Override
    public void willRetryTask(ApiError error, Realm realm) {
        // A failure to load the invoice is printed and swallowed, so the retry goes ahead even
        // when the status cannot be reset.
        try {
            RInvoice invoice = getInvoice(realm);
            invoice.getUploadStatus().setStatus(UploadStatus.Status.WAITING);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
