package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.adapter.summary.SummaryData;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;

import java.util.List;

/**
 * Contract for the expenses screen, which holds several receipt lists addressed by an int index,
 * plus a summary header and badges. A presenter feeds processing, recent and all-receipt items,
 * and toggles progress and empty states per list index. It reads back the current list and the
 * selected receipt id. It also controls the share-with-accountant card and the refer-a-friend
 * dialog, whose open state it can query.
 */
public interface ExpensesMvpView extends MvpView {

    void hideProcessingBadge();

    void selectTab(int tabIndex);

    void setSwipeRefreshing(boolean refreshing);

    void setupSummaryView(String[] titles);

    void showProcessingBadge(int size, String who);

    void hideRecentBadge();

    void showRecentBadge(int size, String who);

    void setProcessingReceipts(List<ProcessingReceiptViewItem> processingReceipts);

    void setRecentReceipts(List<RecentReceiptViewItem> recentReceipts);

    void setAllReceipts(List<ViewItem> items);

    void updateSummaryView(String text, SummaryData data);

    void showReferFriendDialog(PReceipt receipt);

    /**
     * Boxed Long, so null can be passed, unlike a primitive long.
     */
    void setSelectedItemId(Long id);

    void hideReceiptListProgress(int index);

    Long getSelectedItemId();

    void showReceiptListProgress(int index);

    void scrollToTopOfProcessingTab();

    /**
     * The flag chooses a transparent background for the empty state of the list at that index.
     */
    void showReceiptListEmptyState(int index, boolean transparentBackground);

    void hideReceiptListEmptyState(int index);

    void notifyAllReceiptsLazyLoadChange();

    void receiptsChange(int position);

    int getCurrentReceiptList();

    void moveListToMaxOffset();

    void showShareWithAccountantCard();

    void hideShareWithAccountantCard();

    void closeReferFriendDialog();

    boolean isReferDialogOpen();

    void showError(String message);
}
