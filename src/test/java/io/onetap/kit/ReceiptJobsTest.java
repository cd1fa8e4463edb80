package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

/** Receipt jobs: upload, manual entry, listing, update, tags, trash, export and the tax form. */
public class ReceiptJobsTest extends KitTestSupport {

    /** A manual create, then the refreshes it asks for, which must not meet the next create on the server. */
    private Receipt manual(User user, String vendor) {
        Receipt created = value(kit.createReceiptManually(user.getId(), vendor, "travel", new Date(), "12.50", "12.50",
                "taxi", null, null, null, null, null, Collections.<Long>emptyList(), null));
        settle();
        return created;
    }

    private final File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");

    private RFile image(String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        }
        RFile file = new RFile();
        file.setUrl(Uri.fromFile(jpg));
        file.setThumb_url(Uri.fromFile(jpg));
        file.setContent_type("image/jpeg");
        return file;
    }

    @Test
    public void anImageIsUploadedThenProcessed() throws Exception {
        User user = signUp("mia@example.com");
        value(kit.getReceiptApplication(user.getId()));
        Receipt uploaded = value(kit.createReceipt(user.getId(), image("Vendor: Cafe Nero\nTotal: 4.20\n"), "51.5", "-0.1"));
        assertNotNull(uploaded.getId());
        assertEquals(UploadStatus.Status.UPLOADED, uploaded.getUploadStatus().getStatus());
        assertEquals(1, value(kit.getReceiptsInProcessing(user.getId())).pkValues.length());

        server.completeProcessing();
        Receipt processed = value(kit.getReceipt(user.getId(), uploaded.getId()));
        assertEquals(ProcessingStatus.Status.SUCCESS, processed.getProcessingStatus().getStatus());
        assertEquals("Cafe Nero", processed.getVendorName());
        assertEquals("4.20", processed.getExpenseTotal());

        RFile noUrl = new RFile();
        assertTrue(error(kit.createReceipt(user.getId(), noUrl, null, null)).getMessage().contains("File Url"));
    }

    @Test
    public void aDuplicateUploadIsTakenAsTheServersReceipt() throws Exception {
        User user = signUp("ned@example.com");
        Receipt uploaded = value(kit.createReceipt(user.getId(), image("Vendor: Boots\n"), null, null));
        long id = uploaded.getId();
        String uuid = uploaded.getUuid();
        // as if the upload's reply had been lost: no server id, the local file, a failed status
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            RReceipt local = r.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
            local.setId(null);
            local.getFile().setUrl(Uri.fromFile(jpg));
            local.getUploadStatus().setStatus(UploadStatus.Status.ERROR);
        });

        ApiError duplicate = error(kit.retryReceiptUpload(user.getId(), uuid));
        assertEquals("DUPLICATE_RECEIPT_UPLOAD", duplicate.getKey());
        RReceipt local = realm.where(RReceipt.class).equalTo("uuid", uuid).findFirst();
        assertEquals(id, (long) local.getId());
        assertEquals(UploadStatus.Status.UPLOADED, local.getUploadStatus().getStatus());
    }

    @Test
    public void aManualReceiptIsCreatedUpdatedTaggedAndTrashed() {
        User user = signUp("ola@example.com");
        Receipt receipt = manual(user, "Uber");
        assertEquals("Uber", value(kit.getReceipt(user.getId(), receipt.getId())).getVendorName());

        Receipt edit = receipt.edit();
        edit.setVendorName("Addison Lee");
        value(kit.updateReceipt(edit));
        assertEquals("Addison Lee", value(kit.getReceipt(user.getId(), receipt.getId())).getVendorName());

        assertEquals(Collections.singletonList("work"),
                value(kit.updateReceiptTags(user.getId(), receipt.getId(), Collections.singletonList("work"))));
        assertEquals("work", value(kit.getReceipt(user.getId(), receipt.getId())).getTags().get(0).getName());
        assertEquals("NOT_FOUND",
                error(kit.updateReceiptTags(user.getId(), 99999, Collections.singletonList("x"))).getKey());

        String uuid = receipt.getUuid();
        run(kit.trashReceipt(receipt));
        assertNull(Realm.getDefaultInstance().where(RReceipt.class).equalTo("uuid", uuid).findFirst());
        assertNotNull(value(kit.getReceipt(user.getId(), receipt.getId())).getDeletedAt());
    }

    @Test
    public void aReceiptNotOnTheServerCannotBeUpdated() {
        Receipt local = manual(signUp("pia@example.com"), "Tesco").edit();
        local.setId(null);
        local.setVendorName("Lidl");
        assertTrue(rootMessage(error(kit.updateReceipt(local))).contains("Id is null"));
    }

    @Test
    public void receiptsArePagedLeavingOutThoseHeld() {
        User user = signUp("quin@example.com");
        for (int i = 0; i < 31; i++) {
            manual(user, "Shop " + i);
        }
        settle();
        value(kit.login(new EmailCredential("quin@example.com", "secret-pw")));
        assertEquals(30, value(kit.getReceipts(user.getId(), ReceiptOrder.DATE)).pkValues.length());
        assertEquals(1, value(kit.getReceipts(user.getId(), ReceiptOrder.DATE)).pkValues.length());
    }

    @Test
    public void exportAndTaxFormDownload() throws Exception {
        User user = signUp("rae@example.com");
        String period = value(kit.getReceiptApplication(user.getId())).getTaxSummary().getPeriods().get(0).getKey();
        run(kit.export(user.getId(), "rae@example.com", "expenses", new String[] {period}, "pdf"));
        assertEquals(1, server.records("exports").size());
        assertTrue(error(kit.export(user.getId(), "rae@example.com", "expenses", new String[] {period}, new String[0], null))
                .getMessage().contains("at least one format"));

        Uri form = value(kit.downloadTaxForm(user.getId(), period));
        byte[] pdf = Files.readAllBytes(new File(form.getPath()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
        assertTrue(error(kit.downloadTaxForm(user.getId(), null)).getMessage().contains("key is missing"));
    }
}
