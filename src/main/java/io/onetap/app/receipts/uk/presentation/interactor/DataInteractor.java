/*
 * Adapts the OneTapKit data layer to the presentation layer. Most methods read
 * `kit.getCurrentUser()`, turn the kit's RxJava 1 streams into RxJava 2 ones with
 * `RxJavaInterop.toV2Observable`, and map the results through `ModelMapper` into P-prefixed
 * presentation models. Calls whose payload the caller does not need are mapped to
 * `RxUtils.NOTIFICATION`. The one piece of mutable state is `onBoardingDataCache`, which
 * `getOnBoardingData` and `getBusinessTypes` share and which the stream built in
 * `loadOnBoardingData` resets. Many synchronous getters assume a signed-in user with a receipt
 * application; only some methods guard with `hasUser` or `hasReceiptApplication` and fall back to
 * an empty stream or a default value.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import android.net.Uri;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.onetap.app.receipts.uk.presentation.model.PAccountant;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PHomeSummary;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingData;
import io.onetap.app.receipts.uk.presentation.model.POnBoardingItem;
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
import io.onetap.app.receipts.uk.util.FileUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.BusinessType;
import io.onetap.kit.data.model.OnboardingOption;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.branchlinks.BranchLink;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.ExpenseCategory;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.model.Features;
import io.onetap.kit.realm.result.ListResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fields are public and set only in the constructor, except `onBoardingDataCache`, which is
 * replaced and cleared at run time.
 */
public class DataInteractor implements IDataInteractor {
    public OneTapKit kit;
    public ModelMapper modelMapper;
    public ResourcesProvider resourcesProvider;
    /**
     * Holds the onboarding stream while a load is in flight; null means the next
     * `getOnBoardingData` or `getBusinessTypes` call builds a fresh one through
     * `loadOnBoardingData`.
     */
    public Observable<POnBoardingData> onBoardingDataCache = null;

