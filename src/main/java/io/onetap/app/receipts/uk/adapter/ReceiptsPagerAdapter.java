/*
 * Supplies a three-page pager of receipt lists (recent, all, processing), each page a ReceiptView
 * whose RecyclerView is wired to one of three adapters that live as long as this object. Pages are
 * inflated on demand in instantiateItem and stored in receiptViews by position, and destroyItem
 * clears that slot again, so getItem returns null for a page that is not currently built. Data
 * arrives through the set*Receipts methods and goes straight to the adapters whether or not the
 * page exists; the all-receipts list also feeds the sticky-header source. Each page forwards its
 * vertical scroll distance to the ExpensesPresenter, and scrolling the all list can also ask the
 * presenter to load more.
 */
package io.onetap.app.receipts.uk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.datasource.StickyHeaderSource;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ReceiptLinearLayoutManager;
import io.onetap.app.receipts.uk.view.ReceiptView;
import io.onetap.app.receipts.uk.view.StickyHeaderDecoration;

import java.util.List;

public class ReceiptsPagerAdapter extends PagerAdapter {
    /**
     * Page positions; they index receiptViews and are matched in instantiateItem and getPageTitle.
     */
    public static final int RECENT = 0;
    public static final int ALL = 1;
    public static final int PROCESSING = 2;

    /**
     * The adapters are created once and reused when a page is rebuilt, so data set while a page is
     * destroyed is still shown when the pager builds it again.
     */
    public AllReceiptsAdapter allReceiptsAdapter = new AllReceiptsAdapter();
    public ReceiptsAdapter.StickyHeaderSource<ViewItem> stickyHeaderSource;
    public StickyHeaderDecoration stickyHeaderDecoration;

    public ProcessingReceiptsAdapter processingReceiptsAdapter = new ProcessingReceiptsAdapter();
    public RecentReceiptsAdapter recentReceiptsAdapter = new RecentReceiptsAdapter();

    public ReceiptView[] receiptViews;

    public Context context;

    public ExpensesPresenter presenter;
    /**
     * Starts at -1L until setSelectedItem stores an id; getLastSelectedReceiptId returns it as is.
     */
    public Long selectedReceiptId = -1L;

    public ReceiptsPagerAdapter(Context context, ExpensesPresenter presenter, DateFormatter dateFormatter) {
        this.context = context;
        // getCount returns a constant, so it can size the array before the other fields are set:
        // one slot per page position.
        receiptViews = new ReceiptView[getCount()];

        stickyHeaderSource = new StickyHeaderSource(dateFormatter);
        this.presenter = presenter;
        this.presenter.initCards();
    }

    @Nullable
    public ReceiptView getItem(int position) {
        // Null for a page the pager has not built yet or has destroyed; a position outside 0..2
        // throws ArrayIndexOutOfBoundsException.
        return receiptViews[position];
    }

