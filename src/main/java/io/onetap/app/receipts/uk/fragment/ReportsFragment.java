/*
 * Runs the reports screen: a summary view for tax periods and downloads sits above a paged set of
 * category and tag lists, all inside a pull-to-refresh layout. An injected ReportPresenter fills
 * the screen through the ReportsMvpView callbacks, such as the category, tag and period setters,
 * finishRefresh and the dialog methods. User actions go back to the presenter: refresh, layout
 * offsets and the get-started tap. onCreateView binds the views and registers listeners first,
 * then onActivityCreated injects the presenter, binds it and builds the pager over those views.
 * The layout behavior is told which page's RecyclerView is showing, so that it follows the visible
 * list.
 */
package io.onetap.app.receipts.uk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.report.CategoriesTagsPagerAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsCategoryAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsTag;
import io.onetap.app.receipts.uk.adapter.report.ReportsTagAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsTaxPeriod;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;
import io.onetap.app.receipts.uk.mvp.view.ReportsMvpView;
import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.NestedChildTabLayout;
import io.onetap.app.receipts.uk.view.ReportTabView;
import io.onetap.app.receipts.uk.view.ReportsSummaryView;
import io.onetap.app.receipts.uk.widget.BetterReceiptListBehavior;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportsFragment extends Fragment
        implements ReportsMvpView, BetterReceiptListBehavior.LayoutOffsetListener,
        SwipeRefreshLayout.OnRefreshListener {

  public static ReportsFragment newInstance() {
    return new ReportsFragment();
  }

  @Inject
  public ReportPresenter presenter;

  @BindView(R.id.report_summary_view)
  public ReportsSummaryView summaryView;

  @BindView(R.id.tabs)
  public NestedChildTabLayout tabLayout;

  @BindView(R.id.categories_tags_pager)
  public ViewPager pager;

  @BindView(R.id.swipe_to_refresh)
  public SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.categories_tags_layout)
  public LinearLayout categoriesTagsLayout;

  public Unbinder unbinder;

  public CategoriesTagsPagerAdapter pagerAdapter;

  /**
   * These adapters belong to the fragment instance, not to a view hierarchy, so they keep their
   * lists while the view is destroyed and rebuilt; setupPager attaches them to each new set of
   * RecyclerViews.
   */
  public ReportsCategoryAdapter categoryAdapter = new ReportsCategoryAdapter();
  public ReportsTagAdapter tagAdapter = new ReportsTagAdapter();

  /**
   * Stops the spinner that the swipe gesture started; the presenter calls this once its refresh
   * ends.
   */
  @Override public void finishRefresh() {
    swipeRefreshLayout.setRefreshing(false);
  }

  public View getCategoriesTagsTabView() {
    return tabLayout;
  }

  public View getDownloadView() {
    return summaryView.getDownloadView();
  }

  public View getPeriodSummaryTextView() {
    return summaryView.getSelectedPeriodSummaryView();
  }

  public String getPeriodTitle() {
    return summaryView.getPeriodTitle();
  }

  public View getPeriodsTabView() {
    return summaryView.getPeriodsTabView();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((MainActivity) getActivity()).getComponent().inject(this);
    presenter.bindView(this);
    setupPager();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_reports, container, false);
    // The Unbinder is kept so that onDestroyView can clear these view fields.
    unbinder = ButterKnife.bind(this, view);
    swipeRefreshLayout.setOnRefreshListener(this);
    // Offset changes of the categories/tags layout come back through onOffset.
    BetterReceiptListBehavior.from(categoriesTagsLayout).addLayoutOffsetListener(this);
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The presenter is still null if the fragment is destroyed before onActivityCreated injected
    // it.
    if (presenter != null) {
      presenter.unbindView();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The view is bound again in onActivityCreated when it is recreated from the back stack.
    if (presenter != null) {
      presenter.unbindView();
    }
    // Nulls the bound view fields; the next onCreateView binds new ones.
    unbinder.unbind();
  }

  @Override public void onOffset(int offset, int delta) {
    // The presenter gets the delta with its sign flipped, so a delta of 12 arrives as -12.
    presenter.onLayoutScrolled(-delta);
  }

  @Override public void onRefresh() {
    presenter.onRefresh();
  }

  public void scrollToTopOfList() {
    // getItem can return null for a page that has not been created yet; in that case nothing
    // scrolls.
    ReportTabView item = pagerAdapter.getItem(pager.getCurrentItem());
    if (item != null) {
      item.getRecyclerView().smoothScrollToPosition(0);
    }
  }

  @Override public void setCategories(List<PCategory> categories) {
    categoryAdapter.setList(categories);
  }

  @Override public void setDownloadButtonVisible(boolean visible) {
    summaryView.setDownloadButtonVisible(visible);
  }

  @Override public void setOtherTabTitle(String title) {
    summaryView.setTabTitle(title);
  }

  @Override public void setTags(List<ReportsTag> tags) {
    // Both views are looked up in the whole activity hierarchy, not only in this fragment's view.
    TextView emptyTagsView = getActivity().findViewById(R.id.report_empty_title);
    Button emptyTagsButton = getActivity().findViewById(R.id.btn_report_empty_cta);

    tagAdapter.setTags(tags);
    // There are three outcomes. With tags present, text and button become INVISIBLE and keep their
    // space. With no tags and none ever added, a prompt and a get-started button appear. With no
    // tags but one added before, a different text appears and the button is GONE.
    if (tags.size() > 0) {
      emptyTagsView.setVisibility(View.INVISIBLE);
      emptyTagsButton.setVisibility(View.INVISIBLE);
    } else {
      if(!presenter.hasAddedTag()){
        emptyTagsView.setText(R.string.empty_title_tags);
        emptyTagsView.setVisibility(View.VISIBLE);

        emptyTagsButton.setText(R.string.get_started_with_tags);
        emptyTagsButton.setVisibility(View.VISIBLE);
      }
      else{
        emptyTagsView.setText(R.string.you_have_not_added_any_tags);
        emptyTagsView.setVisibility(View.VISIBLE);
        emptyTagsButton.setVisibility(View.GONE);
      }

    }

    // The listener is set again on every call, whichever branch ran, and sends taps to the
    // presenter.
    emptyTagsButton.setOnClickListener(this::onGetStartedClick);

  }

  @Override public void setTaxPeriods(List<ReportsTaxPeriod> periods) {
    summaryView.setPeriodSummaries(periods);
  }

  public final void setupPager() {
    // Needs the presenter to be injected already, which is why onActivityCreated injects it first.
    pagerAdapter = new CategoriesTagsPagerAdapter(getContext(), presenter);
    pager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(pager);

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int state) {
      }

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        // Each page change moves the behavior to the RecyclerView of the newly shown page.
        updateSelectedRecycler();
        // The tags' empty state (setTags) belongs to the tags page, position 1, only.
        getView().findViewById(R.id.report_empty_layout).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
      }
    });

    // At setup the pager may not have laid out its pages yet, so the first selection waits for a
    // single layout pass.
    ViewUtils.addOneShotGlobalLayoutListener(pager, this::updateSelectedRecycler);

    // Pages are found by tag string: the category adapter goes to the "tag_receipt_info" page and
    // the tag adapter to the "tag_receipt_image" page.
    pagerAdapter.getViewByTag(pager, "tag_receipt_info").getRecyclerView()
        .setAdapter(categoryAdapter);
    pagerAdapter.getViewByTag(pager, "tag_receipt_image").getRecyclerView()
        .setAdapter(tagAdapter);
  }

  @Override public void showDownloadDialog(boolean isPrimeUser) {
    // getActivity is null once the fragment is detached, and then no dialog is shown.
    if (getActivity() != null) {
      ReportsDownloadDialogFragment dialog = ReportsDownloadDialogFragment.setup(isPrimeUser);
      // Shown on the activity's fragment manager, whereas the export dialog uses this fragment's
      // child manager.
      dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }
  }

  @Override public void showError(String errorTitle, String errorBody, Runnable clickAction) {
    // Errors are not shown here; they go back to the presenter's postError together with the click
    // action.
    presenter.postError(errorTitle, errorBody, clickAction);
  }

  @Override public void showExportDialog(String title, String label) {
    ExportDialogFragment dialog = ExportDialogFragment.setup(title, label);
    dialog.show(getChildFragmentManager(), dialog.getTag());
  }

  @Override public void showOtherPeriodDialog(ArrayList<String> dates) {
    summaryView.displayBottomSheetPicker(dates);
  }

  public final void updateSelectedRecycler() {
    BetterReceiptListBehavior behavior = BetterReceiptListBehavior.from(categoriesTagsLayout);
    ReportTabView item = pagerAdapter.getItem(pager.getCurrentItem());
    if (item != null) {
      behavior.setSelectedRecycler(item.getRecyclerView());
    }
  }

  @Override public void updateUserPeriodSelection(ReportsTaxPeriod selectedPeriod) {
    summaryView.onOtherTaxPeriodSelected(selectedPeriod);
  }
  @Override
  public void displayEmptyScreen() {
    // The empty tag list sends setTags into its empty branch, so which prompt appears still
    // depends on presenter.hasAddedTag.
    setCategories(new ArrayList<>());
    setTags(new ArrayList<>());
    summaryView.setEmptySummaryView();
  }

  private void onGetStartedClick(View v){
    presenter.onGetStartedWithTagsClick();
  }
}