    public DataInteractor(
            OneTapKit kit,
            ModelMapper modelMapper,
            final ResourcesProvider resourcesProvider) {
        this.kit = kit;
        this.modelMapper = modelMapper;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Walks the options once and fills three collections in parallel. Countries keep option order
     * and any duplicates, while currencies pass through a `HashSet`. For example, options GB/GBP,
     * IE/EUR and FR/EUR give three country names but only two currencies. Each option also becomes
     * one `POnBoardingItem`, with its business types copied field by field and its states mapped
     * by `modelMapper`.
     */
    private POnBoardingData buildOnBoardingData(List<OnboardingOption> options) throws
            Exception {
        List<String> countries = new ArrayList<>(options.size());
        Set<String> currencies = new HashSet<>(options.size());
        List<POnBoardingItem> onBoardingItems = new ArrayList<>(options.size());

        for (OnboardingOption option : options) {
            countries.add(option.getCountryName());
            currencies.add(option.getCurrency());
            // A new list per option, so each item owns only its own business types.
            List<PBusinessType> businessTypesP = new ArrayList<>();
            for (BusinessType businessType : option.getBusinessTypes()) {
                businessTypesP.add(new PBusinessType.Builder()
                        .description(businessType.getDescription())
                        .slug(businessType.getSlug())
                        .name(businessType.getName())
                        .imageUrl(businessType.getImageUrl())
                        .build());
            }
            onBoardingItems.add(new POnBoardingItem.Builder()
                    .businessTypes(businessTypesP)
                    .currency(option.getCurrency())
                    .countryName(option.getCountryName())
                    .countryCode(option.getCountry())
                    .taxStartPeriod(option.getTaxPeriodStartDate())
                    .states(modelMapper.fromOtkStateList(option.getStates()))
                    .build());
        }

        // The set is copied into a list for the builder; the order follows `HashSet` iteration,
        // not the order of the options.
        ArrayList<String> uniqueCurrencies = new ArrayList<>(currencies);
        return new POnBoardingData.Builder()
                .countries(countries)
                .currencies(uniqueCurrencies)
                .onBoardingItems(onBoardingItems)
                .build();
    }

    /**
     * Writes to the fixed path `<cacheDir>/pdfform/form.pdf`, so each download replaces the
     * previous form. `downloadTaxForm` then exposes that file as a `Uri`.
     */
    private File copyTaxFormToCache(Uri taxFormUri) throws Exception {
        File cacheDir = resourcesProvider.getContext().getCacheDir();
        File formDir = new File(cacheDir, "pdfform");
        // The cache directory is created on first use; on later calls it already exists and this
        // step is skipped.
        if (!formDir.exists()) {
            formDir.mkdir();
        }

        File resultFile = new File(formDir, "form.pdf");
        try {
            InputStream inputStream = resourcesProvider.openInputStream(taxFormUri);
            FileUtils.copyInputStreamToFile(inputStream, resultFile);
        } catch (IOException e) {
            // `Exceptions.propagate` rethrows the `IOException` wrapped as a runtime exception, so
            // it reaches subscribers of `downloadTaxForm` as `onError`.
            Exceptions.propagate(e);
        }
        return resultFile;
    }

    /**
     * True only when a user is signed in and the item's country code equals that user's country;
     * with no user the result is false and nothing is dereferenced.
     */
    private boolean isItemInUserCountry(POnBoardingItem item) throws Exception {
        return kit.getCurrentUser() != null && item.getCountryCode()
                .equals(kit.getCurrentUser().getCountry());
    }

    /**
     * Same country rule as `isItemInUserCountry`, applied to raw kit options instead of
     * presentation items.
     */
    private boolean isOptionInUserCountry(OnboardingOption option) throws Exception {
        return kit.getCurrentUser() != null && option.getCountry()
                .equals(kit.getCurrentUser().getCountry());
    }

    /**
     * Maps each category through `modelMapper` and keeps the input order; an empty input gives an
     * empty list.
     */
    public final List<PCategory> toPCategories(List<Category> categories) {
        List<PCategory> pCategories = new ArrayList<>(categories.size());

        for (Category category : categories) {
            pCategories.add(modelMapper.fromOtkCategory(category));
        }

        return pCategories;
    }

    // Shared, replayed stream; the cache is cleared once it finishes or fails
    public final Observable<POnBoardingData> loadOnBoardingData(OneTapKit kit) {
        // The user id is read when this method is called, not on subscription, so a current user
        // must exist at that point. `replay(1).refCount()` lets every subscriber arriving while
        // the load is active share one upstream request and receive the last built value.
        // `doFinally`, placed before `replay`, runs when the upstream terminates or is disposed,
        // which makes the next `getOnBoardingData` call start a new request.
        return Observable.just(kit.getCurrentUser().getId())
                .flatMap(userId -> RxJavaInterop.toV2Observable(kit.getOnboardingOptions(userId)))
                .map(onboardingOptions -> buildOnBoardingData(onboardingOptions))
                .doFinally(() -> onBoardingDataCache = null).replay(1).refCount()
                .doOnError(throwable -> onBoardingDataCache = null);
    }

    @Override
    public Observable<?> createTags(List<String> tags) {
        // Each result of the kit call becomes `NOTIFICATION`, so callers learn only that the tags
        // were created.
        return RxJavaInterop.toV2Observable(
                kit.createTags(kit.getCurrentUser().getId(), tags))
                .map(listResult -> RxUtils.NOTIFICATION);
    }

    @Override
    public Observable<?> deleteTag(long tagId) {
        // Here the mapping to `NOTIFICATION` happens on the RxJava 1 stream, before conversion.
        return RxJavaInterop.toV2Observable(
                kit.deleteTag(kit.getCurrentUser().getId(), tagId).map(aVoid -> RxUtils.NOTIFICATION));
    }

    @Override
    public Observable<Uri> downloadTaxForm(String taxYear) {
        // Three steps in order: the kit downloads the form, its `Uri` is copied into the cache
        // file, and that file is turned into a shareable `Uri`.
        return RxJavaInterop.toV2Observable(
                kit.downloadTaxForm(kit.getCurrentUser().getId(), taxYear))
                .map(this::copyTaxFormToCache)
                .map(this::getTaxFormUri);
    }

    private Uri getTaxFormUri(File file) throws Exception {
        // The file provider authority is a fixed string handed to `resourcesProvider` together
        // with the cached form file.
        return resourcesProvider.getUriForFile(
                "io.onetap.app.receipts.uk.fileprovider",
                file);
    }

    @Override
    public Observable<?> export(String taxYear, String exportMode,
                                List<String> periods, String format) {
        // The period list becomes an array because `kit.export` takes `String[]`; an empty list
        // gives an empty array.
        String[] periodsWithTaxYear = periods.toArray(new String[periods.size()]);
        return RxJavaInterop.toV2Observable(
                kit.export(
                        kit.getCurrentUser().getId(),
                        taxYear, exportMode, periodsWithTaxYear, format)
                        .map(aVoid -> RxUtils.NOTIFICATION));
    }

    @Override
    public Observable<Boolean> fetchReceipts(ReceiptOrder order) {
        // Emits the `serverHasMoreItems` flag of each page result, so callers can tell whether to
        // request more receipts.
        return RxJavaInterop
                .toV2Observable(kit.getReceipts(kit.getCurrentUser().getId(), order))
                .map(ListResult::serverHasMoreItems);
    }

    @Override
    public Observable<Boolean> fetchReceiptsByCategory(String category,
                                                       String periodKey, ReceiptOrder order) {
        // Same paging flag as `fetchReceipts`, for receipts narrowed by category and period key.
        return RxJavaInterop
                .toV2Observable(kit.getReceiptsByCategoryAndPeriod(kit.getCurrentUser().getId(),
                        category, periodKey, order))
                .map(ListResult::serverHasMoreItems);
    }

    @Override
    public Observable<Boolean> fetchReceiptsInProcessing() {
        // Paging flag for receipts still in processing; the mapping runs before conversion.
        return RxJavaInterop
                .toV2Observable(kit.getReceiptsInProcessing(kit.getCurrentUser().getId())
                        .map(ListResult::serverHasMoreItems));
    }

    @Override
    public Observable<?> fetchSubscriptionPackages() {
        // With no user the stream completes at once without emitting, instead of failing on
        // `getId()`.
        if (kit.getCurrentUser() == null) {
            return Observable.empty();
        }

        return RxJavaInterop.toV2Observable(kit.querySubscriptions(kit.getCurrentUser()
                .getId())
                .map(listResult -> RxUtils.NOTIFICATION));
    }

    @Override
    public Observable<PAccountant> getAccountant(String accountantSlug) {
        // Fetches the accountant by slug and maps it with `toPAccountant`.
        return RxJavaInterop.toV2Observable(kit.getAccountant(kit.getCurrentUser().getId(),
                accountantSlug)).map(this::toPAccountant);
    }

    @Override
    public Observable<List<PBusinessType>> getBusinessTypes() {
        // Reuses the in-flight onboarding stream if there is one, so both getters share one
        // request.
        if (onBoardingDataCache == null) {
            onBoardingDataCache = loadOnBoardingData(kit);
        }
        // Flattens all onboarding items and keeps those in the user's country. It emits one
        // business-type list per matching item; if none match, the stream completes without
        // emitting.
        return onBoardingDataCache.flatMapIterable(onBoardingData -> onBoardingData.getOnBoardingItems())
                .filter(onBoardingItem -> isItemInUserCountry(onBoardingItem))
                .map(item -> item.getBusinessTypes());
    }

    @Override
    public List<PCategory> getCategories() {
        // Reads categories synchronously from the stored receipt application; a current user with
        // a receipt application is required.
        return toPCategories(kit.getCurrentUser().getReceiptApplication().getCategories());
    }

    /**
     * Linear search over a freshly mapped category list; returns the first slug match, or null
     * when none matches.
     */
    @Override
    public PCategory getCategory(String slug) {
        List<PCategory> categories = getCategories();
        for (PCategory category : categories) {
            if (category.getSlug().equals(slug)) {
                return category;
            }
        }
        return null;
    }

    /**
     * A null slug matches only a category whose slug is also null. For example, slug null against
     * categories with slugs null and "travel" returns the first one. A non-null slug needs an
     * exact equals match.
     */
    @Override
    public PCategory getCategoryByPeriodAndSlug(int periodIndex, String slug) {
        List<PCategory> categories = getExpensesPerCategoryForPeriod(periodIndex);
        for (PCategory category : categories) {
            if ((slug == null && category.getSlug() == null)
                    || (category.getSlug() != null && category.getSlug().equals(slug))) {
                return category;
            }
        }
        return null;
    }

    @Override
    public Observable<List<PState>> getCountryStates() {
        // Returns an empty stream when no one is signed in, like `fetchSubscriptionPackages`.
        if (kit.getCurrentUser() == null) {
            return Observable.empty();
        }

        // Requests the options fresh, not from `onBoardingDataCache`. Each option in the user's
        // country yields one mapped state list, wrapped by `toStateObservable`.
        return RxJavaInterop.toV2Observable(kit.getOnboardingOptions(kit.getCurrentUser().getId()))
                .flatMapIterable(list -> list)
                .filter(option -> isOptionInUserCountry(option))
                .map(option -> option.getStates())
                .flatMap(list -> toStateObservable(list));
    }

    @Override
    public List<PCategory> getExpensesPerCategoryForPeriod(int index) {
        // The index is passed straight to `getPeriod`; the tax summary decides what a given index
        // means.
        return modelMapper.fromOtkExpenseCategoryList(kit.getCurrentUser()
                .getReceiptApplication().getTaxSummary()
                .getPeriod(index).getExpensesPerCategory());
    }

    @Override
    public PFeatures getFeatures() {
        // Signed-out users get a `PFeatures` built with default values rather than null.
        if (kit.getCurrentUser() == null) return new PFeatures.Builder().build();
        Features features = kit.getCurrentUser().getReceiptApplication().getFeatures();
        return modelMapper.fromOtkFeatures(features);
    }

    @Override
    public Observable<POnBoardingData> getOnBoardingData() {
        // Same lazy setup as in `getBusinessTypes`; callers subscribing during one load share its
        // result.
        if (onBoardingDataCache == null) {
            onBoardingDataCache = loadOnBoardingData(kit);
        }
        return onBoardingDataCache;
    }

    @Override
    public PPeriod getPeriod(int index) {
        // Synchronous read from the stored tax summary; the user, the receipt application and the
        // tax summary must all be present.
        Period period = kit
                .getCurrentUser()
                .getReceiptApplication()
                .getTaxSummary()
                .getPeriod(index);
        return modelMapper.fromOtkPeriod(period);
    }

    @Override
    public PReceiptApplication getReceiptApplication() {
        ReceiptApplication application =
                kit.getCurrentUser().getReceiptApplication();
        return modelMapper.fromOtkReceiptApplication(application);
    }

    @Override
    public Observable<Integer> getScansLeft() {
        // Skips application emissions without features, then follows the features object itself.
        // The count is narrowed to int, and `distinctUntilChanged` drops repeats, so 5, 5, 4
        // reaches the caller as 5, 4.
        if (hasReceiptApplication()) {
            return RxJavaInterop.toV2Observable(kit.getCurrentUser().getReceiptApplication().observe())
                    .filter(application -> application.getFeatures() != null)
                    .flatMap(application -> RxJavaInterop.toV2Observable(application.getFeatures().observe()))
                    .map(features -> (int) features.getScanningFeature().getScansLeft())
                    .distinctUntilChanged();
        } else {
            // Without a receipt application the caller sees a single 0.
            return Observable.just(0);
        }
    }

    @Override
    public PSubscriptionInfo getSubscriptionInfo() {
        return modelMapper.fromOtkSubscriptionInfo(kit.getCurrentUser().getReceiptApplication().getSubscriptionInfo());
    }

    @Override
    public Observable<List<PTagSummary>> getTagSummariesForPeriod(int index) {
        // The period lookup is synchronous; only the tag summaries are observed.
        Period period = kit
                .getCurrentUser().getReceiptApplication()
                .getTaxSummary().getPeriod(index);
        // `getTagSummaries()` is an RxJava 1 stream, so `flatMap` converts it. Each emitted list
        // is then mapped to presentation tag summaries.
        return Observable.just(period.getTagSummaries())
                .flatMap(RxJavaInterop::toV2Observable)
                .map(this::toPTagSummaries);
    }

    @Override
    public PTaxSummary getTaxSummary() {
        // Maps the whole receipt application and keeps only its tax summary.
        return modelMapper.fromOtkReceiptApplication(kit.getCurrentUser().getReceiptApplication())
                .getTaxSummary();
    }

    @Override
    public boolean hasReceiptApplication() {
        // Checks the user first so the receipt application is read only when one exists; this is
        // the guard used by the observe methods.
        return kit.getCurrentUser() != null && kit.getCurrentUser().getReceiptApplication() != null;
    }

    @Override
    public Observable<Boolean> isPrime() {
        // A missing user gives a single `false` rather than an error.
        if (kit.getCurrentUser() == null) {
            return Observable.just(false);
        }

        // Emits the prime flag each time the receipt application changes, with repeats dropped.
        // Any error, including a missing receipt application, is logged and turned into `false`.
        return Observable.just(kit.getCurrentUser())
                .flatMap(DataInteractor::observeReceiptApplication)
                .map(DataInteractor::isPrimeApplication)
                .distinctUntilChanged()
                .onErrorReturn(DataInteractor::falseOnError);
    }

    /**
     * Signals a missing receipt application as an error rather than returning null, so
     * `onErrorReturn` in `isPrime` turns it into `false`.
     */
    private static ObservableSource<ReceiptApplication> observeReceiptApplication(User user) throws Exception {
        if (user.getReceiptApplication() != null) {
            return RxJavaInterop.toV2Observable(user.getReceiptApplication().observe());
        }
        return Observable.error(new Exception("Cannot validate prime subscription. Receipt application is null."));
    }

    private static Boolean isPrimeApplication(ReceiptApplication application) throws Exception {
        // A null subscription info counts as not prime.
        return application.getSubscriptionInfo() != null && application.getSubscriptionInfo().isPrime();
    }

    private static Boolean falseOnError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        return false;
    }

