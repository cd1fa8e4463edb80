/*
 * Sends app events and user profile data to analytics back ends. Most tracking methods send one
 * named Segment event through the Analytics singleton, with an app-name property attached, and
 * registration and receipt adds also log a Firebase event. User traits are built in identify. It
 * adds each non-null UserProperties field through putIfPresent and a matching putter, plus display
 * names of recognised installed apps, then calls Segment identify. A persisted flag in Preferences
 * makes aliasUserIfNeeded alias a user once, and reset clears that flag along with Segment's
 * stored identity. Mixpanel push-token calls wait until Segment reports the Mixpanel integration
 * ready, then work on the MixpanelAPI directly.
 */
package io.onetap.app.receipts.uk.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.util.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements Tracker against the Segment client. Each call looks the client up with
 * Analytics.with(context) rather than holding it in a field, so every method depends on the
 * context set in the constructor.
 */
public class EventTracker implements Tracker {

    /**
     * Value attached under KEY_APP_NAME to most Segment events, including those built by
     * purchaseProperties. The Firebase bundles and a few property-less track calls carry no app
     * name.
     */
    private static final String APP_NAME = "1tap receipts";
    private static final String KEY_APP_NAME = "App name";

    /**
     * Application context set by the constructor. Used for every Analytics.with and
     * FirebaseAnalytics.getInstance call and for the package manager query.
     */
    public Context context;
    /**
     * Holds the persisted user-identified flag, which aliasUserIfNeeded reads and sets and reset
     * clears.
     */
    public Preferences preferences;

    // Package name -> display name of apps reported in the "Installed apps" trait
    public static Map<String, String> packageNames;

    /**
     * Keeps the application context of whatever context is passed, so a tracker created from an
     * Activity does not hold on to that Activity.
     */
    public EventTracker(Context context, Preferences preferences) {
        this.context = context.getApplicationContext();
        this.preferences = preferences;
    }

    static {
        // Filled once when the class loads. Only keys present here are reported, so
        // getInstalledAppNames returns an empty list when none of these packages is installed.
        packageNames = new ArrayMap<>();
        packageNames.put("com.google.android.apps.docs", "Google Drive");
        packageNames.put("com.intuit.quickbooks", "QuickBooks");
        packageNames.put("com.intuit.qbse", "QuickBooks Self-Employed");
        packageNames.put("com.invoice2go.invoice2goplus", "Invoice2go");
        packageNames.put("com.appxy.tinyscanner", "Tiny Scanner");
        packageNames.put("com.dropbox.android", "Dropbox");
        packageNames.put("com.milewiz.personal", "MileWiz");
        packageNames.put("com.vega.merp.limited", "Easy Invoice");
        packageNames.put("com.linkedin.android.jobs.jobseeker", "LinkedIn Job Search");
        packageNames.put("com.xero.touch", "Xero");
        packageNames.put("com.box.android", "Box");
        packageNames.put("com.powerednow.fieldservices", "Powered Now");
        packageNames.put("com.veamstudios.siteauditpro", "Site Audit Pro");
        packageNames.put("com.screwfix.quickshop", "Screwfix QuickShop");
        packageNames.put("com.imdb.mobile", "IMDb");
        packageNames.put("net.doo.snap", "Scanbot 6");
        packageNames.put("com.paypal.android.p2pmobile", "PayPal");
        packageNames.put("uk.co.santander.santanderUK", "Santander Personal Banking");
        packageNames.put("org.me.mobiexpensifyg", "Expensify");
        packageNames.put("com.freshbooks.android", "FreshBooks Classic");
        packageNames.put("com.freshbooks.andromed", "FreshBooks Cloud");
        packageNames.put("com.instagram.android", "Instagram");
        packageNames.put("com.supercell.clashroyale", "Clash Royale");
        packageNames.put("com.concur.breeze", "Concur");
        packageNames.put("com.netflix.mediaclient", "Netflix");
        packageNames.put("com.spotify.music", "Spotify");
        packageNames.put("com.ubercab", "Uber");
        packageNames.put("com.ubercab.driver", "Uber Driver");
        packageNames.put("com.facebook.katana", "Facebook");
        packageNames.put("com.facebook.orca", "Messenger");
        packageNames.put("com.meetup", "Meetup");
        packageNames.put("com.linkedin.android", "LinkedIn");
        packageNames.put("com.tinder", "Tinder");
        packageNames.put("com.zoho.expense", "Zoho Expense");
        packageNames.put("com.cribasoft.HoursTrackerFree.Android", "HoursTracker");
        packageNames.put("com.king.candycrushsaga", "Candy Crush Saga");
        packageNames.put("com.sherpashare.workers", "SherpaShare");
        packageNames.put("com.bpmobile.iscanner.pro", "iScanner");
        packageNames.put("uk.gov.hmrc.ptcalc", "HMRC");
        packageNames.put("com.snapchat.android", "Snapchat");
    }

