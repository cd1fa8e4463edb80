/*
 * Drives a screen that sells Prime subscription packages through Google Play billing. On bindView
 * it loads the packages and fetches Play SKU details for each package's monthly and yearly plans.
 * It then sorts the entries by package type and shows one tab per entry, and separately closes the
 * screen if the user is already Prime. Tab selection, button clicks and purchase callbacks all
 * index into the shared entries list through selectedTab. Completed purchases are validated,
 * acknowledged and tracked, and then they close the screen. Billing failures lead to tracking, a
 * dialog or an error message.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.billing.BillingException;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.PrimeSubscriptionMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PPrimeSubscription;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class PrimeSubscriptionPresenter extends OneTapKitPresenter<PrimeSubscriptionMvpView> {
    public BillingManager billingManager;
    public Tracker tracker;
    public IUserInteractor userInteractor;
    /**
     * Null until the package list has loaded. After that its order, sorted by package type,
     * matches the tab order, so a tab position is an index into it.
     */
    public List<PrimeSubscriptionEntry> entries;
    /**
     * True only while showSubscriptionTabs is building tabs, so onTabSelected skips analytics for
     * any selection that arrives during that setup.
     */
    public boolean settingUpTabs = false;

    /**
     * -1 means no tab is chosen. hasSelectedTab also rejects any value outside the bounds of
     * entries.
     */
    public int selectedTab = -1;

    /**
     * Pairs a package with the Play details of its plans. Either detail is null when that plan is
     * absent, or when its lookup failed in the two-plan case.
     */
    public class PrimeSubscriptionEntry {
        public final PPrimeSubscription subscription;

        @Nullable
        public final SkuDetails monthlyDetails;

        @Nullable
        public final SkuDetails yearlyDetails;

        public PrimeSubscriptionEntry(PPrimeSubscription subscription, @Nullable SkuDetails monthlyDetails, @Nullable SkuDetails yearlyDetails) {
            this.subscription = subscription;
            this.monthlyDetails = monthlyDetails;
            this.yearlyDetails = yearlyDetails;
        }
    }

    @Inject
    public PrimeSubscriptionPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                                      BillingManager billingManager, Tracker tracker, IDataInteractor dataInteractor,
                                      IUserInteractor userInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.billingManager = billingManager;
        this.tracker = tracker;
        this.userInteractor = userInteractor;
    }

    @Override
    public void bindView(@NonNull PrimeSubscriptionMvpView view) {
        super.bindView(view);
        view.showLoading();

        // Packages with no plans yield nothing in flatMap and are dropped. A failed lookup for a
        // single-plan package fails the whole chain and goes to onLoadError, so no tabs are shown.
        subscriptions.add(dataInteractor.listSubscriptionPackages()
                .flatMap(subscription -> loadSkuDetails(subscription))
                .toList()
                .doOnSuccess(PrimeSubscriptionPresenter::sortByType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showSubscriptionTabs(view, list), e -> onLoadError(view, e)));

        // Only the first Prime status is used, so a later change while the screen is open does not
        // close it.
        subscriptions.add(dataInteractor.isPrime()
                .take(1)
                .subscribe(isPrime -> onPrimeChecked(view, isPrime)));
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // The billing connection is released after the base class unbinds.
        billingManager.disconnect();
    }

    public void onTabSelected(int position) {
        // Reselecting the current tab is ignored, which also stops the view-tracking event from
        // firing twice for the same tab.
        if (entries != null && selectedTab != position) {
            // Stored before the range check, so an out-of-range position leaves no tab selected
            // rather than keeping the previous one.
            selectedTab = position;

            if (hasSelectedTab() && isViewAttached()) {
                PrimeSubscriptionEntry entry = entries.get(selectedTab);

                SkuDetails yearlyDetails = entry.yearlyDetails;

                // Packages with yearly details get one combined button. When only monthly details
                // exist, the buttons are left as they were.
                if (yearlyDetails != null) {
                    view.setMonthlyButtonVisible(false);
                    view.setYearlyButtonVisible(false);
                    String price = formatPrice(yearlyDetails.getPriceAmountMicros(),
                            yearlyDetails.getPriceCurrencyCode());
                    String introPrice = "";

                    // formatPrice gives the yearly amount per month. For example, 59,990,000
                    // micros becomes 59.99, then 4.999…, which rounds half up to 5.00 after the
                    // currency symbol.
                    if (yearlyDetails.getIntroductoryPriceAmountMicros() != 0) {
                        introPrice = formatPrice(yearlyDetails.getIntroductoryPriceAmountMicros(),
                                yearlyDetails.getPriceCurrencyCode());
                    }
                    // When an introductory price exists the two strings are swapped. The main
                    // price slot then shows the introductory monthly amount, and the third
                    // argument carries the regular one.
                    if (!introPrice.isEmpty()) {
                        String temporaryPrice = introPrice;
                        introPrice = price;
                        price = temporaryPrice;
                    }

                    view.setSingleButtonContent(
                            resourcesProvider.getString(R.string.prime_go_prime_with_package, entry.subscription.getName()),
                            price,
                            introPrice);
                    view.setSingleButtonVisible(true);
                }

                // Skipped during tab setup so that only later selections are reported. The raw
                // Play price string is sent, or null when there are no yearly details.
                if (!settingUpTabs) {
                    String yearlyPrice = (entry.yearlyDetails != null ? entry.yearlyDetails.getPrice() : null);
                    tracker.trackViewedPrimeType(entry.subscription.getName(), yearlyPrice);
                }
            }
        }
    }

    /**
     * Behaves the same as onYearlyClicked.
     */
    public void onSingleClicked() {
        if (hasSelectedTab() && isViewAttached()) {
            PrimeSubscriptionEntry entry = entries.get(selectedTab);

            if (entry.subscription.getYearly() != null) {
                // Tracking runs before the purchase flow starts. It only happens if the SKU is
                // found among the loaded details and its price parses.
                onPurchaseStarted(entry.subscription.getYearly().getId());
                view.initiatePurchase(entry.yearlyDetails);
            }
        }
    }

    public void onMonthlyClicked() {
        if (hasSelectedTab() && isViewAttached()) {
            PrimeSubscriptionEntry entry = entries.get(selectedTab);

            if (entry.subscription.getMonthly() != null) {
                onPurchaseStarted(entry.subscription.getMonthly().getId());
                view.initiatePurchase(entry.monthlyDetails);
            }
        }
    }

    public void onYearlyClicked() {
        if (hasSelectedTab() && isViewAttached()) {
            PrimeSubscriptionEntry entry = entries.get(selectedTab);

            if (entry.subscription.getYearly() != null) {
                onPurchaseStarted(entry.subscription.getYearly().getId());
                view.initiatePurchase(entry.yearlyDetails);
            }
        }
    }

    /**
     * Guards every lookup into entries by selectedTab, so the click handlers do nothing before
     * loading or when no tab is chosen.
     */
    public final boolean hasSelectedTab() {
        if (entries == null) {
            return false;
        }

        return selectedTab >= 0 && selectedTab < entries.size();
    }

    public void onUserCancelled(String sku) {
        notifySkuMatched(sku, this::trackPurchaseCancelled);
    }

    public void onPurchaseStarted(String sku) {
        notifySkuMatched(sku, this::trackPurchaseStarted);
    }

    public void onPurchaseSucceeded(String sku) {
        notifySkuMatched(sku, this::trackPurchaseCompleted);
    }

    /**
     * Holders let a missing result travel through zip.
     */
    private SkuDetailsHolder wrapYearlyDetails(SkuDetails details) throws Exception {
        return new SkuDetailsHolder(details);
    }

    /**
     * Turns a failed yearly lookup into an empty holder so the package still gets an entry.
     */
    private SkuDetailsHolder emptyYearlyDetails(Throwable throwable) throws Exception {
        return new SkuDetailsHolder(null);
    }

    private PrimeSubscriptionEntry createEntry(PPrimeSubscription subscription, SkuDetailsHolder monthly, SkuDetailsHolder yearly) throws Exception {
        return new PrimeSubscriptionEntry(subscription, monthly.getDetails(), yearly.getDetails());
    }

    /**
     * There are three cases. With both plans, the lookups are zipped into one entry and failed
     * lookups become null details. With no plans, an empty source skips the package. With one
     * plan, the package is zipped with that plan's details and there is no error recovery.
     */
    private ObservableSource<PrimeSubscriptionEntry> loadSkuDetails(PPrimeSubscription subscription) throws Exception {
        if (subscription.getMonthly() != null && subscription.getYearly() != null) {
            return Observable.zip(
                    Observable.just(subscription),
                    billingManager.skuDetails(subscription.getMonthly().getId())
                            .map(this::wrapMonthlyDetails)
                            .onErrorReturn(this::emptyMonthlyDetails),
                    billingManager.skuDetails(subscription.getYearly().getId())
                            .map(this::wrapYearlyDetails)
                            .onErrorReturn(this::emptyYearlyDetails),
                    this::createEntry
            );
        } else if (subscription.getMonthly() == null && subscription.getYearly() == null) {
            return Observable.empty();
        } else {

            return Observable.zip(
                    Observable.just(subscription), (subscription.getMonthly() != null ?
                            billingManager.skuDetails(subscription.getMonthly().getId()) :
                            billingManager.skuDetails(subscription.getYearly().getId())),
                    this::createSingleEntry
            );
        }
    }

    /**
     * Puts the one set of details into the slot of the plan that exists. loadSkuDetails calls this
     * only when exactly one plan is set.
     */
    private PrimeSubscriptionEntry createSingleEntry(PPrimeSubscription subscription, SkuDetails details) throws Exception {
        return new PrimeSubscriptionEntry(subscription,
                subscription.getMonthly() != null ? details : null,
                subscription.getYearly() != null ? details : null);
    }

    private void onLoadError(PrimeSubscriptionMvpView view, Throwable throwable) throws Exception {
        Timber.e(throwable);

        if (isViewAttached()) {
            view.hideLoading();
            view.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
        }
    }

    /**
     * Sorts the collected list in place before it reaches the main thread, which fixes the tab
     * order.
     */
    public static void sortByType(List list) throws Exception {
        Collections.sort(list, PrimeSubscriptionPresenter::compareByType);
    }

    /**
     * Ordinals are small and non-negative, so the subtraction cannot overflow. Entries are ordered
     * by the declaration order of their type.
     */
    public static int compareByType(PrimeSubscriptionEntry o1, PrimeSubscriptionEntry o2) {
        return o1.subscription.getType().ordinal() - o2.subscription.getType().ordinal();
    }

    private void onPrimeChecked(PrimeSubscriptionMvpView view, Boolean isPrime) throws Exception {
        if (isPrime && isViewAttached()) {
            view.showShortToast(resourcesProvider.getString(R.string.you_are_already_prime));
            view.finish();
        }
    }

    /**
     * entries is replaced even if the view has gone, so later lookups by SKU use the new list.
     */
    private void showSubscriptionTabs(PrimeSubscriptionMvpView view, List list) throws Exception {
        entries = list;

        if (isViewAttached()) {
            view.clearPrimeTabs();
            List<String> benefits = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Set around the loop and the final setup call, and reset only after finishTabsSetup.
            settingUpTabs = true;
            for (Object object : list) {
                PrimeSubscriptionEntry entry = (PrimeSubscriptionEntry) object;
                benefits.add(entry.subscription.getBenefits());
                names.add(entry.subscription.getName());
                view.addPrimeTab(entry.subscription.getUrl());
            }

            view.hideLoading();
            view.finishTabsSetup(benefits, names);
            settingUpTabs = false;
        }
    }

    /**
     * The purchase is acknowledged only after the billing manager reports it valid. A validation
     * error shows the generic message.
     */
    public void handlePurchase(Purchase purchase) {
        subscriptions.add(billingManager.validate(purchase)
                .subscribe(valid -> onPurchaseValidated(purchase, valid),
                        e -> onPurchaseError(e)));
    }

    private void onPurchaseValidated(Purchase purchase, Boolean valid) throws Exception {
        // Both null and false count as invalid, and the purchase is then left unacknowledged.
        if (!Boolean.TRUE.equals(valid)) {
            if (view != null) {
                view.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
            }
            return;
        }

        acknowledgePurchase(purchase);
        // Only the first SKU of the purchase is used to track completion.
        onPurchaseSucceeded(purchase.getSkus().get(0));

        if (view != null) {
            view.showShortToast(resourcesProvider.getString(R.string.you_are_now_prime));
            view.finish();
        }
    }

    /**
     * The first parameter receives the package name from notifySkuMatched, not the SKU.
     */
    private void trackPurchaseStarted(String sku, SkuDetails details, float price) {
        tracker.trackPurchaseStarted(sku, price);
    }

    private void trackPurchaseCancelled(String sku, SkuDetails details, float price) {
        tracker.trackPurchaseCancelled(sku, price);
    }

    /**
     * Sends the parsed price, the Play currency code and the SKU, with the package name passed
     * last.
     */
    private void trackPurchaseCompleted(String sku, SkuDetails details, float price) {
        tracker.trackPurchaseCompleted(price, details.getPriceCurrencyCode(),
                details.getSku(), sku);
    }

    private void onPurchaseError(Throwable throwable) throws Exception {
        Timber.e(throwable);

        if (view != null) {
            view.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        Log.d("asd", "on Complete");

        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingManager.acknowledgePurchase(acknowledgePurchaseParams);
    }

    /**
     * Commas become points, then every character other than a digit or point is removed, so
     * '£4,99' gives 4.99. Input that still fails to parse returns -1, which callers treat as no
     * price. Examples are an empty string, or '1.234,56', which becomes '1.234.56'.
     */
    public final float parsePrice(String rawPrice) {
        String priceWithPoints = rawPrice.replaceAll(",", ".");
        String filteredPrice = priceWithPoints.replaceAll("[^\\d.]", "");

        try {
            return Float.parseFloat(filteredPrice);
        } catch (Exception exception) {
            Timber.e(exception);
        }

        return -1;
    }

    public final void notifySkuMatched(String sku, SkuCallback callback) {
        PrimeSubscriptionEntry subscriptionEntry = findEntryBySku(sku);
        if (subscriptionEntry != null) {
            SkuDetails details = null;
            // Monthly details are used only when their SKU matches. Otherwise the yearly details
            // are taken, because findEntryBySku matched one of the two.
            if (subscriptionEntry.monthlyDetails != null && subscriptionEntry.monthlyDetails.getSku().equals(sku))
                details = subscriptionEntry.monthlyDetails;
            else
                details = subscriptionEntry.yearlyDetails;
            if (details != null) {
                float price = parsePrice(details.getPrice());
                // -1 marks a parse failure, so the callback is skipped in that case.
                if (price != -1)
                    callback.onSkuMatched(subscriptionEntry.subscription.getName(), details, price);
            }
        }
    }

    @Nullable
    public final PrimeSubscriptionEntry findEntryBySku(String sku) {
        if (entries == null)
            return null;
        for (PrimeSubscriptionEntry entry : entries) {
            if ((entry.monthlyDetails != null && entry.monthlyDetails.getSku().equals(sku)) ||
                    (entry.yearlyDetails != null && entry.yearlyDetails.getSku().equals(sku))) {
                return entry;
            }
        }
        return null;
    }

    public void handleBillingError(Throwable throwable, String sku) {
        if (throwable instanceof BillingException) {
            BillingException exception = (BillingException) throwable;
            // A user cancel is only tracked and shows nothing. A generic billing error shows the
            // payment dialog. Other response codes are only logged.
            switch (exception.getResponseCode()) {
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    onUserCancelled(sku);
                    break;
                case BillingClient.BillingResponseCode.ERROR:
                    Timber.e(throwable);

                    if (view != null) {
                        view.showErrorDialog(
                                resourcesProvider.getString(R.string.payment_title),
                                resourcesProvider.getString(R.string.payment_message)
                        );
                    }

                    break;
                default:
                    Timber.e(throwable);
                    break;
            }
        } else {
            // Failures that are not billing responses get the generic error message.
            Timber.e(throwable);

            if (view != null) {
                view.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
            }
        }
    }

    /**
     * Same wrapping as for yearly details, used for the monthly lookup.
     */
    private SkuDetailsHolder wrapMonthlyDetails(SkuDetails details) throws Exception {
        return new SkuDetailsHolder(details);
    }

    private SkuDetailsHolder emptyMonthlyDetails(Throwable throwable) throws Exception {
        return new SkuDetailsHolder(null);
    }

    // Formats the amount divided over twelve months.
    public final String formatPrice(long micros, String priceCurrencyCode) {
        // Micros are scaled to currency units as a float before being wrapped. Zero or negative
        // amounts return an empty string, which onTabSelected uses to tell whether an introductory
        // price exists.
        BigDecimal bigDecimal = new BigDecimal(micros / 1000000f);
        Currency currency = Currency.getInstance(priceCurrencyCode);
        if (bigDecimal.doubleValue() > 0)
            return String.format(currency.getSymbol() + " %.2f", bigDecimal.divide(new BigDecimal(12), 2, BigDecimal.ROUND_HALF_UP));
        else
            return "";
    }

    /**
     * Wraps SkuDetails that may be null, so zip can combine lookups that failed.
     */
    public class SkuDetailsHolder {
        @Nullable
        public final SkuDetails details;

        public SkuDetailsHolder(@Nullable SkuDetails details) {
            this.details = details;
        }

        @Nullable
        public SkuDetails getDetails() {
            return details;
        }
    }

    /**
     * Receives the package name, the matched details and the parsed price.
     */
    public interface SkuCallback {
        void onSkuMatched(String name, SkuDetails details, float price);
    }
}
