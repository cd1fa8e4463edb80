/*
 * Robolectric tests that drive the onboarding screens by real clicks and check both the widgets
 * and what the application's kit and the test server end up holding. Each test calls Start.launch
 * for the launcher activity, then uses the private helpers: click performs a click and settles
 * pending work, signInByEmail fills the e-mail field and optionally the password before pressing
 * login, and page finds a pager page by its tag. The kit in the application object is the shared
 * state; account creates a server account through it and logs out again, so it must run before
 * Start.launch for the screen to open signed out.
 */
package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.activity.InvitationOnboardingActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity;
import io.onetap.app.receipts.uk.provider.DataProvider;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.data.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Onboarding and sign-in from the manifest's launcher against the stand-in server: sign-up by
 * e-mail through every onboarding page, sign-in by password, Google and Facebook through their
 * stand-ins, password recovery, the sister app's account and Branch invitation links. A signed-in restart is in
 * StartRoutingTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends JobTestBase {

    @Test
    public void signUpByEmailGoesThroughOnboardingToMainScreen() throws Exception {
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        click(activity, R.id.create_free_account);
        // A null password leaves the password field untouched, so an unknown address goes the
        // sign-up way with no password at all.
        signInByEmail(activity, "new@example.com", null);
        View basics = page(activity, "basics_view_tag");
        // The pager indexes asserted across this file are 1 for the e-mail step, 2 for basics, 4
        // for profession and 5 for the closing video.
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals("6 Apr", text(basics, R.id.tax_year_input));
        // INVISIBLE, not GONE, so the retry button is hidden but still takes its place in the
        // layout.
        assertEquals(View.INVISIBLE, basics.findViewById(R.id.btn_retry).getVisibility());

        click(activity, R.id.country_input);
        // The country picker is a framework android.app.AlertDialog rather than the androidx one,
        // so its ListView is read straight from the latest dialog; child 1 is the second row.
        android.widget.ListView countries = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        Start.tap(countries.getChildAt(1)); // Australia
        // Settling after the tap lets the dialog's choice reach the basics page before Save reads
        // it.
        Start.settle();
        click(activity, R.id.btn_save_changes);
        // The business-type list is read only after saving the country, since its item count
        // depends on the market chosen.
        RecyclerView types = page(activity, "business_type_tag").findViewById(R.id.business_type_list);
        assertEquals(2, types.getAdapter().getItemCount()); // the Australian market's
        // The second type, read back from the server below as "company".
        types.getChildAt(1).performClick();
        click(activity, R.id.btn_continue);

        AutoCompleteTextView profession = page(activity, "profession_view_tag").findViewById(R.id.profession_input);
        assertEquals(4, activity.pager.getCurrentItem());
        // The button stays disabled until a suggestion is completed; typed text alone does not
        // enable it.
        assertFalse(activity.findViewById(R.id.btn_set_profession).isEnabled());
        profession.setText("Photo");
        // Settle once so the adapter's filter runs on "Photo" before the drop-down is shown, and
        // again so the shown list has rows to select.
        Start.settle();
        profession.showDropDown();
        Start.settle();
        profession.setListSelection(0);
        // performCompletion commits row 0 as if tapped; the profession stored later is
        // "Photographer", not the typed "Photo".
        profession.performCompletion();
        assertTrue(textBelowLabel(activity.findViewById(R.id.profession_input_layout))); // the choice is not drawn over the label
        assertTrue(activity.findViewById(R.id.btn_set_profession).isEnabled());
        click(activity, R.id.btn_set_profession);

        assertEquals(5, activity.pager.getCurrentItem());
        assertTrue(((android.widget.VideoView) activity.findViewById(R.id.video_view)).isPlaying());
        click(activity, R.id.close);
        // Closing only starts MainActivity; the shadow records the intent instead of building the
        // activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        OneTapKit kit = kit();
        // Awaiting getMe reloads the current user from the server, so the fields read below show
        // what the onboarding steps actually saved.
        Start.await(kit.getMe(kit.getCurrentUser().getId()));
        User user = kit.getCurrentUser();
        assertEquals("new@example.com", user.getEmail());
        assertEquals("AU", user.getCountry());
        assertEquals("company", user.getBusinessType());
        assertEquals("Photographer", user.getProfession());
        assertTrue(user.hasCompletedOnboardingFlow());
    }

    @Test
    public void emailFieldShowsTheAppsErrors() throws Exception {
        // The account exists and the kit is signed out again before launch, so the address is
        // already taken when typed.
        account("taken@example.com", null);
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        click(activity, R.id.create_free_account);
        String invalid = activity.getString(R.string.invalid_email);

        // Both the empty string and an address without "@" get the same invalid_email error on the
        // field, and no request leaves the page.
        signInByEmail(activity, "", null);
        assertEquals(invalid, ((EditText) activity.findViewById(R.id.email_input)).getError().toString());
        signInByEmail(activity, "not-an-address", null);
        assertEquals(invalid, ((EditText) activity.findViewById(R.id.email_input)).getError().toString());

        // The password field starts hidden on the sign-up route; entering an address that already
        // has an account reveals it, while the pager stays on step 1 and no user is signed in.
        assertEquals(View.GONE, activity.findViewById(R.id.password_input_layout).getVisibility());
        signInByEmail(activity, "taken@example.com", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_input_layout).getVisibility());
        assertEquals(1, activity.pager.getCurrentItem());
        assertNull(kit().getCurrentUser());
    }

    @Test
    public void signInByPasswordAfterWrongPasswordShowsServersMessage() throws Exception {
        account("member@example.com", "right-1");
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        click(activity, R.id.already_have_account);
        // The sign-in route shows the password field at once, unlike sign-up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_input_layout).getVisibility());

        signInByEmail(activity, "member@example.com", "wrong-1");
        // The server's error text is searched in the whole view tree, since texts collects views
        // whether shown or not.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("The e-mail or password is incorrect."));
        assertNull(kit().getCurrentUser());

        // A failed attempt does not block a retry on the same screen; the right password signs in
        // and moves on to basics.
        signInByEmail(activity, "member@example.com", "right-1");
        assertEquals("member@example.com", kit().getCurrentUser().getEmail());
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void googleAccountSignsInOnServer() throws Exception {
        // The Google result carries only an ID token extra, which the app has to pass to the
        // server itself.
        socialSignIn(R.id.login_google, new Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-token-1"));
    }

    @Test
    public void facebookAccountSignsInOnServer() throws Exception {
        socialSignIn(R.id.login_facebook, new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "facebook-token-1"));
    }

    @Test
    public void recoverPasswordForKnownAndUnknownEmail() throws Exception {
        account("forgot@example.com", "old-1");
        OnboardingActivity onboarding = (OnboardingActivity) Start.launch();
        click(onboarding, R.id.already_have_account);
        ((EditText) onboarding.findViewById(R.id.email_input)).setText("forgot@example.com");
        click(onboarding, R.id.forgot_password_button);
        // The forgot-password click only records an intent; building the activity from that exact
        // intent keeps its extras, including the address.
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(RecoverPasswordActivity.class, next).setup().get();
        assertNull(((AppCompatActivity) activity).getSupportActionBar()); // its own toolbar is its only bar

        assertEquals("forgot@example.com", text(activity.getWindow().getDecorView(), R.id.email_input));
        click(activity, R.id.recover_password_btn);
        // The server keeps one forgotten_password record per accepted request, holding the address
        // sent.
        assertEquals("forgot@example.com", Start.server.records("forgotten_password").get(0).getString("email"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.password_reset_title)));

        ((EditText) activity.findViewById(R.id.email_input)).setText("nobody@example.com");
        click(activity, R.id.recover_password_btn);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("We couldn't find an account with this e-mail."));
        // Still one record: the unknown address is refused with a message and nothing new is
        // stored.
        assertEquals(1, Start.server.records("forgotten_password").size());
        Start.tap(((Toolbar) activity.findViewById(R.id.toolbar)).getChildAt(0)); // back
        // Tapping the toolbar's first child, its navigation button, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sisterAppsAccountSignsIn() throws Exception {
        OneTapKit kit = kit();
        // The account is made through the kit to get a cross-app token from the session right
        // after sign-up; logging in again and out leaves the kit signed out while the account
        // stays on the server.
        Start.await(kit.signup(new EmailCredential("sister@example.com", "pw-1")));
        String token = kit.getCurrentSession().getCrossAppToken();
        Start.await(kit.login(new EmailCredential("sister@example.com", "pw-1")));
        Start.await(kit.logout(kit.getCurrentUser().getId()));
        // The token goes into the preferences and provider before launch, so the first screen can
        // offer that account.
        offerSistersAccount(token);
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_selection_view).getVisibility());
        Start.settle();
        // Checked after settling, so the token check has already run and produced no retry panel.
        assertFalse(activity.findViewById(R.id.retry_layout).isShown()); // no error yet
        click(activity, R.id.continue_to_receipts);
        assertEquals("sister@example.com", kit.getCurrentUser().getEmail());
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void sisterAppsRefusedAccountShowsRetryAndLogIn() throws Exception {
        // A token the server does not accept, so the account offer fails.
        offerSistersAccount("refused-token");
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        Start.settle();
        assertTrue(Start.visibleTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.syncing_failure)));
        // Alpha 1 means the retry panel has fully faded in, not just been made visible.
        assertEquals(1f, activity.findViewById(R.id.retry_layout).getAlpha(), 0f);
        // Logging in manually dismisses the account offer and falls back to the normal sign-in
        // screens.
        Start.tap(activity.findViewById(R.id.login_manually_button));
        Start.settle();
        assertFalse(activity.findViewById(R.id.account_selection_view).isShown());
    }

    /** The sister app offers its signed-in account through a provider like this app's own. */
    private static void offerSistersAccount(String token) {
        // commit writes synchronously, so both values are stored before the provider is registered
        // and the activity queries it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_cross_app_token", token).putString("key_user_email", "sister@example.com").commit();
        // Registers this app's DataProvider under the other app's authority, so a query to that
        // authority is answered from the preferences written above.
        Robolectric.setupContentProvider(DataProvider.class, "io.onetap.app.tax.provider.data");
    }

    @Test
    public void branchLinksSignUpByInvitationAndOpenInvitationOnboarding() throws Exception {
        // Branch link base from the app's own domain resource; each test link appends its query
        // parameters after "?".
        String link = "https://" + RuntimeEnvironment.getApplication().getString(R.string.branch_get_1tap_link) + "/invite?";
        // an accountant's invitation signs the invitee up with the accountant's code
        OnboardingActivity invited = (OnboardingActivity) PrimeReferShareTest.openLink(link + "invitee_email=invited@example.com&invitation_token=HAR1");
        // Opening the invitation link alone signs the invitee up, with no typing.
        assertEquals("invited@example.com", kit().getCurrentUser().getEmail());
        assertEquals(2, invited.pager.getCurrentItem()); // on to the basics step
        // Logging out lets the second link start from the signed-out sign-up route.
        Start.await(kit().logout(kit().getCurrentUser().getId()));

        // a referral opens invitation onboarding; get started returns to sign-up, which carries the code
        OnboardingActivity activity = (OnboardingActivity) PrimeReferShareTest.openLink(link + "referral_code=R1&inviter_name=Hari&invitee_email=ref@example.com");
        // follow builds whatever the onboarding activity started last, here the invitation screen
        // carrying the inviter's name.
        Activity invitation = PrimeReferShareTest.follow(activity);
        assertEquals(InvitationOnboardingActivity.class, invitation.getClass());
        assertTrue(texts(invitation.getWindow().getDecorView()).toString().contains("Hari"));
        // The call to action finishes the invitation screen, leaving the earlier onboarding
        // activity to continue sign-up.
        click(invitation, R.id.btn_cta);
        assertTrue(invitation.isFinishing());
        click(activity, R.id.create_free_account);
        signInByEmail(activity, "ref@example.com", null);
        // The sign-up sends the link's referral code to the server, where it is stored as a
        // referrals record.
        assertEquals("R1", Start.server.records("referrals").get(0).getString("referral_code"));
        assertEquals(2, activity.pager.getCurrentItem());
    }

    /**
     * Runs the shared flow for a social provider: the button starts an activity for a result, the
     * test answers RESULT_OK with the given token extra, and the kit must then hold a user with a
     * server-assigned id above zero and be on the basics step.
     */
    private static void socialSignIn(int button, Intent account) throws Exception {
        OnboardingActivity activity = (OnboardingActivity) Start.launch();
        click(activity, R.id.create_free_account);
        click(activity, button);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, account);
        Start.settle();
        assertNotNull(kit().getCurrentUser());
        assertTrue(kit().getCurrentUser().getId() > 0);
        assertEquals(2, activity.pager.getCurrentItem());
    }

    /** An account on the server, made through a kit that is signed out again. */
    private static void account(String email, String password) throws Exception {
        OneTapKit kit = kit();
        // A null password selects the one-argument EmailCredential, giving an account with only an
        // e-mail.
        Start.await(kit.signup(password == null ? new EmailCredential(email) : new EmailCredential(email, password)));
        Start.await(kit.logout(kit.getCurrentUser().getId()));
    }

    private static void signInByEmail(OnboardingActivity activity, String email, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.email_input)).setText(email);
        if (password != null) ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        click(activity, R.id.login);
    }

    private static OneTapKit kit() {
        // Every helper and test reads the one kit held by the application, so sign-ins and logouts
        // here affect later steps in the same test.
        return ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
    }

    private static View page(OnboardingActivity activity, String tag) {
        // Pages are found by tag through the adapter because the pager holds only the pages it has
        // built.
        return activity.pagerAdapter.getViewByTag(activity.pager, tag);
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Settling runs the pending main-looper and background work the click started, so
        // assertions that follow see its results.
        Start.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the field's text starts below its floating label (both in the layout's coordinates). */
    private static boolean textBelowLabel(TextInputLayout layout) throws Exception {
        // The collapsed label is drawn by a private CollapsingTextHelper, reached by reflection,
        // whose actual bounds are computed for the layout's full width at START gravity.
        Field label = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
        label.setAccessible(true);
        RectF drawn = new RectF();
        ((CollapsingTextHelper) label.get(layout)).getCollapsedTextActualBounds(drawn, layout.getWidth(), Gravity.START);
        // The text begins below the EditText's total top padding; a zero-width rect at that height
        // is moved into the layout's coordinates.
        int top = layout.getEditText().getTotalPaddingTop();
        Rect text = new Rect(0, top, 0, top);
        layout.offsetDescendantRectToMyCoords(layout.getEditText(), text);
        // With the label's bottom at 20 and the text's top at 24 this returns true; a bottom of 26
        // would mean the label overlaps the text.
        return drawn.bottom <= text.top;
    }

    /** Texts of the view tree, shown or not (the pager's pages only move when drawn). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // Depth-first, each view before its children, so texts come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
