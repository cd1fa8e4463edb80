/*
 * Shows the receipts of one category for one period in a pull-to-refresh list inside a draggable
 * bottom-sheet layout, with a summary view above it. The fragment reads the slug and period key
 * from its arguments and hands them to CategoryDetailsPresenter, which calls back through the
 * CategoryDetailsMvpView methods to set refreshing, receipts, summary, footer, empty text and
 * errors. Scrolling, footer changes and sheet offset changes all lead into tryLoadMoreReceipts,
 * which asks the presenter for more when the footer row is on screen. The presenter is bound in
 * onCreateView and unbound in onDestroy.
 */
package io.onetap.app.receipts.uk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.FlingRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.CategoryReceiptsAdapter;
import io.onetap.app.receipts.uk.adapter.category.CategoryEmptyListAdapter;
import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.adapter.receipts.ViewItem;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.CategoryDetailsComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryDetailsPresenter;
import io.onetap.app.receipts.uk.mvp.view.CategoryDetailsMvpView;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.CategoryDetailsSummaryView;
import io.onetap.app.receipts.uk.widget.BetterReceiptListBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryDetailsFragment extends BaseFragment<CategoryDetailsComponent>
    implements CategoryDetailsMvpView, SwipeRefreshLayout.OnRefreshListener,
    BetterReceiptListBehavior.LayoutOffsetListener {

  @Inject public CategoryDetailsPresenter presenter;

  @BindView(R.id.category_coordinator_layout) public CoordinatorLayout container;
  @BindView(R.id.category_receipts) public FlingRecyclerView categoryReceipts;
  @BindView(R.id.category_receipts_container) public FrameLayout categoryReceiptsLayout;
  @BindView(R.id.category_receipts_refresh_layout) public SwipeRefreshLayout categoryReceiptsRefreshLayout;
  @BindView(R.id.summary_view_layout) public CategoryDetailsSummaryView summaryLayout;

  /**
   * Created with the fragment and attached to the list by setupRecycler; setEmptyScreen swaps in a
   * separate empty-list adapter in its place.
   */
  public CategoryReceiptsAdapter receiptsAdapter = new CategoryReceiptsAdapter();
  public CategoryDetailsComponent component;
  /**
   * Stays null until onCreateView reads it from the arguments, and tryLoadMoreReceipts relies on
   * periodKey being null before then.
   */
  public String slug;
  public String periodKey;

  /**
   * Both keys go into the arguments bundle rather than fields, so they are available again when
   * the system recreates the fragment and onCreateView reads them back.
   */
  public static CategoryDetailsFragment newInstance(String slug, String periodKey) {
    CategoryDetailsFragment fragment = new CategoryDetailsFragment();
    Bundle arguments = new Bundle();
    arguments.putString("slug", slug);
    arguments.putString("periodKey", periodKey);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Called from BaseFragment.onCreate. The hosting activity must be a BaseActivity or the cast
   * throws, and the component kept here is what getComponent returns.
   */
  @Override public void injectDependencies(ApplicationComponent application) {
    component = application.plusCategoryDetails(
        new ActivityModule((BaseActivity) getActivity()),
        new FormattingModule());
    component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_category_details, container, false);
    // Views must be bound before the adapter, summary view and recycler below are touched.
    ButterKnife.bind(this, view);

    // The footer starts visible, so the list shows it while the first load runs; the presenter
    // later switches it through setFooterDisplayed.
    receiptsAdapter.setFooterDisplayed(true);

    // The presenter gets its view before bindContent, so callbacks from the content load have a
    // target.
    presenter.bindView(this);
    receiptsAdapter.setPresenter(presenter);

    summaryLayout.setup();

    setupRecycler();

    slug = getArguments().getString("slug");
    periodKey = getArguments().getString("periodKey");

    categoryReceiptsRefreshLayout.setOnRefreshListener(this);

    // Runs after slug and periodKey are set, so load-more checks triggered by its callbacks are
    // not skipped by the null guard.
    presenter.bindContent(slug, periodKey);

    // When hosted by MainActivity, the separate empty screen is set to the RECEIPT state.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).setEmptyScreen(EmptyScreenFragment.State.RECEIPT);
    }

    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Removes the offset listener added in attachListBehavior, so the behavior no longer calls
    // back into this destroyed fragment.
    BetterReceiptListBehavior bottomSheetBehavior = BetterReceiptListBehavior.from(categoryReceiptsLayout);
    bottomSheetBehavior.clearLayoutOffsetListeners();

    presenter.unbindView();
  }

  public final void setupRecycler() {
    categoryReceipts.setLayoutManager(new LinearLayoutManager(getActivity()));
    categoryReceipts.setAdapter(receiptsAdapter);

    // The behavior is wired up only after the first global layout pass, and that listener runs
    // once.
    ViewUtils.addOneShotGlobalLayoutListener(categoryReceiptsLayout, this::attachListBehavior);

    categoryReceipts.addOnScrollListener(new RecyclerView.OnScrollListener() {

      public BetterReceiptListBehavior listBehavior;

      /**
       * Handles the RecyclerView scroll and disables the BottomSheet's dragging if necessary to
       * be able to scroll the list.
       */
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (listBehavior == null) {
          // Get reference to the list layout's behavior to manage its state.
          listBehavior = BetterReceiptListBehavior.from(categoryReceiptsLayout);
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int scrollOffset = recyclerView.computeVerticalScrollOffset();

        // Either check counts as the top: item 0 fully visible, or a zero scroll offset. Anywhere
        // else the list scrolls instead of the sheet being dragged.
        if (firstCompletelyVisibleItem == 0 || scrollOffset == 0) {
          // The scroll's at the very top position, the list can be dragged up/down again.
          listBehavior.setListDraggable(true);
        } else {
          // The list can be scrolled and it must not be dragged around.
          listBehavior.setListDraggable(false);
        }

        tryLoadMoreReceipts();
      }

    });

  }

  /**
   * Sets the RecyclerView as the scroller of the list layout's behavior. The RecyclerView holds
   * the list and is used to determine when to lock draggability of the list layout to be able to
   * properly scroll the list.
   */
  public final void attachListBehavior() {
    BetterReceiptListBehavior listBehavior = BetterReceiptListBehavior.from(categoryReceiptsLayout);
    listBehavior.setSelectedRecycler(categoryReceipts);
    listBehavior.addLayoutOffsetListener(this);
  }

  @Override public void setRefreshing(boolean isRefreshing) {
    categoryReceiptsRefreshLayout.setRefreshing(isRefreshing);
  }

  @Override public void setEmptyScreen(String text) {
    categoryReceipts.setAdapter(new CategoryEmptyListAdapter(text));
  }

  /**
   * Reads the keys from the arguments again rather than from the fields. When either key is empty,
   * it only stops the refresh spinner.
   */
  public final void reloadReceipts() {
    String slug = getArguments().getString("slug");
    String periodKey = getArguments().getString("periodKey");

    if (!TextUtils.isEmpty(slug) && !TextUtils.isEmpty(periodKey)) {
      presenter.loadReceipts(slug, periodKey);
    } else {
      // Nothing to reload without slug and period key, turn off refreshing.
      setRefreshing(false);
    }
  }

  /**
   * The toolbar may be absent, so back navigation is wired only when there is one.
   */
  @Override public void bindSummary(PCategory category) {
    summaryLayout.bindContent(category);

    if (summaryLayout.getToolbar() != null) {
      summaryLayout.getToolbar()
          .setNavigationOnClickListener(this::onNavigationClicked);
    }
  }

  private void onNavigationClicked(View navigationIcon) {
    getActivity().onBackPressed();
  }

  /**
   * Wraps each receipt in a ReceiptViewItem and hands the whole list to the adapter; an empty
   * input list gives an empty list.
   */
  @Override public void setExpenses(List<PReceipt> receipts) {
    List<ViewItem> viewItems = new ArrayList<>();

    for (PReceipt receipt : receipts) {
      viewItems.add(new ReceiptViewItem(receipt));
    }

    receiptsAdapter.setReceipts(viewItems);
  }


  @Override public void updateLastSelectedItem() {
    receiptsAdapter.notifyDataSetChanged();
  }

  /**
   * Posted to the main looper, so the adapter is changed on the UI thread and only after the
   * current message finishes.
   */
  @Override public void setFooterDisplayed(final boolean shouldDisplay) {
    new Handler(Looper.getMainLooper()).post(() -> updateFooter(shouldDisplay));
  }

  private void updateFooter(final boolean shouldDisplay) {
    // Notifies only on a real change. If the adapter counts the footer as one extra item, with
    // five receipts, showing it makes the count 6 and inserts at 5; hiding it drops the count to 5
    // and removes at 5, the footer's old position.
    if (receiptsAdapter.isFooterDisplayed() != shouldDisplay) {
      receiptsAdapter.setFooterDisplayed(shouldDisplay);

      if (shouldDisplay) {
        receiptsAdapter.notifyItemInserted(receiptsAdapter.getItemCount() - 1);
      } else {
        receiptsAdapter.notifyItemRemoved(receiptsAdapter.getItemCount());
      }
    }

    // If there are no receipts to render, then request the empty screen info.
    if (!shouldDisplay && receiptsAdapter.getItemCount() == 0) {
      presenter.getEmptyScreenInfo(slug);
    }

    // Check whether the footer is visible and more receipts should be loaded.
    tryLoadMoreReceipts();
  }

  /**
   * The snackbar stays until its action is tapped or it is replaced; the tapped view is passed
   * along but not used.
   */
  @Override public void showError(String text, String actionText, Runnable action) {
    Snackbar.make(container, text, Snackbar.LENGTH_INDEFINITE)
        .setAction(actionText, view -> runAction(action, view))
        .show();
  }

  public static void runAction(Runnable action, View view) {
    action.run();
  }

  /**
   * If the last visible item is the footer, then {@link #presenter} is called in an attempt to
   * fetch more data to show to the user.
   */
  @Override public void tryLoadMoreReceipts() {
    if (periodKey == null) {
      // The periodKey was not fetched yet.
      return;
    }

    RecyclerView.LayoutManager layoutManager = categoryReceipts.getLayoutManager();
    int childCount = layoutManager.getChildCount();

    // Only the last attached child is checked, so a request goes out whenever the footer row is
    // laid out, even partly, and this can repeat on every scroll or offset event.
    if (childCount >= 1) {
      View lastView = layoutManager.getChildAt(childCount - 1);
      RecyclerView.ViewHolder lastItemHolder = categoryReceipts.getChildViewHolder(lastView);

      // View type 1 is the footer.
      if (lastItemHolder.getItemViewType() == 1) {
        presenter.loadMoreReceipts(slug, periodKey);
      }
    }
  }

  /**
   * Moving the sheet can bring the footer into view without the list scrolling, so the same check
   * runs here.
   */
  @Override
  public void onOffset(int top, int padding) {
    tryLoadMoreReceipts();
  }

  @Override public void onRefresh() {
    reloadReceipts();
  }

  /**
   * Null until injectDependencies has run in onCreate.
   */
  @Override public CategoryDetailsComponent getComponent() {
    return component;
  }
}
