/*
 * Drives the add-tags screen in one of two modes, chosen by showMyTags from the launch Bundle:
 * editing the user's own tags, or choosing tags for a receipt. bindView shows cached suggestions
 * from Preferences at once. It then refreshes the user's tags and the autocomplete list through
 * the interactors, refills myTags, and pushes new suggestions only when they changed. Suggestion
 * clicks toggle names in selectedTags, and both save paths read that list. In my-tags mode the
 * missing tags are created, the selected names are mapped to tag ids, the receipt is updated when
 * a receiptId is set, and the screen finishes with those ids; in receipt mode the selected tags
 * are created and the screen finishes after tracking. handleArguments has to run before bindView
 * so that the mode and the preselected tags are in place.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.OneTapKitPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Activity-scoped, so the adapter and the view holders share this instance, and with it
 * selectedTags, whenever they are injected from the same scoped component.
 */
@Scopes.ActivityScoped
public class AddTagsPresenter extends OneTapKitPresenter<AddTagsMvpView> {

    public static final String EXTRA_TAGS = "tags";
    /**
     * Bundle key for the receipt's current tag names; handleArguments preselects every one of
     * them.
     */
    public static final String EXTRA_TAGS_NAMES = "tags_names";

    /**
     * Bundle key for the mode flag; when it is absent the flag is false, which means receipt mode.
     */
    public static final String EXTRA_SHOW_MY_TAGS = "show_my_tags";

    /**
     * Names of the user's existing tags. mergeTagNames refills this list as user tags are read.
     */
    public List<String> myTags = new ArrayList<>();
    /**
     * Tag names chosen on screen. isTagSelected compares them case-insensitively, while
     * onTagSuggestionClick and isSelectedTag match the exact text.
     */
    public List<String> selectedTags = new ArrayList<>();
    /**
     * Tags the receipt had when the screen opened; they are used only to label tracking events as
     * receipt tags or my tags.
     */
    public List<String> receiptTags = new ArrayList<>();

    public boolean showMyTags;
    /**
     * Null when no receipt id argument was passed; resolveReceiptTags then skips the receipt
     * update.
     */
    public String receiptId;

    public Preferences preferences;
    public Tracker tracker;

    public Bus bus;

    public IUserInteractor userInteractor;
    public IReceiptInteractor receiptInteractor;

    @Inject
    public AddTagsPresenter(Navigator navigator,
                            ResourcesProvider resourcesProvider,
                            Preferences preferences,
                            Tracker tracker,
                            IDataInteractor dataInteractor,
                            IReceiptInteractor receiptInteractor,
                            Bus bus,
                            IUserInteractor userInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.bus = bus;
        this.userInteractor = userInteractor;
        this.receiptInteractor = receiptInteractor;
    }

    /**
     * A missing tag-name list leaves both tag lists empty, because addReceiptTags ignores null.
     */
    public void handleArguments(Bundle arguments) {
        setReceiptId(arguments.getString("processing_receipt_id"));
        addReceiptTags(arguments.getStringArrayList(EXTRA_TAGS_NAMES));
        showMyTags = arguments.getBoolean(EXTRA_SHOW_MY_TAGS, false);
    }

    /**
     * In my-tags mode saving is enabled straight away; in receipt mode the button starts disabled
     * until onTagSuggestionClick selects something.
     */
    public void handleOptionsMenuCreated() {
        if (view != null) {
            view.setSaveButtonEnabled(showMyTags);
        }
    }

