package io.onetap.app.receipts.uk.pref;

import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.presentation.model.PUser;

import java.util.Random;
import java.util.Set;

/**
 * App-wide persisted settings and one-off flags. Most boolean flags read false until their setter
 * has run.
 */
public interface Preferences {

    String getInstallationId();
    void setInstallationId(String value);

    String getFirebaseToken();
    void setFirebaseToken(String token);

    /**
     * Persists user data such as name, email, avatar, etc.
     *
     * @param user        {@link PUser}
     * @param crossAppToken cross app token
     */
    void persistUserData(PUser user, String crossAppToken);

    /**
     * Removes only the login values: cross-app token, name, email and avatar URL. All other
     * settings are kept, unlike clear().
     */
    void clearPreferencesLoginData();

    /**
     * Passing null removes the stored value, so getBranchParamsJson returns null afterwards.
     */
    void setBranchParamsJson(String branchParamsJson);

    @Nullable
    String getBranchParamsJson();

    /**
     * Gets the preference setting for the user receipts as photos.
     *
     * @return a boolean value denoting if receipts should be saved as photos
     * on the device by default.
     */
    boolean shouldSaveReceiptsAsPhotos();

    /**
     * Updates user's preference for saving receipts as photos.
     *
     * @param saveReceiptsAsPhotos true if receipts should be saved as photos
     */
    void setSaveReceiptsAsPhotos(boolean saveReceiptsAsPhotos);

    /**
     * Gets the first receipt that a person has added
     *
     * @return The receipt ID
     */
    String getFirstReceiptId();

    /**
     * Sets the first receipt that a person has added
     *
     * @param firstReceiptId The receipt ID
     */
    void setFirstReceiptId(String firstReceiptId);

    /**
     * Checks whether the app is being launched for the first time.
     *
     * @return a boolean value denoting if the device
     * is used to launch the app for the first time.
     */
    boolean isFirstAppLaunch();

    /**
     * Marks the first app launch as done.
     */
    void setFirstAppLaunch();

    boolean hasAddedTag();
    void setAddedTag(boolean hasAddedTag);

    Set<String> getReceiptsToDelete();
    void setReceiptsToDelete(Set<String> receiptsToDelete);

    void setMyTags(Set<String> myTags);
    boolean settingsNotificationTapped();
    void setSettingsNotificationTapped(boolean tapped);

    /**
     * Retrieves the locally stored autocomplete tags.
     *
     * @return a set of strings with all the stored autocomplete tags
     */
    Set<String> getAutocompleteTags();

    /**
     * Updates the locally stored autocomplete tags.
     *
     * @param tags the autocomplete tags
     */
    void setAutocompleteTags(Set<String> tags);

    /**
     * Retrieves the locally stored "My tags".
     *
     * @return a set of strings with all the available "My tags"
     */
    Set<String> getMyTags();

    /**
     * Checks if a person has seen the coachmark for processing samples.
     *
     * @return true if SeenSampleCoachmark has been shown, false if not
     */
    boolean hasSeenSampleCoachmark();

    /**
     * Marks the sample receipt coachmark as seen.
     */
    void setSeenSampleCoachmark();

    /**
     * Checks if a person has seen the processing coachmark.
     *
     * @return true if hasSeenProcessingCoachmark, false if not
     */
    boolean hasSeenProcessingCoachmark();

    /**
     * Marks the processing coachmark as seen.
     */
    void setSeenProcessingCoachmark();

    /**
     * Checks if a person has pulled to refresh yet.
     *
     * @return true if they have pulled to refresh, false if not.
     */
    boolean hasPulledToRefresh();

    /**
     * Sets the preference to verify that a person has pulled to refresh
     */
    void setHasPulledToRefresh();

    /**
     * Checks if a person has uploaded a receipt from the gallery.
     *
     * @return true if they have uploaded a receipt from the gallery, false if not.
     */
    boolean hasUploadedReceiptFromGallery();

    /**
     * Keeps track if a person has uploaded a receipt from the gallery
     *
     * @param uploadedReceiptFromGallery true if they have uploaded receipt from gallery, false if not done
     */
    void setUploadedReceiptFromGallery(boolean uploadedReceiptFromGallery);

    /**
     * Checks if a person has seen the HMRC reports tutorial
     *
     * @return true if they have seen the tutorial , false if they have not
     */
    boolean hasSeenReportsTutorial();

    /**
     * Marks the HMRC reports tutorial as seen
     */
    void setSeenReportsTutorial();

    /**
     * Returns true if the user has rated the app at the given version
     *
     * @param version The app version that user is at
     *
     * @return true if the user has rated the app at {@code version}, false otherwise
     */
    boolean hasRatedApp(long version);

    /**
     * Sets the preference of when user rated the app
     *
     * @param version The app version that user is at
     */
    void setAppRated(long version);

    /**
     * Sets the preference of when user shares with a friend
     *
     * @param version The app version that user is at
     */
    void setAppShared(long version);

    /**
     * The shown implementation returns a new Random on each call.
     */
    @Nullable
    Random getCardListRandom();

    /**
     * Removes every stored value, but leaves the app marked as already launched.
     */
    void clear();

    boolean shouldInitZendesk();

    /**
     * Industries are shown during onboarding by default, until false is saved here.
     */
    void saveShowIndustriesInOnboarding(boolean showIndustries);

    boolean showIndustriesInOnboarding();

    /**
     * Returns false for any id never passed to setSentFailedToUploadEventForReceipt.
     */
    boolean hasSentFailedToUploadEventForReceipt(String receiptId);

    /**
     * Marks every id in the set. Ids are only added, never removed.
     */
    void setSentFailedToUploadEventForReceipt(Set<String> value);

    boolean shouldUpdateIndustryInProfile();

    void setShouldUpdateIndustryInProfile();

    void clearShouldUpdateIndustryInProfile();

    void setUserIdentified();

    boolean isUserIdentified();

    void clearUserIdentified();

    void setCrossAppToken(String crossAppToken);

    /**
     * Scoped to one app version: setting the flag for one version leaves every other version
     * unset.
     */
    boolean hasSeenFocusedCameraButton(long version);

    void setSeenFocusedCameraButton(long version);

    void setIndustryName(String industry);

    void setProfessionName(String profession);

    String getProfessionName();

    String getIndustryName();

    /**
     * Scoped per app version, the same way as hasSeenFocusedCameraButton.
     */
    boolean hasSentSeenHomeScreenEvent(long version);

    void setSentSeenHomeScreenEvent(long version);

    void enableShortcut();

    boolean isShortcutEnabled();

    /**
     * Passing null removes the stored value, so getDeeplinkActionUri returns null afterwards.
     */
    void setDeeplinkActionUri(String value);

    @Nullable
    String getDeeplinkActionUri();
}
