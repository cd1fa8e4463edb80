/*
 * Keeps the suggested tag names for one receipt and the names the user has picked from them, and
 * drives both the list view and its rows. loadSuggestedTags fetches the receipt, rebuilds the
 * suggestions and drops names that are already selected. onSuggestedTagClick moves a name from the
 * suggestions to the selection and sends the whole selection to the interactor; if that fails, the
 * name is removed from the selection again. The adapter reads its count, ids and rows from
 * suggestedTagNames, so each change to that list is followed by notifyDataSetChanged on the view.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.BasePresenter;
import io.onetap.app.receipts.uk.mvp.view.SuggestedTagNamesMvpView;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.ReceiptUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ViewScoped
public class SuggestedTagNamesPresenter extends BasePresenter<SuggestedTagNamesMvpView> {

    /**
     * Adapter positions index into this list, so its order is the display order.
     */
    public List<String> suggestedTagNames = new ArrayList<>();
    /**
     * Insertion-ordered with no duplicates, so the names are sent in the order they were picked.
     */
    public Set<String> selectedTagNames = new LinkedHashSet<>();
    public IReceiptInteractor receiptInteractor;
    public ResourcesProvider resourcesProvider;
    /**
     * Assigned only in loadSuggestedTags and never reset here, so each presenter instance loads at
     * most once.
     */
    public Disposable loadDisposable;
    public String receiptId;

    @Inject public SuggestedTagNamesPresenter(IReceiptInteractor receiptInteractor,
                                              ResourcesProvider resourcesProvider) {
        this.receiptInteractor = receiptInteractor;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public void unbindView() {
        super.unbindView();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    public void onSuggestedTagClick(int position) {
        // Ignores stale positions, for example a click that arrives after the list has shrunk.
        if (position < 0 || position >= suggestedTagNames.size()) return;
        final String tagName = suggestedTagNames.get(position);

        suggestedTagNames.remove(tagName);
        selectedTagNames.add(tagName);

        // Sends a copy of the whole selection, not only the new name. Picking "Travel" and then
        // "Food" sends [Travel], then [Travel, Food].
        subscriptions.add(
                receiptInteractor.addTagNamesToReceipt(receiptId, new ArrayList<>(selectedTagNames))
                .subscribe(
                        SuggestedTagNamesPresenter::onAddTagNameSuccess,
                        error -> onAddTagNameError(tagName, error)
                )
        );

        // While suggestions remain, the hint count and the list are refreshed; when the last one
        // is taken, the view is told to hide.
        if (view != null && suggestedTagNames.size() > 0) {
            view.setSuggestionsLeft(suggestedTagNames.size());
            view.notifyDataSetChanged();
        } else {
            view.show(false);
        }
    }

    public void loadSuggestedTags(String receiptId) {
        // A second call, even with a different receiptId, does nothing once a load has started.
        if (loadDisposable != null) return;

        // Results are observed on the main thread because updateSuggestions updates the view.
        loadDisposable =
                receiptInteractor.getReceipt(receiptId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                receipt -> updateSuggestions(receiptId, receipt),
                                Timber::e
                        );
    }

    private void updateSuggestions(String receiptId, PReceipt receipt)
            throws Exception {
        this.receiptId = receiptId;
        // Suggestions are rebuilt from the receipt each time, so an earlier removal does not carry
        // over unless the name is still selected.
        suggestedTagNames.clear();
        suggestedTagNames.addAll(ReceiptUtils.generateSuggestedTagNames(receipt));

        // once the receipt carries all selected names, they no longer need tracking
        final Set<String> currentTagNames = new LinkedHashSet<>(3);
        for (PTag pTag : receipt.getTags()) {
            currentTagNames.add(pTag.getName());
        }

        // Example: selected {Travel} with receipt tags {Travel, Food} clears the selection. If the
        // receipt does not yet carry Travel, the selection is kept and Travel is removed from the
        // new suggestions.
        if (currentTagNames.containsAll(selectedTagNames)) {
            selectedTagNames.clear();
        }
        suggestedTagNames.removeAll(selectedTagNames);

        if (view == null) return;

        if (suggestedTagNames.isEmpty()) {
            view.show(false);
        } else {
            view.show(true);
            view.setSuggestionsLeft(suggestedTagNames.size());
            view.notifyDataSetChanged();
        }
    }

    /**
     * Successful saves need no handling because the selection was already updated before the
     * request.
     */
    public static void onAddTagNameSuccess(Object result) throws Exception {
    }

    private void onAddTagNameError(String tagName, Throwable error) throws Exception {
        // Only the selection is rolled back; the name returns to the suggestions the next time
        // they are rebuilt.
        selectedTagNames.remove(tagName);
        if (isViewAttached()) {
            view.showError(
                    resourcesProvider.getString(R.string.error_updating_tag),
                    null,
                    null
            );
        }
    }

    public void bindSuggestedTagAtPosition(SuggestedTagMvpView holder, int position) {
        holder.setName(
                suggestedTagNames.get(position),
                fadeFraction(suggestedTagNames.size(), position)
        );
    }

    /**
     * Alpha falls linearly with position. For 4 items, positions 0 to 3 get 1.0, 0.75, 0.5 and
     * 0.25.
     */
    public final float fadeFraction(int totalItemCount, int position) {
        final float initialAlphaStepSeed = 1.0f / totalItemCount;
        return initialAlphaStepSeed * (totalItemCount - position);
    }

    public int getSuggestedTagNamesCount() {
        return suggestedTagNames.size();
    }

    /**
     * The id comes from the name itself, so it follows the name as positions shift after removals.
     */
    public long getSuggestedTagNameId(int position) {
        return suggestedTagNames.get(position).hashCode();
    }
}
