/*
 * Declares the analytics calls the app makes: one method per user action, screen view or purchase
 * step, plus calls that identify the user, register or clear push notifications and reset tracking
 * state. Callers pass only plain values such as ids, sources, counts, prices and string lists, and
 * profile data travels in the nested UserProperties holder. Nothing here fixes how or where an
 * event is sent; that is left to whichever class implements the interface.
 */
package io.onetap.app.receipts.uk.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface Tracker {

    /**
     * userProperties is marked non-null for registration and login; method has no annotation, so
     * it may be null.
     */
    void trackUserRegistered(@NonNull UserProperties userProperties, String method);

    void trackUserLoggedIn(@NonNull UserProperties userProperties, String method);

    void trackForgotPasswordTapped();

    void trackWalkthroughCompleted(boolean result);

    void trackUserSectionEdited(String section);

    void trackHMRCFormPreviewed(String vatRegistered);

    void trackEmailInFlowStart(@NonNull UserProperties userProperties);

    /**
     * userProperties and source are marked non-null while campaignName is not, so null is an
     * allowed campaign name.
     */
    void trackLeadSource(@NonNull UserProperties userProperties, @NonNull String source, String campaignName);

    void trackViewedReferral(String source);

    void trackReportsTabOpened();

    void trackViewedPrime(String source);

    void trackViewedPrimeType(String product, String source);

    void trackTappedOnGetPrime(String source);

    void trackSampleReceiptOpened(String receiptId);

    void trackUploadRetried();

    void trackAppLaunch(boolean userLoggedIn);

    void trackReceiptFailedToUpload(String receiptId);

    void trackReceiptOpened(String receiptId);

    void trackReceiptImageViewed(String receiptId);

    void trackCategorySelected(String category);

    void trackReceiptTagsUpdated(List<String> tags, List<String> ref);

    void trackTagSelected(String receiptId, String tagName, String source);

    void trackTagUnselected(String receiptId, String tagName, String source);

    void trackReceiptDeleted(String receiptId);

    void trackReceiptEdited(String receiptId);

    void trackCsvExportTapped(String source);

    void trackCsvComprehensiveTapped();

    void trackCsvExported(List<String> receiptIds, String reportPeriod, String source);

    void trackPdfExportTapped(String source);

    void trackPdfExported(List<String> receiptIds, String reportPeriod);

    void trackIncomeTaxTapped();

    void trackCopyInvitationLinkTapped();

    void trackAddTagsScreenOpened(String source);

    void trackFeedbackOpened(String source);

    void trackNotification(String topic, String userId);

    void trackSharedWithAccountant();

    /**
     * Takes only a count of the deleted receipts, not their ids.
     */
    void trackFailedReceiptDeleted(int count);

    void trackSetTaxPreference(String residence, String startDate, String screen);

    void trackProfessionSelected(String profession, String screen);

    void trackSupportTapped();

    void trackTagEdited(String originalTag, String editedTag);

    void trackTagDeleted(String tag);

    void trackAddReceipt(String method, int count, int numberOfTransactions);

    void trackLogout();

    void trackEmailAddedToContacts();

    void trackMyTagsScreenOpened();

    void trackMyTagsUpdated(List<String> tags, List<String> familyDistribution);

    void trackOpenCamera();

    void trackRateTapped();

    void trackLegalReviewedFromRegistration(String year);

    void trackLegalTapped();

    void trackLegalReviewed(String fileName);

    void trackOnTextInviteTapped();

    void trackOnEmailInviteTapped();

    void trackQuickSettingsTileAdded();

    void trackQuickSettingsTileRemoved();

    void trackUserProfileTapped();

    void trackSettingsOpened();

    /**
     * The location arrives as a list of doubles, together with the business city and country code
     * as they stood before the edit.
     */
    void trackLocationEdited(List<Double> latLng, String businessCityBeforeChange,String businessCountryCodeBeforeChange);

    void trackBusinessTypeScreenViewed();

    void trackBusinessTypeSelected(String businessType);

    void trackMoreActionTapped();

    void trackPlusButtonTapped();

    void trackCardTapped(String cardType, String source);

    void trackReceiptSplit(String originalTransactionIdentifier);

    void trackTaxPreferenceScreenViewed();

    void trackTaxPreferenceEdited(String newTaxPreference);

    /**
     * Prices in the three purchase calls are floats. Of the three, only trackPurchaseCompleted
     * also carries a currency and a receipt id.
     */
    void trackPurchaseStarted(String skuId, float skuPrice);

    void trackPurchaseCompleted(float skuPrice, String skuCurrency, String skuId, String receiptId);

    void trackPurchaseCancelled(String skuId, float skuPrice);

    /**
     * This is the only call here whose UserProperties is marked nullable, so null is an allowed
     * argument in this case alone.
     */
    void trackSeenHomeScreen(@Nullable UserProperties userProperties);

    /**
     * Both Mixpanel notification calls take the push device token; registering also needs a sender
     * id.
     */
    void clearMixpanelNotifications(String pushDeviceToken);

    void registerMixpanelNotifications(String senderId, String pushDeviceToken);

    void identifyUser(@NonNull UserProperties userProperties);

    void reset();

    /**
     * Mutable profile holder with public fields and no checks. Every field starts as null except
     * vatRegistered, a primitive that starts as false. locationServicesEnabled is a boxed Boolean,
     * so unlike vatRegistered it can be null when unset.
     */
    class UserProperties {

        public String id;
        public String firstName;
        public String lastName;
        public String email;
        public boolean vatRegistered;
        public String phoneNumber;
        public String addressLineOne;
        public String addressLineTwo;
        public String city;
        public String countryCode;
        public String profession;
        public String defaultCurrency;
        public String taxResidence;
        public String taxYearStartDate;
        public String businessType;
        public String industry;
        public String languageCode;
        public String languageName;
        public String tradingName;
        public Boolean locationServicesEnabled;

        public UserProperties() {
        }
    }
}
