/*
 * Stores app settings, one-off flags, user profile fields and tokens in a SharedPreferences
 * instance, each under its own string key, and writes asynchronously with apply(). Several flags
 * put the app version into the key, so each new version starts from the default false. Receipts
 * already reported as failed to upload are tracked in one JSON object that is cached in memory
 * once loaded and saved back as a string. clear() wipes everything, drops that cache and then
 * marks first launch as done.
 */
package io.onetap.app.receipts.uk.pref;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import io.onetap.app.receipts.uk.presentation.model.PUser;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPreferences implements Preferences {

    /**
     * These are the keys for the four login fields, which clearPreferencesLoginData removes as a
     * group.
     */
    public static final String USER_NAME = "key_user_name";
    public static final String CROSS_APP_TOKEN = "key_cross_app_token";
    public static final String USER_EMAIL = "key_user_email";
    public static final String USER_IMAGE_URL = "key_user_image_url";

    public SharedPreferences preferences;

    /**
     * In-memory copy of the failed-upload map from receipt ID to true. It stays null until
     * loadFailedUploadJson runs, and clear() resets it to null so the next read reloads from
     * storage.
     */
    public JSONObject failedUploadJson;

    public DefaultPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Parses the stored JSON only on first use. A missing key yields "{}" and so an empty object,
     * and unparsable text is replaced by an empty object instead of throwing, so failedUploadJson
     * is non-null afterwards.
     */
    public final void loadFailedUploadJson() {
        if (failedUploadJson == null) {
            try {
                failedUploadJson = new JSONObject(preferences.getString("key_failed_to_upload_json_array", "{}"));
            } catch (JSONException e) {
                failedUploadJson = new JSONObject();
            }
        }
    }

    @Override
    public void clear() {
        // Clearing also removes is_first_app_launch, so setFirstAppLaunch runs afterwards; without
        // it, isFirstAppLaunch would return true again after the wipe.
        preferences.edit().clear().apply();
        // Dropping the cache makes the next failed-upload lookup reload the emptied store instead
        // of reusing old entries.
        failedUploadJson = null;
        setFirstAppLaunch();
    }

    @Override
    public void clearPreferencesLoginData() {
        preferences.edit()
                .remove(CROSS_APP_TOKEN)
                .remove(USER_NAME)
                .remove(USER_EMAIL)
                .remove(USER_IMAGE_URL)
                .apply();
    }

    @Override
    public void persistUserData(PUser user, String crossAppToken) {
        // Old login fields are removed first, so a null token or avatar leaves those keys absent
        // rather than keeping the previous user's values.
        clearPreferencesLoginData();

        if (crossAppToken != null) {
            setCrossAppToken(crossAppToken);
        }

        // The names are joined with one space through %s, so a null part is written as the text
        // "null"; for example, first "Ann" and last null gives "Ann null".
        setUserName(String.format("%s %s", user.getFirstName(), user.getLastName()));
        setUserEmail(user.getEmail());

        if (user.getAvatarUrl() != null) {
            setUserImageUrl(user.getAvatarUrl());
        }
    }

    @Override
    public void setBranchParamsJson(String branchParamsJson) {
        // A null value removes the key, so getBranchParamsJson falls back to its null default
        // again.
        if (branchParamsJson == null) {
            preferences.edit().remove("key_custom_branch_params_json").apply();
        } else {
            preferences.edit().putString("key_custom_branch_params_json", branchParamsJson).apply();
        }
    }

    @Override
    @Nullable
    public String getBranchParamsJson() {
        return preferences.getString("key_custom_branch_params_json", null);
    }

    @Override
    public boolean shouldSaveReceiptsAsPhotos() {
        return preferences.getBoolean("key_save_receipts_as_photos", false);
    }

    @Override
    public void setSaveReceiptsAsPhotos(boolean saveReceiptsAsPhotos) {
        preferences.edit().putBoolean("key_save_receipts_as_photos", saveReceiptsAsPhotos).apply();
    }

    @Override
    public String getFirstReceiptId() {
        return preferences.getString("first_receipt_id", null);
    }

    @Override
    public void setFirstReceiptId(String firstReceiptId) {
        preferences.edit().putString("first_receipt_id", firstReceiptId).apply();
    }

    @Override
    public boolean isFirstAppLaunch() {
        return preferences.getBoolean("is_first_app_launch", true);
    }

    @Override
    public void setFirstAppLaunch() {
        preferences.edit().putBoolean("is_first_app_launch", false).apply();
    }

    @Override
    public boolean hasAddedTag() {
        return preferences.getBoolean("key_added_tag", false);
    }

    @Override
    public void setAddedTag(boolean addedTag) {
        preferences.edit().putBoolean("key_added_tag", addedTag).apply();
    }

    @Override
    public Set<String> getReceiptsToDelete() {
        // When the key is missing, a new empty set is returned. When a set is stored, the returned
        // instance belongs to SharedPreferences, so callers should copy it before changing it and
        // then pass the copy to setReceiptsToDelete.
        return preferences.getStringSet("key_receipts_to_delete", new ArraySet<>());
    }

    @Override
    public void setReceiptsToDelete(Set<String> receiptsToDelete) {
        preferences.edit().putStringSet("key_receipts_to_delete", receiptsToDelete).apply();
    }

    @Override
    public void setMyTags(Set<String> myTags) {
        preferences.edit().putStringSet("key_my_tags", myTags).apply();
    }

    @Override
    public boolean settingsNotificationTapped() {
        return preferences.getBoolean("key_settings_notification_tapped_tags", false);
    }

    @Override
    public void setSettingsNotificationTapped(boolean tapped) {
        preferences.edit().putBoolean("key_settings_notification_tapped_tags", tapped).apply();
    }

    @Override
    public Set<String> getAutocompleteTags() {
        // As with the other string sets, callers should copy the result before editing it and
        // write it back through the setter.
        return preferences.getStringSet("key_autocomplete_tags", new HashSet<>());
    }

    @Override
    public void setAutocompleteTags(Set<String> tags) {
        preferences.edit().putStringSet("key_autocomplete_tags", tags).apply();
    }

    @Override
    public Set<String> getMyTags() {
        return preferences.getStringSet("key_my_tags", new HashSet<>());
    }

    @Override
    public boolean hasSeenSampleCoachmark() {
        return preferences.getBoolean("key_seen_processing_sample_coach_mark", false);
    }

    @Override
    public void setSeenSampleCoachmark() {
        preferences.edit().putBoolean("key_seen_processing_sample_coach_mark", true).apply();
    }

    @Override
    public boolean hasSeenProcessingCoachmark() {
        return preferences.getBoolean("key_seen_processing_coach_mark", false);
    }

    @Override
    public void setSeenProcessingCoachmark() {
        preferences.edit().putBoolean("key_seen_processing_coach_mark", true).apply();
    }

    @Override
    public boolean hasPulledToRefresh() {
        return preferences.getBoolean("has_pulled_to_refresh", false);
    }

    @Override
    public void setHasPulledToRefresh() {
        preferences.edit().putBoolean("has_pulled_to_refresh", true).apply();
    }

    @Override
    public boolean hasUploadedReceiptFromGallery() {
        return preferences.getBoolean("key_uploaded_receipt_from_gallery", false);
    }

    @Override
    public void setUploadedReceiptFromGallery(boolean uploadedReceiptFromGallery) {
        preferences.edit().putBoolean("key_uploaded_receipt_from_gallery", uploadedReceiptFromGallery).apply();
    }

    @Override
    public boolean hasSeenReportsTutorial() {
        return preferences.getBoolean("key_seen_hmrc_tutorial", false);
    }

    @Override
    public void setSeenReportsTutorial() {
        preferences.edit().putBoolean("key_seen_hmrc_tutorial", true).apply();
    }

    @Override
    public boolean hasRatedApp(long appVersion) {
        // The version is part of the key; for example, version 42 gives key_card_rate_us_42.
        // setAppRated builds the same string, so the two formats must stay identical.
        String key = String.format(Locale.getDefault(), "key_card_rate_us_%d", appVersion);
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setAppRated(long appVersion) {
        String key = String.format(Locale.getDefault(), "key_card_rate_us_%d", appVersion);
        preferences.edit().putBoolean(key, true).apply();
    }

    @Override
    public void setAppShared(long appVersion) {
        // Sets the share flag for this version only, under key_card_share_with_friend_ followed by
        // the version number.
        String key = String.format(Locale.getDefault(), "key_card_share_with_friend_%d", appVersion);
        preferences.edit().putBoolean(key, true).apply();
    }

    @Override
    public Random getCardListRandom() {
        // Returns a fresh, unseeded Random on each call, so the sequence differs between calls.
        return new Random();
    }

    @Override
    public boolean shouldInitZendesk() {
        // This is a constant; no stored value affects it.
        return true;
    }

    @Override
    public void saveShowIndustriesInOnboarding(boolean showInOnboarding) {
        preferences.edit().putBoolean("key_show_industries", showInOnboarding).apply();
    }

    @Override
    public boolean showIndustriesInOnboarding() {
        // The default is true, so industries are shown until false is saved through
        // saveShowIndustriesInOnboarding.
        return preferences.getBoolean("key_show_industries", true);
    }

    @Override
    public boolean hasSentFailedToUploadEventForReceipt(String receiptId) {
        // Loading first guarantees the cache exists before optBoolean is called on it.
        loadFailedUploadJson();
        // A receipt ID that is absent from the map reads as false.
        return failedUploadJson.optBoolean(receiptId, false);
    }

    @Override
    public void setSentFailedToUploadEventForReceipt(Set<String> receiptIdSet) {
        loadFailedUploadJson();

        // Each ID is added with the value true. A duplicate simply overwrites its entry, and an
        // empty set still rewrites the stored JSON unchanged.
        for (String receiptId : receiptIdSet) {
            try {
                failedUploadJson.put(receiptId, true);

            } catch (JSONException e) {
                // noop
            }
        }

        // The whole map is serialised back under one key. Within this class, entries are never
        // removed except by clear(), so the map grows with each reported receipt.
        preferences.edit().putString("key_failed_to_upload_json_array", failedUploadJson.toString()).apply();
    }

    @Override
    public boolean shouldUpdateIndustryInProfile() {
        return preferences.getBoolean("key_should_update_industry_in_profile", false);
    }

    @Override
    public void setShouldUpdateIndustryInProfile() {
        preferences.edit().putBoolean("key_should_update_industry_in_profile", true).apply();
    }

    @Override
    public void clearShouldUpdateIndustryInProfile() {
        // Removing the key instead of writing false brings back the getter's false default.
        preferences.edit().remove("key_should_update_industry_in_profile").apply();
    }

    @Override
    public void setUserIdentified() {
        preferences.edit().putBoolean("key_segment_io_user_identified", true).apply();
    }

    @Override
    public boolean isUserIdentified() {
        return preferences.getBoolean("key_segment_io_user_identified", false);
    }

    @Override
    public void clearUserIdentified() {
        // Removing the key brings back the false default of isUserIdentified.
        preferences.edit().remove("key_segment_io_user_identified").apply();
    }

    @Override
    public String getFirebaseToken() {
        // Returns an empty string, not null, when no token has been stored.
        return preferences.getString("firebase_token", "");
    }

    @Override
    public void setFirebaseToken(String token) {
        preferences.edit().putString("firebase_token", token).apply();
    }

    @Override
    public String getInstallationId() {
        // Returns an empty string, not null, when no installation ID has been stored.
        return preferences.getString("installation_id", "");
    }

    @Override
    public void setInstallationId(String value) {
        preferences.edit().putString("installation_id", value).apply();
    }

    @Override
    public void setCrossAppToken(String crossAppToken) {
        preferences.edit().putString(CROSS_APP_TOKEN, crossAppToken).apply();
    }

    @Override
    public boolean hasSeenFocusedCameraButton(long appVersion) {
        // Uses the per-version key pattern, so each app version gets its own flag that starts as
        // false; the setter below must format the key identically.
        String key = String.format(Locale.getDefault(), "key_seen_focus_view_%d", appVersion);
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setSeenFocusedCameraButton(long appVersion) {
        String key = String.format(Locale.getDefault(), "key_seen_focus_view_%d", appVersion);
        preferences.edit().putBoolean(key, true).apply();
    }

    @Override
    public void setIndustryName(String industry) {
        preferences.edit().putString("key_industry_name", industry).apply();
    }

    @Override
    public void setProfessionName(String profession) {
        preferences.edit().putString("key_profession_name", profession).apply();
    }

    @Override
    public String getProfessionName() {
        return preferences.getString("key_profession_name", null);
    }

    @Override
    public String getIndustryName() {
        return preferences.getString("key_industry_name", null);
    }

    @Override
    public boolean hasSentSeenHomeScreenEvent(long appVersion) {
        // Uses the same per-version key scheme as the other version flags; for example, version 7
        // reads key_has_sent_home_screen_event_7.
        final String key = String.format(Locale.getDefault(), "key_has_sent_home_screen_event_%d", appVersion);
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setSentSeenHomeScreenEvent(long appVersion) {
        final String key = String.format(Locale.getDefault(), "key_has_sent_home_screen_event_%d", appVersion);
        preferences.edit().putBoolean(key, true).apply();
    }

    @Override
    public void enableShortcut() {
        preferences.edit().putBoolean("key_shortcut_enabled", true).apply();
    }

    @Override
    public boolean isShortcutEnabled() {
        return preferences.getBoolean("key_shortcut_enabled", false);
    }

    @Override
    public void setDeeplinkActionUri(String value) {
        // A null value removes the key, so getDeeplinkActionUri returns null again.
        if (value == null) {
            preferences.edit().remove("deeplink_action_uri").apply();
        } else {
            preferences.edit().putString("deeplink_action_uri", value).apply();
        }
    }

    @Nullable
    @Override
    public String getDeeplinkActionUri() {
        return preferences.getString("deeplink_action_uri", null);
    }

    /**
     * These setters are called by persistUserData and are not declared in the Preferences
     * interface.
     */
    public void setUserImageUrl(String imageUrl) {
        preferences.edit().putString(USER_IMAGE_URL, imageUrl).apply();
    }

    public void setUserEmail(String email) {
        preferences.edit().putString(USER_EMAIL, email).apply();
    }

    public void setUserName(String userName) {
        preferences.edit().putString(USER_NAME, userName).apply();
    }
}