    /**
     * Adds the names both to the original receipt tags and to the selection, so they appear
     * selected; duplicates are kept.
     */
    public void addReceiptTags(List<String> tags) {
        if (tags == null) {
            return;
        }

        receiptTags.addAll(tags);
        selectedTags.addAll(tags);
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * Case-insensitive search of myTags, so "Fuel" matches "fuel"; the filter uses it to decide
     * whether to offer the typed text as a new tag.
     */
    public boolean alreadyUserTag(String tag) {
        for (String userTag : myTags) {
            if (userTag.toLowerCase().equals(tag.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive search of selectedTags; rows call it to colour themselves and to set their
     * initial selected state.
     */
    public boolean isTagSelected(String tag) {
        for (String selectedTag : selectedTags) {
            if (selectedTag.toLowerCase().equals(tag.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for an invalid user. The progress bar shown here is hidden by onSaveTagsError
     * on failure and by onTagsSaved in receipt mode.
     */
    public void onSaveTagsClick() {
        if (!isUserValid()) {
            return;
        }

        view.showProgressBar();

        if (showMyTags) {
            saveMyTags();
        } else {
            saveReceiptTags();
        }
    }

    /**
     * Collects the selected names that are not already in myTags, using exact-case removeAll:
     * selected [Fuel, Food] with myTags [Food] gives [Fuel]. If any remain they are created first;
     * otherwise a single notification item starts the same pipeline. Both routes turn names into
     * ids, update the receipt when needed, and finish with the id strings.
     */
    public final void saveMyTags() {
        // Selected tags that the user doesn't have yet
        List<String> newTags = new ArrayList<>();
        newTags.addAll(selectedTags);
        newTags.removeAll(myTags);

        if (!newTags.isEmpty()) {
            subscriptions.add(dataInteractor.createTags(newTags)
                    .compose(createIdTransformer())
                    .compose(createTagListTransformer())
                    .subscribe(this::onTagsCreated, this::onSaveTagsError));
        } else {
            // just emits one item, so the flatMap inside createIdTransformer runs exactly once.
            subscriptions.add(Observable.just(RxUtils.NOTIFICATION)
                    .compose(createIdTransformer())
                    .compose(createTagListTransformer())
                    .subscribe(this::onExistingTagsSelected, this::onSaveTagsError));
        }
    }

    /**
     * Receives the selected tag ids as strings, records in preferences that a tag was added, and
     * finishes only while the view is still attached.
     */
    private void onTagsCreated(List<String> selectedTags) throws Exception {
        if (isViewAttached()) {
            preferences.setAddedTag(true);
            view.finishWithTags(selectedTags);
        }
    }

    /**
     * Same result as onTagsCreated, reached when no new tags had to be created.
     */
    private void onExistingTagsSelected(List<String> selectedTags) throws Exception {
        if (isViewAttached()) {
            preferences.setAddedTag(true);
            view.finishWithTags(selectedTags);
        }
    }

    /**
     * Applies resolveReceiptTags to each id list that createIdTransformer emits.
     */
    public final ObservableTransformer<List<String>, List<String>> createTagListTransformer() {
        return observable -> observable.flatMap(this::resolveReceiptTags);
    }

    /**
     * Without a receiptId the ids pass through unchanged. Otherwise each string is parsed with
     * Long.parseLong, so a non-numeric id errors the stream into onSaveTagsError. The parsed ids
     * update the receipt, and the original string list is emitted once the update emits.
     */
    private ObservableSource<List<String>> resolveReceiptTags(List<String> tags) throws Exception {
        if (receiptId == null) {
            return Observable.just(tags);
        }

        return Observable.fromIterable(tags)
                .map(Long::parseLong)
                .toList()
                .toObservable()
                .flatMap(this::updateReceiptTags)
                .map(updated -> passTagsThrough(tags, updated));
    }

    /**
     * Drops the update result and returns the id strings, so downstream sees the same list that
     * went in.
     */
    public static List<String> passTagsThrough(List<String> tags, Boolean updated) throws Exception {
        return tags;
    }

    /**
     * Looks up tag models for the ids, then takes only the first receipt emission and the first
     * update result, so a long-lived receipt stream can neither repeat the update nor keep the
     * save open.
     */
    private ObservableSource<Boolean> updateReceiptTags(List<Long> selectedTagIds) throws Exception {
        List selectedTags = dataInteractor.getTagsById(selectedTagIds);

        return receiptInteractor.getReceipt(receiptId)
                .take(1)
                .flatMap(receipt -> attachTagsToReceipt(selectedTags, receipt))
                .take(1);
    }

    /**
     * Replaces the receipt's tags with the looked-up ones without merging in existing tags, then
     * returns the update stream.
     */
    private ObservableSource attachTagsToReceipt(List selectedTags, PReceipt receipt) throws Exception {
        receipt.setTags(selectedTags);
        return receiptInteractor.updateReceipt(receipt);
    }

    /**
     * For each upstream item this refreshes the user tags, then keeps only the first list from the
     * user-tag stream, so later emissions are not processed. Tags whose name appears exactly in
     * selectedTags become id strings collected into one list, which is emitted when that list
     * completes. For example, selected [Fuel] with user tags Fuel(12) and Food(7) yields ["12"].
     */
    public final ObservableTransformer<Object, List<String>> createIdTransformer() {
        return observable -> observable.flatMap(this::refreshTagsStream)
                .flatMap(this::observeUserTagsStream)
                .take(1)
                .flatMap(Observable::fromIterable)
                .filter(this::isSelectedTag)
                .map(PTag::getId)
                .map(String::valueOf)
                .<List<String>>collect(ArrayList::new, List::add)
                .toObservable();
    }

    /**
     * Exact, case-sensitive name match against the selection.
     */
    private boolean isSelectedTag(PTag tag) throws Exception {
        return selectedTags.contains(tag.getName());
    }

    private ObservableSource<List<PTag>> observeUserTagsStream(Object o) throws Exception {
        return userInteractor.observeUserTags();
    }

    /**
     * Ignores the trigger item; only the refresh's emissions drive the next step.
     */
    private ObservableSource<?> refreshTagsStream(Object o) throws Exception {
        return dataInteractor.refreshUserTags();
    }

    /**
     * Shared error handler for both save paths: it logs the error, hides the progress bar and
     * shows a generic saving error.
     */
    private void onSaveTagsError(Throwable throwable) throws Exception {
        Timber.e(throwable);

        view.hideProgressBar();
        view.showError(resourcesProvider.getString(R.string.error_saving_new_tags), null, null);
    }

    /**
     * Success consumer for saveReceiptTags; the work happens in its completion callback instead.
     */
    public static void ignoreResult(Object o) throws Exception {
        // Do nothing.
    }

    /**
     * Called when tag creation completes in receipt mode. It tracks the myTags snapshot together
     * with that snapshot plus the selection, hides the tags notification via the bus, and finishes
     * without returning any tags.
     */
    private void onTagsSaved(List<String> myTags) throws Exception {
        view.hideProgressBar();

        List<String> allTags = new ArrayList<>();
        allTags.addAll(myTags);
        allTags.addAll(selectedTags);
        tracker.trackMyTagsUpdated(myTags, allTags);

        bus.post(new EventTypes.TagsNotificationVisible(false));
        preferences.setAddedTag(true);

        view.finish();
    }

    /**
     * Toggles text in selectedTags and returns the new selected state, which the view holder uses
     * to colour its button. In receipt mode, removing the last tag disables saving. In my-tags
     * mode a fourth selection is refused: with 3 already selected, the limit dialog is shown,
     * false is returned and the list stays at 3.
     */
    public boolean onTagSuggestionClick(String text, String sourceLabel) {

        if (selectedTags.contains(text)) {
            selectedTags.remove(text);

            if (!showMyTags) {
                view.setSaveButtonEnabled(!selectedTags.isEmpty());
            }

            // The type label depends on whether the tag came with the receipt; sourceLabel records
            // which list the row was tapped in.
            tracker.trackTagUnselected(text,
                    receiptTags.contains(text)
                            ? resourcesProvider.getString(R.string.receipt_tag)
                            : resourcesProvider.getString(R.string.my_tag),
                    sourceLabel);
            return false;
        } else {

            if (showMyTags && selectedTags.size() == 3) {
                view.showTagsLimitReachedError(resourcesProvider.getString(R.string.tags_limit_reached),
                        resourcesProvider.getString(R.string.tags_limit_message));
                return false;
            } else {
                selectedTags.add(text);
                view.setSaveButtonEnabled(true);

                tracker.trackTagSelected(text,
                        receiptTags.contains(text)
                                ? resourcesProvider.getString(R.string.receipt_tag)
                                : resourcesProvider.getString(R.string.my_tag),
                        sourceLabel);
                return true;
            }
        }
    }

    /**
     * Copies myTags first, so onTagsSaved tracks the list as it stood at save time even if the
     * refresh in bindView refills the field later. All selected tags are created, not just new
     * ones, and only completion matters.
     */
    public final void saveReceiptTags() {
        List<String> myTags = new ArrayList<>();
        myTags.addAll(this.myTags);
        subscriptions.add(dataInteractor.createTags(selectedTags)
                .subscribe(AddTagsPresenter::ignoreResult,
                        this::onSaveTagsError,
                        () -> onTagsSaved(myTags)));
    }

    /**
     * Returns early for an invalid user, leaving no suggestions shown. Otherwise it shows sorted
     * cached suggestions at once, with my-tags only in that mode. It then refreshes the user tags,
     * refills myTags, loads the autocomplete tags, removes the user's own names, and passes the
     * result to applyTagSuggestions; errors are only logged.
     */
    @Override
    public void bindView(@NonNull AddTagsMvpView view) {
        super.bindView(view);

        if (!isUserValid()) {
            return;
        }

        // Both lists are new ArrayList copies, so sorting them leaves the sets returned by
        // Preferences untouched.
        List<String> suggestions = showMyTags
                ? new ArrayList<>(preferences.getMyTags())
                : new ArrayList<>();

        List<String> autocompleteSuggestions = new ArrayList<>(preferences.getAutocompleteTags());

        Collections.sort(suggestions);
        Collections.sort(autocompleteSuggestions);

        view.setTagsSuggestions(suggestions, autocompleteSuggestions);

        subscriptions.add(dataInteractor.refreshUserTags()
                .flatMap(this::fetchUserTagsStream)
                .flatMap(this::mergeTagNames)
                .map(this::removeMyTags)
                .subscribe(newAutocompleteTags -> applyTagSuggestions(autocompleteSuggestions,
                        suggestions,
                        view,
                        newAutocompleteTags),
                        Timber::e));
    }

    /**
     * Skips the update when nothing changed: the autocomplete lists are compared, and in my-tags
     * mode myTags is also compared against the cached list. List.equals depends on order, so the
     * same names in a different order count as a change. Otherwise both lists are cached as sets
     * in Preferences and shown.
     */
    private void applyTagSuggestions(List<String> oldAutocompleteTags,
                                     List<String> oldMyTags,
                                     AddTagsMvpView view,
                                     List<String> newAutocompleteTags) throws Exception {

        boolean shouldAvoidUpdate = showMyTags
                ? oldAutocompleteTags.equals(newAutocompleteTags) && oldMyTags.equals(myTags)
                : oldAutocompleteTags.equals(newAutocompleteTags);
        if (shouldAvoidUpdate) {
            return;
        }

        preferences.setMyTags(new ArraySet<>(myTags));
        preferences.setAutocompleteTags(new ArraySet<>(newAutocompleteTags));

        view.setTagsSuggestions(showMyTags ? myTags : new ArrayList<>(), newAutocompleteTags);
    }

    /**
     * Removes each of the user's tag names from the given list in place, at most one exact-match
     * occurrence per name, and returns the same list.
     */
    private List removeMyTags(List tags) throws Exception {
        for (String myTag : myTags) {
            if (tags.contains(myTag)) {
                tags.remove(myTag);
            }
        }
        return tags;
    }

    /**
     * Replaces myTags with the names from the latest user-tag list, which alreadyUserTag,
     * saveMyTags and applyTagSuggestions read later, then switches to the autocomplete tag stream.
     */
    private ObservableSource<List<String>> mergeTagNames(List<PTag> pTags) throws Exception {
        myTags.clear();
        for (PTag pTag : pTags) {
            myTags.add(pTag.getName());
        }
        return dataInteractor.getAutocompleteTags();
    }

    private ObservableSource<List<PTag>> fetchUserTagsStream(Object o) throws Exception {
        return userInteractor.observeUserTags();
    }

    /**
     * Forwarded to the view after a suggestion is selected.
     */
    public void selectTextInsideInput() {
        view.selectTextInsideInput();
    }
}
