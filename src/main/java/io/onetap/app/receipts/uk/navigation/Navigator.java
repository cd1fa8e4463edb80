/*
 * Declares every screen change, share action, picker and error display the app can ask for, so
 * callers depend on this contract instead of building Android intents themselves. DefaultNavigator
 * carries out each call against a single activity. In that implementation, methods taking a
 * requestCode return their result through onActivityResult, and the WithBackstack variants build a
 * synthetic back stack before starting.
 */
package io.onetap.app.receipts.uk.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import java.io.File;
import java.util.ArrayList;

public interface Navigator {

    void navigateToGooglePlayForRating(String packageName);

    void navigateToAppOrGooglePlay(String packageToCheck);

    /**
     * requestCode identifies the AddTagsActivity result. The overload without newTag opens the
     * screen with no preset tag.
     */
    void startAddTagsActivity(int requestCode, boolean freePlan, ArrayList<String> tags);

    void startAddTagsActivity(int requestCode, boolean freePlan, ArrayList<String> tags, String newTag);

    void startAskAccountantForCodeChooser(String subject, CharSequence emailBody,
                                          String popupTitle, String error);

    /**
     * In DefaultNavigator the result goes to the tablet edit fragment when one is attached,
     * otherwise to the activity.
     */
    void startCategoryActivity(int requestCode, String oldValue);

    void startCategoryDetailsActivity(String categorySlug, String timePeriod);

    void startEditReceiptActivity(String id);

    void startEmailChooser(String email, String title);

    /**
     * In DefaultNavigator, subject and text are attached only when non-empty and the attachment
     * only when non-null.
     */
    void startEmailChooser(String email, String title, String subject, String text, Uri attachment);

    void startEmailSharingIntent(String body, String subject, String recipient);

    void startIncomeTaxActivity();

    void startInvitationOnboardingActivity(String message, String name);

    void startLegalActivity();

    void startMainActivity();

    /**
     * In DefaultNavigator the calling activity is finished unless it is MainActivity.
     */
    void startMainActivityWithCameraMode(CameraMode cameraMode);

    void startManageTagsActivity(int requestCode, boolean freePlan);

    void startManageTagsActivity();

    /**
     * In DefaultNavigator the calling activity is always finished after onboarding starts.
     */
    void startOnBoardingActivity(boolean backEnabled);

    void startPdfViewerActivity(int url);

    void startPdfViewerActivityWithBackstack(int url);

    void startPrimeSubscriptionActivity();

    void startPrimeSubscriptionActivity(String featureId);

    void startProfessionActivity(boolean onboarding, int requestCode);

    void startProfessionActivityWithBackstack();

    void startProfileActivity();

    void startProfileActivityWithBackstack();

    void startReceiptPreviewActivity(int position, String id, String filePath,
                                     boolean checkImageFromDatabase);

    void startRecoverPasswordActivity(String email);

    void startReferActivity();

    void startSettingsEmailInActivity();

    void startShareAccountActivity();

    void startShareAccountActivity(int requestCode);

    void startShareAccountActivity(String refCode);

    /**
     * referralCode may be null. DefaultNavigator then opens the share screen without one.
     */
    void startShareAccountActivityWithBackstack(@Nullable String referralCode);

    void startShareReceiptChooser(String message, String notice, String title, File file,
                                  String contentType);

    void startSupportActivity(String caseId);

    void startTextSharingIntent(String body, String phoneNumber);

    void viewUrl(String url);

    void showContactsPicker(int requestCode);

    /**
     * Both showError overloads are passed straight to the activity by DefaultNavigator.
     */
    void showError(String message);

    void showError(String message, String textAction, Runnable runnable);

    /**
     * In DefaultNavigator, tablets show the editor as a fragment and phones open
     * EditReceiptActivity.
     */
    void startEditReceiptActivity(boolean showScanned, long date, boolean freePlan);

    void showInvalidTokenDialog();

    void showUnstableConnectionDialog();

    void startActivateEmailInActivity();

    void startEditReceiptActivityWithSharedElementTransition(String filePath, Bundle bundle);

    void startInvitationActivity(String id, String name, String shareUrl);

    void startMainActivityAtTab(int position);

    void startMainActivityWithReceipt(long timeInMillis);

    void startMainActivityWithReportsOpen();
}
