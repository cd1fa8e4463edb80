package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.App;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.result.ListResult;
import io.realm.Realm;

/**
 * Kit calls the receipts app does not make: the tax app's launch and bundles, the receipts home bundle, apps,
 * locale info, accountant search and lead, and receipts by period and by tag and period.
 */
public class TaxAppJobsTest extends KitTestSupport {

    /** A manual create, then the refreshes it asks for, which must not meet the next create on the server. */
    private Receipt manual(User user, String vendor) {
        Receipt created = value(kit.createReceiptManually(user.getId(), vendor, "travel", new Date(), "9.00", "9.00",
                "trip", null, null, null, null, null, Collections.<Long>emptyList(), null));
        settle();
        return created;
    }

    @Test
    public void taxAppLaunchAndBundles() {
        User user = signUp("una@example.com");
        Receipt receipt = manual(user, "Shell");
        value(kit.createInvoiceManually(user.getId(), "Acme Ltd", "INV-9", new Date(), "300.00", null, null));
        assertEquals(Integer.valueOf(0), value(kit.getTaxApplication(user.getId())).getProcessingItemCount()); // the launch bundle's
        TaxApplication app = value(kit.loadDefaultTaxData(user.getId()));
        assertFalse(app.getTaxSummary().getPeriods().isEmpty());

        value(kit.refreshTaxHomeData(user.getId()));
        RTaxApplication stored = (RTaxApplication) kit.getCurrentUser().getTaxApplication();
        assertEquals(receipt.getUuid(), stored.get_recent_receipts().get(0).getUuid());
        assertEquals("Acme Ltd", stored.get_recent_invoices().get(0).getClientName());
        assertEquals(1, value(kit.getReceiptsHomeBundle(user.getId())).pkValues.length());

        assertTrue(rootMessage(error(kit.getTaxApplication(user.getId() + 1000))).contains("found no user"));
    }

    @Test
    public void appsFallBackToThoseStoredWhenTheServerFails() {
        User user = signUp("vic@example.com");
        List<App> apps = value(kit.getApps(user.getId()));
        assertEquals("receipts", apps.get(0).getIdentifier());
        assertEquals("Tax", value(kit.getApp("tax")).getName());

        server.stop();
        assertEquals(2, value(kit.getApps(user.getId())).size());
    }

    @Test
    public void localeInfo() {
        User user = signUp("wes@example.com");
        assertEquals("VAT", value(kit.getLocaleInfo(user.getId())).getVatName());
        assertTrue(rootMessage(error(kit.getLocaleInfo(user.getId() + 1000))).contains("found no user"));
    }

    @Test
    public void accountantsAreSearchedAndALeadCreated() {
        User user = signUp("xan@example.com");
        List<Accountant> found = value(kit.listAccountants(user.getId(), "harris"));
        assertEquals("HAR1", found.get(0).getCode());

        Accountant lead = value(kit.createAccountant(user.getId(), "My Bookkeeper", "books@example.com"));
        assertEquals("accountant_lead", lead.getType());
        assertEquals("books@example.com", server.records("accountant_leads").get(0).optString("email"));
        assertEquals("VALIDATION_FAILED", error(kit.createAccountant(user.getId(), "Nobody", null)).getKey());
    }

    @Test
    public void receiptsByPeriodAndByTagAndPeriod() {
        User user = signUp("yas@example.com");
        Receipt tagged = manual(user, "Shell");
        manual(user, "BP");
        value(kit.updateReceiptTags(user.getId(), tagged.getId(), Collections.singletonList("car")));
        value(kit.getUserTags(user.getId()));
        String period = value(kit.getReceipt(user.getId(), tagged.getId())).getPeriod().getKey();
        Realm.getDefaultInstance().executeTransaction(r -> r.where(RReceipt.class).findAll().deleteAllFromRealm());

        assertEquals(2, value(kit.getReceiptsByPeriod(user.getId(), period, ReceiptOrder.DATE, 10)).pkValues.length());
        assertTrue(rootMessage(error(kit.getReceiptsByPeriod(user.getId(), period, null, 0))).contains("positive"));

        RTag car = Realm.getDefaultInstance().where(RTag.class).equalTo("name", "car").findFirst();
        ListResult<Receipt> forTag = value(kit.getReceiptsForTagAndPeriod(user.getId(), car.getId(), period));
        assertEquals(1, forTag.pkValues.length());
        assertEquals("Shell", car.get_receipts().get(0).getVendorName());
        long carId = car.getId();
        Realm.getDefaultInstance().executeTransaction(r -> r.where(RTag.class).equalTo("id", carId).findAll().deleteAllFromRealm());
        assertTrue(rootMessage(error(kit.getReceiptsForTagAndPeriod(user.getId(), carId, "2001-02"))).contains("not found"));
    }
}