    public Long getLastSelectedReceiptId() {
        return selectedReceiptId;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough here.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position that is neither PROCESSING nor ALL, RECENT included, gets the recent
        // layout.
        int layoutId = position == PROCESSING
            ? R.layout.receipt_view_processing
            : position == ALL
                ? R.layout.receipt_view_all
                : R.layout.receipt_view_recent;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Not attached on inflation because the view is added to the container below, after it is
        // fully set up.
        ReceiptView view = (ReceiptView) inflater.inflate(layoutId, container, false);

        RecyclerView receiptList = view.getRecyclerView();
        switch (position) {
            case ALL:
                view.setEmptyStateText(context.getString(R.string.empty_all_receipts));
                initAllReceiptsList(receiptList);
                // Each scroll of the all list first checks whether more receipts should load, then
                // passes dy to the presenter.
                view.addScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        tryLoadMoreAllReceipts(recyclerView);
                        presenter.onAllListScrolled(dy);
                    }
                });
                receiptList.setItemAnimator(new DefaultItemAnimator());
                break;
            case PROCESSING:
                view.setEmptyStateText(context.getString(R.string.empty_processing_receipts));
                initProcessingList(receiptList);
                view.addScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        presenter.onProcessingListScrolled(dy);
                    }
                });
                receiptList.setItemAnimator(new ProcessingReceiptsItemAnimator());
                break;
            case RECENT:
                view.setEmptyStateText(context.getString(R.string.empty_recent_receipts));
                initRecentList(receiptList);
                view.addScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        presenter.onRecentListScrolled(dy);
                    }
                });
                receiptList.setItemAnimator(new DefaultItemAnimator());
                break;
        }
        // Show the empty state straight away when the presenter asks for it
        if (this.presenter.popShouldDisplayListEmptyState(position)) {
            view.setEmptyStateVisibility(true, false);
        }

        // The layout manager is set before the view is attached, so it exists by the time any
        // scroll listener calls tryLoadMoreAllReceipts.
        receiptList.setLayoutManager(new ReceiptLinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));

        container.addView(view);
        // Recording the page lets getItem, setAllReceiptsFooterDisplayed and
        // resetAllReceiptsHeaders reach it later.
        receiptViews[position] = view;

        return view;
    }

    public final void initAllReceiptsList(RecyclerView allReceiptsList) {
        allReceiptsAdapter.setFooterDisplayed(true);
        allReceiptsList.setAdapter(allReceiptsAdapter);

        // Each build of the all page makes a new decoration; the field keeps only the latest, and
        // that is the one resetAllReceiptsHeaders clears.
        stickyHeaderDecoration = new StickyHeaderDecoration(stickyHeaderSource);
        allReceiptsList.addItemDecoration(stickyHeaderDecoration);
    }

    public final void initRecentList(RecyclerView recentList) {
        recentList.setAdapter(recentReceiptsAdapter);
    }

    public final void initProcessingList(RecyclerView processingList) {
        processingList.setAdapter(processingReceiptsAdapter);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ReceiptView listView = (ReceiptView) object;
        // Dropping the listeners stops a destroyed page from still calling the presenter.
        listView.clearScrollListeners();
        container.removeView(listView);
        // Clearing the slot is what makes getItem return null for this page afterwards.
        receiptViews[position] = null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case RECENT:
                return context.getResources().getString(R.string.expenses_tab_recent);
            case ALL:
                return context.getResources().getString(R.string.expenses_tab_all);
            case PROCESSING:
                return context.getResources().getString(R.string.expenses_tab_processing);
            default:
                return null;
        }
    }

    public void setAllReceipts(List<ViewItem> receipts) {
        // The header source gets the same list as the adapter, so headers line up with the rows.
        stickyHeaderSource.setSource(receipts);
        allReceiptsAdapter.setReceipts(receipts);
    }

    public void setRecentReceipts(List<RecentReceiptViewItem> receipts) {
        recentReceiptsAdapter.setReceipts(receipts);
    }

    public void setProcessingReceipts(List<ProcessingReceiptViewItem> receipts) {
        processingReceiptsAdapter.setReceipts(receipts);
    }

    /**
     * Needs at least two attached rows, then looks at the last attached child. If its view type is
     * 1 the presenter is asked to load more. This runs on every scroll event, so it can fire many
     * times while that row stays visible. Example: 8 attached rows, and the holder of child 7
     * reports type 1, so loadMoreAllReceipts is called.
     */
    public void tryLoadMoreAllReceipts(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemsNumber = layoutManager.getChildCount();
        if (visibleItemsNumber > 1) {
            View lastVisibleItem = layoutManager.getChildAt(visibleItemsNumber - 1);
            RecyclerView.ViewHolder lastVisibleItemViewHolder = recyclerView.getChildViewHolder(lastVisibleItem);
            // load more once the last visible row is of view type 1
            if (lastVisibleItemViewHolder.getItemViewType() == 1) {
                presenter.loadMoreAllReceipts();
            }
        }
    }

    public void setAllReceiptsFooterDisplayed(boolean displayed) {
        // Acts only on a real change, so the adapter is never told twice about the same insertion
        // or removal.
        if (allReceiptsAdapter.isFooterDisplayed() != displayed) {
            allReceiptsAdapter.setFooterDisplayed(displayed);
            if (displayed) {
                ReceiptView view = getItem(ALL);
                if (view == null) return;
                // While shown, the footer is the adapter's last row, at getItemCount() - 1.
                // Example: 20 rows plus the footer gives a count of 21, so the insert is notified
                // at 20.
                view.getRecyclerView().getAdapter().notifyItemInserted(allReceiptsAdapter.getItemCount() - 1);
            } else {
                ReceiptView view = getItem(ALL);
                // If the all page is not built, only the flag changes; the adapter already
                // reflects it when the page is attached again.
                if (view == null) return;
                // After hiding, the count no longer includes the footer, so the vacated index
                // equals the new count. Example: the count drops to 20 and the removal is notified
                // at 20.
                view.getRecyclerView().getAdapter().notifyItemRemoved(allReceiptsAdapter.getItemCount());
            }
        }
    }

    public void resetAllReceiptsHeaders() {
        // The page existing also means stickyHeaderDecoration has been created, since
        // initAllReceiptsList runs when that page is built.
        if (receiptViews[ALL] != null && receiptViews[ALL].getRecyclerView() != null) {
            stickyHeaderDecoration.clearHeaderCache();
        }
    }

    /**
     * Rebinds both the all and recent lists so the old and new highlights redraw; the processing
     * list is not refreshed.
     */
    public void setSelectedItem(Long receiptId) {
        selectedReceiptId = receiptId;
        allReceiptsAdapter.notifyDataSetChanged();
        recentReceiptsAdapter.notifyDataSetChanged();
    }
}