    /**
     * A non-empty stored list is used as it is. An empty one triggers a server query, after which
     * `subscriptionsOf` reads the user's subscriptions again from the store.
     */
    private ObservableSource<StoreList<io.onetap.kit.data.model.PrimeSubscription>> fetchSubscriptionsIfEmpty(StoreList subscriptions) throws Exception {
        if (subscriptions.size() > 0) {
            return Observable.just(subscriptions);
        } else {
            return RxJavaInterop.toV2Observable(
                    kit.querySubscriptions(kit.getCurrentUser().getId())
                            .flatMap(this::subscriptionsOf));
        }
    }

    @Override
    public Observable<PAccountant> linkAccountant(String accountantSlug) {
        // Mapped with `toPLinkedAccountant`, which maps the accountant the same way
        // `toPAccountant` does.
        return RxJavaInterop.toV2Observable(kit.linkAccountant(kit.getCurrentUser().getId(),
                accountantSlug)).map(this::toPLinkedAccountant);
    }

    @Override
    public Observable<PPrimeSubscription> listSubscriptionPackages() {
        // Signed-out callers get an empty stream.
        if (!hasUser()) {
            return Observable.empty();
        }

        // The first `take(1)` uses only the first user snapshot. The second stops after the first
        // list, local or fetched, so the stream emits each subscription once and then completes.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser().observe())
                .take(1).flatMap(user ->
                        RxJavaInterop.toV2Observable(user.getSubscriptions()))
                .flatMap(subscriptions -> fetchSubscriptionsIfEmpty(subscriptions))
                .take(1).flatMapIterable(subscriptions -> subscriptions)
                .map(modelMapper::fromOtkPrimeSubscription);
    }

