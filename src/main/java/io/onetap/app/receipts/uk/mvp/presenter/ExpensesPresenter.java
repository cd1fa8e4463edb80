/*
 * Drives the home expenses screen. bindView watches the prime status, which picks the summary
 * panels through buildSummaryTags and refreshSummary, and calls refreshData, which loads three
 * receipt lists: recent (index 0), all (1) and processing (2). Each list result is turned into
 * view items with promotional cards woven in by insertCards, handed to the view, and counted by
 * onListLoaded so swipe refresh stops once all three have arrived. The Disposable fields each hold
 * the latest subscription to one stream and are disposed before being replaced; most other
 * subscriptions go into the inherited subscriptions container. Processing receipts are polled
 * every 5 seconds until each has suggested tags.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.cards.CardData;
import io.onetap.app.receipts.uk.adapter.cards.CardViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.adapter.summary.SummaryData;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ExpensesMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.model.PExtractWarning;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PHomeSummary;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PSaving;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.FabAndBottomStateHandler;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.api.model.ReceiptOrder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class ExpensesPresenter extends OneTapKitPresenter<ExpensesMvpView> {
    /**
     * Identifiers for summary panels, passed to setupSummaryView and updateSummaryView; their
     * order in the array comes from buildSummaryTags.
     */
    public static final String EMAIL_IN_TAG = "EMAIL_IN_TAG";
    public static final String PRIME_PROMO_TAG = "PRIME_PROMO_TAG";
    public static final String MONTHLY_SAVINGS_TAG = "MONTHLY_SAVINGS_TAG";
    public static final String YEARLY_SAVINGS_TAG = "YEARLY_SAVINGS_TAG";

    public Tracker tracker;
    public Preferences preferences;
    public Bus bus;
    public IReceiptInteractor receiptInteractor;
    public FabAndBottomStateHandler fabAndBottomStateHandler;
    public IUserInteractor userInteractor;
    /**
     * Promotional cards woven into the recent and all lists. The field is null until initCards
     * runs, and insertCards, addCard and removeCard read it without a null check.
     */
    public List<CardData> cards;
    /**
     * Each of these fields keeps the latest subscription to one stream so that reloading can
     * dispose the old one first. disposeSubscriptions covers all of them except userDisposable,
     * which is tracked only through subscriptions.
     */
    public Disposable primeDisposable;
    public Disposable monthlySavingsDisposable;
    public Disposable yearlySavingsDisposable;
    public Disposable recentReceiptsDisposable;
    public Disposable allReceiptsDisposable;
    public Disposable processingReceiptsDisposable;
    public Disposable processingBadgeDisposable;
    public Disposable userDisposable;
    public AmountFormatter amountFormatter;
    public BillingManager billingManager;
    /**
     * Set by onAllReceiptsPage to the negation of the emitted page flag and reset to false by
     * onDataRefresh; while true, loadMoreAllReceipts does nothing.
     */
    public boolean lazyLoadComplete = false;
    /**
     * Guards against overlapping page fetches. It is cleared on completion or on error.
     */
    public boolean allReceiptsLoading = false;
    /**
     * Counts list deliveries towards REFRESH_TOTAL, which is one for each of the three lists, then
     * resets in onListLoaded.
     */
    public int refreshCount = 0;
    private static final int REFRESH_TOTAL = 3;
    /**
     * Last items shown in the processing list; read by updateProcessingBadge and
     * checkForFailedToUploadReceipts.
     */
    public List<ProcessingReceiptViewItem> processingReceipts = new ArrayList<>();

    /**
     * One-shot flags keyed by list index: setShouldDisplayEmptyState sets a flag and
     * popShouldDisplayListEmptyState reads and clears it.
     */
    public SparseBooleanArray emptyStateFlags = new SparseBooleanArray();
    /**
     * Starts empty, and buildSummaryTags always returns at least the monthly and yearly tags, so
     * the first refreshSummary call always sets up the summary view.
     */
    public String[] summaryTags = new String[0];

    @Inject
    public ExpensesPresenter(
            Navigator navigator,
            ResourcesProvider resourcesProvider,
            Preferences preferences,
            Tracker tracker,
            FabAndBottomStateHandler fabAndBottomStateHandler,
            Bus bus,
            IReceiptInteractor receiptInteractor,
            IUserInteractor userInteractor,
            IDataInteractor dataInteractor, AmountFormatter amountFormatter,
            BillingManager billingManager) {

        // Navigator, resources and the data interactor are held by the superclass.
        super(navigator, resourcesProvider, dataInteractor);
        this.tracker = tracker;
        this.fabAndBottomStateHandler = fabAndBottomStateHandler;
        this.preferences = preferences;
        this.bus = bus;
        this.receiptInteractor = receiptInteractor;
        this.userInteractor = userInteractor;
        this.amountFormatter = amountFormatter;
        this.billingManager = billingManager;
    }

    public String formatFirstReceiptAmount(String currency) {
        return amountFormatter.toLocalAmount(currency);
    }

    @Override
    public void bindView(@NonNull ExpensesMvpView view) {
        // The superclass binds the view first; refreshData returns early unless the view is
        // attached.
        super.bindView(view);
        observePrimeStatus();
        refreshData();

        // only listen for user changes while the email-in setup is not completed
        if (isUserValid() && !userInteractor.hasCompletedEmailInFlow()) {
            observeUserChanges();
        }
        // persist the user data together with the cross-app token
        if (userInteractor.hasUser()) {

            Observable<PUser> user = userInteractor.observeUser();
            Observable<String> crossToken = userInteractor.observeCrossAppToken();

            // combineLatest emits nothing until both the user and the token have emitted, then
            // emits again whenever either changes; each pair is persisted on the io scheduler.
            Observable<Pair<PUser, String>> combinedObservables = Observable.
                    combineLatest(user, crossToken, Pair::new);

            subscriptions.add(combinedObservables
                    .observeOn(Schedulers.io())
                    .subscribe(data -> preferences.persistUserData(data.first, data.second)));
        }

        // take(1) means only the first AppRated event after each bind removes the rating card.
        subscriptions.add(bus.observe(EventTypes.AppRated.class)
                .take(1).subscribe(this::onAppRated));
    }

    public void postError(String message) {
        bus.post(new EventTypes.ShowError(message));
    }

    public void postError(String message, String button, Runnable action) {
        bus.post(new EventTypes.ShowError(message, button, action));
    }

    public void onStart(boolean userVisibleHint) {
        // Refreshes only when the view is attached and the screen is flagged visible.
        if (isViewAttached() && userVisibleHint) {
            onDataRefresh();
        }
    }

    public void onLayoutScrolled(int totalItems) {
        if (!isViewAttached()) return;
        fabAndBottomStateHandler.layoutScrolled(totalItems);
    }

    public void onGoPrimeClick() {
        tracker.trackViewedPrime("Home screen summary");
        navigator.startPrimeSubscriptionActivity();
    }

    public void onEmailClick() {
        // With no user, or once email-in is complete, this opens the email chooser with the
        // email-in address; a user still in setup is sent to the activation screen instead.
        if (!userInteractor.hasUser() || userInteractor.hasCompletedEmailInFlow()) {
            navigator.startEmailChooser(userInteractor.getEmailInEmail(),
                    resourcesProvider.getString(R.string.send_email_with));
        } else {
            navigator.startActivateEmailInActivity();
        }
    }

    public void setSelectedItemId(Long id) {
        if (view != null) {
            view.setSelectedItemId(id);
        }
    }

    public boolean isItemSelected(Long id) {
        return view.getSelectedItemId().equals(id);
    }

    private void showReferFriendForReceipt(PReceipt receipt) {
        // The stored first-receipt id gates the dialog. Clearing it after a successful show stops
        // fetchFirstReceiptForReferral from offering it again. If showing throws
        // IllegalStateException, the id stays set, so a later recent-list load can try again.
        if (isViewAttached() && preferences.getFirstReceiptId() != null) {
            try {
                view.showReferFriendDialog(receipt);
                preferences.setFirstReceiptId(null);
            } catch (IllegalStateException e) {
                errorHandler.handle(e);
            }
        }
    }

    public void closeReferAFriendDialog() {
        // Closes the dialog, then switches the view to tab 1.
        view.closeReferFriendDialog();
        view.selectTab(1);
    }

    public void handleShareWithText(String text, String packageName) {
        view.closeReferFriendDialog();
        navigator.startTextSharingIntent(text, packageName);
    }

    public void handleShareWithEmail(String title, String subject, String message) {
        view.closeReferFriendDialog();
        navigator.startEmailSharingIntent(subject, title, message);
    }

    public void onShareAccountFromCard() {
        if (!canShareWithAccountant()) {
            view.hideShareWithAccountantCard();
        } else {
            view.showShareWithAccountantCard();
        }
    }

    public boolean canShareWithAccountant() {
        // Each condition must hold; short-circuiting means getUser is only called for a valid
        // user. Locale.UK.getCountry() is "GB", so only users with that country code qualify.
        return isUserValid()
                && userInteractor.getUser().getCountryCode().equals(Locale.UK.getCountry())
                && isReceiptApplicationValid() && !dataInteractor.hasAccountant();
    }

    public boolean hasRatedApp() {
        // The rated flag is stored per user id, so an invalid user counts as not rated.
        return isUserValid() && preferences.hasRatedApp(userInteractor.getUserId());
    }

    private void onAppRated(EventTypes.AppRated appRated) {
        // The rating card is removed only if the card list has been built.
        if (cards != null) {
            removeCard(CardData.Type.RATE_ON_GPLAY);
        }
    }

    public void dismissPullToRefreshHint() {
        preferences.setHasPulledToRefresh();
    }

    public Random getCardListRandom() {
        return preferences.getCardListRandom();
    }

    /**
     * All three lists share the same scroll handling.
     */
    public void onAllListScrolled(int totalItems) {
        onLayoutScrolled(totalItems);
    }

    public void onRecentListScrolled(int totalItems) {
        onLayoutScrolled(totalItems);
    }

    public void onProcessingListScrolled(int totalItems) {
        onLayoutScrolled(totalItems);
    }

    public boolean isLazyLoadComplete() {
        return lazyLoadComplete;
    }

    private void onAllReceiptsPage(boolean completed) {
        // The flag is inverted: a page that emits false marks lazy loading complete and blocks
        // further loadMoreAllReceipts calls until onDataRefresh resets it.
        lazyLoadComplete = !completed;
        if (isViewAttached()) view.notifyAllReceiptsLazyLoadChange();
    }

    private void onLoadMoreComplete() {
        // Runs when the page fetch completes and allows the next page to be requested.
        allReceiptsLoading = false;
    }

    private void onUserUpdated(PUser user) {
        // Emissions before email-in completes are ignored.
        if (user.hasCompletedEmailInFlow()) {
            onEmailInSetupFinished();
        }
    }

    public void initCards() {
        // Replaces any previous list. Cards are added in a fixed order and then shuffled with the
        // stored Random when there is one. The feature cards arrive later from the first features
        // emission, so they are placed after the shuffle.
        cards = new ArrayList<>(5);

        if (!hasRatedApp()) {
            cards.add(CardData.generate(resourcesProvider, CardData.Type.RATE_ON_GPLAY));
        }

        if (canShareWithAccountant()) {
            cards.add(CardData.generate(resourcesProvider, CardData.Type.ACCOUNTANT_STAR_CLIENT));
            cards.add(CardData.generate(resourcesProvider, CardData.Type.GET_MORE_FROM_ACCOUNTANT));
        }

        if (getCardListRandom() != null) {
            Collections.shuffle(cards, getCardListRandom());
        }
        // For a user who has not rated, is eligible to share, has refer-a-friend enabled and has
        // the tax app available, the list ends with 5 cards: the refer card first, the three
        // shuffled cards, then the tax card.
        subscriptions.add(dataInteractor.observeFeatures()
                .take(1)
                .subscribe(this::addFeatureCards));
    }

    public void loadMoreAllReceipts() {
        // Skips while a page is in flight or after the last page has been reached.
        if (allReceiptsLoading || lazyLoadComplete) {
            return;
        }
        // The guard is raised before the user check.
        allReceiptsLoading = true;
        if (isUserValid()) {
            // Each emitted flag goes to onAllReceiptsPage; an error and completion both clear the
            // loading guard through their handlers.
            subscriptions.add(dataInteractor.fetchReceipts(ReceiptOrder.DATE)
                    .subscribe(
                            this::onAllReceiptsPage,
                            this::handleAllReceiptsPageError, this::onLoadMoreComplete
                    )
            );
        }
    }

    public void onDataRefresh() {
        // A pull-to-refresh reopens lazy loading so that paging can resume from the start.
        lazyLoadComplete = false;
        if (isViewAttached()) {
            view.notifyAllReceiptsLazyLoadChange();
        }
        if (isUserValid()) {
            // On completion, onRefreshComplete posts ReceiptApplicationRefreshed and stops the
            // swipe spinner; an error also stops it if the view is attached.
            subscriptions.add(dataInteractor.refreshHomeData().subscribe(
                    ExpensesPresenter::onHomeSummaryUpdated,
                    this::handleRefreshError, this::onRefreshComplete));
        }
    }

    public void onEmailInSetupFinished() {
        if (isViewAttached()) {
            // Re-subscribing to the prime status rebuilds the summary tags, and completing
            // email-in moves the email-in panel to the end.
            observePrimeStatus();
        }
    }

    public boolean addCard(int type) {
        // Uniqueness depends on CardData.equals; adding a type that is already present returns
        // false and leaves the list unchanged.
        CardData cardData = CardData.generate(resourcesProvider, type);

        for (CardData card : cards) {
            if (card.equals(cardData)) {
                return false;
            }
        }

        cards.add(cardData);
        return true;
    }

    public boolean removeCard(int type) {
        // List.remove(Object) also matches with equals and removes only the first equal card; the
        // return value tells whether one was found.
        CardData cardData = CardData.generate(resourcesProvider, type);

        boolean containsCard = false;
        for (CardData card : cards) {
            if (card.equals(cardData)) {
                containsCard = true;
                break;
            }
        }

        if (containsCard) {
            cards.remove(cardData);
        }
        return containsCard;
    }

    @Override
    public void unbindView() {
        // The superclass unbinds first, then the per-stream fields are disposed.
        super.unbindView();
        disposeSubscriptions();
    }

    public final void disposeSubscriptions() {
        if (primeDisposable != null) primeDisposable.dispose();
        if (monthlySavingsDisposable != null) monthlySavingsDisposable.dispose();
        if (yearlySavingsDisposable != null) yearlySavingsDisposable.dispose();
        if (recentReceiptsDisposable != null) recentReceiptsDisposable.dispose();
        if (allReceiptsDisposable != null) allReceiptsDisposable.dispose();
        if (processingReceiptsDisposable != null) processingReceiptsDisposable.dispose();
        if (processingBadgeDisposable != null) processingBadgeDisposable.dispose();
    }

    public final void observePrimeStatus() {
        // Disposing the previous subscription keeps a single prime stream active across repeated
        // calls from bindView and onEmailInSetupFinished.
        if (primeDisposable != null) {
            primeDisposable.dispose();
        }
        // Each prime flag is checked against billing; the result is delivered on the main thread
        // to refreshSummary. An error is only logged and ends the stream.
        primeDisposable = dataInteractor.isPrime()
                .flatMap(this::validatePurchase)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshSummary, ExpensesPresenter::logPurchaseValidationError);
        subscriptions.add(primeDisposable);
    }

    public final void observeUserChanges() {
        if (userDisposable != null) {
            userDisposable.dispose();
        }
        // The previous user subscription is disposed first, so repeated calls never stack
        // observers.
        userDisposable = userInteractor.observeUser().subscribe(
                this::onUserUpdated, this::handleUserError);
        subscriptions.add(userDisposable);
    }

    public final void updateSavingsSummaries() {
        // Nothing happens until home data has been cached; each savings stream is subscribed only
        // when the summary holds that kind of saving.
        PHomeSummary homeSummary = dataInteractor.getHomeSummary();
        if (homeSummary == null) {
            return;
        }
        if (homeSummary.getCurrentSavings() != null) {
            if (monthlySavingsDisposable != null) {
                monthlySavingsDisposable.dispose();
            }
            monthlySavingsDisposable = dataInteractor.observeMonthlySaving()
                    .subscribe(this::showMonthlySavings, errorHandler::handle);
        }
        if (homeSummary.getProjectedSavings() != null) {
            if (yearlySavingsDisposable != null) {
                yearlySavingsDisposable.dispose();
            }
            yearlySavingsDisposable = dataInteractor.observeYearlySaving()
                    .subscribe(this::showYearlySavings, errorHandler::handle);
        }
    }

    public final void reloadAllReceipts() {
        if (allReceiptsDisposable != null) {
            allReceiptsDisposable.dispose();
        }
        // Items get cards before reaching the view, so initCards must have run; the previous load
        // is disposed first.
        allReceiptsDisposable = receiptInteractor
                .loadReceipts(ReceiptInteractor.ReceiptLoadingType.ALL)
                .map(this::toAllViewItems)
                .subscribe(
                        this::showAllReceipts, this::handleAllReceiptsLoadError
                );
    }

    public final void refreshData() {
        // All three preconditions are required; otherwise no list loads and no progress is shown.
        if (!isViewAttached() || !isUserValid() || !isReceiptApplicationValid()) {
            return;
        }
        showReceiptListsProgress();
        // trash receipts that were marked for deletion more than a week after their creation
        final Set<String> receiptsToDelete = preferences.getReceiptsToDelete();
        if (receiptsToDelete.size() > 0) {
            Date today = new Date();
            // A single Calendar is shared by every emission. doOnNext sets it to each receipt's
            // creation date plus 7 days just before the filters read it, so this operator must
            // stay ahead of isExpired. For example, a receipt created on the 1st expires on the
            // 8th and is trashed on a refresh on the 9th.
            Calendar expiryDate = Calendar.getInstance();
            subscriptions.add(receiptInteractor.getReceipts(receiptsToDelete)
                    .flatMap(Observable::fromIterable)
                    .doOnNext(receipt -> advanceCalendarByWeek(expiryDate, receipt))
                    .filter(receipt -> isMarkedForDeletion(receiptsToDelete, receipt))
                    .filter(receipt -> isExpired(today, expiryDate, receipt))
                    .subscribe(receipt -> removeReceiptToDelete(receiptsToDelete, receipt),
                            errorHandler::handle));
        }
        // On success only the progress indicators are hidden; the lists below reload on their own.
        subscriptions.add(dataInteractor.refreshHomeData().subscribe(
                this::onHomeDataRefreshed, this::handleHomeDataError));
        // The three loads run independently, and each delivery calls onListLoaded.
        loadRecentReceipts();
        reloadAllReceipts();
        loadProcessingReceipts();
    }

    public final void loadProcessingReceipts() {
        if (processingReceiptsDisposable != null) {
            processingReceiptsDisposable.dispose();
        }
        // doOnNext passes the raw receipts to the polling check before they are mapped to view
        // items.
        processingReceiptsDisposable = receiptInteractor.loadReceipts(ReceiptInteractor.ReceiptLoadingType.PROCESSING)
                .doOnNext(this::onProcessingReceiptsLoaded)
                .map(this::toProcessingViewItems)
                .subscribe(this::showProcessingReceipts, this::handleProcessingLoadError);
    }

    public final void loadRecentReceipts() {
        if (recentReceiptsDisposable != null) {
            recentReceiptsDisposable.dispose();
        }
        // The same source is subscribed twice, so one load emission can trigger two loads. The
        // badge subscription is tracked only in subscriptions, so disposing
        // recentReceiptsDisposable does not stop it.
        Observable<List<PReceipt>> load = receiptInteractor
                .loadReceipts(ReceiptInteractor.ReceiptLoadingType.RECENT);

        subscriptions.add(load
                .subscribe(this::updateRecentBadge, this::handleRecentReceiptsError));

        // withLatestFrom drops receipt lists that arrive before the first feature flags, so those
        // lists never reach the view. The combiner only checks the referral popup and passes the
        // receipts through.
        recentReceiptsDisposable = load
                .withLatestFrom(dataInteractor.observeFeatures().take(1), this::checkFirstReceiptPopup)
                .map(this::toRecentViewItems)
                .subscribe(this::showRecentReceipts, this::handleProcessingReceiptsError);
    }

    public final void onListLoaded() {
        // Counts deliveries rather than distinct lists; two emissions from one list count twice.
        // On the third delivery the counter resets, the camera button is focused once per user,
        // and swipe refresh stops.
        if (++refreshCount >= REFRESH_TOTAL) {
            refreshCount = 0;
            if (isViewAttached()) {
                if (isUserValid() && !preferences.hasSeenFocusedCameraButton(userInteractor.getUserId())) {
                    preferences.setSeenFocusedCameraButton(userInteractor.getUserId());
                    bus.post(new EventTypes.FloatingActionButtonFocus(true));
                }
                view.setSwipeRefreshing(false);
            }
        }
    }

    private ObservableSource<Boolean> validatePurchase(Boolean isPrime) {
        // When billing emits nothing, defaultIfEmpty falls back to the prime flag; selectFirstFlag
        // returns that flag either way.
        return billingManager.validateExistingSubscription()
                .map(activeSubscription -> selectFirstFlag(isPrime, activeSubscription))
                .defaultIfEmpty(isPrime);
    }

    public final boolean hasReceiptsMissingTags(List<PReceipt> processingReceipts) {
        // An empty list gives false, so polling never starts for it.
        for (PReceipt receipt : processingReceipts) {
            if (receipt.getSuggestedTagNames().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final List<ProcessingReceiptViewItem> toProcessingViewItems(List<PReceipt> receipts) {
        List<ProcessingReceiptViewItem> items = new ArrayList<>();
        for (PReceipt receipt : receipts) {
            items.add(new ProcessingReceiptViewItem(receipt));
        }
        return items;
    }

    public final List<RecentReceiptViewItem> toRecentViewItems(List<PReceipt> receipts) {
        List<RecentReceiptViewItem> items = new ArrayList<>();
        for (PReceipt receipt : receipts) {
            items.add(new RecentReceiptViewItem(receipt));
        }
        // Recent items get a card after every tenth item, with no leading card.
        return insertCards(items, false, 10);
    }

    public final List<ViewItem> toAllViewItems(List<PReceipt> receipts) {
        List<ViewItem> items = new ArrayList<>();
        for (PReceipt receipt : receipts) {
            items.add(new ReceiptViewItem(receipt));
        }
        // The all list also gets a card before its second item.
        return insertCards(items, true, 10);
    }

    public final <T extends ViewItem> List<T> insertCards(List<T> viewItems, boolean preCard, int cardInterval) {
        // An empty card list returns the input list itself.
        if (cards.isEmpty()) {
            return viewItems;
        }
        List<T> withCards = new ArrayList<>();
        for (int i = 0; i < viewItems.size(); i++) {
            // Example with preCard, an interval of 10 and 12 items: cardIndex gives card 0 before
            // item 1 and card 1 before item 9. Without preCard, a list of fewer than 10 items gets
            // no card. The returned list holds CardViewItem objects alongside the T elements.
            if ((i % cardInterval == cardInterval - 1) || (preCard && i == 1)) {
                withCards.add((T) new CardViewItem(cards.get(cardIndex(i, cardInterval, preCard))));
            }
            withCards.add(viewItems.get(i));
        }
        return withCards;
    }

    public final int cardIndex(int index, int cardInterval, boolean preCard) {
        // The +1 offset reserves card 0 for the preCard slot, and the modulo wraps around. With 3
        // cards, index 29 gives (2+1)%3 = 0.
        return (index / cardInterval + (!preCard || index != 1 ? 1 : 0)) % cards.size();
    }

    public final void pollProcessingReceipts(List<PReceipt> processingReceipts) {
        // A new poll starts only when none exists or the last one has been disposed.
        if (processingBadgeDisposable != null && !processingBadgeDisposable.isDisposed()) {
            return;
        }
        if (!hasReceiptsMissingTags(processingReceipts)) {
            return;
        }
        // reload every 5 seconds until all processing receipts have suggested tags
        processingBadgeDisposable = Observable
                .fromCallable(this::observeProcessingReceipts)
                .subscribeOn(AndroidSchedulers.mainThread())
                .repeatWhen(observable -> observable.delay(5, TimeUnit.SECONDS))
                .flatMap(observable -> observable)
                .takeUntil(this::isTagsComplete)
                .subscribe(ExpensesPresenter::onTagsApplied, Timber::e);
    }

    private Observable<List<PReceipt>> observeProcessingReceipts() {
        // Waits for the first server fetch, then reads one snapshot of local processing receipts.
        return dataInteractor.fetchReceiptsInProcessing()
                .take(1)
                .flatMap(this::loadProcessingReceiptsOnce);
    }

    private boolean isTagsComplete(List<PReceipt> processingReceipts) {
        return !hasReceiptsMissingTags(processingReceipts);
    }

    private ObservableSource<List<PReceipt>> loadProcessingReceiptsOnce(Boolean fetched) {
        // The fetched flag is not read; take(1) makes each polling round complete so that
        // repeatWhen can schedule the next.
        return receiptInteractor
                .loadReceipts(ReceiptInteractor.ReceiptLoadingType.PROCESSING)
                .take(1);
    }

    private void showProcessingReceipts(List<ProcessingReceiptViewItem> items) {
        // The field is stored before the badge update because updateProcessingBadge reads it.
        this.processingReceipts = items;
        view.setProcessingReceipts(items);
        if (isViewAttached()) {
            view.receiptsChange(2);
            if (items.size() == 0) {
                showEmptyState(2);
            } else {
                view.hideReceiptListEmptyState(2);
            }
            updateProcessingBadge();
        }
        onListLoaded();
    }

    private void showAllReceipts(List<ViewItem> items) {
        view.setAllReceipts(items);
        if (isViewAttached()) {
            view.receiptsChange(1);
            if (items.size() == 0) {
                showEmptyState(1);
            } else {
                view.hideReceiptListEmptyState(1);
            }
        }
        onListLoaded();
    }

    private void showRecentReceipts(List<RecentReceiptViewItem> items) {
        view.setRecentReceipts(items);
        if (isViewAttached()) {
            view.receiptsChange(0);
            if (items.size() == 0) {
                showEmptyState(0);
            } else {
                view.hideReceiptListEmptyState(0);
            }
        }
        onListLoaded();
    }

    public final void showMonthlySavings(PSaving saving) {
        updateSavingsSummary(MONTHLY_SAVINGS_TAG, saving);
    }

    public final void showYearlySavings(PSaving saving) {
        updateSavingsSummary(YEARLY_SAVINGS_TAG, saving);
    }

    public final void updateSavingsSummary(String summaryTag, PSaving saving) {
        if (!isViewAttached()) return;

        // Double.parseDouble throws on a non-numeric amount. A zero or negative amount shows the
        // start-scanning text and tax-bill hint, while "12.50" shows the saving's own text with
        // the enough-for hint.
        double savingAmount = Double.parseDouble(saving.getAmount());
        String description = savingAmount > 0
                ? saving.getText() : resourcesProvider.getString(R.string.start_scanning);
        String descriptionHint = savingAmount > 0
                ? resourcesProvider.getString(R.string.enough_for) : resourcesProvider.getString(R.string.cut_your_tax_bill);

        // The yearly hint is formatted with the current calendar year.
        String taxSavingHint = summaryTag.equals(MONTHLY_SAVINGS_TAG)
                ? resourcesProvider.getString(R.string.this_months_tax_savings) :
                resourcesProvider.getString(R.string.yearly_tax_savings, Calendar.getInstance().get(Calendar.YEAR));

        String amount = amountFormatter.toLocalAmount(saving.getAmount(), true);
        SummaryData data = new SummaryData.Builder()
                .amount(amount)
                .taxSavingHint(taxSavingHint)
                .descriptionHint(descriptionHint)
                .description(description)
                .build();

        if (saving.getImageUrl() != null) {
            data.setImageUrl(saving.getImageUrl().toString());
        }

        view.updateSummaryView(summaryTag, data);
    }

    public final void refreshSummary(boolean isPrime) {
        // Non-prime users get the promo panel. If the tags are unchanged, nothing is redrawn and
        // the savings are not refreshed either.
        String[] summaryTags = buildSummaryTags(!isPrime);
        if (Arrays.equals(summaryTags, this.summaryTags)) {
            return;
        }
        this.summaryTags = summaryTags;
        view.setupSummaryView(this.summaryTags);

        // The email-in panel shows the address once setup is complete and a setup hint otherwise.
        if (Arrays.asList(this.summaryTags).contains(EMAIL_IN_TAG)) {

            if (userInteractor.hasCompletedEmailInFlow()) {
                String emailIn = userInteractor.getEmailInEmail();
                SummaryData data = new SummaryData.Builder()
                        .emailIn(emailIn)
                        .emailInHint(resourcesProvider.getString(R.string.email_in_hint_activated))
                        .build();
                view.updateSummaryView(EMAIL_IN_TAG, data);
            } else {
                view.updateSummaryView(EMAIL_IN_TAG, new SummaryData.Builder()
                        .emailInHint(resourcesProvider.getString(R.string.email_in_hint))
                        .build());
            }
        }
        updateSavingsSummaries();
    }

    /**
     * Example: a non-prime user with email-in pending gets PRIME_PROMO, EMAIL_IN, MONTHLY, YEARLY.
     * A prime user who has completed email-in gets MONTHLY, YEARLY, EMAIL_IN.
     */
    public final String[] buildSummaryTags(boolean canContainPromo) {
        List<String> summaryTags = new ArrayList<>();
        if (canContainPromo) {
            summaryTags.add(PRIME_PROMO_TAG);
        }
        summaryTags.add(MONTHLY_SAVINGS_TAG);
        summaryTags.add(YEARLY_SAVINGS_TAG);

        if (userInteractor.hasCompletedEmailInFlow()) {
            summaryTags.add(EMAIL_IN_TAG);
        } else {
            // Puts the pending email-in panel right after the promo panel, or first when there is
            // no promo.
            summaryTags.add(canContainPromo ? 1 : 0, EMAIL_IN_TAG);
        }

        String[] summaryTagsArray = new String[summaryTags.size()];
        summaryTags.toArray(summaryTagsArray);
        return summaryTagsArray;
    }

    public final void showReceiptListsProgress() {
        // Indices 0, 1 and 2 are the recent, all and processing lists.
        view.showReceiptListProgress(0);
        view.showReceiptListProgress(1);
        view.showReceiptListProgress(2);
    }

    public final void hideReceiptListsProgress() {
        view.hideReceiptListProgress(0);
        view.hideReceiptListProgress(1);
        view.hideReceiptListProgress(2);
    }

    public final void updateProcessingBadge() {
        int itemsInProcessing = processingReceipts.size();
        // A zero count hides the badge.
        if (itemsInProcessing <= 0) {
            view.hideProcessingBadge();
            return;
        }

        String badgeText = String.format(Locale.getDefault(), "%d", itemsInProcessing);
        // Example: 7 shows "7" at normal size, 42 shows "42" small, and 150 shows "99+" small;
        // text of more than one character uses the small size.
        if (itemsInProcessing > 99) {
            badgeText = "99+";
        }

        final int textSize;
        if (badgeText.length() != 1) {
            textSize = resourcesProvider.getDimensionPixels(R.dimen.tab_badge_text_size_small);
        } else {
            textSize = resourcesProvider.getDimensionPixels(R.dimen.tab_badge_text_size_normal);
        }

        view.showProcessingBadge(textSize, badgeText);
    }

    private void addFeatureCards(PFeatures featureAvailability) {
        // These cards are added after initCards shuffles, so the refer card is always first and
        // the tax card last.
        if (featureAvailability.isReferAFriendEnabled()) {
            cards.add(0, CardData.generate(resourcesProvider, CardData.Type.GET_MONEY_WHEN_YOU_SHARE_1TAP));
        }

        if (featureAvailability.isTaxAppAvailable()) {
            cards.add(CardData.generate(resourcesProvider, CardData.Type.GET_1TAP_TAX));
        }
    }

    public final void showEmptyState(int adapterList) {
        // The list is moved to its maximum offset only when it is the one on screen.
        view.showReceiptListEmptyState(adapterList, true);
        if (view.getCurrentReceiptList() == adapterList) {
            view.moveListToMaxOffset();
        }
    }

    private void onRefreshComplete() {
        bus.post(new EventTypes.ReceiptApplicationRefreshed());
        if (isViewAttached()) view.setSwipeRefreshing(false);
    }

    public static void onHomeSummaryUpdated(PReceiptApplication application) {
    }

    private void onHomeDataRefreshed(PReceiptApplication application) {
        if (isViewAttached()) hideReceiptListsProgress();
    }

    public void setShouldDisplayEmptyState(int adapterList) {
        emptyStateFlags.put(adapterList, true);
    }

    public boolean popShouldDisplayListEmptyState(int adapterList) {
        // SparseBooleanArray.get returns false for a missing key, so each flag is read once and an
        // unset one reads false.
        boolean shouldDisplayEmptyState = emptyStateFlags.get(adapterList);
        emptyStateFlags.delete(adapterList);
        return shouldDisplayEmptyState;
    }

    public void addTagsToProcessingReceipt(@Nullable String uuid, List<String> tagIds) {
        // A null uuid does nothing; take(1) ends the chain after the first update result.
        if (uuid == null) return;
        subscriptions.add(receiptInteractor.getReceipt(uuid)
                .flatMap(receipt -> applyTagsToReceipt(tagIds, receipt))
                .take(1)
                .subscribe());
    }

    private ObservableSource applyTagsToReceipt(List<String> tagIds, PReceipt pReceipt) {
        List<Long> tagIdsLong = new ArrayList<>();
        for (String tagId : tagIds) {
            // Long.parseLong throws NumberFormatException for a non-numeric tag id.
            tagIdsLong.add(Long.parseLong(tagId));
        }

        List<PTag> tags = pReceipt.getTags();
        // The receipt's existing tag list is cleared in place and refilled with the tags looked
        // up, so the ids fully replace the old tags.
        tags.clear();

        tags.addAll(dataInteractor.getTagsById(tagIdsLong));
        pReceipt.setTags(tags);

        return receiptInteractor.updateReceipt(pReceipt);
    }

    public void checkForFailedToUploadReceipts(boolean isOnline) {
        Set<String> sentUuids = new ArraySet<>();
        // Only valid items whose upload failed are considered, and each uuid is tracked once
        // across calls using the stored sent set.
        for (int i = 0; i < processingReceipts.size(); i++) {
            ProcessingReceiptViewItem viewItem = processingReceipts.get(i);
            if (viewItem.getItem() != null && viewItem.getItem().isValid()
                    && isUploadFailed(viewItem)) {
                String uuid = viewItem.getItem().getUuid();
                if (!preferences.hasSentFailedToUploadEventForReceipt(uuid)) {
                    sentUuids.add(uuid);
                    tracker.trackReceiptFailedToUpload(isOnline ? "Online" : "Offline");
                }
            }
        }
        // Only uuids tracked in this call are passed, possibly none.
        preferences.setSentFailedToUploadEventForReceipt(sentUuids);
    }

    public final boolean isUploadFailed(ProcessingReceiptViewItem viewItem) {
        // The caller checks getItem for null before this is used.
        return viewItem.getItem().getStatus() == PReceipt.PReceiptStatus.UPLOADING_ERROR;
    }

    public static Boolean selectFirstFlag(Boolean isPrime, Boolean activeSubscription) {
        // Returns the first argument; the subscription flag does not change the outcome.
        return isPrime;
    }

    public static void onTagsApplied(List<PReceipt> processingReceipts) {
    }

    public static void logPurchaseValidationError(Throwable throwable) {
        Timber.e(throwable, "Failed to validate purchase");
    }

    private void handleUserError(Throwable throwable) {
        // The error reaches the handler only when the view is attached, but it is always logged.
        if (isViewAttached()) errorHandler.handle(throwable);
        Timber.w(throwable, "Could not observe users email-in");
    }

    private void handleRefreshError(Throwable throwable) {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
            view.setSwipeRefreshing(false);
        }
    }

    private void handleAllReceiptsPageError(Throwable throwable) {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
        }
        // Clearing the guard after an error lets loadMoreAllReceipts retry.
        allReceiptsLoading = false;
    }

    private void handleHomeDataError(Throwable throwable) {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
        }
    }

    private void handleRecentReceiptsError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    private void handleProcessingReceiptsError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    private void handleProcessingLoadError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    private void handleFirstReceiptError(Throwable throwable) {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
        }
    }

    private void handleAllReceiptsLoadError(Throwable throwable) {
        errorHandler.handle(throwable);
    }

    public static boolean isExpired(Date today, Calendar expiryDate, PReceipt receipt) {
        // Only the shared calendar is read, so advanceCalendarByWeek must have set it for this
        // receipt first.
        return today.after(expiryDate.getTime());
    }

    public static boolean isMarkedForDeletion(Set<String> receiptsToDelete, PReceipt receipt) {
        // Queued ids are stored as strings, so the numeric id is converted before the lookup.
        return receiptsToDelete.contains(String.valueOf(receipt.getId()));
    }

    private void removeReceiptToDelete(Set<String> receiptsToDelete, PReceipt receipt) {
        // The set is updated and persisted before the receipt is trashed.
        receiptsToDelete.remove(String.valueOf(receipt.getId()));
        preferences.setReceiptsToDelete(receiptsToDelete);
        receiptInteractor.trashReceipt(receipt);
    }

    public static void advanceCalendarByWeek(Calendar expiryTime, PReceipt receipt) {
        // Mutates the calendar passed in: a creation date of the 1st becomes an expiry of the 8th.
        expiryTime.setTime(receipt.getCreatedAt());
        expiryTime.add(Calendar.DATE, 7);
    }

    private List<PReceipt> checkFirstReceiptPopup(List<PReceipt> receipts,
                                                  PFeatures featureAvailability) {
        // The combiner for withLatestFrom; its only effect is starting the referral lookup, and
        // the receipts pass through unchanged.
        if (featureAvailability.isFirstReceiptPopupEnabled()) {
            fetchFirstReceiptForReferral();
        }
        return receipts;
    }

    public final void fetchFirstReceiptForReferral() {
        // The stored id is a string that Long.parseLong must be able to parse; take(1) shows the
        // dialog at most once for each lookup.
        if (preferences.getFirstReceiptId() != null) {
            subscriptions.add(receiptInteractor
                    .getReceipt(Long.parseLong(preferences.getFirstReceiptId()))
                    .take(1)
                    .subscribe(
                            this::showReferFriendForReceipt,
                            this::handleFirstReceiptError));
        }
    }

    private void onProcessingReceiptsLoaded(List<PReceipt> pReceipts) {
        pollProcessingReceipts(pReceipts);
    }

    private void updateRecentBadge(List<PReceipt> pReceipts) {
        // Receipts with an extraction warning are counted; the badge count is not capped and
        // always uses the normal text size.
        int failedReceipts = 0;
        PReceipt firstFailedReceipt = null;

        for (PReceipt receipt : pReceipts) {
            PExtractWarning warning = receipt.getExtractWarning();
            if (warning != null) {
                if (firstFailedReceipt == null) {
                    firstFailedReceipt = receipt;
                }
                failedReceipts++;
            }
        }

        if (isViewAttached()) {
            if (failedReceipts > 0) {

                String badgeContent = String.format(Locale.getDefault(), "%d", failedReceipts);
                int textSize = resourcesProvider.getDimensionPixels(R.dimen.tab_badge_text_size_normal);

                view.showRecentBadge(textSize, badgeContent);
            } else {
                view.hideRecentBadge();
            }
        }
    }
}
