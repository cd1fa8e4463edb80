package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity;
import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.activity.PdfViewerActivity;
import io.onetap.app.receipts.uk.activity.ProfessionActivity;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;
import io.onetap.app.receipts.uk.messaging.ReceiptsFirebaseMessagingService;
import io.onetap.app.receipts.uk.provider.DataProvider;
import io.onetap.app.receipts.uk.widget.AddReceiptTileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The entry points the system starts (#18): deep links, push messages, the quick-settings tile and
 * the content provider, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemEntryTest extends JobTestBase {

    @Test
    public void deepLinkIsDeferredThroughOnboardingThenRuns() throws Exception {
        // The link asks for multi mode, which later has to come out as CameraMode.MULTIPLE_SHOT in
        // a camera_mode extra, after a sign-in that happens only once the link was opened.
        Activity onboarding = PrimeReferShareTest.openLink("receipts://openCamera?mode=multi");
        assertEquals(OnboardingActivity.class, onboarding.getClass());
        assertNull(shadowOf(onboarding).getNextStartedActivity()); // no one signed in: kept for later

        Start.signIn("links@example.com");
        // After sign-in the launcher runs again. The first follow reaches the main screen, and the
        // second reaches the activity it starts from the deferred link, which must carry
        // MULTIPLE_SHOT and start CameraActivity.
        Activity main = PrimeReferShareTest.follow(Start.launch());
        Activity withCamera = PrimeReferShareTest.follow(main);
        assertEquals(CameraMode.MULTIPLE_SHOT, withCamera.getIntent().getSerializableExtra("camera_mode"));
        assertEquals(CameraActivity.class.getName(), shadowOf(withCamera).getNextStartedActivity().getComponent().getClassName());

        // An unrecognised action still routes to MainActivity, but it must start nothing further.
        Activity unknown = PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://noSuchAction"));
        assertEquals(MainActivity.class, unknown.getClass());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void recreatedMainScreenDoesNotOpenTheCameraAgain() throws Exception {
        Start.signIn("recreate@example.com");
        // The launcher's own hand-off is cleared, so the started activities checked below belong
        // only to the MainActivity built from the SINGLE_SHOT intent.
        shadowOf(Start.launch()).clearNextStartedActivities();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.setupIntentWithCameraMode(RuntimeEnvironment.getApplication(), CameraMode.SINGLE_SHOT)).setup();
        Start.settle();
        assertEquals(CameraActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // The recreated activity comes from the same camera-mode intent, so the null below shows
        // that the camera is started once and not again after a recreation such as a rotation.
        main.recreate();
        Start.settle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void pushRegistersTokenAndShowsMarketingNotification() throws Exception {
        Start.signIn("push@example.com");
        // the app's own sign-in keeps the installation id; the kit's sign-in used here does not
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("installation_id", "install-1").commit();
        // The service is built directly rather than by Firebase. onNewToken is expected to send
        // the token to the server, which keeps it under devices, and get(0) reads the first such
        // record.
        ReceiptsFirebaseMessagingService service = Robolectric.buildService(ReceiptsFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        Start.settle();
        assertEquals("fcm-token-1", Start.server.records("devices").get(0).getString("token"));

        // A backend message carries its payload as a JSON string in extra. For
        // first_receipt_completed, receipt_id 12 must be stored as the string "12" under
        // first_receipt_id.
        Bundle data = new Bundle();
        data.putString("origin", "onetap-backend");
        data.putString("extra", "{\"event\":\"receipts.first_receipt_completed\",\"receipt_id\":12}");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("12", PreferenceManager.getDefaultSharedPreferences(service).getString("first_receipt_id", null));

        // This message has mp_title and mp_message and no origin. It must post a notification with
        // that title whose content intent opens MainActivity.
        Bundle marketing = new Bundle();
        marketing.putString("mp_title", "Tax day");
        marketing.putString("mp_message", "Your return is due");
        service.onMessageReceived(new RemoteMessage(marketing));
        // get(0) takes the first notification posted, so the title check relies on the backend
        // message above posting none before it.
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Tax day", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void tileOpensOnboardingThenCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tile service is created directly. Its onClick with no one signed in must start
        // OnboardingActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
        // is started from a non-activity context.
        AddReceiptTileService tile = Robolectric.buildService(AddReceiptTileService.class).create().get();
        tile.onClick();
        Intent signedOut = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), signedOut.getComponent().getClassName());
        assertTrue((signedOut.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Start.signIn("tile@example.com");
        // The same tile instance, clicked after sign-in, goes to MainActivity with a SINGLE_SHOT
        // camera_mode extra.
        tile.onClick();
        Intent signedIn = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), signedIn.getComponent().getClassName());
        assertEquals(CameraMode.SINGLE_SHOT, signedIn.getSerializableExtra("camera_mode"));
    }

    @Test
    public void dataProviderAnswersWithSignedInUser() throws Exception {
        Start.signIn("provider@example.com");
        Start.launch(); // the app's own start routes the user and keeps their data for the sister app
        // The provider is registered under its authority only after the launch. The query, with a
        // null projection and selection, must return a first row holding the signed-in email and a
        // non-null cross-app token.
        Robolectric.setupContentProvider(DataProvider.class, DataProvider.AUTHORITY);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(DataProvider.CONTENT_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("provider@example.com", cursor.getString(DataProvider.EMAIL_COLUMN));
            assertNotNull(cursor.getString(DataProvider.CROSS_APP_TOKEN_COLUMN));
        }
    }

    @Test
    public void settingsLinkOpensSettingsTab() throws Exception {
        Start.signIn("settings@example.com");
        // The intent started after the link is built into a MainActivity by hand, so
        // activeFragmentTag can be read once it has settled.
        Intent next = shadowOf(PrimeReferShareTest.openLink("receipts://openSettings")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Start.settle();
        assertEquals(MainActivity.SETTINGS_FRAGMENT_TAG, main.activeFragmentTag);
    }

    @Test
    public void selfAssessmentLinkSharesTaxFormThroughFileProvider() throws Exception {
        Start.signIn("taxform@example.com");
        // Three follows from the link reach PdfViewerActivity. Its share item starts an activity
        // whose EXTRA_INTENT is the send intent, carrying the file URI in EXTRA_STREAM.
        Activity pdf = PrimeReferShareTest.follow(PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://showSelfAssessmentForm")));
        assertEquals(PdfViewerActivity.class, pdf.getClass());
        shadowOf(pdf).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(pdf).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("io.onetap.app.receipts.uk.fileprovider", shared.getAuthority());
        // The FileProvider is created from the manifest's ProviderInfo with its meta-data, so it
        // resolves the shared URI with the manifest's paths configuration.
        ProviderInfo declared = pdf.getPackageManager().resolveContentProvider(shared.getAuthority(), PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(declared); // as the manifest declares it
        // Querying the URI through FileProvider yields OpenableColumns. The name must end in .pdf
        // and the size must be above zero, so a written form is checked, not just a URI.
        try (Cursor file = pdf.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)).endsWith(".pdf"));
            assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }

    /** Links the main screen runs once signed in (onboarding routes the user there first). */
    @Test
    public void signedInLinksOpenWhatTheyName() throws Exception {
        Start.signIn("actions@example.com");
        io.onetap.kit.data.model.User user = EditReceiptTest.kit().getCurrentUser().edit();
        user.setProfession("Plumber"); // as onboarding leaves it; the profile shows it
        Start.await(EditReceiptTest.kit().updateMe(user));
        long userId = user.getId();
        // The manual receipt is created on the server first, so showReceipt has an id to open,
        // read back through serverReceipt.
        Start.await(EditReceiptTest.kit().createReceiptManually(userId, "Shell", "travel", new java.util.Date(), "40.00",
                "40.00", null, null, null, null, null, null, java.util.Collections.<Long>emptyList(), null));
        long receiptId = EditReceiptTest.serverReceipt().getId();
        // Each row pairs a link with the activity class expected three follows after opening it.
        // The link string is the assertion message, so a failure names the link.
        Object[][] links = {
                {"receipts://support", zendesk.support.request.RequestActivity.class},
                {"receipts://showProfile", ProfileActivity.class}, // above the main screen at settings
                {"receipts://manualReceiptEntry", EditReceiptActivity.class},
        };
        for (Object[] link : links) {
            Activity opened = PrimeReferShareTest.follow(PrimeReferShareTest.follow(PrimeReferShareTest.openLink((String) link[0])));
            assertEquals((String) link[0], link[1], opened.getClass());
        }
        // showReceipt takes three follows in all. The last reaches the receipt editor, whose
        // vendor field must read Shell, the vendor created above.
        Activity shown = PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://showReceipt?receiptId=" + receiptId));
        Activity receipt = PrimeReferShareTest.follow(PrimeReferShareTest.follow(shown)); // the main screen opens it
        assertEquals("Shell", ((android.widget.EditText) receipt.findViewById(R.id.input_vendor)).getText().toString());
        // viewProcessing must land on MainActivity with the expenses pager on page 2, the tab
        // TagsTest reads processing receipts from.
        MainActivity processing = (MainActivity) PrimeReferShareTest.follow(PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://viewProcessing")));
        assertEquals(2, ((ExpensesFragment) processing.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG)).pager.getCurrentItem());
        // openHMRC needs a single follow to show the reports fragment.
        MainActivity reports = (MainActivity) PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://openHMRC"));
        assertEquals(MainActivity.REPORTS_FRAGMENT_TAG, reports.activeFragmentTag);
    }

    /** The launcher's app shortcuts (manifest meta-data) open what they name once signed in. */
    @Test
    public void appShortcutsOpenWhatTheyName() throws Exception {
        Start.signIn("shortcuts@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // The shortcut XML is found from the launcher activity's android.app.shortcuts meta-data,
        // as a launcher reads it, so the manifest's own declarations are what is tested.
        android.content.pm.ActivityInfo launcher = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, OnboardingActivity.class), PackageManager.GET_META_DATA);
        android.content.res.XmlResourceParser shortcuts = app.getResources().getXml(launcher.metaData.getInt("android.app.shortcuts"));
        java.util.Map<String, Activity> opened = new java.util.HashMap<>();
        java.util.Map<String, Intent> started = new java.util.HashMap<>();
        String id = null;
        // The pull parser visits start tags. A shortcut tag sets the current id, and each intent
        // tag after it is opened and stored under that id.
        for (int event = shortcuts.next(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = shortcuts.next()) {
            if (event != org.xmlpull.v1.XmlPullParser.START_TAG) continue;
            String android = "http://schemas.android.com/apk/res/android";
            if (shortcuts.getName().equals("shortcut")) id = shortcuts.getAttributeValue(android, "shortcutId");
            if (!shortcuts.getName().equals("intent")) continue;
            // Every shortcut intent must target OnboardingActivity, so routing goes through the
            // signed-in check. Its data URI is opened as a link.
            assertEquals(OnboardingActivity.class.getName(), shortcuts.getAttributeValue(android, "targetClass"));
            Activity target = PrimeReferShareTest.openLink(shortcuts.getAttributeValue(android, "data"));
            Activity shown = PrimeReferShareTest.follow(target); // the main screen, which may hand on to itself
            // peekNextStartedActivity leaves the queue as it is and only decides whether to follow
            // on. The started map then keeps whatever getNextStartedActivity returns, which for
            // add_expense must be CameraActivity.
            opened.put(id, shadowOf(shown).peekNextStartedActivity() != null ? PrimeReferShareTest.follow(shown) : shown);
            started.put(id, shadowOf(shown).getNextStartedActivity());
        }
        assertEquals(CameraActivity.class.getName(), started.get("add_expense").getComponent().getClassName());
        assertEquals(MainActivity.REPORTS_FRAGMENT_TAG, ((MainActivity) opened.get("reports")).activeFragmentTag);
        // recents must show the expenses fragment on pager page 0, unlike viewProcessing, which
        // selects page 2.
        MainActivity recents = (MainActivity) opened.get("recents");
        assertEquals(MainActivity.EXPENSES_FRAGMENT_TAG, recents.activeFragmentTag);
        assertEquals(0, ((ExpensesFragment) recents.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG)).pager.getCurrentItem());
    }

    @Test
    public void emailInLinkActivatesTheAddress() throws Exception {
        Start.signIn("linkemailin@example.com");
        // Three follows reach ActivateEmailInActivity. The address it shows must equal the
        // non-null email-in address the server holds for the user.
        Activity activate = PrimeReferShareTest.follow(PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://activateEmailIn")));
        assertEquals(ActivateEmailInActivity.class, activate.getClass());
        String address = SettingsJobsTest.fromServer().getEmailInEmail();
        assertNotNull(address);
        assertEquals(address, ((ActivateEmailInActivity) activate).emailView.getText().toString());
    }

    @Test
    public void professionLinkSavesTheChosenProfession() throws Exception {
        Start.signIn("linkprofession@example.com");
        // chooseFirstProfession returns the name it picked, which must be the profession the
        // server now stores.
        ProfessionActivity profession = (ProfessionActivity) PrimeReferShareTest.follow(
                PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://setProfession")));
        assertEquals(SettingsJobsTest.chooseFirstProfession(profession), SettingsJobsTest.fromServer().getProfession());
    }

    @Test
    public void recoverPasswordLinkWorksSignedOut() throws Exception {
        Start.signIn("linkforgot@example.com");
        // Logging out after sign-up opens the link signed out. setPassword must still reach
        // RecoverPasswordActivity in one follow.
        Start.await(EditReceiptTest.kit().logout(EditReceiptTest.kit().getCurrentUser().getId()));
        Activity recover = PrimeReferShareTest.follow(PrimeReferShareTest.openLink("receipts://setPassword"));
        assertEquals(RecoverPasswordActivity.class, recover.getClass());
        ((android.widget.EditText) recover.findViewById(R.id.email_input)).setText("linkforgot@example.com");
        // The request is checked on the server side: the first forgotten_password record must
        // carry the typed email.
        recover.findViewById(R.id.recover_password_btn).performClick();
        Start.settle();
        assertEquals("linkforgot@example.com", Start.server.records("forgotten_password").get(0).getString("email"));
    }

    @Test
    public void processingCompletedMessageRefreshesTheLists() throws Exception {
        Start.signIn("processed@example.com");
        Start.server.setProcessingDelay(0); // a photo uploaded as the camera hands it on stays in processing
        // Uploaded before the main screen opens: its poll of the receipts in processing, fetched while the
        // upload's answer is on its way, would store the receipt a second time.
        EditReceiptTest.uploadImage();
        // Start.launch is passed to SettingsJobsTest.next, which yields the MainActivity checked
        // below.
        MainActivity main = SettingsJobsTest.next(Start.launch(), MainActivity.class);
        // completeProcessing finishes the receipt on the server without telling the app, so after
        // settling the processing list still holds its 1 entry.
        Start.server.completeProcessing();
        Start.settle();
        assertEquals(1, AddReceiptJobsTest.lists(main).processingReceiptsAdapter.items.size()); // nothing asked yet

        // A processing_completed backend message makes the app fetch again: the processing list
        // drops to 0 and the recent list holds the 1 receipt.
        Bundle data = new Bundle();
        data.putString("origin", "onetap-backend");
        data.putString("extra", "{\"event\":\"receipts.processing_completed\"}");
        Robolectric.buildService(ReceiptsFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Start.settle();
        assertEquals(0, AddReceiptJobsTest.lists(main).processingReceiptsAdapter.items.size());
        assertEquals(1, AddReceiptJobsTest.lists(main).recentReceiptsAdapter.items.size());
    }
}