    @Override
    public Observable<List<PCategory>> loadCategories() {
        // The kit call refreshes categories; `mapCategories` then reads them from the stored user
        // rather than from the call's result.
        return RxJavaInterop.toV2Observable(
                kit.getCategories(kit.getCurrentUser().getId()))
                .map(this::mapCategories);
    }

    /**
     * The `ListResult` is used only as a signal; the returned list comes from `toPCategories` on
     * the current user's categories.
     */
    private List mapCategories(ListResult listResult) throws Exception {
        return toPCategories(kit.getCurrentUser().getReceiptApplication().getCategories());
    }

    @Override
    public Observable<PReceiptApplication> loadDefaultData(long userId) {
        // Only the first loaded application is used, and the result carries nothing but the prime
        // flag.
        return RxJavaInterop.toV2Observable(kit.loadDefaultReceiptsData(userId))
                .take(1)
                .map(DataInteractor::toPrimeReceiptApplication);
    }

    public static PReceiptApplication toPrimeReceiptApplication(ReceiptApplication application) throws Exception {
        // Same rule as `isPrimeApplication`: null subscription info means not prime.
        boolean isPrime = application.getSubscriptionInfo() != null && application.getSubscriptionInfo().isPrime();
        return new PReceiptApplication.Builder()
                .isPrime(isPrime)
                .build();
    }

