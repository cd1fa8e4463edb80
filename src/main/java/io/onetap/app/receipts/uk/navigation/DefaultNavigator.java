/*
 * Turns the app's navigation requests into Android intents, fragment transactions and dialogs, all
 * run through the one BaseActivity the navigator holds. Each method builds an intent, usually from
 * the target activity's setupIntent factory, and starts it from that activity. Some methods
 * instead start it from the edit fragment when one is attached, so the result comes back there. On
 * tablets, category details and receipt editing are shown as fragments inside the main containers
 * instead of opening a separate screen. Some methods finish the current activity after starting
 * the next one, and the WithBackstack variants use TaskStackBuilder to build a back stack. Error
 * messages and dialogs are passed back to the activity.
 */
package io.onetap.app.receipts.uk.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity;
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.activity.CategoryActivity;
import io.onetap.app.receipts.uk.activity.CategoryDetailsActivity;
import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.IncomeTaxActivity;
import io.onetap.app.receipts.uk.activity.InvitationActivity;
import io.onetap.app.receipts.uk.activity.InvitationOnboardingActivity;
import io.onetap.app.receipts.uk.activity.LegalActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.activity.PdfViewerActivity;
import io.onetap.app.receipts.uk.activity.PrimeSubscriptionActivity;
import io.onetap.app.receipts.uk.activity.ProfessionActivity;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity;
import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity;
import io.onetap.app.receipts.uk.activity.ReferActivity;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.activity.ShareAccountActivity;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.fragment.CategoryDetailsFragment;
import io.onetap.app.receipts.uk.tags.add.AddTagsActivity;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.app.receipts.uk.util.CompatUtils;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;

public class DefaultNavigator implements Navigator {

    /**
     * Every call goes through this activity. It is the Context for intents, the host whose
     * fragment manager is searched and changed, and the receiver of startActivityForResult results
     * when no edit fragment is attached. It is public and not final, so it can be replaced after
     * construction.
     */
    public BaseActivity activity;

    public DefaultNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startAddTagsActivity(int requestCode, boolean canEdit, ArrayList<String> tags) {
        // Passing null as the new tag makes the four-argument overload use the AddTagsActivity
        // factory that takes no preset tag.
        startAddTagsActivity(requestCode, canEdit, tags, null);
    }

