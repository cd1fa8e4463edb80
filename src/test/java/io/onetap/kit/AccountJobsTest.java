/*
 * Exercises the kit's account jobs end to end through the helpers inherited from KitTestSupport,
 * which subscribe to each job's Observable and idle the main looper until it ends. Each test first
 * signs a fresh account up, which also makes it the current user. It then calls a job and checks
 * the value returned and what the kit stored or the server recorded. Refusals are checked by the
 * ApiError key or, where the kit wraps a handler's exception, by the innermost cause's message.
 */
package io.onetap.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RUser;

/** Profile, launch bundle, settings, accountant, referral, push token and subscriptions. */
public class AccountJobsTest extends KitTestSupport {

    @Test
    public void getMeAndUpdateMe() throws Exception {
        User user = signUp("fay@example.com");
        // Signing a second account up makes it the current user, so the first account logs in
        // again before its profile is edited; the second address is kept for a collision later.
        signUp("gus@example.com");
        user = value(kit.login(new EmailCredential("fay@example.com", "secret-pw")));

        // edit() gives a changeable copy of the stored user; updateMe sends it, and getMe reads it
        // back from the server by id.
        User edit = kit.getCurrentUser().edit();
        edit.setFirstName("Fay");
        value(kit.updateMe(edit));
        assertEquals("Fay", value(kit.getMe(user.getId())).getFirstName());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // A few bytes in the cache directory give the avatar a local file to upload.
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        User withAvatar = kit.getCurrentUser().edit();
        withAvatar.setAvatarUrl(Uri.fromFile(photo));
        // After the update the avatar points at the server's files path rather than at the local
        // file Uri.
        assertTrue(value(kit.updateMe(withAvatar)).getAvatarUrl().toString().startsWith(server.baseUrl() + "files/"));

        User taken = kit.getCurrentUser().edit();
        taken.setEmail("gus@example.com");
        // Taking the other account's address fails with EMAIL_ALREADY_TAKEN, and the stored user
        // keeps its old address, so a refused update leaves the store as it was.
        assertEquals("EMAIL_ALREADY_TAKEN", error(kit.updateMe(taken)).getKey());
        assertEquals("fay@example.com", kit.getCurrentUser().getEmail());
    }

    @Test
    public void launchBundleAndCategoriesAreStored() {
        User user = signUp("hal@example.com");
        ReceiptApplication app = value(kit.loadDefaultReceiptsData(user.getId()));
        assertFalse(app.getCategories().isEmpty());
        // The cast reaches the stored feature counts, where the test expects the launch bundle to
        // carry 20 receipt scans.
        assertEquals(20L, (long) ((RReceiptApplication) app).getFeatures().getScanning().getReceipt_scans_left());
        assertFalse(app.getTaxSummary().getPeriods().isEmpty());
        assertNull(app.getAccountant());

        // An id 1000 past the new user's matches no account; the kit wraps the handler's
        // exception, so the check reads the innermost message.
        assertTrue(rootMessage(error(kit.getCategories(user.getId() + 1000))).contains("found no user"));
    }

    @Test
    public void settingsUpdateReachesTheServer() {
        User user = signUp("ida@example.com");
        // Loading the receipt application first puts it on the current user, so its settings can
        // be edited below.
        value(kit.getReceiptApplication(user.getId()));
        Settings settings = kit.getCurrentUser().getReceiptApplication().getSettings().edit();
        settings.setSavePhotosToCameraRoll(true);
        value(kit.updateSettings(settings, user.getId()));

        kit.getCurrentUser().getReceiptApplication();
        // Fetched again so the flag is checked against what the server now returns.
        ReceiptApplication fresh = value(kit.getReceiptApplication(user.getId()));
        assertTrue(fresh.getSettings().getSavePhotosToCameraRoll());
    }

    @Test
    public void accountantLinkGetAndUnlink() {
        User user = signUp("jon@example.com");
        assertEquals("Harris & Co Accountants", value(kit.getAccountant(user.getId(), "HAR1")).getName());
        // An unknown code fails with NOT_FOUND rather than returning an empty accountant.
        assertEquals("NOT_FOUND", error(kit.getAccountant(user.getId(), "NOPE00")).getKey());

        Accountant linked = value(kit.linkAccountant(user.getId(), "HAR1"));
        assertEquals("HAR1", linked.getCode());
        // Linking shows up in the receipt application's accountant, and unlinking below clears it
        // to null.
        assertEquals("HAR1", value(kit.getReceiptApplication(user.getId())).getAccountant().getCode());

        run(kit.unlinkAccountant(user.getId()));
        assertNull(value(kit.getReceiptApplication(user.getId())).getAccountant());
    }

    @Test
    public void referralLinkAndPushToken() {
        User user = signUp("kim@example.com");
        Uri link = value(kit.getReferralLink(user.getId()));
        assertTrue(link.toString().startsWith(server.baseUrl() + "referrals/"));

        run(kit.registerPushNotificationToken(user.getId(), "install-1", "push-token-1"));
        // The token reaches the server's device records, where the test expects it as the first
        // one.
        assertEquals("push-token-1", server.records("devices").get(0).optString("token"));
    }

    @Test
    public void subscriptionsAreListedAndAPurchaseIsValidated() {
        User user = signUp("lee@example.com");
        run(kit.querySubscriptions(user.getId()));
        // The subscriptions live on the stored user and are reached through the RUser cast.
        RUser stored = (RUser) kit.getCurrentUser();
        assertEquals("prime_monthly", stored.get_subscriptions().get(0).getMonthlySku().getSku());

        // A purchase JSON with product id, purchase token and order id; an empty object below
        // fails validation with VALIDATION_FAILED.
        String purchase = "{\"productId\":\"prime_monthly\",\"purchaseToken\":\"tok-1\",\"orderId\":\"GPA.1\"}";
        run(kit.validateWithSkuAndSaveSubscription(user.getId(), purchase, "sig", "prime_monthly"));
        assertEquals(1, server.records("purchases").size());
        // One validated purchase is recorded, and the receipt application then reports prime.
        assertTrue(value(kit.getReceiptApplication(user.getId())).getSubscriptionInfo().isPrime());

        assertEquals("VALIDATION_FAILED",
                error(kit.validateWithSkuAndSaveSubscription(user.getId(), "{}", "sig", "prime_monthly")).getKey());
    }
}
