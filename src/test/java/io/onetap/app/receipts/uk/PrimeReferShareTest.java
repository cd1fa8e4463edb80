/*
 * Robolectric tests that reach the Prime, refer and share screens through deep links as a
 * signed-in user and check what the server and the billing store record. openLink resolves a link
 * through the manifest's filters and builds the chosen activity; follow builds whatever an
 * activity started last; pickContact answers a contact pick with fake cursors; addProduct lists a
 * subscription in the static StandInStore. OnboardingTest uses openLink and follow too.
 * Start.signIn has to run before a link is opened, and products before the Prime screen loads; the
 * store's static state is reset after each test.
 */
package io.onetap.app.receipts.uk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.StandInStore;
import com.google.firebase.messaging.RemoteMessage;

import io.onetap.app.receipts.uk.activity.PrimeSubscriptionActivity;
import io.onetap.app.receipts.uk.activity.ReferActivity;
import io.onetap.app.receipts.uk.activity.ShareAccountActivity;
import io.onetap.app.receipts.uk.messaging.ReceiptsFirebaseMessagingService;
import io.onetap.app.receipts.uk.view.CodeInputView;
import io.onetap.kit.OneTapKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Prime subscription, refer a friend and share with an accountant (#17), each reached through its
 * deep link by a signed-in user, against the stand-in server and the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeReferShareTest extends JobTestBase {

    @After
    public void clearStore() {
        // The store is static, so products and a pending purchase would otherwise carry into the
        // next test.
        StandInStore.reset();
    }

    /** Opens a link the way the system does: the manifest's filters pick the activity. */
    static Activity openLink(String link) throws Exception {
        // The launcher runs first to set the application up; clearing its started activities means
        // a later follow reads only what the link's activity started.
        shadowOf(Start.launch()).clearNextStartedActivities(); // the launcher first, as Start sets the run up
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // ACTION_VIEW with BROWSABLE, restricted to this package, matches only this app's link
        // filters; a link nobody handles gives null here and fails on the next line.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        Start.settle();
        return activity;
    }

    /** Builds the activity the given one started last, as the system would. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent it returns, so the next call gives the one
        // started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Start.settle();
        return activity;
    }

    /** Answers the contact pick the activity started with a contact holding the one value. */
    static void pickContact(Activity activity, Uri kind, String column, String value) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The contact is id 7 in both its URI and its one-row cursor, so the app's lookups on
        // either agree.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        RoboCursor contactRow = new RoboCursor();
        contactRow.setColumnNames(Arrays.asList(ContactsContract.Contacts._ID));
        contactRow.setResults(new Object[][]{{"7"}});
        RoboCursor values = new RoboCursor();
        values.setColumnNames(Arrays.asList(column));
        values.setResults(new Object[][]{{value}});
        shadowOf(activity.getContentResolver()).setCursor(contact, contactRow);
        // The second cursor answers the data query for the kind (e-mail or phone) with a single
        // column holding the one value.
        shadowOf(activity.getContentResolver()).setCursor(kind, values);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        Start.settle();
    }

    static void addProduct(String sku, String price, long micros) throws Exception {
        // Micros are millionths of a currency unit, so 4990000 is 4.99; each product is a GBP
        // subscription whose description is its SKU plus " plan".
        StandInStore.addProduct(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"GBP\",\"description\":\"" + sku + " plan\"}"));
    }

    @Test
    public void primeListsPackagesAndBuysThroughBilling() throws Exception {
        addProduct("prime_monthly", "£4.99", 4990000);
        addProduct("prime_yearly", "£47.99", 47990000);
        Start.signIn("prime@example.com");
        // The link's activity starts a second one, which starts the Prime screen; each follow
        // builds the next.
        Activity prime = follow(follow(openLink("receipts://prime")));
        assertEquals(PrimeSubscriptionActivity.class, prime.getClass());
        List<String> texts = Start.visibleTexts(prime.getWindow().getDecorView());
        // 47990000 micros is 47.99 a year; divided by 12 that is 3.999, expected here as "£ 4.00".
        assertTrue(texts.toString(), texts.contains("Prime") && texts.contains("£ 4.00")); // 47.99 a year, a month

        // unpaid: the store's flow ends cancelled, the cancel is tracked under its SKU, the screen stays
        prime.findViewById(R.id.button_single).performClick();
        Start.settle();
        assertFalse(prime.isFinishing());
        // The cancel shows up only as a tracked event in the log; no purchase record reaches the
        // server.
        assertTrue(ShadowLog.getLogsForTag("Segment").stream().anyMatch(l -> l.msg.startsWith("track Cancelled purchase")));
        assertTrue(Start.server.records("purchases").isEmpty());

        // With a purchase queued, the next billing flow completes with this purchase and its
        // token.
        StandInStore.setNextPurchase(new Purchase("{\"productId\":\"prime_yearly\",\"purchaseToken\":\"tok-1\",\"orderId\":\"GPA.1\"}", "sig"));
        prime.findViewById(R.id.button_single).performClick();
        Start.settle();
        assertEquals("prime_yearly", Start.server.records("purchases").get(0).getString("sku"));
        assertEquals("You are now Prime!", ShadowToast.getTextOfLatestToast());
        assertTrue(prime.isFinishing());
    }

    @Test
    public void referSendsServersLinkToPickedContact() throws Exception {
        Start.signIn("refer@example.com");
        String branchDomain = RuntimeEnvironment.getApplication().getString(R.string.branch_get_1tap_link);
        Activity refer = follow(follow(openLink("https://" + branchDomain + "/refer"))); // the action is the path
        assertEquals(ReferActivity.class, refer.getClass());
        // The permission is granted before the click, so the contact pick can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        refer.findViewById(R.id.email_invite).performClick();
        pickContact(refer, ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.ADDRESS, "friend@example.com");

        // The started intent is a chooser; the mail intent itself is its EXTRA_INTENT.
        Intent mail = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("friend@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The referral link comes from the server, so it begins with the test server's base URL.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Start.server.baseUrl() + "referrals/"));
    }

    @Test
    public void shareWithAccountantLinksByCodeAndUnlinks() throws Exception {
        Start.signIn("share@example.com");
        // The code in the link's query is what the share screen submits.
        Activity share = follow(follow(openLink("receipts://shareAccountant?code=HAR1")));
        assertEquals(ShareAccountActivity.class, share.getClass());

        share.findViewById(R.id.share_with_accountant).performClick();
        Start.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog names the accountant the server found for the code before anything is
        // linked.
        assertTrue(Start.visibleTexts(confirm.getWindow().getDecorView()).contains("Harris & Co Accountants"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertTrue(Start.visibleTexts(share.getWindow().getDecorView()).contains("Stop sharing"));

        share.findViewById(R.id.stop_sharing_with_accountant).performClick();
        Start.settle();
        assertFalse(Start.visibleTexts(share.getWindow().getDecorView()).contains("Stop sharing"));

        ((CodeInputView) share.findViewById(R.id.code_input_view)).setText("ZZZ9");
        share.findViewById(R.id.share_with_accountant).performClick();
        Start.settle();
        assertTrue(Start.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("We could not find an accountant with that code."));
        assertTrue(Start.visibleTexts(share.getWindow().getDecorView()).contains("There is no accountant with the code ZZZ9."));
    }

    /** The server's push on the first completed receipt; the user then opens the app. */
    @Test
    public void firstReceiptPushShowsReferAFriendPromptOnceThatTextsServersLink() throws Exception {
        Start.signIn("first@example.com");
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        // A one-element array lets the lambda store the receipt id; a null id is stored as 0.
        long[] receipt = new long[1];
        Start.await(kit.createReceiptManually(kit.getCurrentUser().getId(), "Shell", "travel", new Date(), "40.00", "40.00",
                null, null, null, null, null, null, Collections.<Long>emptyList(), null)
                .doOnNext(r -> receipt[0] = r.getId() != null ? r.getId() : 0)); // the server's id once it answers
        // Completing processing on the server marks the receipt done, the state the push refers
        // to.
        Start.server.completeProcessing();
        Bundle data = new Bundle(); // the server's message on the first completed receipt
        data.putString("origin", "onetap-backend");
        data.putString("extra", "{\"event\":\"receipts.first_receipt_completed\",\"receipt_id\":" + receipt[0] + "}");
        // The service is built and handed the message directly, as if delivered by the messaging
        // library, with the receipt's id in its extra JSON.
        Robolectric.buildService(ReceiptsFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        // The launcher routes the signed-in user on, and follow builds that next activity, which
        // shows the prompt.
        Activity main = follow(Start.launch());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(Start.visibleTexts(prompt.getWindow().getDecorView()).containsAll(Arrays.asList("Shell", "£40.00")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        prompt.findViewById(R.id.textInviteBtn).performClick();
        pickContact(main, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, "07700 900123");
        // The picked number becomes the SMS intent's smsto data and the link goes in sms_body.
        Intent sms = shadowOf(main).getNextStartedActivity(); // the prompt hands the link to the SMS app and closes
        assertEquals("smsto:07700 900123", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(": " + Start.server.baseUrl() + "referrals/"));
        assertFalse(prompt.isShowing());
        follow(Start.launch()); // shown once: the next start shows none
        // The latest dialog is still the old prompt, so the second start created no dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