    @Override
    public void startAskAccountantForCodeChooser(String subject, CharSequence text,
                                                 String popupTitle, String error) {
        // ACTION_SENDTO with a bare mailto: URI matches email apps, and no recipient is set, so
        // the user picks one in the mail app.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        // If starting the chooser throws ActivityNotFoundException, the caller's error text is
        // shown through the activity instead.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, popupTitle));
        } catch (ActivityNotFoundException e) {
            showError(error);
        }
    }

    @Override
    public void startCategoryActivity(int requestCode, String categorySlug) {

        // Deliver the result to the edit fragment when it is shown
        Fragment editFragment = activity.getSupportFragmentManager()
                .findFragmentByTag("edit_receipt_fragment_tag");

        // The tag searched for is the one startEditReceiptActivity uses when it places
        // EditFragment on tablets. While that editor is attached, the fragment's
        // startActivityForResult is used so its onActivityResult gets the chosen category.
        // Otherwise the activity receives it.
        if (editFragment != null) {
            Intent categoryActivityIntent = CategoryActivity.setupIntent(activity, categorySlug);
            editFragment.startActivityForResult(categoryActivityIntent, requestCode);
        } else {
            Intent categoryActivityIntent = CategoryActivity.setupIntent(activity, categorySlug);
            activity.startActivityForResult(categoryActivityIntent, requestCode);
        }

    }

    @Override
    public void startCategoryDetailsActivity(String categorySlug, String timePeriod) {
        // On tablets the details fragment is added to main_container rather than replacing what is
        // there. Phones open CategoryDetailsActivity instead.
        if (ViewUtils.isTablet(activity)) {
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left_fast)
                    .add(R.id.main_container,
                            CategoryDetailsFragment.newInstance(categorySlug, timePeriod),
                            "category_details_fragment_tag")
                    .commit();
        } else {
            Intent intent = CategoryDetailsActivity.setupIntent(activity, categorySlug, timePeriod);
            activity.startActivity(intent);
        }
    }

    @Override
    public void startEditReceiptActivity(String filePath) {
        // On tablets the editor replaces the content of main_details_container under the tag
        // edit_receipt_fragment_tag. startCategoryActivity and startAddTagsActivity later look up
        // that tag to route their results to the editor.
        if (ViewUtils.isTablet(activity)) {
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.main_details_container, EditFragment.newInstance(filePath),
                            "edit_receipt_fragment_tag")
                    .commit();
        } else {
            activity.startActivity(EditReceiptActivity.setupIntent(activity, filePath));
        }
    }

    @Override
    public void startEmailChooser(String email, String title) {
        // With subject, body and attachment all null, the five-argument version adds only the
        // recipient before showing the chooser.
        startEmailChooser(email, title, null, null, null);
    }

    @Override
    public void startEmailSharingIntent(String body, String subject, String email) {
        // Started directly, with no chooser. EXTRA_EMAIL takes an array, here holding the one
        // recipient.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(emailIntent);
    }

    @Override
    public void startIncomeTaxActivity() {
        Intent intent = new Intent(activity, IncomeTaxActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startInvitationOnboardingActivity(String name, String message) {
        // A null name selects the factory that takes only the message. Otherwise both values are
        // passed.
        Intent intent = name == null ?
                InvitationOnboardingActivity.setupIntent(activity, message) :
                InvitationOnboardingActivity.setupIntent(activity, name, message);
        activity.startActivity(intent);
    }

    @Override
    public void startLegalActivity() {
        Intent intent = new Intent(activity, LegalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startMainActivity() {
        // The intent is built on the application context, and the current activity is then
        // finished, so back from MainActivity does not return to it.
        activity.startActivity(
                new Intent(activity.getApplicationContext(), MainActivity.class)
        );
        activity.finish();
    }

    @Override
    public void startMainActivityWithCameraMode(CameraMode cameraMode) {
        activity.startActivity(MainActivity.setupIntentWithCameraMode(activity, cameraMode));

        // When the caller is MainActivity itself it is left running and receives the camera-mode
        // intent. Any other caller is closed after the start.
        if (!(activity instanceof MainActivity)) {
            activity.finish();
        }
    }

    @Override
    public void startManageTagsActivity() {
        activity.startActivity(new Intent(activity, ManageTagsActivity.class));
    }

    @Override
    public void startOnBoardingActivity(boolean backEnabled) {
        // The caller is always finished, so leaving onboarding does not return to it. backEnabled
        // is only forwarded to onboarding.
        Intent intent = OnboardingActivity.setupIntent(activity, backEnabled);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void startPdfViewerActivity(int url) {
        Intent intent = PdfViewerActivity.setupIntent(activity, url);
        activity.startActivity(intent);
    }

    @Override
    public void startPdfViewerActivityWithBackstack(int url) {
        // TaskStackBuilder starts the added intents as a new task stack, so back navigation
        // follows only what is added here rather than the caller's history.
        TaskStackBuilder.create(activity)
                .addNextIntent(PdfViewerActivity.setupIntent(activity, url))
                .startActivities();
    }

    @Override
    public void startPrimeSubscriptionActivity() {
        startPrimeSubscriptionActivity(null);
    }

    @Override
    public void startProfessionActivityWithBackstack() {
        // ProfileActivity sits beneath ProfessionActivity, so back from the profession screen
        // lands on the profile screen.
        TaskStackBuilder.create(activity)
                .addNextIntent(new Intent(activity, ProfileActivity.class))
                .addNextIntent(ProfessionActivity.setupIntentForDeepLink(activity))
                .startActivities();
    }

    @Override
    public void startProfileActivityWithBackstack() {
        // MainActivity, opened at settings, sits below ProfileActivity and gives the profile
        // screen a back target.
        TaskStackBuilder.create(activity)
                .addNextIntent(MainActivity.setupIntentAtSettings(activity, true))
                .addNextIntent(new Intent(activity, ProfileActivity.class))
                .startActivities();
    }

    @Override
    public void startReceiptPreviewActivity(int position, String id, String filePath,
                                            boolean checkImageFromDatabase) {
        activity.startActivity(ReceiptPreviewActivity
                .setupIntent(activity, id, position, filePath, checkImageFromDatabase));
    }

    @Override
    public void startRecoverPasswordActivity(String email) {
        Intent intent = RecoverPasswordActivity.setupIntent(activity, email);
        activity.startActivity(intent);
    }

    @Override
    public void startShareAccountActivity() {
        Intent intent = new Intent(activity, ShareAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void startShareAccountActivityWithBackstack(@Nullable String referralCode) {
        // A referral code selects the factory that carries it. With null, a plain
        // ShareAccountActivity intent is used.
        TaskStackBuilder.create(activity)
                .addNextIntent(referralCode != null
                        ? ShareAccountActivity.setupIntent(activity, referralCode)
                        : new Intent(activity, ShareAccountActivity.class)
                ).startActivities();
    }

    @Override
    public void startShareReceiptChooser(String message, String notice, String title, File file,
                                         String contentType) {
        // FileProvider turns the file into a content URI under this authority, which must match
        // the provider declared for the app. getUriForFile throws IllegalArgumentException for a
        // file outside the provider's configured paths.
        Uri imageUri = FileProvider.getUriForFile(activity,
                "io.onetap.app.receipts.uk.fileprovider",
                file);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.putExtra(Intent.EXTRA_SUBJECT, message);
        // The notice is parsed as HTML and attached as styled text.
        share.putExtra(Intent.EXTRA_TEXT, CompatUtils.fromHtml(notice));
        // Read permission on the content URI lets the app chosen in the chooser open the file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("image/jpeg");

        activity.startActivity(Intent.createChooser(share, title));
    }

    @Override
    public void startSupportActivity(String caseId) {
        // The Zendesk request gets three tags: two fixed ones and one formatted from a fixed
        // string and number using the default locale.
        List<String> tags = new ArrayList<>();
        tags.add("support_feedback");
        tags.add("support_android");
        tags.add(String.format(Locale.getDefault(), "support_android_%s_%d",
                "2.5.6", 631));

        RequestConfiguration.Builder requestBuilder = new RequestConfiguration.Builder()
                .withTags(tags);

        // Opens the Zendesk support request screen from the current activity with that tag
        // configuration.
        RequestActivity.builder()
                .show(activity,
                        requestBuilder.config());
    }

    @Override
    public void startTextSharingIntent(String text, String number) {
        // The smsto: URI carries the number for messaging apps. The address and sms_body extras
        // repeat the number and text for apps that read those keys.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("smsto:" + number));
        intent.putExtra("address", number);
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }

    @Override
    public void viewUrl(String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(url));

        // If no app handles the URL, the exception's own message is shown as the error. A
        // SecurityException is only logged, so nothing is shown to the user.
        try {
            activity.startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            showError(e.getMessage());
        } catch (SecurityException securityException) {
            Timber.e(securityException);
        }
    }

    @Override
    public void navigateToGooglePlayForRating(String packageName) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            showError(activity.getString(R.string.error_must_have_gplay_installed_to_rate));
        }
    }

    @Override
    public void navigateToAppOrGooglePlay(String packageToCheck) {
        PackageManager packageManager = activity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which sends control into the store fallback.
        Intent intent = packageManager.getLaunchIntentForPackage(packageToCheck);

        // App not installed: open its store page instead
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageToCheck));
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    @Override
    public void showContactsPicker(int requestCode) {
        // The picked contact comes back to the activity's onActivityResult under requestCode.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(pickIntent, requestCode);
    }

    @Override
    public void showError(String message) {
        // Delegates to the activity, which decides how the message is displayed.
        activity.showError(message);
    }

    @Override
    public void startAddTagsActivity(int requestCode, boolean freePlan, ArrayList<String> tags,
                                     String newTag) {
        Intent addTags;

        // newTag chooses between the factory with a preset tag and the one without.
        if (newTag == null) {
            addTags = AddTagsActivity.setupIntent(activity, freePlan, tags);
        } else {
            addTags = AddTagsActivity.setupIntent(activity, freePlan, tags, newTag);
        }

        // Deliver the result to the edit fragment when it is shown
        Fragment editFragment = activity.getSupportFragmentManager()
                .findFragmentByTag("edit_receipt_fragment_tag");

        // Same routing as startCategoryActivity. If the tablet editor is attached it receives the
        // result; otherwise the activity does.
        if (editFragment != null) {
            editFragment.startActivityForResult(addTags, requestCode);
        } else {
            activity.startActivityForResult(addTags, requestCode);
        }

    }

    @Override
    public void startEmailChooser(String email, String title, String subject, String body,
                                  Uri pdfUri) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        // Subject and body are added only when TextUtils reports them non-empty, and the
        // attachment only when it is non-null. The recipient array is always set.
        if (!TextUtils.isEmpty(subject)) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (!TextUtils.isEmpty(body)) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        }
        if (pdfUri != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        }

        // The chooser title is the caller's title. No ActivityNotFoundException handling wraps
        // this call.
        activity.startActivity(Intent.createChooser(emailIntent, title));
    }

    @Override
    public void startManageTagsActivity(int requestCode, boolean freePlan) {
        // The result comes back to the activity under requestCode, even when the tablet editor is
        // attached.
        activity.startActivityForResult(ManageTagsActivity.setupIntent(activity, freePlan),
                requestCode);
    }

    @Override
    public void startPrimeSubscriptionActivity(String featureId) {
        activity.startActivity(PrimeSubscriptionActivity.setupIntent(activity, featureId));
    }

    @Override
    public void startShareAccountActivity(int requestCode) {
        activity.startActivityForResult(new Intent(activity, ShareAccountActivity.class),
                requestCode);
    }

    @Override
    public void startShareAccountActivity(String refCode) {
        activity.startActivity(ShareAccountActivity.setupIntent(activity, refCode));
    }

    @Override
    public void startEditReceiptActivity(boolean showScanned, long date, boolean freePlan) {
        // Same tablet and phone split as the file-path overload, but the editor is created from
        // the scan flag, date and plan values instead of a file.
        if (ViewUtils.isTablet(activity)) {
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.main_details_container,
                            EditFragment.newInstance(showScanned, date, freePlan),
                            "edit_receipt_fragment_tag")
                    .commit();
        } else {
            activity.startActivity(
                    EditReceiptActivity.setupIntent(activity, showScanned, date, freePlan));
        }
    }

    @Override
    public void showInvalidTokenDialog() {
        // The navigator passes itself, so the activity's invalid-token dialog can navigate through
        // it.
        activity.showInvalidTokenDialog(this);
    }

    @Override
    public void showUnstableConnectionDialog() {
        activity.showUnstableConnectionDialog();
    }

    @Override
    public void startActivateEmailInActivity() {
        activity.startActivity(new Intent(activity, ActivateEmailInActivity.class));
    }

    @Override
    public void startEditReceiptActivityWithSharedElementTransition(String filePath, Bundle bundle) {
        // The bundle is passed as the start options, which is how a shared-element transition
        // reaches the system. This call has no tablet branch, so tablets also open the activity.
        activity.startActivity(EditReceiptActivity.setupIntent(activity, filePath), bundle);
    }

    @Override
    public void startInvitationActivity(String id, String name, String shareUrl) {
        activity.startActivity(InvitationActivity.setupIntent(activity, id, name, shareUrl));
    }

    @Override
    public void startMainActivityAtTab(int position) {
        activity.startActivity(MainActivity.setupIntentAtTab(activity, position));
    }

    @Override
    public void startMainActivityWithReceipt(long timeInMillis) {
        activity.startActivity(MainActivity.setupIntentWithReceipt(activity, timeInMillis));
    }

    @Override
    public void startMainActivityWithReportsOpen() {
        activity.startActivity(MainActivity.setupIntentAtReports(activity, true));
    }

    @Override
    public void startProfessionActivity(boolean onboarding, int requestCode) {
        // The chosen profession comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(ProfessionActivity.setupIntent(activity, onboarding),
                requestCode);
    }

    @Override
    public void startProfileActivity() {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    @Override
    public void startReferActivity() {
        activity.startActivity(ReferActivity.setupIntent(activity));
    }

    @Override
    public void startSettingsEmailInActivity() {
        activity.startActivity(new Intent(activity, SettingsEmailInActivity.class));
    }

    @Override
    public void showError(String message, String buttonText, Runnable runnable) {
        // The message, button label and callback are passed unchanged to the activity's own error
        // display.
        activity.showError(message, buttonText, runnable);
    }
}
