/*
 * Tests the settings and profile screens with Robolectric. Each test signs up, saves user fields
 * through the kit, launches, and opens the main screen's settings tab. Robolectric only records
 * started activities, so next and forResult read the recorded intent and build or answer the
 * target by hand. Results are checked by reloading the user through fromServer, by relaunching, or
 * by reading the intents that were started.
 */
package io.onetap.app.receipts.uk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.SwitchPreference;

import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity;
import io.onetap.app.receipts.uk.activity.LegalActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.activity.ProfessionActivity;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.fragment.AddressDialogFragment;
import io.onetap.app.receipts.uk.fragment.SettingsFragment;
import io.onetap.app.receipts.uk.fragment.SettingsMainFragment;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ReceiptApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and profile jobs (#16), from the launcher with a signed-in user to the main screen's
 * settings tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends JobTestBase {

    static OneTapKit kit() {
        // The same kit instance the app uses, so changes made here reach its screens.
        return ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
    }

    /** Signed in (onboarding done, a profession chosen), from the launcher to the settings tab. */
    static MainActivity openSettings(String email) throws Exception {
        Start.signIn(email);
        // The profession is saved on the server before Start.launch, so the launcher sees a user
        // who has chosen one.
        User user = kit().getCurrentUser().edit();
        user.setProfession("Plumber");
        Start.await(kit().updateMe(user));
        return openTab(next(Start.launch(), MainActivity.class));
    }

    static MainActivity openTab(MainActivity main) throws Exception {
        main.findViewById(R.id.action_settings).performClick();
        Start.settle();
        return main;
    }

    static SettingsFragment settings(MainActivity main) {
        // The settings fragment sits inside a host fragment, and both are registered under the
        // same tag in different fragment managers.
        SettingsMainFragment host = (SettingsMainFragment) main.getSupportFragmentManager().findFragmentByTag("settings_fragment");
        return (SettingsFragment) host.getChildFragmentManager().findFragmentByTag("settings_fragment");
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the recorded intent names the expected activity before building it, so a
        // wrong screen fails here.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        Start.settle();
        return activity;
    }

    static IntentForResult forResult(Activity from, int requestCode) {
        IntentForResult started;
        // Skips earlier for-result starts until one carries requestCode; if none matches, the
        // queue runs out and the next read gives null.
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started.requestCode != requestCode);
        return started;
    }

    /** Picks the list's first profession and goes on; returns it. */
    static String chooseFirstProfession(ProfessionActivity profession) throws Exception {
        // The dropdown must be shown before an entry can be selected and completed into the field.
        profession.professionInput.showDropDown();
        Start.settle();
        String chosen = (String) profession.professionInput.getAdapter().getItem(0);
        profession.professionInput.setListSelection(0);
        // Completion copies entry 0 into the field, which enables the next button.
        profession.professionInput.performCompletion();
        Start.settle();
        profession.buttonNext.performClick();
        Start.settle();
        return chosen;
    }

    /** Taps a back/close control, a white mark with its word that shows only on its bar's colour: that colour must show around it. */
    static void tapBack(View back) {
        // The control must be taller than its drawable, so the bar colour shows around the mark.
        assertTrue(back.getHeight() > ((ImageView) back).getDrawable().getIntrinsicHeight());
        Start.assertShowsWord(back);
        Start.tap(back);
    }

    static User fromServer() throws Exception {
        // Refreshes the current user from the server, then reads the refreshed copy.
        Start.await(kit().getMe(kit().getCurrentUser().getId()));
        return kit().getCurrentUser();
    }

    @Test
    public void savePhotosPreferenceIsSavedToTheServer() throws Exception {
        // The permission is granted up front so the switch can turn on without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openSettings("photos@example.com");
        SwitchPreference savePhotos = settings(main).findPreference("key_save_receipts_as_photos");

        savePhotos.performClick();
        Start.settle();

        List<ReceiptApplication> read = new ArrayList<>();
        // Reads the app settings back from the server, not from the screen.
        Start.await(kit().getReceiptApplication(kit().getCurrentUser().getId()).doOnNext(read::add));
        assertTrue(read.get(0).getSettings().getSavePhotosToCameraRoll());
        // A fresh launch must show the saved value on the switch.
        SettingsFragment restarted = settings(openTab(next(Start.launch(), MainActivity.class)));
        assertTrue(((SwitchPreference) restarted.findPreference("key_save_receipts_as_photos")).isChecked());
        assertFalse(restarted.findPreference("key_add_income").isVisible()); // the server offers no tax app
    }

    @Test
    public void profileIsSavedToTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = openSettings("profile@example.com");
        main.findViewById(R.id.btn_edit).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);

        // Runs each preference's change listener as if the user entered the value; the padded
        // first name is expected back trimmed.
        profile.fragment.firstNamePreference.callChangeListener(" Ann ");
        profile.fragment.lastNamePreference.callChangeListener("Lee");
        profile.fragment.telephonePreference.callChangeListener("07700 900123");
        profile.fragment.businessPreference.callChangeListener("Lee Plumbing");
        profile.fragment.addressPreference.performClick();
        Start.settle();
        AddressDialogFragment address = (AddressDialogFragment) profile.fragment.getChildFragmentManager().findFragmentByTag("address_dialog");
        assertFalse(address.stateSpinner.isShown()); // GB has no states
        address.streetOne.setText("1 High Street");
        // The positive button saves the address.
        address.cityView.setText("Leeds");
        ((AlertDialog) address.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Start.settle();
        profile.fragment.vatPreference.performClick();
        Start.settle();
        DialogFragment vat = (DialogFragment) profile.fragment.getChildFragmentManager().findFragmentByTag("vat_dialog");
        ((AlertDialog) vat.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Registers content for the picked image so the app can read it after the picker returns.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
        profile.findViewById(R.id.avatar).performClick();
        // Request code 1 is the avatar picker; its result hands back the registered URI.
        shadowOf(profile).receiveResult(forResult(profile, 1).intent, Activity.RESULT_OK, new Intent().setData(picked));
        Start.settle();

        User user = fromServer();
        // The names, phone number and trading name are checked in one joined string.
        assertEquals("Ann Lee 07700 900123 Lee Plumbing", user.getFirstName() + " " + user.getLastName() + " "
                + user.getPhoneNumber() + " " + user.getTradingName());
        assertEquals("1 High Street Leeds", user.getAddress().getLine_1() + " " + user.getAddress().getCity());
        assertTrue(user.getVatRegistered());
        // An http avatar URL means the picked image reached the server.
        assertEquals("http", user.getAvatarUrl().getScheme());
        tapBack(profile.findViewById(R.id.btn_back));
        // Tapping back must finish the profile screen.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void addressStatesOfTheUsersMarket() throws Exception {
        Start.signIn("states@example.com");
        User user = kit().getCurrentUser().edit();
        user.setCountry("AU"); // as onboarding's basics page saves the chosen market
        user.setCurrency("AUD");
        user.setProfession("Plumber");
        Start.await(kit().updateMe(user));
        MainActivity main = openTab(next(Start.launch(), MainActivity.class));
        main.findViewById(R.id.btn_edit).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);

        profile.fragment.addressPreference.performClick();
        Start.settle();
        AddressDialogFragment address = (AddressDialogFragment) profile.fragment.getChildFragmentManager().findFragmentByTag("address_dialog");
        assertEquals(View.VISIBLE, address.stateSpinner.getVisibility());
        // The AU market gives four state entries, and index 2 is the one chosen below.
        assertEquals(4, address.stateSpinner.getAdapter().getCount());
        assertEquals("Victoria", address.stateSpinner.getAdapter().getItem(2));
        address.stateSpinner.setSelection(2);
        ((AlertDialog) address.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Start.settle();

        // The chosen state is read back from the server.
        assertEquals("Victoria", fromServer().getAddress().getState());
    }

    @Test
    public void anEmptyAddressShowsItsHintsOnce() throws Exception {
        Start.signIn("hints@example.com");
        User user = kit().getCurrentUser().edit();
        user.setProfession("Plumber");
        Start.await(kit().updateMe(user));
        MainActivity main = openTab(next(Start.launch(), MainActivity.class));
        main.findViewById(R.id.btn_edit).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);

        // An empty address shows both hints as its summary, one per line.
        assertEquals("Street\nCity", String.valueOf(profile.fragment.addressPreference.getSummary()));
    }

    @Test
    public void professionFromTheProfileListOnly() throws Exception {
        MainActivity main = openSettings("profession@example.com");
        main.findViewById(R.id.btn_edit).performClick();
        ProfileActivity profile = next(main, ProfileActivity.class);
        profile.fragment.professionPreference.performClick();
        // Request code 2 is the profession picker started from the profile.
        IntentForResult started = forResult(profile, 2);
        ProfessionActivity profession = Robolectric.buildActivity(ProfessionActivity.class, started.intent).setup().get();
        Start.settle();

        // Text that is not in the list sets an error and keeps next disabled.
        profession.professionInput.setText("Not on the list");
        Start.settle();
        assertTrue(profession.professionInput.getError().toString().contains("not in the list"));
        assertFalse(profession.buttonNext.isEnabled());

        // The field is cleared so that only the completed entry fills it.
        profession.professionInput.setText("");
        // The entry chosen must be the one the server saves, and the picker returns RESULT_OK.
        assertEquals(chooseFirstProfession(profession), fromServer().getProfession());
        assertEquals(Activity.RESULT_OK, shadowOf(profession).getResultCode());
    }

    @Test
    public void legalSupportAndRateOpen() throws Exception {
        MainActivity main = openSettings("links@example.com");
        settings(main).findPreference("key_legal").performClick();
        LegalActivity legal = next(main, LegalActivity.class);
        ListView documents = legal.findViewById(R.id.legal_list);
        // The first legal document opens as an ACTION_VIEW intent.
        documents.performItemClick(null, 0, 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(legal).getNextStartedActivity().getAction());

        settings(main).findPreference("key_support").performClick();
        Intent support = shadowOf(main).getNextStartedActivity();
        // The support intent must carry the Android support tag among its request tags.
        assertTrue(support.getStringArrayListExtra("zendesk.support.request.tags").contains("support_android"));

        settings(main).findPreference("key_rate").performClick();
        // Rate opens the store page built from the app's package name.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void emailInIsActivatedAndShown() throws Exception {
        MainActivity main = openSettings("emailin@example.com");
        settings(main).findPreference("key_email_in").performClick();
        SettingsEmailInActivity emailIn = next(main, SettingsEmailInActivity.class);
        emailIn.findViewById(R.id.btn_activate_email_in).performClick();
        ActivateEmailInActivity activate = next(emailIn, ActivateEmailInActivity.class);
        // The address shown must be the one the server gives the user.
        String address = fromServer().getEmailInEmail();
        assertEquals(address, activate.emailView.getText().toString());
        assertEquals(activate.getString(R.string.save_to_contacts), activate.btnConfirm.getText().toString());

        // Registers an app for the contacts insert intent so the save button has something to
        // start.
        Intent insert = new Intent(Intent.ACTION_INSERT).setType(android.provider.ContactsContract.Contacts.CONTENT_TYPE);
        ResolveInfo contactsApp = new ResolveInfo();
        contactsApp.activityInfo = new ActivityInfo();
        contactsApp.activityInfo.packageName = "com.example.contacts";
        contactsApp.activityInfo.name = "Insert";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(insert, contactsApp);
        Start.tap(activate.btnConfirm);
        // Request code 18 is the save-to-contacts start, which carries the address as its email
        // extra.
        IntentForResult saved = forResult(activate, 18);
        assertEquals(address, saved.intent.getStringExtra(android.provider.ContactsContract.Intents.Insert.EMAIL));
        // A successful save returns no data, and the address must stay on screen.
        shadowOf(activate).receiveResult(saved.intent, Activity.RESULT_OK, null);
        Start.settle();
        assertTrue(Start.visibleTexts(activate.getWindow().getDecorView()).contains(address)); // still shown after saving
        // A second tap must still start an activity.
        Start.tap(activate.btnConfirm);
        assertNotNull(shadowOf(activate).getNextStartedActivity());
        // Closing returns to the email-in settings, which must now show the address.
        tapBack(activate.findViewById(R.id.btn_close));
        Start.settle();

        assertTrue(Start.visibleTexts(emailIn.getWindow().getDecorView()).contains(address));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToOnboarding() throws Exception {
        MainActivity main = openSettings("logout@example.com");
        // The token is kept so the session can be tested after logout.
        String token = kit().getCurrentSession().getAccessToken();

        settings(main).findPreference("key_logout").performClick();
        Start.settle();

        assertEquals(OnboardingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A direct request to "me" with the old token must get 401, so the server ended the
        // session.
        java.net.HttpURLConnection me = (java.net.HttpURLConnection) new java.net.URL(Start.server.baseUrl() + "me").openConnection();
        me.setRequestProperty("Authorization", "Token token=\"" + token + "\"");
        assertEquals(401, me.getResponseCode());
    }
}
