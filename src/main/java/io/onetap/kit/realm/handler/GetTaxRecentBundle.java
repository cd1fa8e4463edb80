/*
 * Brings the tax application's recent receipts and recent invoices in line with the lists returned
 * by the server. handleSuccess parses both arrays from the response. For each stored list, it
 * first appends the entries the list lacks and then removes the entries the response lacks.
 * Entries already present keep their position, so the stored order is not rearranged to match the
 * response.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.result.VoidResultProvider;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

public class GetTaxRecentBundle extends AuthenticatedApiRequestHandler<JsonObject> {

    public GetTaxRecentBundle(RTask task, RealmManager realmManager) {
        super(task, realmManager);
    }

    /**
     * Appends each element of list2 that list1 does not contain, in list2's order. Membership uses
     * contains, so matching depends on the elements' equals.
     */
    private <T> void diffAdd(List<T> list1, List<T> list2) {
        for (T entity : list2) {
            if (!list1.contains(entity))
                list1.add(entity);
        }
    }

    /**
     * Removes from list1, through its iterator, each element that list2 does not contain; the
     * removal only unlinks the entry from the list.
     */
    private <T> void diffRemove(List<T> list1, List<T> list2) {
        Iterator<T> iterator = list1.iterator();

        while (iterator.hasNext()) {
            if (!list2.contains(iterator.next()))
                iterator.remove();
        }
    }

    @Override
    public void perform(Realm realm, String authToken) throws Throwable {
        call = api.service.getTaxRecentBundle(authToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonObject result, Realm realm) throws Throwable {
        List<RReceipt> receipts = (List<RReceipt>) getSerialiser(realm).serialise(result.getJsonArray("receipts"), RReceipt.class);
        List<RInvoice> invoices = (List<RInvoice>) getSerialiser(realm).serialise(result.getJsonArray("invoices"), RInvoice.class);

        RealmList<RReceipt> recentReceipts = ((RTaxApplication) getUser(realm).getTaxApplication()).get_recent_receipts();
        RealmList<RInvoice> recentInvoices = ((RTaxApplication) getUser(realm).getTaxApplication()).get_recent_invoices();

        // Adding before removing means the remove step then drops only entries absent from the
        // response. Example: stored [A, B] with response [B, C] becomes [A, B, C] after the add,
        // then [B, C] after the remove.
        diffAdd(recentReceipts, receipts);
        diffRemove(recentReceipts, receipts);

        diffAdd(recentInvoices, invoices);
        diffRemove(recentInvoices, invoices);

        return new TaskResult(this.result, VoidResultProvider.class);
    }
}
