package io.onetap.app.receipts.uk.presentation.interactor;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.presentation.model.PAccountant;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PHomeSummary;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingData;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PPrimeSubscription;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PSaving;
import io.onetap.app.receipts.uk.presentation.model.PSettings;
import io.onetap.app.receipts.uk.presentation.model.PState;
import io.onetap.app.receipts.uk.presentation.model.PSubscriptionInfo;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.presentation.model.PTagSummary;
import io.onetap.app.receipts.uk.presentation.model.PTaxSummary;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.data.model.branchlinks.BranchLink;
import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

/**
 * Methods returning plain values read locally cached state: the home summary, settings,
 * categories, tags by id, features, tax summary and receipt application. They are meant to be read
 * after the matching load, fetch or refresh observable has run; for example, getHomeSummary()
 * holds what loadDefaultData or refreshHomeData last stored. Methods returning Observable talk to
 * the server or observe changes, and those typed Observable<?> carry completion only, not a useful
 * value. getCategory may return null for an unknown slug. getCategoryByPeriodAndSlug accepts a
 * null slug. Periods are passed as int in most methods but as a String in refreshTagSummary. Flags
 * such as receiptsOnly and withAccountant are passed as Strings. hasReceiptApplication() tells
 * whether getReceiptApplication() has a cached object to return.
 */
public interface IDataInteractor {

    /**
     * @return the Firebase Instance ID.
     */
    String getFirebaseInstanceId();

    /**
     * @return the Firebase Instance ID Token.
     */
    String getFirebaseInstanceIdToken();

    /**
     * Retrieves the Branch.io referral link.
     */
    Observable<Uri> getReferralLink();

    /**
     * Parse Branch params into an object.
     */
    BranchLink parseBranchParams(JSONObject params);

    /**
     * @return whether a user is available.
     */
    boolean hasUser();

    /**
     * @return the cached home summary.
     */
    PHomeSummary getHomeSummary();

    /**
     * Loads the default receipt application object.
     *
     * The cached home summary is available via {@link #getHomeSummary()}.
     *
     * @see #refreshHomeData()
     */
    Observable<PReceiptApplication> loadDefaultData(long userId);

    /**
     * Refreshes relevant data from the server. Loads only that data
     * which is needed for the home summary tab.
     */
    Observable<PReceiptApplication> refreshHomeData();

    /**
     * Refreshes user tags from server.
     */
    Observable<?> refreshUserTags();

    /**
     * Creates the tags with the passed tag names.
     */
    Observable<?> createTags(List<String> tagNames);

    /**
     * Get the tags with the given ids from the local cache.
     *
     * @return the target tags.
     */
    List<PTag> getTagsById(List<Long> ids);

    /**
     * Updates the name of a tag.
     */
    Observable<PTag> updateTag(long id, String name);

    /**
     * Delete a tag.
     */
    Observable<?> deleteTag(long id);

    /**
     * @return the tags used for autocompletion.
     */
    Observable<List<String>> getAutocompleteTags();

    //<editor-fold desc="Settings">

    /**
     * @return the cached user settings.
     */
    PSettings getSettings();

    /**
     * Updates the user settings.
     *
     * @param settings the updated settings
     * @param userId the user id.
     *
     * @return the updated user settings.
     */
    Observable<PSettings> updateSettings(PSettings settings, long userId);

    /**
     * @return whether photos should be saved to the camera roll.
     */
    boolean getSavePhotosToCameraRoll();

    //</editor-fold>

    //<editor-fold desc="Accountant">

    /**
     * @return whether the current user has already linked an accountant with their account.
     */
    boolean hasAccountant();

    /**
     * @return the name of the accountant linked with the current account.
     */
    String getAccountantName();

    /**
     * @return the image url of the accountant linked with the current account.
     */
    String getAccountantImageUrl();

    /**
     * Retrieves information about an existing accountant.
     *
     * @param accountantId the accountant id.
     *
     * @return the Accountant, if a valid one was found.
     */
    Observable<PAccountant> getAccountant(String accountantId);

    /**
     * Assigns an accountant to the current user.
     *
     * @param accountantId the accountant id.
     *
     * @return the newly assigned Accountant, if a valid one was found.
     */
    Observable<PAccountant> linkAccountant(String accountantId);

    /**
     * Unlinks an accountant from the current user.
     */
    Observable<?> unlinkAccountant();

    //</editor-fold>

    //<editor-fold desc="Receipts">

    /**
     * Fetches the receipts in the given order.
     */
    Observable<Boolean> fetchReceipts(ReceiptOrder order);

    /**
     * Fetches the receipts of a category in the given order.
     */
    Observable<Boolean> fetchReceiptsByCategory(String categorySlug, String receiptsOnly, ReceiptOrder order);

