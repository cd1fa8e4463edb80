package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ListResult;
import io.onetap.kit.realm.result.ListResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GetInvoices extends AuthenticatedApiRequestHandler<JsonArray> {

    /**
     * Page size sent with each server request and also given to the ListResult.
     */
    public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        //get order
        InvoiceOrder order = null;
        if (params.has("order")) {
            // Without an "order" param, the request is sent with a null order.
            order = InvoiceOrder.fromString(params.getString("order"));
        }
        //get existing invoice ids for exclusion (this should prevent duplications)
        JsonArray existingInvoiceIds = new JsonArray();
        RUser user = getUser(realm);
        // The user must have a tax application, because its invoices supply the ids that are
        // already held locally.
        RTaxApplication taxApplication = (RTaxApplication) user.getTaxApplication();
        //get existing invoice ids for exclusion (this will prevent duplicate invoices)
        for (RInvoice invoice : taxApplication.get_invoices()) {
            //this prevents possibility of excluding items which have not been saved to server yet,
            //for example local drafts
            if (invoice.getId() != null) {
                existingInvoiceIds.put(invoice.getId());
            }
        }
        //get a set of limited invoices
        call = api.service.getInvoices(
                authToken,
                MAX_LIMIT_FOR_SERVER_REQUEST,
                order,
                new JsonObject().put("exclude_ids", existingInvoiceIds)
        ).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        //load
        List<RInvoice> invoices = getSerialiser(realm).serialise(response, RInvoice.class);
        //get  user invoices
        RealmList<RInvoice> userInvoices = ((RTaxApplication) getUser(realm)
                .getTaxApplication())
            .get_invoices();
        //update  user invoices and prepare pagination list
        JsonArray invoiceIds = new JsonArray();
        for (RInvoice invoice : invoices) {
            // Invoices already in the user list (by equals) are not added again. Every returned
            // uuid still goes into the page list, so the result mirrors the response in server
            // order.
            if (!userInvoices.contains(invoice)) {
                userInvoices.add(invoice);
            }
            invoiceIds.put(invoice.getUuid());
        }
        //construct list result
        ListResult<RInvoice> results = new ListResult<>(
                "uuid",
                RInvoice.class,
                invoiceIds,
                MAX_LIMIT_FOR_SERVER_REQUEST
        );
        //return result
        return new TaskResult(
                results,
                ListResultProvider.class
        );
    }

    public GetInvoices(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
