/*
 * Runs the expenses screen as the view half of an MVP pair with ExpensesPresenter: a summary
 * header sits above a tabbed receipt pager whose pages are addressed by index (0 recent, 1 all
 * receipts, 2 processing). Views are bound in onCreateView. Dependencies are injected and the
 * pager is built in onActivityCreated, and only then is the presenter bound, started on each
 * resume and unbound on destroy. The presenter pushes lists, badges, progress and empty states
 * back through the ExpensesMvpView methods, which forward them to ReceiptsPagerAdapter pages. List
 * offsets from BetterReceiptListBehavior and pull-to-refresh gestures flow back to the presenter.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.rxnetwork.RxNetwork;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.ReceiptsPagerAdapter;
import io.onetap.app.receipts.uk.adapter.cards.CardData;
import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.RecentReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.adapter.summary.SummaryData;
import io.onetap.app.receipts.uk.anim.ReceiptLayoutAnimatorListener;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.view.ExpensesMvpView;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.ReceiptView;
import io.onetap.app.receipts.uk.view.ReferAFriendDialogView;
import io.onetap.app.receipts.uk.view.SummaryView;
import io.onetap.app.receipts.uk.widget.BetterReceiptListBehavior;

import java.util.List;

import javax.inject.Inject;

/**
 * The same instance serves as the refresh listener and the layout-offset listener, so gestures and
 * list movement both reach the presenter through it.
 */