    /**
     * Fetches the receipts that are still in processing.
     */
    Observable<Boolean> fetchReceiptsInProcessing();

    //</editor-fold>

    //<editor-fold desc="Uncategorised Tab">

    /**
     * @return the categories cached locally.
     *
     * @see #getCategory(String)
     */
    List<PCategory> getCategories();

    /**
     * Loads the category objects.
     */
    Observable<List<PCategory>> loadCategories();

    /**
     * Retrieves the category with the given slug from the local cache.
     *
     * @return the target category or <code>null</code>.
     */
    PCategory getCategory(String slug);

    /**
     * Retrieves the category with the given slug from the local cache
     * in the provided period.
     *
     * @return the target category.
     */
    PCategory getCategoryByPeriodAndSlug(int period, @Nullable String categorySlug);

    //</editor-fold>

    //<editor-fold desc="Onboarding">

    /**
     * Observes the on boarding data.
     */
    Observable<POnBoardingData> getOnBoardingData();

    //</editor-fold>

    //<editor-fold desc="Business Types">

    /**
     *  @return a list with the business types.
     */
    Observable<List<PBusinessType>> getBusinessTypes();

    //</editor-fold>

    //<editor-fold desc="Professions">

    /**
     * @return a list with the professions.
     */
    Observable<List<String>> getProfessions();

    //</editor-fold>

    //<editor-fold desc="States">

    /**
     * @return a list with the country states.
     */
    Observable<List<PState>> getCountryStates();

    //</editor-fold>

    //<editor-fold desc="Prime">

    /**
     * Whether the prime features should be enabled for the current user.
     */
    Observable<Boolean> isPrime();

    /**
     * @return the prime features.
     */
    PFeatures getFeatures();

    /**
     * Observes the prime features.
     */
    Observable<PFeatures> observeFeatures();

    /**
     * Observes the monthly savings.
     */
    Observable<PSaving> observeMonthlySaving();

    /**
     * Observes the yearly savings.
     */
    Observable<PSaving> observeYearlySaving();

    /**
     * Get the number of the recent monthly prime subscribers.
     *
     * @return the count.
     */
    int getNewMonthlyPrimeSubscribers();

    /**
     * List the available Prime subscription packages.
     */
    Observable<PPrimeSubscription> listSubscriptionPackages();

    /**
     * Fetches the available Prime subscription packages.
     */
    Observable<?> fetchSubscriptionPackages();

    /**
     * @return the subscription info of the current user.
     */
    PSubscriptionInfo getSubscriptionInfo();

    //</editor-fold>

    //<editor-fold desc="Tax">

    /**
     * Observe the tax summary for insights.
     */
    Observable<PTaxSummary> observeTaxSummary();

    /**
     * Get the cached tax summary for insights.
     * @return the tax summary for insights.
     */
    PTaxSummary getTaxSummary();

    /**
     * Download a new tax form summary.
     * @param downloadUrl the url of the tax form.
     * @return a url pointing to the downloaded file.
     */
    Observable<Uri> downloadTaxForm(String downloadUrl);

    //</editor-fold>

    //<editor-fold desc="Summary">

    /**
     * Retrieves the {@link PTagSummary} objects
     * belonging to the current user for a given {@link PPeriod}.
     *
     * @return an {@link Observable} with {@link PTagSummary} summary objects.
     */
    Observable<List<PTagSummary>> getTagSummariesForPeriod(int period);

    /**
     * Refreshes the summary of a tag.
     */
    Observable<?> refreshTagSummary(long id, String period);

    /**
     * Observes the expenses of a category.
     */
    Observable<PCategory> observeExpensesPerCategoryForPeriod(String receiptsOnly, String categorySlug);

    /**
     * Returns the expenses per category for the given period.
     */
    List<PCategory> getExpensesPerCategoryForPeriod(int period);

    //</editor-fold>

    //<editor-fold desc="Export">

    /**
     * Exports the data for a given period.
     *
     * @param period the period for which to export the data.
     */
    Observable<?> export(int period);

    /**
     * Filters & exports the data.
     */
    Observable<?> export(String export, String categories, List<String> tags, String withAccountant);

    //</editor-fold>

    //<editor-fold desc="Common">

    PPeriod getPeriod(int period);

    //</editor-fold>

    //<editor-fold desc="Receipt Application">

    /**
     * @return true if there is a cached receipt application object.
     */
    boolean hasReceiptApplication();

    /**
     *  @return the cached receipt application object.
     */
    PReceiptApplication getReceiptApplication();

    /**
     * @return the number of scans left from the current quota.
     */
    Observable<Integer> getScansLeft();

    //</editor-fold>
}
