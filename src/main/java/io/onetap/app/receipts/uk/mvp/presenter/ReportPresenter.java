/*
 * Drives the reports screen. On bind it does three things: it joins the tax summary and user
 * streams to push one period header per tax period to the view, it requests a tag summary refresh
 * for every period whenever a summary arrives (only when a user exists), and it shows or hides the
 * download button from the feature flags. Selecting a tab goes through observeTagsForTab, which
 * records the tab in selectedTab, pushes that period's categories and then its tag list. onRefresh
 * and onTaxFormClick reuse the recorded tab. Tabs 0 and 1 map straight to periods, while periods
 * from index 2 onward are offered through the other-period picker. tabDisposable and
 * refreshDisposable each hold at most one running load, which is disposed when replaced and on
 * unbind.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.report.ReportsTag;
import io.onetap.app.receipts.uk.adapter.report.ReportsTaxPeriod;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ReportsMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PTagSummary;
import io.onetap.app.receipts.uk.presentation.model.PTaxSummary;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.FabAndBottomStateHandler;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class ReportPresenter extends OneTapKitPresenter<ReportsMvpView>  {

    /**
     * Tab index where periods beyond the first two begin. Selecting it with a period list opens
     * the picker instead of loading tags, and a picker position p maps to tab SELECT_OTHER_PERIOD
     * + p, so position 1 gives tab 3.
     */
    public static final int SELECT_OTHER_PERIOD = 2;

    public Bus bus;
    public Preferences preferences;
    /**
     * Tab last passed to observeTagsForTab, or -1 before any tab has been loaded. onRefresh
     * reloads this tab and onTaxFormClick passes it on.
     */
    public int selectedTab = -1;
    /**
     * Load for the current tab. It is disposed before a new tab starts loading, so a slower
     * earlier load cannot overwrite the newer tab's categories and tags.
     */
    public Disposable tabDisposable;
    public AmountFormatter amountFormatter;
    public DateFormatter dateFormatter;
    public IDataInteractor dataInteractor;
    public IUserInteractor userInteractor;
    /**
     * Pull-to-refresh load, kept separately so a new refresh cancels one still running.
     */
    public Disposable refreshDisposable;
    public FabAndBottomStateHandler fabStateHandler;

    /**
     * The navigator, resources and data interactor go to the superclass. The data interactor is
     * also kept in this class's own field, which the tab and download logic read.
     */
    @Inject public ReportPresenter(
            Navigator navigator,
            ResourcesProvider resourcesProvider,
            Bus bus,
            FabAndBottomStateHandler fabStateHandler,
            Preferences preferences,
            IUserInteractor userInteractor,
            IDataInteractor dataInteractor,
            AmountFormatter amountFormatter,
            DateFormatter dateFormatter) {
        super(navigator, resourcesProvider, dataInteractor);
        this.bus = bus;
        this.fabStateHandler = fabStateHandler;
        this.preferences = preferences;
        this.userInteractor = userInteractor;
        this.dataInteractor = dataInteractor;
        this.amountFormatter = amountFormatter;
        this.dateFormatter = dateFormatter;
    }


    /**
     * The tab and refresh loads are held outside subscriptions, so they are disposed here
     * explicitly to stop them reaching the view after it detaches.
     */
    @Override public void unbindView() {
        super.unbindView();
        if (tabDisposable != null) {
            tabDisposable.dispose();
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
    }

    @Override public void bindView(@NonNull ReportsMvpView view) {
        super.bindView(view);

        // Kept in a local so both chains below use the same source. Each subscribe opens its own
        // subscription to it.
        Observable<PTaxSummary> taxSummaryObservable = dataInteractor.observeTaxSummary();

        // combineLatest waits until both the summary and the user have emitted once, then rebuilds
        // the period headers whenever either changes. The view work happens in the combiner, so
        // the subscriber has nothing left to do.
        subscriptions.add(
                Observable.combineLatest(
                        taxSummaryObservable,
                        userInteractor.observeUser(),
                        (taxSummary, user) -> showTaxPeriods(view, taxSummary, user))
                        .subscribe(ReportPresenter::onTaxSummaryLoaded, errorHandler::handle));

        // Every summary emission is split into its periods, and a refresh is started for each one.
        // Results are discarded, and failures are only logged, which also ends this chain.
        subscriptions.add(
                taxSummaryObservable
                        .flatMapIterable(PTaxSummary::getPeriods)
                        .flatMap(this::refreshTagSummaries)
                        .subscribe(ReportPresenter::onTagSummaryLoaded, ReportPresenter::onTagSummaryError));

        // Re-evaluates the download button on every feature change, for as long as the view stays
        // bound.
        subscriptions.add(
                dataInteractor
                        .observeFeatures()
                        .subscribe(features -> updateDownloadButton(view, features),
                                errorHandler::handle));
    }

    public void onTabSelected(int selected) {
        onTabSelected(selected, null);
    }

    /**
     * Only SELECT_OTHER_PERIOD together with a non-null list opens the picker. Any other tab, or
     * that tab with a null list as the one-argument overload passes, loads tags, so
     * selectOtherTaxPeriod(0) loads tab 2 directly.
     */
    public void onTabSelected(int selected, @Nullable List<ReportsTaxPeriod> periods) {
        if (selected == SELECT_OTHER_PERIOD && periods != null) {
            showOtherPeriods(periods);
        } else {
            if (tabDisposable != null) {
                tabDisposable.dispose();
            }
            // Resets the other tab's label to its generic text, since a picked period name may
            // have been shown there.
            if (isViewAttached()) {
                view.setOtherTabTitle(resourcesProvider.getString(R.string.other));
            }
            // observeTagsForTab sets selectedTab at this call, before the subscription starts.
            tabDisposable = observeTagsForTab(selected)
                    .subscribe(ReportPresenter::onTabTagsLoaded, this::onTabError);
        }
    }

    public void onRefresh() {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        // take(1) completes after the first tag list, which lets onRefreshComplete end the refresh
        // indicator.
        refreshDisposable =
                observeTagsForTab(selectedTab)
                        .take(1)
                        .subscribe(ReportPresenter::onRefreshSuccess, errorHandler::handle, this::onRefreshComplete);
    }

    public void onCategoryClick(String period, String categorySlug) {
        navigator.startCategoryDetailsActivity(period, categorySlug);
    }

    public void onExportClick() {
        if (isViewAttached()) {
            // The export dialog always offers the labels of periods 0 and 1.
            view.showExportDialog(getPeriodLabel(0), getPeriodLabel(1));
        }
    }

    /**
     * take(1) reads the current features once. The subscription is still added to subscriptions so
     * unbinding cancels it if it is still waiting.
     */
    public void onDownloadClick() {
        subscriptions.add(
                dataInteractor
                        .observeFeatures()
                        .take(1)
                        .subscribe(this::handleDownloadFeatures, errorHandler::handle));
    }

    /**
     * Converts a picker position into a tab, for example position 0 gives tab 2. The local
     * variable shadows the field, but onTabSelected updates the field through observeTagsForTab.
     * Nothing happens while no view is attached.
     */
    public void selectOtherTaxPeriod(int position) {
        int selectedTab = SELECT_OTHER_PERIOD + position;
        if (isViewAttached()) {
            onTabSelected(selectedTab);
            PPeriod period = dataInteractor.getPeriod(selectedTab);
            PUser user = userInteractor.getUser();
            ReportsTaxPeriod taxPeriod = buildTaxPeriod(period, user);
            view.updateUserPeriodSelection(taxPeriod);
        }
    }

    public void onTaxFormClick() {
        navigator.startPdfViewerActivity(selectedTab);
    }

    public void onLayoutScrolled(int dy) {
        fabStateHandler.layoutScrolled(dy);
    }

    public boolean hasAddedTag() {
        return preferences.hasAddedTag();
    }

    public void onGetStartedWithTagsClick() {
        navigator.startManageTagsActivity();
    }

    /**
     * Runs as the combineLatest combiner and returns the summary unchanged. Periods are rendered
     * in the order getPeriods returns them.
     */
    private PTaxSummary showTaxPeriods(
            ReportsMvpView view,
            PTaxSummary taxSummary,
            PUser user) throws Exception {
        List<ReportsTaxPeriod> taxPeriods = new ArrayList<>();
        for (PPeriod period : taxSummary.getPeriods()) {
            taxPeriods.add(buildTaxPeriod(period, user));
        }
        view.setTaxPeriods(taxPeriods);
        return taxSummary;
    }

    public static void onTaxSummaryLoaded(PTaxSummary taxSummary) throws Exception {
    }

    /**
     * With no user this returns an empty source, so that period adds nothing to the flatMap. The
     * refresh result type is left open because onTagSummaryLoaded ignores it.
     */
    private ObservableSource<?> refreshTagSummaries(PPeriod period) throws Exception {
        if (userInteractor.hasUser()) {
            return dataInteractor.refreshTagSummary(userInteractor.getUserId(), period.getKey());
        } else {
            return Observable.empty();
        }
    }

    public static void onTagSummaryLoaded(Object object) throws Exception {

    }

    public static void onTagSummaryError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to fetch tag summaries");
    }

    /**
     * The steps run in this order: switch to the main thread, look up the period for the tab, keep
     * only the first summary so later summary updates do not reload the tab, push the categories,
     * then fetch tag lists and show each one. flatMap can still emit several tag lists after
     * take(1), and onRefresh limits that to the first.
     */
    public final Observable<List<PTagSummary>> observeTagsForTab(int tab) {
        selectedTab = tab;
        return dataInteractor
                .observeTaxSummary()
                .observeOn(AndroidSchedulers.mainThread())
                .map(taxSummary -> selectPeriod(tab, taxSummary))
                .take(1)
                .doOnNext(period -> loadCategories(tab, period))
                .flatMap(period -> fetchTagSummaries(tab, period))
                .doOnNext(tagSummaries -> showTags(tagSummaries));
    }

    private ObservableSource<List<PTagSummary>> fetchTagSummaries(int tab, PPeriod period) throws Exception {
        return dataInteractor.getTagSummariesForPeriod(tab);
    }

    /**
     * The summary only triggers the lookup; the period itself is read from the interactor by tab
     * index.
     */
    private PPeriod selectPeriod(int tab, PTaxSummary summary) throws Exception {
        return dataInteractor.getPeriod(tab);
    }

    /**
     * The interactor's list is changed in place, so it has to be mutable for the insert below.
     */
    private void loadCategories(int tab, PPeriod period) throws Exception {
        List<PCategory> categories = dataInteractor.getExpensesPerCategoryForPeriod(tab);
        for (PCategory category : categories) {
            category.setAmount(category.getAmount());
        }
        // The uncategorised row is added only when the period's uncategorised total is non-empty
        // and the features allow it. A null slug and categorized set to false set it apart from
        // real categories, and index 0 puts it first.
        if (!TextUtils.isEmpty(period.getUncategorisedExpensesTotal())
                && dataInteractor.getFeatures().isUncategorizedAllowed()) {
            PCategory category = new PCategory.Builder()
                    .name(resourcesProvider.getString(R.string.uncategorized))
                    .period(period.getKey())
                    .slug(null)
                    .amount(period.getUncategorisedExpensesTotal())
                    .build();
            category.setCategorized(false);
            categories.add(0, category);
        }
        view.setCategories(categories);
    }

    /**
     * Turns each summary into display strings in the same order: the receipt count as decimal text
     * and the amount through the local amount formatter.
     */
    private void showTags(List<PTagSummary> tagSummaries) throws Exception {
        List<ReportsTag> tags = new ArrayList<>(tagSummaries.size());
        for (PTagSummary summary : tagSummaries) {
            String name = summary.getName();
            String count = String.valueOf(summary.getReceiptsCount());
            String amount = amountFormatter.toLocalAmount(summary.getReceiptsAmount(), true);
            ReportsTag reportsTag = new ReportsTag(name, count, amount);
            tags.add(reportsTag);
        }
        view.setTags(tags);
    }

    public static void onTabTagsLoaded(List<PTagSummary> tagSummaries) throws Exception {
    }

    private void onTabError(Throwable throwable) throws Exception {
        errorHandler.handle(throwable);
    }

    public static void onRefreshSuccess(List<PTagSummary> tagSummaries) throws Exception {
    }

    private void onRefreshComplete() throws Exception {
        view.finishRefresh();
    }

    private void handleDownloadFeatures(PFeatures features) throws Exception {
        if (isViewAttached()) {
            boolean taxForms = features.isTaxFormEnabled();
            view.showDownloadDialog(taxForms);
        }
    }

    /**
     * Collects the names of the periods at index 2 and beyond for the picker. For example, 4
     * periods give the names at indexes 2 and 3. With fewer than 2 periods nothing is shown, and
     * with exactly 2 the dialog gets an empty list. The empty screen is shown before the dialog.
     */
    public final void showOtherPeriods(List<ReportsTaxPeriod> periods) {
        int count = periods.size();
        if (count < 2) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 2; i < periods.size(); i++) {
            String periodName = periods.get(i).getPeriodName();
            list.add(periodName);
        }
        if (isViewAttached()) {
            view.displayEmptyScreen();
            view.showOtherPeriodDialog(list);
        }
    }

    /**
     * A null user gives an empty ReportsTaxPeriod without any formatting. Otherwise the title is
     * formatted in the user's locale with the period name and expense total as arguments.
     */
    public final ReportsTaxPeriod buildTaxPeriod(
            PPeriod period,
            PUser user) {
        if (user == null) {
            return new ReportsTaxPeriod.Builder().build();
        }

        String state_title;
        String periodName =
                dateFormatter.formatYearlyPeriod(period.getStartDate(), period.getEndDate(), true);
        String expensesTotal = amountFormatter.toLocalAmount(period.getExpenseTotal(), true);
        // VAT-registered users get the VAT variant of the title; both variants take the same two
        // arguments.
        if (user.isVatRegistered()) {
            state_title = resourcesProvider.getLocalizedString(
                    userInteractor.getLocale(), R.string.report_title_vat, periodName, expensesTotal);
        } else {
            state_title = resourcesProvider.getLocalizedString(
                    userInteractor.getLocale(), R.string.report_title, periodName, expensesTotal);
        }
        String state_subtitle = resourcesProvider.getString(R.string.report_subtitle);

        return new ReportsTaxPeriod.Builder()
                .periodName(periodName)
                .title(state_title)
                .subtitle(state_subtitle)
                .build();
    }

    /**
     * The button is visible when any one of the five flags is on, for example a comprehensive PDF
     * alone is enough.
     */
    public static void updateDownloadButton(
            ReportsMvpView view,
            PFeatures features) throws Exception {
        boolean csv = features.isBasicCsvEnabled() || features.isComprehensiveCsvEnabled();
        boolean pdf = features.isBasicPdfEnabled() || features.isComprehensivePdfEnabled();
        boolean taxForms = features.isTaxFormEnabled();
        if (csv || pdf || taxForms) {
            view.setDownloadButtonVisible(true);
        } else {
            view.setDownloadButtonVisible(false);
        }
    }

    /**
     * Posts an error event on the bus that carries the runnable. The presenter itself does not run
     * it.
     */
    public void postError(String error, String errorUuid, Runnable runnable) {
        bus.post(new EventTypes.ShowError(error, errorUuid, runnable));
    }

    /**
     * Formats the period with false as the last argument, where buildTaxPeriod uses true for the
     * header name. The export dialog uses this form.
     */
    public final String getPeriodLabel(int tab) {
        PPeriod period = dataInteractor.getPeriod(tab);
        return dateFormatter.formatYearlyPeriod(period.getStartDate(), period.getEndDate(), false);
    }
}