public class ExpensesFragment extends Fragment implements ExpensesMvpView,
        SwipeRefreshLayout.OnRefreshListener,
        BetterReceiptListBehavior.LayoutOffsetListener {

    /**
     * The dialog is shown under this tag, and closeReferFriendDialog and isReferDialogOpen look it
     * up by the same tag in the activity's fragment manager.
     */
    public static final String TAG_REFER_A_FRIEND_DIALOG = "refer_a_friend_dialog";

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.summary_view)
    public SummaryView summaryView;
    @BindView(R.id.expenses_coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.receipts_pager)
    public ViewPager pager;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.receipts_layout)
    public View receiptsLayout;
    @BindView(R.id.swipe_to_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Injected in onActivityCreated, so it is still null if the fragment is destroyed before that
     * runs.
     */
    @Inject
    public ExpensesPresenter presenter;
    @Inject
    public DateFormatter dateFormatter;
    public Unbinder unbinder;
    /**
     * Created in setupPager. Most view methods use it without a null check, and they rely on the
     * presenter being bound only after the pager is set up.
     */
    public ReceiptsPagerAdapter pagerAdapter;
    /**
     * Badge TextViews found inside the custom tab views that addBadgeTab puts at positions 2 and
     * 0.
     */
    public TextView processingBadge;
    public TextView recentBadge;
    /**
     * A value of -1 means no tab was requested before the pager existed, and setupPager then falls
     * back to tab 0.
     */
    public int pendingTabIndex = -1;

    public static ExpensesFragment newInstance() {
        return new ExpensesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expenses, container, false);
        // Binding must come before the swipeRefreshLayout and receiptsLayout uses below, which are
        // null until this fills them.
        unbinder = ButterKnife.bind(this, view);

        // Pull-to-refresh starts disabled, but the listener is registered anyway so it takes
        // effect once the layout is enabled.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The behavior attached to receiptsLayout reports each vertical move to onOffset. The
        // listener is removed again in onDestroyView.
        BetterReceiptListBehavior.from(receiptsLayout)
                .addLayoutOffsetListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must run before setupPager, because the adapter is built with presenter and
        // dateFormatter. The pager must exist before bindView, so presenter callbacks into
        // pagerAdapter find it set.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getComponent().inject(this);

        setupPager();

        presenter.bindView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        summaryView.restartTimer();
        // getAndResetShouldRefresh hands over the application-wide flag and clears it, so a
        // requested refresh is acted on by one resume only.
        presenter.onStart(((ReceiptsApplication) getContext().getApplicationContext()).getAndResetShouldRefresh());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The summary timer runs only while the fragment is resumed and is restarted in onResume.
        summaryView.cancelTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The offset listeners and timer are released before unbind, because unbind sets
        // receiptsLayout and summaryView to null.
        BetterReceiptListBehavior.from(receiptsLayout)
                .clearLayoutOffsetListeners();

        summaryView.cancelTimer();

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // See ExpensesFragment.onActivityCreated - presenter may be null
        if (presenter != null) {
            presenter.unbindView();
        }
    }

    @Override
    public void onOffset(int previousPosition, int dy) {
        // Page 1 holds the all-receipts list. Every list movement gives the adapter a chance to
        // load more of it, and this is skipped while that page has not been created.
        ReceiptView allReceiptsView = pagerAdapter.getItem(1);
        if(allReceiptsView != null) {
            pagerAdapter.tryLoadMoreAllReceipts(allReceiptsView.getRecyclerView());
        }
        // The offset is negated for the presenter: a dy of 30 arrives as -30.
        presenter.onLayoutScrolled(-dy);
    }

    @Override
    public void setupSummaryView(String[] labels) {
        summaryView.setup(labels);
    }

    @Override
    public void moveListToMaxOffset() {
        BetterReceiptListBehavior listBehavior = BetterReceiptListBehavior.from(receiptsLayout);
        // Animates the list's y to the behavior's maximum offset over 200 ms, easing in and out,
        // with a listener that is given receiptsLayout for the animation events.
        receiptsLayout.animate()
                .y(listBehavior.getMaxOffset())
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new ReceiptLayoutAnimatorListener(receiptsLayout));
    }

    @Override
    public void setSelectedItemId(Long itemId) {
        pagerAdapter.setSelectedItem(itemId);
    }

    @Override
    public Long getSelectedItemId() {
        return pagerAdapter.getLastSelectedReceiptId();
    }

    @Override
    public void setRecentReceipts(List<RecentReceiptViewItem> items) {
        pagerAdapter.setRecentReceipts(items);
    }

    @Override
    public void setProcessingReceipts(List<ProcessingReceiptViewItem> items) {
        pagerAdapter.setProcessingReceipts(items);
    }

    @Override
    public void setAllReceipts(List<ViewItem> items) {
        pagerAdapter.setAllReceipts(items);
    }

    @Override
    public void onRefresh() {
        // A refresh gesture also runs the load-more check on page 1, then dismisses the hint
        // before asking the presenter to reload.
        ReceiptView allReceiptsView = pagerAdapter.getItem(1);
        if(allReceiptsView != null) {
            pagerAdapter.tryLoadMoreAllReceipts(allReceiptsView.getRecyclerView());
        }
        presenter.dismissPullToRefreshHint();
        presenter.onDataRefresh();
    }

    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showProcessingBadge(int scaledSize,
                                    String currentPeriodProcessingText) {
        // COMPLEX_UNIT_PX makes scaledSize a raw pixel size, so 24 gives 24 px text whatever the
        // user's font scale.
        processingBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
        processingBadge.setText(currentPeriodProcessingText);
        processingBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessingBadge() {
        // INVISIBLE rather than GONE keeps the badge's space in the tab, so the tab title does not
        // shift when the badge hides.
        processingBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRecentBadge(int scaledSize, String currentTabRecentText) {
        recentBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
        recentBadge.setText(currentTabRecentText);
        recentBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecentBadge() {
        recentBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void notifyAllReceiptsLazyLoadChange() {
        // Posting to the main looper lets this be called from any thread; the footer update then
        // runs on the UI thread after the current message.
        new Handler(Looper.getMainLooper()).post(this::updateFooterDisplayed);
    }

    @Override
    public void showReceiptListProgress(int selectedReceiptTabIndex) {
        // getItem returns null for a page that has not been created, in which case the progress
        // change is dropped.
        ReceiptView receiptView = pagerAdapter.getItem(selectedReceiptTabIndex);
        if (receiptView != null) {
            receiptView.setProgressBarVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideReceiptListProgress(int selectedReceiptTabIndex) {
        ReceiptView receiptView = pagerAdapter.getItem(selectedReceiptTabIndex);
        if (receiptView != null) {
            receiptView.setProgressBarVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showReceiptListEmptyState(int selectedReceiptTabIndex,
                                          boolean requiresHint) {
        ReceiptView receiptView = pagerAdapter.getItem(selectedReceiptTabIndex);
        if (receiptView != null) {
            receiptView.setEmptyStateVisibility(true, requiresHint);
        } else {
            // The list is not created yet, so let the presenter
            // show the empty state once it is.
            presenter.setShouldDisplayEmptyState(selectedReceiptTabIndex);
        }
    }

    @Override
    public void hideReceiptListEmptyState(int selectedReceiptTabIndex) {
        // Unlike showing, hiding records nothing for a page that does not exist yet.
        ReceiptView receiptView = pagerAdapter.getItem(selectedReceiptTabIndex);
        if (receiptView != null) {
            receiptView.setEmptyStateVisibility(false, false);
        }
    }

    @Override
    public void receiptsChange(int receiptsChange) {
        handleReceiptsChange(receiptsChange);
    }

    public void scrollToTopOfList() {
        // Guards calls made before the pager is set up or after unbind has set pager to null.
        if(pagerAdapter == null || pager == null) {
            return;
        }

        ReceiptView receiptView = pagerAdapter.getItem(
                getCurrentReceiptList());
        if (receiptView != null) {
            receiptView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void scrollToTopOfProcessingTab() {
        // Page 2 holds the processing receipts.
        ReceiptView receiptView = pagerAdapter.getItem(2);
        if (receiptView != null) {
            receiptView.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void showReferFriendDialog(PReceipt receipt) {

        // The layout is inflated with no parent because the AlertDialog supplies the container.
        // Its root must be a ReferAFriendDialogView, or the cast throws ClassCastException.
        final ReferAFriendDialogView referAFriendDialogView = (ReferAFriendDialogView)
                LayoutInflater.from(getContext())
                .inflate(R.layout.refer_a_friend_dialog, null);

        referAFriendDialogView.setReceiptInfo(receipt);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(referAFriendDialogView);

        // Wrapping the AlertDialog in a dialog fragment lets it be found again by tag through the
        // fragment manager.
        GenericDialogFragment fragment = new GenericDialogFragment();
        fragment.setDialog(builder.create());
        fragment.setTransparentBackground();
        ((MainActivity)getContext()).showDialog(fragment, TAG_REFER_A_FRIEND_DIALOG);
    }

    @Override
    public void closeReferFriendDialog() {
        // The lookup yields null when no dialog is showing under the tag, and the null check then
        // skips the dismiss.
        final DialogFragment dialogFragment = (GenericDialogFragment) ((MainActivity)getContext())
                .getFragmentManager().findFragmentByTag(TAG_REFER_A_FRIEND_DIALOG);
        if(dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public boolean isReferDialogOpen() {
        return ((MainActivity)getContext()).getFragmentManager().findFragmentByTag(TAG_REFER_A_FRIEND_DIALOG) != null;
    }

    @Override
    public void selectTab(int tabIndex) {
        if (pager != null) {
            pager.setCurrentItem(tabIndex);
        } else {
            // The view pager is not created yet, so remember the tab
            // and select it when the pager is set up.
            pendingTabIndex = tabIndex;
        }
    }

    @Override
    public void updateSummaryView(@NonNull String currentTaxPeriodTitle,
                                  @NonNull SummaryData summaryData) {
        summaryView.updateView(currentTaxPeriodTitle, summaryData);
    }

    @Override
    public void showShareWithAccountantCard() {
        // addCard(GET_MORE_FROM_ACCOUNTANT) is written first in the expression so it runs even when the first add already
        // changed something. With "changed || ..." the second call would be skipped.
        boolean changed = presenter.addCard(CardData.Type.ACCOUNTANT_STAR_CLIENT);
        changed = presenter.addCard(CardData.Type.GET_MORE_FROM_ACCOUNTANT) || changed;

        // Both calls go through handleReceiptsChange, where 1 resets the all-receipts headers.
        if (changed) {
            receiptsChange(1);
            receiptsChange(0);
        }
    }

    @Override
    public void hideShareWithAccountantCard() {
        boolean changed = presenter.removeCard(CardData.Type.ACCOUNTANT_STAR_CLIENT);
        // removeCard(GET_MORE_FROM_ACCOUNTANT) comes first for the same reason, so both pages are always updated.
        changed = presenter.removeCard(CardData.Type.GET_MORE_FROM_ACCOUNTANT) || changed;

        if (changed) {
            receiptsChange(1);
            receiptsChange(0);
        }
    }

    @Override
    public void showError(String message) {
        // Errors are not displayed here; the presenter decides how to post them.
        presenter.postError(message);
    }

    @Override
    public void showError(String message, String title, Runnable action) {
        presenter.postError(message, title, action);
    }

    public final void handleReceiptsChange(int receiptsChange) {
        // A value of 1 resets the all-receipts headers, and 2 rechecks failed uploads against the
        // connectivity status that RxNetwork reads now. Any other value falls through with no
        // effect.
        switch (receiptsChange) {
            case 1:
                pagerAdapter.resetAllReceiptsHeaders();
                break;
            case 2:
                presenter.checkForFailedToUploadReceipts(
                        RxNetwork.getConnectivityStatus(getContext()));
                break;
        }
    }

    public final void setupPager() {
        pagerAdapter = new ReceiptsPagerAdapter(getContext(), presenter, dateFormatter);
        pager.setAdapter(pagerAdapter);
        // Pages up to two positions from the current one are kept alive, so getItem can return
        // them without the pager recreating them.
        pager.setOffscreenPageLimit(2);
        // Selects the tab requested by selectTab before the pager existed, or 0 if none was
        // requested.
        pager.setCurrentItem(pendingTabIndex == -1 ? 0 : pendingTabIndex);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dispatchPageSelected(ExpensesFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                BetterReceiptListBehavior behavior = BetterReceiptListBehavior.from(receiptsLayout);
                // Vertical dragging of the list is switched off while the user swipes horizontally
                // between pages, and switched back on for the idle and settling states.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    behavior.setListDraggable(false);
                } else {
                    behavior.setListDraggable(true);
                }
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the badge tabs must be swapped
        // in after it.
        tabs.setupWithViewPager(pager);
        recentBadge = addBadgeTab(0, R.string.expenses_tab_recent);
        processingBadge = addBadgeTab(2, R.string.expenses_tab_processing);
        tabs.addOnTabSelectedListener(new PagerTabSelectedListener(pager));
        // select runs after the colouring listener is added so the starting tab is coloured. If
        // that tab is already selected, the listener receives a reselect, which also sets white.
        tabs.getTabAt(pendingTabIndex == -1 ? 0 : pendingTabIndex).select();
        // After the first layout the pages exist, so the behavior can be pointed at the current
        // page's recycler.
        ViewUtils.addOneShotGlobalLayoutListener(pager, this::refreshCurrentRecycler);
    }

    private void refreshCurrentRecycler() {
        updateSelectedRecycler(pager.getCurrentItem());
    }

    public final TextView addBadgeTab(int position, @StringRes int title) {
        // The plain tab at this position is replaced by a custom-view tab at the same index, so
        // getTabAt(position) below returns the new one.
        tabs.removeTabAt(position);
        tabs.addTab(tabs.newTab()
                .setCustomView(R.layout.tab_with_badge)
                .setText(title), position);
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.badge));
    }

    public final void updateSelectedRecycler(int position) {
        BetterReceiptListBehavior behavior = BetterReceiptListBehavior.from(receiptsLayout);
        // Points the list behavior at the recycler of the shown page, and leaves it unchanged if
        // that page is not created yet.
        ReceiptView receiptView = pagerAdapter.getItem(position);
        if(receiptView != null) {
            behavior.setSelectedRecycler(receiptView.getRecyclerView());
        }
    }

    public final void setTabTextColor(TabLayout.Tab tab, @ColorRes int color) {
        // Only tabs 0 and 2 received custom views in addBadgeTab. Any other tab returns here,
        // because getCustomView would give null.
        if (tab.getPosition() != 2
                && tab.getPosition() != 0) {
            return;
        }

        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(getResources().getColor(color));
    }

    private void updateFooterDisplayed() {
        // The footer stays shown while the presenter's lazy load is not complete.
        pagerAdapter.setAllReceiptsFooterDisplayed(!presenter.isLazyLoadComplete());
    }

    @Override
    public int getCurrentReceiptList() {
        return pager.getCurrentItem();
    }

    public TabLayout getTabs() {
        return tabs;
    }

    /**
     * Static forwarders used by the tab and page listeners to reach the fragment's instance
     * methods.
     */
    public static void dispatchTabColor(ExpensesFragment fragment,
                                        TabLayout.Tab tab,
                                        @ColorRes int color) {
        fragment.setTabTextColor(tab, color);
    }

    public static void dispatchPageSelected(ExpensesFragment fragment, int position) {
        fragment.updateSelectedRecycler(position);
    }

    /**
     * Calling super keeps the pager's current page in step with the tab. The overrides then colour
     * the tab text white when selected and dark when unselected.
     */
    public class PagerTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public PagerTabSelectedListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            super.onTabSelected(tab);
            dispatchTabColor(ExpensesFragment.this, tab, R.color.white);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            super.onTabReselected(tab);
            dispatchTabColor(ExpensesFragment.this, tab, R.color.white);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            super.onTabUnselected(tab);
            dispatchTabColor(ExpensesFragment.this, tab, R.color.color_summary_view_dark);
        }
    }
}