    @Override
    public Observable<PCategory> observeExpensesPerCategoryForPeriod(String periodKey,
                                                                     String slug) {
        // Scans the periods for one whose key equals `periodKey`, then follows that period's
        // changes. Each change re-emits the expense category whose slug matches.
        for (Period period : kit.getCurrentUser().getReceiptApplication().getTaxSummary().getPeriods()) {
            if (period.getKey().equals(periodKey)) {
                return RxJavaInterop.toV2Observable(period.observe())
                        .map(Period::getExpensesPerCategory)
                        .flatMap(Observable::fromIterable)
                        .filter(expenseCategory -> isCategoryWithSlug(slug, expenseCategory))
                        .map(modelMapper::fromOtkExpenseCategory);
            }
        }
        // No period with that key gives an immediate error instead of an empty stream.
        return Observable.error(new Throwable("Period key does not match with any other periods"));
    }

    private static boolean isCategoryWithSlug(String slug, ExpenseCategory expenseCategory) throws Exception {
        // `Objects.equals` lets a null slug match a category with a null slug without throwing.
        return Objects.equals(expenseCategory.getCategory().getSlug(), slug);
    }

    @Override
    public Observable<PFeatures> observeFeatures() {
        // Without a receipt application the stream completes at once.
        if (!hasReceiptApplication()) {
            return Observable.empty();
        }
        // Waits for the first application snapshot that has features, then follows only that
        // features object's changes.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser()
                .getReceiptApplication().observe())
                .filter(application -> isFeaturesPresent(application))
                .take(1)
                .flatMap(application ->
                        RxJavaInterop.toV2Observable(application.getFeatures().observe()))
                .map(modelMapper::fromOtkFeatures);
    }

    private static boolean isFeaturesPresent(ReceiptApplication application) throws Exception {
        return application.getFeatures() != null;
    }

    @Override
    public Observable<PSaving> observeMonthlySaving() {
        // Follows the current-savings object of the home summary; the whole chain from user to
        // savings must exist when this is called.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser().getReceiptApplication()
                .getHomeSummary().getCurrentSavings().observe())
                .map(modelMapper::fromOtkSaving);
    }

    @Override
    public Observable<PTaxSummary> observeTaxSummary() {
        if (!hasReceiptApplication()) {
            return Observable.empty();
        }

        // `take(1)` comes before the filter, so only the first application snapshot is checked. If
        // it has no tax summary, the stream completes empty; otherwise the tax summary's later
        // changes are mapped and emitted.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser().getReceiptApplication().observe())
                .take(1)
                .filter(application -> hasTaxSummary(application))
                .flatMap(application -> taxSummaryObservable(application)).map(
                        this::toPTaxSummary);
    }

    private static boolean hasTaxSummary(ReceiptApplication application) throws Exception {
        return application.getTaxSummary() != null;
    }

    private static ObservableSource<TaxSummary> taxSummaryObservable(ReceiptApplication application) throws Exception {
        return RxJavaInterop.toV2Observable(application.getTaxSummary().observe());
    }

    private PTaxSummary toPTaxSummary(TaxSummary taxSummary) throws Exception {
        return modelMapper.fromOtkTaxSummary(taxSummary);
    }

    @Override
    public Observable<PSaving> observeYearlySaving() {
        // Same as `observeMonthlySaving`, but follows projected savings.
        return RxJavaInterop.toV2Observable(kit.getCurrentUser().getReceiptApplication()
                .getHomeSummary().getProjectedSavings().observe())
                .map(modelMapper::fromOtkSaving);
    }

    @Override
    public Observable<PReceiptApplication> refreshHomeData() {
        // Each refreshed receipt application is mapped in full.
        return RxJavaInterop.toV2Observable(
                kit.refreshReceiptsHomeData(kit.getCurrentUser().getId()))
                .map(modelMapper::fromOtkReceiptApplication);
    }

    @Override
    public Observable<?> refreshTagSummary(long tagId, String periodKey) {
        // Unlike most calls here, this passes a tag id and period key and no user id.
        return RxJavaInterop.toV2Observable(
                kit.getTagSummaries(tagId, periodKey))
                .map(listResult -> RxUtils.NOTIFICATION);
    }

    @Override
    public Observable<?> refreshUserTags() {
        return RxJavaInterop.toV2Observable(
                kit.getUserTags(kit.getCurrentUser().getId()))
                .map(listResult -> RxUtils.NOTIFICATION);
    }

    @Override
    public Observable<?> unlinkAccountant() {
        return RxJavaInterop.toV2Observable(
                kit.unlinkAccountant(kit.getCurrentUser().getId())
                        .map(aVoid -> RxUtils.NOTIFICATION));
    }

    @Override
    public Observable<PSettings> updateSettings(PSettings settings, long userId) {
        // Only the camera-roll flag is copied from `settings` onto the editable object returned by
        // `edit()`. The update is sent for the given `userId`, and the saved settings are mapped
        // back.
        Settings editableSettings =
                kit.getCurrentUser().getReceiptApplication().getSettings().edit();
        editableSettings.setSavePhotosToCameraRoll(settings.getSavePhotosToCameraRoll());
        return RxJavaInterop.toV2Observable(kit.updateSettings(editableSettings, userId))
                .map(this::toPSettings);
    }

    private PSettings toPSettings(Settings settings) throws Exception {
        return modelMapper.fromOtkSettings(settings);
    }

    @Override
    public Observable<PTag> updateTag(long tagId, String tagName) {
        return RxJavaInterop.toV2Observable(
                kit.updateTag(kit.getCurrentUser().getId(), tagId, tagName))
                .map(modelMapper::fromOtkTag);
    }

    @Override
    public Observable<?> export(int periodIndex) {
        // All inputs are read synchronously; the period is looked up even when the index is 2 or
        // more.
        long userId = kit.getCurrentUser().getId();
        String email = kit.getCurrentUser().getEmail();
        Period period = kit.getCurrentUser().getReceiptApplication().getTaxSummary()
                .getPeriod(periodIndex);
        String[] periods;
        // Index 2 or above, or a missing period, exports "other"; otherwise the period's own key
        // is used. For example, index 1 with key "2023-24" sends {"2023-24"}, and index 3 sends
        // {"other"}.
        if (periodIndex >= 2) {
            periods = new String[]{"other"};
        } else if (period != null) {
            periods = new String[]{period.getKey()};
        } else {
            periods = new String[]{"other"};
        }

        // Both formats are always requested together.
        String[] formats = new String[]{"pdf", "csv"};
        // "comprehensive" only when features exist and comprehensive CSV export is enabled;
        // otherwise "basic".
        String exportType =
                kit.getCurrentUser().getReceiptApplication().getFeatures() != null
                        && kit.getCurrentUser().getReceiptApplication().getFeatures().getExpensesFeature().isComprehensiveCsvExportEnabled() ?
                        "comprehensive" : "basic";
        // The user's email is passed with the request, and the last argument is null.
        return RxJavaInterop.toV2Observable(
                kit.export(userId, email, exportType, periods, formats, null)
                        .map(aVoid -> RxUtils.NOTIFICATION));
    }

    private PAccountant toPAccountant(Accountant accountant) throws Exception {
        return modelMapper.fromOtkAccountant(accountant);
    }

    /**
     * Wraps one mapped state list in a single-item stream for the `flatMap` in `getCountryStates`.
     */
    private ObservableSource toStateObservable(List list) throws Exception {
        return Observable.just(modelMapper.fromOtkStateList(list));
    }

    /**
     * Maps one emitted batch of tag summaries to a presentation list.
     */
    private List toPTagSummaries(StoreList tagSummaries) throws Exception {
        return modelMapper.fromOtkTagSummaryList(tagSummaries);
    }

    private PAccountant toPLinkedAccountant(Accountant accountant) throws Exception {
        return modelMapper.fromOtkAccountant(accountant);
    }

    /**
     * Ignores the query result and returns the user's stored subscriptions stream, read again
     * after the query in `fetchSubscriptionsIfEmpty`.
     */
    private rx.Observable subscriptionsOf(ListResult listResult) {
        return kit
                .getCurrentUser()
                .getSubscriptions();
    }

    @Override
    public String getAccountantImageUrl() {
        // Assumes an accountant is linked; callers can check `hasAccountant` first.
        return getReceiptApplication().getAccountant().getImageUrl();
    }

    @Override
    public String getAccountantName() {
        return getReceiptApplication().getAccountant().getName();
    }

    @Override
    public Observable<List<String>> getAutocompleteTags() {
        return RxJavaInterop.toV2Observable(kit.getAutocompleteTags(kit.getCurrentUser().getId()));
    }

    @Override
    public String getFirebaseInstanceId() {
        // Reads the result of the Firebase installations task directly.
        return FirebaseInstallations.getInstance().getId().getResult();
    }

    @Override
    public String getFirebaseInstanceIdToken() {
        // Reads the result of the Firebase messaging token task directly.
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    @Override
    public PHomeSummary getHomeSummary() {
        return modelMapper.fromOtkHomeSummary(
                kit.getCurrentUser().getReceiptApplication().getHomeSummary());
    }

    @Override
    public int getNewMonthlyPrimeSubscribers() {
        // The kit value is narrowed to int.
        return (int) kit.getCurrentUser().getReceiptApplication().getNewMonthlyPrimeSubscribers();
    }

    @Override
    public Observable<List<String>> getProfessions() {
        return RxJavaInterop.toV2Observable(kit.getProfessions());
    }

    @Override
    public Observable<Uri> getReferralLink() {
        return RxJavaInterop.toV2Observable(
                kit.getReferralLink(kit.getCurrentUser().getId()));
    }

    @Override
    public boolean getSavePhotosToCameraRoll() {
        return kit.getCurrentUser()
                .getReceiptApplication()
                .getSettings()
                .getSavePhotosToCameraRoll();
    }

    @Override
    public PSettings getSettings() {
        return modelMapper.fromOtkSettings(kit.getCurrentUser().getReceiptApplication()
                .getSettings());
    }

    @Override
    public List<PTag> getTagsById(List<Long> ids) {
        return modelMapper.fromOtkTagList(kit.findTagsById(ids));
    }

    @Override
    public boolean hasAccountant() {
        // Short-circuits, so the receipt application is mapped only when one exists.
        return hasReceiptApplication() && getReceiptApplication().getAccountant() != null;
    }

    @Override
    public boolean hasUser() {
        // Guard used by `listSubscriptionPackages`; true whenever the kit has a current user.
        return kit.getCurrentUser() != null;
    }

    @Override
    public BranchLink parseBranchParams(JSONObject referringParams) {
        // Delegates parsing of the referral parameters to the kit.
        return kit.parseBranchParams(referringParams);
    }
}
