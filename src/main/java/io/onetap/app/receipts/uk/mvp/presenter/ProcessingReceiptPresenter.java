/*
 * Presents one row of the processing-receipts list and handles taps on it. bindViewItem attaches
 * the view, starts the suggested-tags subscription and pushes thumbnail, status, clickability,
 * title and time label chosen from the receipt's status. Retry and trash taps start interactor
 * calls keyed by receipt uuid: the uuid goes into pendingUuids and the disposable into both
 * disposables and disposablesByUuid, and removePending undoes both when the call errors or
 * completes. While a uuid is pending, preview, retry and trash taps for that receipt are ignored.
 * unbindView disposes all in-flight calls and forgets every pending uuid.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.text.format.DateUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ProcessingReceiptMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.ReceiptUtils;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@Scopes.ActivityScoped
public class ProcessingReceiptPresenter extends OneTapKitPresenter<ProcessingReceiptMvpView> {

    public TimeUtils timeUtils;
    public Tracker tracker;
    public IReceiptInteractor receiptInteractor;

    public Disposable suggestedTagsSubscription;
    /**
     * Uuids of receipts whose retry or trash call is in flight; each entry is removed on that
     * call's error or completion, or all at once on unbind.
     */
    public Set<String> pendingUuids = new ArraySet<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Lets removePending find the one disposable belonging to a uuid inside the shared composite.
     */
    public Map<String, Disposable> disposablesByUuid = new ArrayMap<>();

    public ProcessingReceiptPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                                      IReceiptInteractor receiptInteractor, Tracker tracker,
                                      IDataInteractor dataInteractor, TimeUtils timeUtils) {
        super(navigator, resourcesProvider, dataInteractor);
        this.tracker = tracker;
        this.receiptInteractor = receiptInteractor;
        this.timeUtils = timeUtils;
    }

    /**
     * Subscribes at most once while bound. A live subscription in the field means binding again
     * does not add a second observer; one disposed by unbindView is replaced.
     */
    public final void subscribeSuggestedTags() {
        if (suggestedTagsSubscription != null && !suggestedTagsSubscription.isDisposed())
            return;

        suggestedTagsSubscription = view.suggestedTagsVisibility()
                .subscribe(this::onSuggestedTagsVisible);
    }

    /**
     * A true value shows both the suggested-tags area and the warning tag; false only hides the
     * area and leaves the warning tag as it was.
     */
    private void onSuggestedTagsVisible(Boolean areVisible) throws Exception {
        view.displaySuggestedTags(areVisible);

        if (areVisible) {
            view.showWarningTag();
        }
    }

    public void bindViewItem(ProcessingReceiptMvpView view, ProcessingReceiptViewItem viewItem) {
        // Binding comes first because every call below goes through this.view, not the parameter.
        bindView(view);

        subscribeSuggestedTags();

        PReceipt receipt = viewItem.getItem();
        // Only an upload failure counts as an error for bindContent; a processing failure still
        // binds with hasError false.
        boolean hasError = receipt.getStatus() == PReceipt.PReceiptStatus.UPLOADING_ERROR;

        // Status is shown on every bind and hidden again for SUCCESS, so a recycled row never
        // keeps the previous receipt's visibility.
        this.view.showStatus();

        if (receipt.getStatus() == PReceipt.PReceiptStatus.SUCCESS)
            this.view.hideStatus();

        String timeInfo = getTimeLabel(receipt);
        String thumbnail = receipt.getFileThumbPath();
        int suggestedTagsCount = ReceiptUtils.generateSuggestedTagNames(receipt).size();
        boolean isClickable = true;

        // Both error states make the row non-clickable; for in-processing and success rows the
        // status tag is shown only when there are no suggested tag names, since those names take
        // its place.
        if (receipt.getStatus() == PReceipt.PReceiptStatus.UPLOADING_ERROR ||
                receipt.getStatus() == PReceipt.PReceiptStatus.PROCESSING_ERROR) {
            isClickable = false;
        } else if (receipt.getStatus() == PReceipt.PReceiptStatus.IN_PROCESSING) {
            if (suggestedTagsCount == 0)
                this.view.showProcessingTag();
        } else if (receipt.getStatus() == PReceipt.PReceiptStatus.SUCCESS) {
            if (suggestedTagsCount == 0)
                this.view.showSuccessTag();
        }

        this.view.bindContent(thumbnail, hasError, receipt.getStatusResourceId(), isClickable,
                resourcesProvider.getString(receipt.getTitleResourceId()), timeInfo);

        this.view.loadSuggestedTagNames(receipt.getUuid());
    }

    /**
     * Picks the server creation time and falls back to the local one when it is null. A receipt
     * created 30 s ago gives delta 30000, below 60000, so the "now" label is returned; one created
     * 5 minutes ago gets the platform's relative span text.
     */
    public final String getTimeLabel(PReceipt receipt) {
        String nowLabel = resourcesProvider.getString(R.string.now);
        long now = timeUtils.currentTimeMillis();
        long receiptTime = receipt.getCreatedAt() != null ? receipt.getCreatedAt().getTime() : receipt.getCreatedAtLocal().getTime();
        // Absolute value, so a timestamp up to a minute in the future also reads as "now".
        long delta = Math.abs(now - receiptTime);

        if (delta < 60000) {
            return nowLabel;
        }

        return String.valueOf(DateUtils.getRelativeTimeSpanString(receiptTime));
    }

    public void onProcessingItemClickToPreview(PReceipt receipt) {
        // Receipts that are uploading-failed or merely uploaded do not open a preview from this
        // tap.
        boolean hasReceipts = receipt.getStatus() == PReceipt.PReceiptStatus.IN_PROCESSING ||
                receipt.getStatus() == PReceipt.PReceiptStatus.PROCESSING_ERROR ||
                receipt.getStatus() == PReceipt.PReceiptStatus.SUCCESS;

        if (hasReceipts && !isPending(receipt)) {
            tracker.trackReceiptImageViewed("Processing tab");
            openPreview(receipt);
        }
    }

    public void onProcessingReceiptTagsClick(PReceipt receipt) {
        List<PTag> tags = receipt.getTags();
        ArrayList<String> tagList = new ArrayList<>();

        for (PTag tag : tags) {
            tagList.add(tag.getName());
        }

        navigator.startAddTagsActivity(
                ActivityRequestCodes.SELECT_RECEIPT_TAGS, true, tagList, receipt.getUuid());
    }

    public void onRetryClick(PReceipt receipt) {
        // Only failed receipts can be retried, and never while a retry or trash for the same uuid
        // is still running.
        boolean shouldRetry = (receipt.getStatus() == PReceipt.PReceiptStatus.UPLOADING_ERROR
                || receipt.getStatus() == PReceipt.PReceiptStatus.PROCESSING_ERROR)
                && !isPending(receipt);

        if (!shouldRetry)
            return;

        // Tracked before the retriable check, so an attempt that ends in the unrecoverable-error
        // message is still counted.
        tracker.trackUploadRetried();

        if (!receiptInteractor.isReceiptRetriable(receipt)) {
            navigator.showError(resourcesProvider
                    .getString(R.string.unrecoverable_error_retrying_receipt));
            return;
        }

        String uuid = receipt.getUuid();
        // With no valid user nothing is marked pending and no call is made.
        if (isUserValid()) {
            pendingUuids.add(uuid);

            Disposable disposable = receiptInteractor.retryReceiptUpload(uuid)
                    .subscribe(ProcessingReceiptPresenter::onRetrySuccess, error -> onRetryError(uuid, error),
                            () -> onRetryComplete(uuid));

            disposables.add(disposable);
            // Stored in both collections so removePending can later take this single call out of
            // the composite.
            disposablesByUuid.put(uuid, disposable);
        }
    }

    /**
     * Error handling is skipped when no view is attached, but the pending mark is cleared either
     * way so the receipt can be tapped again.
     */
    private void onRetryError(String uuid, Throwable error) throws Exception {
        if (isViewAttached())
            errorHandler.handle(error);

        removePending(uuid);
    }

    public static void onRetrySuccess(PReceipt receipt) throws Exception {
    }

    private void onRetryComplete(String uuid) throws Exception {
        removePending(uuid);
    }

    public void onTrashIconClick(PReceipt receipt) {
        if (isPending(receipt)) {
            return;
        }

        if (receipt.getStatus() == PReceipt.PReceiptStatus.UPLOADING_ERROR ||
                receipt.getStatus() == PReceipt.PReceiptStatus.PROCESSING_ERROR) {
            if (!isUserValid())
                return;

            String uuid = receipt.getUuid();
            pendingUuids.add(uuid);

            // Captured now so the completion handler can report how long the receipt existed.
            long createdTime = receipt.getCreatedAtLocal().getTime();

            Disposable disposable = receiptInteractor.trashReceipt(receipt)
                    .subscribe(deleted -> onTrashSuccess(deleted),
                            error -> onTrashError(uuid, error),
                            () -> onTrashComplete(createdTime, uuid));

            disposables.add(disposable);
            disposablesByUuid.put(uuid, disposable);
        } else if (receipt.getStatus() == PReceipt.PReceiptStatus.UPLOADED) {
            openPreview(receipt);
        }
    }

    public static void onTrashSuccess(Boolean wasDeleted) throws Exception {
    }

    private void onTrashError(String uuid, Throwable error) throws Exception {
        removePending(uuid);

        if (isViewAttached())
            errorHandler.handle(error);
    }

    /**
     * Age is truncated to whole seconds: a receipt created 90,500 ms earlier is reported as 90.
     */
    private void onTrashComplete(long createdTime, String uuid) throws Exception {
        long now = new Date(timeUtils.currentTimeMillis()).getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(now - createdTime);

        tracker.trackFailedReceiptDeleted((int) seconds);
        removePending(uuid);
    }

    public final void openPreview(PReceipt receipt) {
        // Non-image receipts do not open a preview.
        if (ReceiptUtils.isImage(receipt)) {
            int defaultMessageResId = receipt.getStatusResourceId();
            int defaultTitleResId = receipt.getTitleResourceId();
            String defaultTitle = resourcesProvider.getString(defaultTitleResId);

            navigator.startReceiptPreviewActivity(defaultMessageResId, defaultTitle,
                    receipt.getUuid(), receipt.getStatus() != PReceipt.PReceiptStatus.PROCESSING_ERROR);
        }
    }

    public final boolean isPending(PReceipt receipt) {
        return pendingUuids.contains(receipt.getUuid());
    }

    /**
     * Removing from the composite also disposes the call; the containsKey check leaves the
     * composite untouched for uuids that were only marked pending.
     */
    public final void removePending(String uuid) {
        pendingUuids.remove(uuid);

        if (disposablesByUuid.containsKey(uuid)) {
            disposables.remove(disposablesByUuid.get(uuid));
            disposablesByUuid.remove(uuid);
        }
    }

    @Override
    public void unbindView() {
        super.unbindView();
        disposables.clear();
        pendingUuids.clear();
        suggestedTagsSubscription.dispose();
    }
}
