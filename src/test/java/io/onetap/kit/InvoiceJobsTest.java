/*
 * Covers invoice jobs: uploading a local file that the server processes later, manual creation,
 * update, trash and paged listing. The scan helper writes a small text file for upload. The manual
 * helper creates an invoice with fixed fields and waits for the task queue to drain. listedAfresh
 * logs in again so a listing starts from an empty store. Stored invoices are checked in the
 * default Realm by uuid, taken from the listing's pkValues.
 */
package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import io.onetap.kit.api.model.InvoiceOrder;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.result.ListResult;
import io.realm.Realm;

/** Invoice jobs: upload of a file, manual entry, paged listing, update and trash. */
public class InvoiceJobsTest extends KitTestSupport {

    private RFile scan(String text) throws Exception {
        // Every call writes the same cache file, with the given text as ISO-8859-1 bytes; url and
        // thumb_url both point at it, typed image/jpeg.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.jpg");
        Files.write(pdf.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        RFile file = new RFile();
        file.setUrl(Uri.fromFile(pdf));
        file.setThumb_url(Uri.fromFile(pdf));
        file.setContent_type("image/jpeg");
        return file;
    }

    /** A manual create, then the refreshes it asks for, which must not meet the next create on the server. */
    private Invoice manual(User user, String client) {
        // Every manual invoice uses number INV-1, the current date, total 100.00, description
        // design and no file.
        Invoice created = value(kit.createInvoiceManually(user.getId(), client, "INV-1", new Date(), "100.00", "design", null));
        settle();
        return created;
    }

    /** Invoices the server lists once the store holds none (a new login clears it). */
    private ListResult<Invoice> listedAfresh(String email) {
        value(kit.login(new EmailCredential(email, "secret-pw")));
        return value(kit.getInvoices(kit.getCurrentUser().getId(), InvoiceOrder.DATE));
    }

    @Test
    public void anInvoiceFileIsUploadedThenProcessed() throws Exception {
        User user = signUp("ivy@example.com");
        // The text's Client and Total lines are what the test expects the processed invoice to
        // carry once processing completes.
        Invoice uploaded = value(kit.createInvoice(user.getId(), scan("Client: Acme Ltd\nTotal: 250.00\n")));
        assertNotNull(uploaded.getId());
        // Right after upload the invoice has an id and is UPLOADED; processing results appear only
        // after completeProcessing and a fresh listing.
        assertEquals(UploadStatus.Status.UPLOADED, uploaded.getUploadStatus().getStatus());

        server.completeProcessing();
        ListResult<Invoice> listed = listedAfresh("ivy@example.com");
        assertEquals(1, listed.pkValues.length());
        RInvoice processed = Realm.getDefaultInstance().where(RInvoice.class).equalTo("uuid", listed.pkValues.getString(0)).findFirst();
        assertEquals("Acme Ltd", processed.getClientName());
        assertEquals("250.00", processed.getTotal());

        // An RFile with no url is refused with this message.
        assertEquals("File Url cannot be null", error(kit.createInvoice(user.getId(), new RFile())).getMessage());
    }

    @Test
    public void aManualInvoiceIsUpdatedAndTrashed() throws Exception {
        User user = signUp("jay@example.com");
        Invoice invoice = manual(user, "Acme Ltd");
        // A manual invoice is already processed, with status SUCCESS.
        assertEquals(ProcessingStatus.Status.SUCCESS, invoice.getProcessingStatus().getStatus());
        RFile untyped = scan("Client: B\n");
        untyped.setContent_type(null);
        // Clearing the content type of an attached file makes the manual create fail.
        assertEquals("ContentType cannot be null", error(kit.createInvoiceManually(user.getId(), "B", "R", new Date(),
                "1.00", null, untyped)).getMessage());

        Invoice edit = invoice.edit();
        edit.setClientName("Acme Group");
        assertEquals("Acme Group", value(kit.updateInvoice(edit)).getClientName());
        Invoice unsent = invoice.edit();
        unsent.setId(null);
        unsent.setTotal("5.00");
        // An edit without an id is refused, and the handler's message is found on the innermost
        // cause.
        assertTrue(rootMessage(error(kit.updateInvoice(unsent))).contains("Id is null"));

        // The uuid is kept first because the trashed object is deleted from the store.
        String uuid = invoice.getUuid();
        run(kit.trashInvoice(kit.getCurrentUser().getTaxApplication().getInvoices().get(0)));
        assertNull(Realm.getDefaultInstance().where(RInvoice.class).equalTo("uuid", uuid).findFirst());
        // A new RInvoice belongs to no user, so trashing it fails.
        assertTrue(error(kit.trashInvoice(new RInvoice())).getMessage().contains("no associated user"));
        settle();
        // After the queue settles, a fresh login lists none, so the trash reached the server.
        assertEquals(0, listedAfresh("jay@example.com").pkValues.length());
    }

    @Test
    public void invoicesArePagedLeavingOutThoseHeld() {
        User user = signUp("kay@example.com");
        // 31 invoices are created, each settled before the next so that the creates do not
        // overlap.
        for (int i = 0; i < 31; i++) {
            manual(user, "Client " + i);
        }
        settle();
        assertEquals(30, listedAfresh("kay@example.com").pkValues.length());
        // From an empty store the first listing returns 30; listing again while those are held
        // returns only the remaining 1, so 30 + 1 = 31.
        assertEquals(1, value(kit.getInvoices(user.getId(), InvoiceOrder.DATE)).pkValues.length());
    }
}
