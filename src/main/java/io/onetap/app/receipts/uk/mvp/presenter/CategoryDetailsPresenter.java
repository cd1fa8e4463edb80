/*
 * Drives a screen that lists the receipts of one category within one period, or the uncategorised
 * receipts when no slug is given. bindContent starts two independent streams: one loads the
 * receipt list into the view, and one binds a summary header whose amount is formatted for
 * display. Paging through loadMoreReceipts is gated by the reachedEnd and isLoadingMore flags, so
 * only one fetch is outstanding at a time and none starts after the end is reported. Failed loads
 * fall back to an empty-screen tip chosen by slug, and every subscription joins the inherited
 * subscriptions container.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.CategoryDetailsMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTaxSummary;
import io.onetap.app.receipts.uk.presentation.model.PTip;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.api.model.ReceiptOrder;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class CategoryDetailsPresenter extends OneTapKitPresenter<CategoryDetailsMvpView> {

    /**
     * Set from the fetch result; nothing in this class sets it back to false, so once true it
     * blocks every later loadMoreReceipts call.
     */
    public boolean reachedEnd = false;
    public boolean isLoadingMore = false;
    public IReceiptInteractor receiptInteractor;
    public IDataInteractor dataStore;
    public AmountFormatter amountFormatter;
    /**
     * Id of the highlighted receipt, where -1 means none; it must stay non-null because
     * isItemSelected calls equals on it.
     */
    public Long lastSelectedItemId = -1L;

    @Inject
    public CategoryDetailsPresenter(Navigator navigator,
                             ResourcesProvider resourcesProvider,
                             IReceiptInteractor receiptInteractor,
                             IDataInteractor dataStore,
                             AmountFormatter amountFormatter) {

        // The same data interactor goes to the base class and to dataStore, so both refer to one
        // instance.
        super(navigator, resourcesProvider, dataStore);
        this.receiptInteractor = receiptInteractor;
        this.dataStore = dataStore;
        this.amountFormatter = amountFormatter;
    }

    /*
    Categories
     */

    public void bindContent(@Nullable String categorySlug, String periodKey) {
        // Nothing loads while no view is attached, so the view must be bound first.
        if (!isViewAttached()) {
            return;
        }

        // The receipt list load starts before the summary stream, and nothing here orders which
        // result reaches the view first.
        loadReceipts(categorySlug, periodKey);


        // Uncategorised path: each emitted tax summary is flattened into its periods, and each
        // period whose key equals periodKey is bound as the header.
        if (TextUtils.isEmpty(categorySlug)) {
            subscriptions.add(dataStore
                    .observeTaxSummary()
                    .flatMapIterable(PTaxSummary::getPeriods)
                    .filter(period -> matchesCategory(periodKey, period))
                    .subscribe(this::bindUncategorisedSummary));
        } else {
            subscriptions.add(dataStore
                    .observeExpensesPerCategoryForPeriod(periodKey, categorySlug)
                    .subscribe(this::bindCategorySummary));
        }
    }

    /**
     * Compares period keys only: it returns false for a null periodKey and throws if the period's
     * own key is null.
     */
    public static boolean matchesCategory(String periodKey, PPeriod investigated) throws Exception {
        return investigated.getKey().equals(periodKey);
    }

    /**
     * Builds a header category from the period's uncategorised total, labelled with the localised
     * string and formatted as in bindCategorySummary.
     */
    private void bindUncategorisedSummary(PPeriod period) throws Exception {
        view.bindSummary(new PCategory.Builder()
                .period(period.getKey())
                .name(resourcesProvider.getString(R.string.uncategorized))
                .amount(amountFormatter.toLocalAmount(period.getUncategorisedExpensesTotal(), true))
                .build());
    }

    private void bindCategorySummary(PCategory category) throws Exception {
        // Overwrites the amount on the received object with its formatted form, so the emitted
        // PCategory is changed in place.
        category.setAmount(amountFormatter.toLocalAmount(category.getAmount(), true));
        view.bindSummary(category);
    }

    /**
     * take(1) reads only the first features snapshot, so later feature changes do not redraw an
     * empty screen that is already shown.
     */
    public void getEmptyScreenInfo(@Nullable String slug) {
        subscriptions.add(dataStore.observeFeatures()
                .take(1)
                .subscribe(features -> showTipEmptyScreen(slug, features)));
    }

    private void showTipEmptyScreen(String slug, PFeatures features) throws Exception {
        // A tip is shown only for a non-null slug with tax tips enabled, and the view stays
        // unchanged when no tip matches.
        if (slug != null && features.isTaxTipsOptionVisible()) {
            PTip tip = dataStore.getReceiptApplication().getTips().getTipFromSlug(slug);
            if (tip != null) {
                view.setEmptyScreen(tip.getHtmlContent());
            }
        }
    }

    /*
    Pagination
     */

    public void loadMoreReceipts(@Nullable String categorySlug, String periodKey) {
        // Repeated scroll events make no duplicate requests, and none are made once the end is
        // reached.
        if (isLoadingMore || reachedEnd) {
            return;
        }

        // Cleared by the error or completion callbacks. If the user is not valid, no request
        // is made and the flag is cleared at once.
        isLoadingMore = true;

        // updateReachedEnd records whether more pages exist, but only the error and completion
        // callbacks clear isLoadingMore.
        Consumer<Boolean> onSuccess = this::updateReachedEnd;
        Consumer<Throwable> onError = this::handleLoadMoreError;
        Action onComplete = this::onLoadMoreComplete;

        // With a slug the fetch covers that category and period; without one the period key is not
        // passed and receipts are fetched by date alone.
        if (isUserValid() && categorySlug != null) {
            subscriptions.add(
                    dataStore.fetchReceiptsByCategory(categorySlug, periodKey, ReceiptOrder.DATE)
                            .subscribe(onSuccess, onError, onComplete)
            );
        } else if (isUserValid() && categorySlug == null) {
            subscriptions.add(
                    dataStore.fetchReceipts(ReceiptOrder.DATE)
                            .subscribe(onSuccess, onError, onComplete)
            );
        } else {
            isLoadingMore = false;
        }
    }

    /**
     * Example: hasMore true sets reachedEnd false and shows the footer; hasMore false hides it and
     * stops further loads.
     */
    private void updateReachedEnd(Boolean hasMore) throws Exception {
        reachedEnd = !hasMore;
        if (isViewAttached()) {
            view.setFooterDisplayed(!reachedEnd);
        }
    }

    /**
     * The error reaches errorHandler only while a view is attached, but the flag is always cleared
     * so a later call can retry.
     */
    private void handleLoadMoreError(Throwable e) throws Exception {
        if (isViewAttached()) {
            errorHandler.handle(e);
        }
        isLoadingMore = false;
    }

    private void onLoadMoreComplete() throws Exception {
        isLoadingMore = false;
    }

    /*
    Receipts
     */
    public void loadReceipts(@Nullable String categorySlug, String periodKey) {
        // The error lambda captures categorySlug so the failure path can look up the matching tip.
        Consumer<List> onSuccess = this::onReceiptsLoaded;
        Consumer<Throwable> onError = (Throwable e) -> onReceiptsLoadError(categorySlug, e);
        if (categorySlug != null) {
            subscriptions.add(receiptInteractor.getReceiptsByCategory(categorySlug, periodKey).subscribe(onSuccess, onError));
        } else {
            subscriptions.add(receiptInteractor.getUncategorisedReceipts(periodKey).subscribe(onSuccess, onError));
        }
    }

    @SuppressWarnings("unchecked")
    private void onReceiptsLoaded(List receipts) throws Exception {
        // A null list leaves the shown expenses untouched, but the refresh indicator still stops.
        if (isViewAttached()) {
            if (receipts != null) {
                view.setExpenses(receipts);
            }
            view.setRefreshing(false);
        }
    }

    /**
     * The failure is shown as the empty-screen state; the throwable itself is not used.
     */
    private void onReceiptsLoadError(@Nullable String categorySlug, Throwable e) throws Exception {
        if (isViewAttached()) {
            getEmptyScreenInfo(categorySlug);
            view.setRefreshing(false);
        }
    }


    public AmountFormatter getAmountFormatter() {
        return amountFormatter;
    }

    /**
     * Long.equals compares by value, and a null itemId gives false.
     */
    public boolean isItemSelected(Long itemId) {
        return lastSelectedItemId.equals(itemId);
    }

    /**
     * The view is called with no attachment check, so this must run only while a view is bound.
     */
    public void setLastSelectedItemId(Long lastSelectedItemId) {
        this.lastSelectedItemId = lastSelectedItemId;
        view.updateLastSelectedItem();
    }

    @Override
    public void unbindView() {
        super.unbindView();
    }

    @Override
    public void bindView(@NonNull CategoryDetailsMvpView view) {
        super.bindView(view);
    }

    /**
     * The edit screen is keyed by the receipt's uuid.
     */
    public void onReceiptItemClick(PReceipt receipt) {
        navigator.startEditReceiptActivity(receipt.getUuid());
    }
}
