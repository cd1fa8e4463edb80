/*
 * Shared base for invoice upload handlers: perform reads the local invoice uuid from params, and
 * the other methods find the stored RInvoice by that uuid. On success the record gets the server
 * id and upload_uuid, is marked UPLOADED, and the server JSON is serialised as RInvoice. An API
 * error marks the record ERROR. The exception is a duplicate-upload error whose metadata holds the
 * server's copy of this invoice, which is handled as a success. invoiceUuid must be set by perform
 * before the lookup methods can find anything.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.result.InvoiceResultProvider;
import io.realm.Realm;

public abstract class InvoiceHandler extends AuthenticatedApiRequestHandler<JsonObject> {

    /**
     * Local uuid of the invoice this handler works on, copied from the "uuid" param in perform.
     */
    public String invoiceUuid;

    /**
     * Throws instead of returning null, so every caller can use the result directly.
     */
    public RInvoice getInvoice(Realm realm) throws Exception {
        RInvoice invoice = realm.where(RInvoice.class).equalTo("uuid", invoiceUuid).findFirst();
        if (invoice == null) {
            throw new Exception("Cannot find receipt for " + invoiceUuid);
        }
        return invoice;
    }

    public void handleInvoiceApiError(ApiError error, Realm realm) throws Exception {
        // The lookup comes first, so a missing local invoice throws before either branch runs.
        RInvoice invoice = getInvoice(realm);
        // Only the duplicate-upload key takes the success path; a null error or any other key sets
        // status ERROR.
        if (error != null && error.getKey().equals("DUPLICATE_INVOICE_UPLOAD")) {
            JsonObject object = error.getMetadata();
            // A duplicate error without metadata changes nothing, and the upload status stays as
            // it was.
            if (object != null) {
                JsonObject invoiceJson = object
                        .getJsonObject("fields")
                        .getJsonObject("invoice");
                // The metadata must describe this same upload. For example, local uuid "a" against
                // upload_uuid "b" throws instead of writing another invoice's data here.
                if (!this.invoiceUuid.equals(invoiceJson.optString("upload_uuid"))) {
                    throw new Exception("local invoice uuid does not match metadata invoice upload_uuid");
                }
                handleInvoiceSuccess(invoiceJson, realm);
            }
        } else {
            invoice.getUploadStatus().setStatus(UploadStatus.Status.ERROR);
        }
    }

    /**
     * The local record is found by uuid and given the server id and upload_uuid first, then the
     * whole JSON is serialised. The returned result wraps the local record.
     */
    public TaskResult<Invoice> handleInvoiceSuccess(JsonObject json, Realm realm) throws Exception {
        RInvoice invoice = getInvoice(realm);
        invoice.setId(json.getLong("id"));
        invoice.setUpload_uuid(json.getString("upload_uuid"));
        invoice.getUploadStatus().setStatus(UploadStatus.Status.UPLOADED);

        getSerialiser(realm).serialise(json, RInvoice.class);

        return new TaskResult<>(invoice, InvoiceResultProvider.class);
    }

    @Override
    public void perform(Realm realm, String accessToken) throws Throwable {
        // A missing params object or "uuid" fails the task before any request is made.
        if (this.params == null) {
            throw new Exception("parameters is required");
        }
        this.invoiceUuid = this.params.getString("uuid");
        if (invoiceUuid == null) {
            throw new Exception("uuid missing from json object");
        }
    }

    public InvoiceHandler(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