    @Override
    public void identifyUser(@NonNull UserProperties userProperties) {
        // Delegates to identify, which returns without sending anything if it is given null.
        identify(userProperties);
    }

    @Override
    public void trackUserRegistered(@NonNull UserProperties userProperties, String type) {
        // Aliasing runs before the registration event. On the first registration since the last
        // reset, Segment links the new user id to the current identity before the event is
        // recorded. Later calls skip the alias because the preference flag is already set.
        aliasUserIfNeeded(userProperties);

        Analytics.with(context).track("User registered", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", type));

        // Firebase gets a separate snake_case event carrying only the type, with no app-name
        // parameter.
        Bundle bundle = new Bundle();
        bundle.putString("Type", type);
        FirebaseAnalytics.getInstance(context).logEvent("user_registered", bundle);
    }

    @Override
    public void trackUserLoggedIn(@NonNull UserProperties userProperties, String type) {
        // Login sends only a Segment event: there is no alias, no identify and no Firebase event.
        Analytics.with(context).track("User logged in", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", type));
    }

    @Override
    public void trackEmailInFlowStart(@NonNull UserProperties userProperties) {
        Traits traits = new Traits();
        // One Date instance is used for both traits, so the two timestamps are identical.
        Date now = new Date();
        traits.put("Has seen home-screen", now);
        traits.put("Email-in flow started", now);
        // Traits are sent before the track call, so the profile already carries these dates when
        // the event arrives. Null options leave the client's default integration settings.
        Analytics.with(context).identify(userProperties.id, traits, null);

        // This event carries no properties, not even the app name.
        Analytics.with(context).track("Start email-in flow");
    }

    @Override
    public void trackLeadSource(@NonNull UserProperties userProperties, @NonNull String leadSource,
            String leadCampaign) {
        Traits traits = new Traits();
        traits.put("Lead source", leadSource);
        // The campaign trait is left out entirely when leadCampaign is null, while the lead source
        // is always sent.
        if (leadCampaign != null) {
            traits.put("Lead campaign", leadCampaign);
        }
        Analytics.with(context).identify(userProperties.id, traits, null);
    }

    @Override
    public void trackAppLaunch(boolean isFreshInstall) {
        // Booleans are sent as the strings Yes or No, not as JSON booleans; a fresh install gives
        // First launch = Yes.
        Analytics.with(context).track("App launch", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("First launch", isFreshInstall ? "Yes" : "No"));
    }

    @Override
    public void trackWalkthroughCompleted(boolean skipped) {
        Analytics.with(context).track("Walkthrough completed", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Skipped", skipped ? "Yes" : "No"));
    }

    @Override
    public void trackMyTagsUpdated(List<String> previous, List<String> updated) {
        // Both tag lists are passed whole, so a consumer can compare the previous and current
        // sets.
        Analytics.with(context).track("Update My Tags", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Previous tags", previous)
                .putValue("Current tags", updated));
    }

    @Override
    public void trackMyTagsScreenOpened() {
        Analytics.with(context).track("Open My Tags screen", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", "Settings"));
    }

    @Override
    public void trackTagDeleted(String name) {
        Analytics.with(context).track("Delete My Tag", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tag", name));
    }

    @Override
    public void trackTagEdited(String oldName, String newName) {
        Analytics.with(context).track("Edit My Tag", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Old tag", oldName)
                .putValue("New tag", newName));
    }

    @Override
    public void trackTaxPreferenceEdited(String field) {
        Analytics.with(context).track("Edited tax preference", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Field", field));
    }

    @Override
    public void trackPurchaseCompleted(float price, String currency, String sku, String type) {
        // Delegates to purchaseProperties. For price 4.99, currency GBP and sku monthly, both the
        // revenue key and Price carry 4.99, and the product id is monthly.
        Analytics.with(context).track("Purchased", purchaseProperties(price, currency, sku, type));
    }

    @Override
    public void trackPurchaseCancelled(String type, float price) {
        // Unlike Purchased, this event carries the price only under Price, with no revenue or
        // currency key.
        Analytics.with(context).track("Cancelled purchase", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Price", price)
                .putValue("Type", type));
    }

    @Override
    public void trackUserSectionEdited(String section) {
        Analytics.with(context).track("Edited user section", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Section", section));
    }

    @Override
    public void trackReceiptEdited(String type) {
        Analytics.with(context).track("Receipt edited", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Edit type", type));
    }

    @Override
    public void trackReceiptTagsUpdated(List<String> previous, List<String> updated) {
        Analytics.with(context).track("Update Receipt Tags", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Previous tags", previous)
                .putValue("Current tags", updated));
    }

    @Override
    public void trackTagSelected(String tagName, String tagType, String source) {
        Analytics.with(context).track("Select tag", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tag", tagName)
                .putValue("Tag type", tagType)
                .putValue("Source", source));
    }

    @Override
    public void trackTagUnselected(String tagName, String tagType, String source) {
        Analytics.with(context).track("Unselect tag", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tag", tagName)
                .putValue("Tag type", tagType)
                .putValue("Source", source));
    }

    @Override
    public void trackReceiptOpened(String source) {
        Analytics.with(context).track("Open HS receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("From tab", source));
    }

    @Override
    public void trackSharedWithAccountant() {
        Analytics.with(context).track("Share with accountant", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackLocationEdited(List<Double> coordinates, String name, String address) {
        // Coordinates are sent as the caller's list of Double, in the order the caller supplies.
        Analytics.with(context).track("Edited receipt location", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Coordinates", coordinates)
                .putValue("Name", name)
                .putValue("Address", address));
    }

    @Override
    public void trackLogout() {
        Analytics.with(context).track("Logout", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackMoreActionTapped() {
        Analytics.with(context).track("Tap more action", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackSetTaxPreference(String taxResidence, String defaultCurrency, String taxYearStart) {
        Analytics.with(context).track("Set tax preference", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tax residence", taxResidence)
                .putValue("Default currency", defaultCurrency)
                .putValue("Tax year start date", taxYearStart));
    }

    @Override
    public void trackPlusButtonTapped() {
        Analytics.with(context).track("Tap Plus button", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackProfessionSelected(String profession, String initialHelperText) {
        Analytics.with(context).track("Selected profession", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Initial helper text", initialHelperText)
                .putValue("Profession", profession));
    }

    @Override
    public void trackOpenCamera() {
        Analytics.with(context).track("Open camera", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackReceiptFailedToUpload(String connectionStatus) {
        Analytics.with(context).track("Receipt failed to upload", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Connection status", connectionStatus));
    }

    @Override
    public void trackReceiptImageViewed(String source) {
        Analytics.with(context).track("Receipt image view", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackFailedReceiptDeleted(int minutesPassed) {
        // Sent as the raw integer count of minutes under Time since creation; 90 stays 90 and is
        // not converted to hours.
        Analytics.with(context).track("Delete failed receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Time since creation", minutesPassed));
    }

    @Override
    public void trackUploadRetried() {
        Analytics.with(context).track("Retry Upload", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackUserProfileTapped() {
        Analytics.with(context).track("Tap on user profile", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackSettingsOpened() {
        Analytics.with(context).track("Open settings", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackPdfExportTapped(String source) {
        Analytics.with(context).track("Tap on PDF image export", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackCsvExportTapped(String source) {
        Analytics.with(context).track("Tap on CSV export", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackCsvComprehensiveTapped() {
        Analytics.with(context).track("Tap on comprehensive CSV", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackPdfExported(List<String> taxYears, String email) {
        Analytics.with(context).track("Exported PDF", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tax period", taxYears)
                .putValue("Email destination", email));
    }

    @Override
    public void trackCsvExported(List<String> taxYears, String email, String type) {
        Analytics.with(context).track("Exported CSV", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tax period", taxYears)
                .putValue("Email destination", email)
                .putValue("CSV type", type));
    }

    @Override
    public void trackHMRCFormPreviewed(String taxYear) {
        Analytics.with(context).track("HMRC form preview", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Tax year", taxYear));
    }

    @Override
    public void trackForgotPasswordTapped() {
        Analytics.with(context).track("Forgot password", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackOnEmailInviteTapped() {
        Analytics.with(context).track("Tap on email invite", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackOnTextInviteTapped() {
        Analytics.with(context).track("Tap on text invite", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackCopyInvitationLinkTapped() {
        Analytics.with(context).track("Copied invitation link", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackAddReceipt(String source, int expenseCount, int freeScansLeftCount) {
        // Count takes expenseCount and Scans left takes freeScansLeftCount.
        Analytics.with(context).track("Add receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source)
                .putValue("Count", expenseCount)
                .putValue("Scans left", freeScansLeftCount));

        // The Firebase add_receipt event repeats source and count but omits the scans-left figure.
        Bundle bundle = new Bundle();
        bundle.putString("Source", source);
        bundle.putInt("Count", expenseCount);
        FirebaseAnalytics.getInstance(context).logEvent("add_receipt", bundle);
    }

    @Override
    public void trackNotification(String type, String text) {
        Analytics.with(context).track("Notification", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", type)
                .putValue("Message", text));
    }

    @Override
    public void trackCategorySelected(String category) {
        Analytics.with(context).track("Selected category", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Category", category));
    }

    @Override
    public void trackViewedReferral(String source) {
        Analytics.with(context).track("Viewed referral", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackTappedOnGetPrime(String source) {
        // The source argument is reported under the Type key here, not under Source.
        Analytics.with(context).track("Tapped on Get prime", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", source));
    }

    @Override
    public void trackViewedPrime(String source) {
        Analytics.with(context).track("Viewed prime", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackViewedPrimeType(String type, String price) {
        Analytics.with(context).track("Viewed prime type", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Price", price)
                .putValue("Type", type));
    }

    @Override
    public void trackPurchaseStarted(String type, float price) {
        Analytics.with(context).track("Initiated checkout", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Price", price)
                .putValue("Type", type));
    }

    @Override
    public void trackQuickSettingsTileAdded() {
        Analytics.with(context).track("Quick Settings tile added", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackQuickSettingsTileRemoved() {
        Analytics.with(context).track("Quick Settings tile removed", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackLegalReviewedFromRegistration(String source) {
        Analytics.with(context).track("Legal doc reviewed from registration", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", source));
    }

    @Override
    public void trackLegalReviewed(String source) {
        Analytics.with(context).track("Legal doc reviewed from settings", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Type", source));
    }

    @Override
    public void trackRateTapped() {
        Analytics.with(context).track("Tap on Rate 1Tap", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackSupportTapped() {
        Analytics.with(context).track("Tap on support", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackLegalTapped() {
        Analytics.with(context).track("Tap on legal", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackSampleReceiptOpened(String source) {
        Analytics.with(context).track("Open sample receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("From tab", source));
    }

    @Override
    public void trackIncomeTaxTapped() {
        Analytics.with(context).track("Tap on income tax", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackReceiptDeleted(String source) {
        Analytics.with(context).track("Delete receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackFeedbackOpened(String source) {
        // The source argument is reported under the Status key.
        Analytics.with(context).track("Feedback opened", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Status", source));
    }

    @Override
    public void trackTaxPreferenceScreenViewed() {
        Analytics.with(context).track("Viewed tax preference screen", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackBusinessTypeScreenViewed() {
        Analytics.with(context).track("Viewed business type screen", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackBusinessTypeSelected(String businessType) {
        // The raw hyphenated value is reformatted before sending, so sole-trader becomes Sole
        // Trader, matching the Business type trait set in identify. A null businessType throws
        // from split.
        Analytics.with(context).track("Selected business type", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Business type", formatBusinessType(businessType)));
    }

    @Override
    public void trackReportsTabOpened() {
        Analytics.with(context).track("Opened reports tab", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME));
    }

    @Override
    public void trackReceiptSplit(String source) {
        Analytics.with(context).track("Split receipt", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackAddTagsScreenOpened(String source) {
        Analytics.with(context).track("Open Add Tags screen", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Source", source));
    }

    @Override
    public void trackCardTapped(String cardName, String source) {
        // cardName goes under Card and source under Link.
        Analytics.with(context).track("Tap on card", new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putValue("Card", cardName)
                .putValue("Link", source));
    }

    @Override
    public void trackEmailAddedToContacts() {
        // Sent with no properties at all.
        Analytics.with(context).track("Add as contact");
    }

    @Override
    public void trackSeenHomeScreen(@Nullable UserProperties userProperties) {
        // With no user there is no id to identify, so the call does nothing.
        if (userProperties == null) {
            return;
        }

        Traits traits = new Traits();
        // Only this one timestamp trait is included in the identify call.
        traits.put("Has seen home-screen", new Date());
        Analytics.with(context).identify(userProperties.id, traits, null);
    }

    @Override
    public void reset() {
        // The flag is cleared first so the next trackUserRegistered aliases again. Segment reset
        // then drops the stored user id and traits, so later events are anonymous until the next
        // identify.
        preferences.clearUserIdentified();

        Analytics.with(context).reset();
    }

    @Override
    public void registerMixpanelNotifications(String id, String pushToken) {
        // The callback is deferred until Segment reports the Mixpanel integration ready. It
        // receives that integration's underlying client, which registerPushId casts to
        // MixpanelAPI.
        Analytics.with(context).onIntegrationReady("Mixpanel", mps -> registerPushId(id, pushToken, mps));
    }

    @Override
    public void clearMixpanelNotifications(String id) {
        // Uses the same deferral as registration; clearPushId identifies id before clearing, so
        // the token is removed from that profile.
        Analytics.with(context).onIntegrationReady("Mixpanel", mps -> clearPushId(id, mps));
    }

    // Turns "some-business-type" into "Some Business Type"
    public final String formatBusinessType(String businessType) {
        // split drops trailing empty strings, so self-employed- still yields two words. Each word
        // is then capitalised by TextUtils.capitalize.
        String[] words = businessType.split("-");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            builder.append(TextUtils.capitalize(words[i]));
            // A space goes between words but not after the last one; a-b-c gives three words
            // joined by two spaces.
            if (i < words.length - 1) {
                builder.append(" ");
            }
        }

        return builder.toString();
    }

    public final void aliasUserIfNeeded(@NonNull UserProperties userProperties) {
        // Reads the persisted flag first. Once it is set, the alias is not sent again until reset
        // clears it.
        if (preferences.isUserIdentified()) {
            return;
        }

        // The flag is written before the alias call, so a second call made straight after also
        // returns early.
        preferences.setUserIdentified();
        Analytics.with(context).alias(userProperties.id);
    }

    public final List<String> getInstalledAppNames() {
        // Flags 0 requests plain PackageInfo records, and only each record's package name is read.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> installedApps = new ArrayList<>();
        String pack;
        for (PackageInfo packageInfo : packages) {
            pack = packageInfo.applicationInfo.packageName;
            // Packages not in packageNames are ignored. For each match, its display name is added
            // in the order the package manager lists the packages.
            if (packageNames.containsKey(pack)) {
                installedApps.add(packageNames.get(pack));
            }
        }
        return installedApps;
    }

    public final Properties purchaseProperties(float price, String currency, String sku, String type) {
        // Revenue, currency and product id use Segment's standard keys. The price is written a
        // second time under Price, alongside Type.
        return new Properties()
                .putValue(KEY_APP_NAME, APP_NAME)
                .putRevenue(price)
                .putCurrency(currency)
                .putProductId(sku)
                .putValue("Price", price)
                .putValue("Type", type);
    }

    public final void identify(@Nullable UserProperties userProperties) {
        // A null user sends nothing; otherwise a single identify call carries every trait gathered
        // below.
        if (userProperties == null) {
            return;
        }

        Traits traits = new Traits();
        // Each field is null-checked before its putter runs, so absent fields are left out of the
        // traits rather than sent as null. The lambdas capture traits and userProperties and run
        // synchronously inside putIfPresent.
        putIfPresent(userProperties.firstName, () -> putFirstName(traits, userProperties));
        putIfPresent(userProperties.lastName, () -> putLastName(traits, userProperties));
        putIfPresent(userProperties.phoneNumber, () -> putPhone(traits, userProperties));
        putIfPresent(userProperties.email, () -> putEmail(traits, userProperties));
        putIfPresent(userProperties.industry, () -> putIndustry(traits, userProperties));
        putIfPresent(userProperties.profession, () -> putProfession(traits, userProperties));
        // If locationServicesEnabled is a boxed Boolean, this guard keeps putLocationAuthorization
        // from unboxing a null.
        putIfPresent(userProperties.locationServicesEnabled, () -> putLocationAuthorization(traits, userProperties));
        putIfPresent(userProperties.taxResidence, () -> putTaxResidence(traits, userProperties));
        putIfPresent(userProperties.defaultCurrency, () -> putDefaultCurrency(traits, userProperties));
        putIfPresent(userProperties.taxYearStartDate, () -> putTaxYearStartDate(traits, userProperties));
        // putBusinessType sends the value reformatted, so sole-trader arrives as Sole Trader.
        putIfPresent(userProperties.businessType, () -> putBusinessType(traits, userProperties));
        putIfPresent(userProperties.languageCode, () -> putLanguageCode(traits, userProperties));
        putIfPresent(userProperties.countryCode, () -> putCountryCode(traits, userProperties));
        putIfPresent(userProperties.languageName, () -> putLanguageName(traits, userProperties));
        putIfPresent(userProperties.city, () -> putCity(traits, userProperties));
        putIfPresent(userProperties.addressLineOne, () -> putAddressLineOne(traits, userProperties));
        putIfPresent(userProperties.addressLineTwo, () -> putAddressLineTwo(traits, userProperties));
        putIfPresent(userProperties.tradingName, () -> putTradingName(traits, userProperties));
        putIfPresent(userProperties.vatRegistered, () -> putVatRegistered(traits, userProperties));
        // Installed apps is added every time, as an empty list when no listed package is present,
        // and it costs a package-manager query on each identify.
        traits.put("Installed apps", getInstalledAppNames());

        // Sent under userProperties.id with null options, so default integration settings apply.
        Analytics.with(context).identify(userProperties.id, traits, null);
    }

    /**
     * The caller evaluates the value before this check, but the task runs only when it is
     * non-null. Nullness is the only test, so an empty string is still sent.
     */
    public final void putIfPresent(Object value, Runnable task) {
        if (value == null) {
            return;
        }

        task.run();
    }

    /**
     * The first four putters use the Traits helpers that write Segment's reserved trait keys; the
     * rest write custom keys with put.
     */
    public static void putFirstName(Traits traits, UserProperties userProperties) {
        traits.putFirstName(userProperties.firstName);
    }

    public static void putLastName(Traits traits, UserProperties userProperties) {
        traits.putLastName(userProperties.lastName);
    }

    public static void putPhone(Traits traits, UserProperties userProperties) {
        traits.putPhone(userProperties.phoneNumber);
    }

    public static void putEmail(Traits traits, UserProperties userProperties) {
        traits.putEmail(userProperties.email);
    }

    public static void putIndustry(Traits traits, UserProperties userProperties) {
        traits.put("Industry", userProperties.industry);
    }

    public static void putProfession(Traits traits, UserProperties userProperties) {
        traits.put("Profession", userProperties.profession);
    }

    public static void putLocationAuthorization(Traits traits, UserProperties userProperties) {
        // Maps true to Authorized always and false to Denied; no other state is represented.
        traits.put("Location authorization", userProperties.locationServicesEnabled
                ? "Authorized always" : "Denied");
    }

    public static void putTaxResidence(Traits traits, UserProperties userProperties) {
        traits.put("Tax residence", userProperties.taxResidence);
    }

    public static void putDefaultCurrency(Traits traits, UserProperties userProperties) {
        traits.put("Default currency", userProperties.defaultCurrency);
    }

    public static void putTaxYearStartDate(Traits traits, UserProperties userProperties) {
        traits.put("Tax year start date", userProperties.taxYearStartDate);
    }

    /**
     * Private and non-static, unlike the other putters, because it calls the instance method
     * formatBusinessType.
     */
    private void putBusinessType(Traits traits, UserProperties userProperties) {
        traits.put("Business type", formatBusinessType(userProperties.businessType));
    }

    public static void putLanguageCode(Traits traits, UserProperties userProperties) {
        traits.put("Language code", userProperties.languageCode);
    }

    public static void putCountryCode(Traits traits, UserProperties userProperties) {
        traits.put("Country code", userProperties.countryCode);
    }

    public static void putLanguageName(Traits traits, UserProperties userProperties) {
        traits.put("Language name", userProperties.languageName);
    }

    public static void putCity(Traits traits, UserProperties userProperties) {
        traits.put("City", userProperties.city);
    }

    public static void putAddressLineOne(Traits traits, UserProperties userProperties) {
        traits.put("Address - Line 1", userProperties.addressLineOne);
    }

    public static void putAddressLineTwo(Traits traits, UserProperties userProperties) {
        traits.put("Address - Line 2", userProperties.addressLineTwo);
    }

    public static void putTradingName(Traits traits, UserProperties userProperties) {
        traits.put("Trading name", userProperties.tradingName);
    }

    public static void putVatRegistered(Traits traits, UserProperties userProperties) {
        // The value is sent exactly as stored on UserProperties, with no Yes/No conversion.
        traits.put("VAT registered", userProperties.vatRegistered);
    }

    public static void registerPushId(String id, String pushId, Object mixpanelServer) {
        // mixpanelServer is the object Segment hands to the onIntegrationReady callback. The cast
        // throws ClassCastException if it is not a MixpanelAPI.
        MixpanelAPI mixpanelAPI = (MixpanelAPI) mixpanelServer;
        MixpanelAPI.People people = mixpanelAPI.getPeople();
        // The people profile is pointed at id before the token is stored, so the token lands on
        // that user's profile rather than on whatever id Mixpanel held before.
        people.identify(id);
        people.setPushRegistrationId(pushId);
    }

    public static void clearPushId(String id, Object mixpanelServer) {
        MixpanelAPI mixpanelAPI = (MixpanelAPI) mixpanelServer;
        MixpanelAPI.People people = mixpanelAPI.getPeople();
        // Identifies first for the same reason as registerPushId, so the token cleared is the one
        // on id's profile.
        people.identify(id);
        people.clearPushRegistrationId();
    }
}
