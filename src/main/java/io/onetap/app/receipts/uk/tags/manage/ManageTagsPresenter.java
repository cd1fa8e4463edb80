/*
 * Presenter for the tag management screen, scoped to one activity and used by both the screen and
 * its tag rows. On bindView it subscribes to the user's tags, chooses between the introduction
 * view and the list, and records in preferences once tags have been shown. Row actions come back
 * to the view as dialogs. Confirmed deletes and edits call the data interactor and show progress
 * while the request runs; on completion the change is tracked and progress hidden, and on error
 * progress is hidden and a message shown. Every subscription is added to the base class's
 * subscriptions.
 */
package io.onetap.app.receipts.uk.tags.manage;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.OneTapKitPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class ManageTagsPresenter extends OneTapKitPresenter<ManageTagsMvpView> {
    public Preferences preferences;
    public Tracker tracker;
    public Bus bus;
    public IUserInteractor userInteractor;

    @Inject
    public ManageTagsPresenter(Navigator navigator, ResourcesProvider resourcesProvider, Preferences preferences, Tracker tracker, Bus bus, IDataInteractor dataInteractor, IUserInteractor userInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.bus = bus;
        this.userInteractor = userInteractor;
    }

    /**
     * SELECT_RECEIPT_TAGS must match the code ManageTagsActivity.onActivityResult checks. Otherwise
     * the add-tags result is not passed back.
     */
    public void onAddTagClick() {
        tracker.trackAddTagsScreenOpened("My Tags screen");
        // The flag comes from the activity's launch intent extra.
        boolean addingTagsToReceipt = view.isAddingTagsToReceipt();
        // SELECT_RECEIPT_TAGS: adding tags to a receipt, ADD_NEW_TAGS: adding tags only
        navigator.startAddTagsActivity(addingTagsToReceipt ? ActivityRequestCodes.SELECT_RECEIPT_TAGS : ActivityRequestCodes.ADD_NEW_TAGS, addingTagsToReceipt, null);
    }

    public void onDeleteTagClick(PTag tag) {
        view.showDeleteTagConfirmationDialog(tag);
    }

    public void onEditTagClick(PTag tag) {
        view.showEditTagDialogFragment(tag);
    }

    @Override
    public void bindView(@NonNull final ManageTagsMvpView view) {
        super.bindView(view);

        // An invalid user gets no subscription, so neither the list nor the introduction is shown.
        if (!isUserValid()) {
            return;
        }

        subscriptions.add(userInteractor.observeUserTags()
                .subscribe((tags) -> {
                    // For example: a first launch with zero tags shows the introduction. Adding
                    // one tag shows the list and sets the flag. Deleting that tag then shows an
                    // empty list, not the introduction again.
                    if (tags.isEmpty() && !preferences.hasAddedTag()) {
                        view.showTagsIntroductionView();
                    } else {
                        preferences.setAddedTag(true);
                        view.setUserTags(tags);
                    }
                }));
    }

    public void deleteTag(final PTag tag) {
        if (tag == null || !isUserValid()) {
            return;
        }

        // The name is captured before the request so that tracking reports the tag as it was when
        // deleted.
        final String deletedTagName = tag.getName();
        view.showProgressBar();
        // Progress stays visible until the completion or error callback runs.
        subscriptions.add(dataInteractor.deleteTag(tag.getId())
                .subscribe(ManageTagsPresenter::onDeleteTagResult,
                        this::onDeleteTagError,
                        () -> onDeleteTagSuccess(deletedTagName)));
    }

    private void onDeleteTagError(Throwable e) throws Exception {
        Timber.e(e);
        view.hideProgressBar();
        // Only the message is used here; the currency and retry arguments are passed as null.
        view.showError(resourcesProvider.getString(R.string.error_deleting_tag), null, null);
    }

    private void onDeleteTagSuccess(String deletedTagName) throws Exception {
        tracker.trackTagDeleted(deletedTagName);
        view.hideProgressBar();
    }

    /**
     * Success is handled in the completion action, not per emitted item.
     */
    public static void onDeleteTagResult(Object result) throws Exception {}

    public void updateTag(final String newName, final PTag tag) {
        // A null name or tag, or an invalid user, returns before progress is shown.
        if (newName == null || tag == null || !isUserValid()) {
            return;
        }
        // The old name is kept so the tracked edit can report both the old and the new name.
        final String existingName = tag.getName();
        view.showProgressBar();
        subscriptions.add(dataInteractor.updateTag(tag.getId(), newName)
                .subscribe(ManageTagsPresenter::onUpdateTagResult,
                        this::onUpdateTagError,
                        () -> onUpdateTagSuccess(existingName, newName)));
    }

    public static void onUpdateTagResult(PTag tag) throws Exception {}

    private void onUpdateTagError(Throwable e) throws Exception {
        Timber.e(e);
        view.hideProgressBar();
        view.showError(resourcesProvider.getString(R.string.error_updating_tag), null, null);
    }

    private void onUpdateTagSuccess(String existingName, String newName) throws Exception {
        tracker.trackTagEdited(existingName, newName);
        view.hideProgressBar();
    }
}
