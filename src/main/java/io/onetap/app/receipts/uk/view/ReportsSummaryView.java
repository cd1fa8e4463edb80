/*
 * Shows the reports summary as a tabbed pager of tax periods and passes tab changes, picker
 * choices and download taps to the injected ReportPresenter. setPeriodSummaries builds or
 * refreshes the pager adapter. On its first call, while the pager still has no adapter, it also
 * binds the adapter, registers the tab listener and reveals the pager, toolbar and background.
 * Reselecting the tab at position 2 asks the presenter for a bottom-sheet picker of other periods.
 * onOtherTaxPeriodSelected closes that picker and shows the chosen period on the OTHER_TAB_TAG
 * page and the selected tab's label. The tab listener shares selectedTabPosition,
 * otherTabRequested and currentPeriods with the methods that set them.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.SingleLineAdapter;
import io.onetap.app.receipts.uk.adapter.report.ReportsTaxPeriod;
import io.onetap.app.receipts.uk.adapter.report.ReportsTaxPeriodPagerAdapter;
import io.onetap.app.receipts.uk.fragment.OtherTaxPeriodDialogFragment;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportsSummaryView extends BaseSummaryView<ReportsTaxPeriodPagerAdapter> {

    @Inject public ReportPresenter presenter;
    public ReportsTaxPeriodPagerAdapter pagerAdapter;

    /**
     * -1 matches no real tab position, so the first onTabSelected call for any tab always reaches
     * the presenter; after that, a repeated report of the same position returns early.
     */
    public int selectedTabPosition = -1;
    /**
     * Stops repeated reselects of tab 2 from asking for the picker again. It is cleared when the
     * dialog closes.
     */
    public boolean otherTabRequested = false;
    /**
     * Latest list given to setPeriodSummaries; the tab listener reads this field on each event
     * instead of keeping the list it was created with, so presenter calls see later updates.
     */
    private List<ReportsTaxPeriod> currentPeriods;

    public ReportsSummaryView(@NonNull Context context) {
        super(context);
        injectDependencies();
    }

    public ReportsSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public ReportsSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    /**
     * Skipped in the layout editor's edit mode, which leaves presenter null there; at run time the
     * context must be a MainActivity or the cast throws ClassCastException.
     */
    public final void injectDependencies() {
        if (!isInEditMode()) {
            ((MainActivity)getContext()).getComponent().inject(this);
        }
    }

    /**
     * The dialog is shown under the tag OTHER_TAX_PERIOD_DIALOG_TAG, which
     * onOtherTaxPeriodSelected uses to find it again; item taps come back through
     * selectOtherPeriodItem.
     */
    public void displayBottomSheetPicker(ArrayList<String> periods) {
        final OtherTaxPeriodDialogFragment dialogFragment = OtherTaxPeriodDialogFragment.setup(periods);
        final FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
        dialogFragment.show(fragmentManager, "OTHER_TAX_PERIOD_DIALOG_TAG");
        dialogFragment.setAdapterInterface(this::selectOtherPeriodItem);
        // Clearing the flag on ON_DESTROY covers every way the dialog can close, so a later
        // reselect of tab 2 can open the picker again.
        dialogFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                otherTabRequested = false;
            }
        });
    }

    private void selectOtherPeriodItem(SingleLineAdapter.SingleLineItem singleLineItem) {
        // Only the item's id reaches the presenter, not the item itself.
        presenter.selectOtherTaxPeriod(singleLineItem.getId());
    }

    public void onOtherTaxPeriodSelected(ReportsTaxPeriod otherPeriod) {
        Fragment currentDialog =
                ((BaseActivity) getContext()).getSupportFragmentManager().findFragmentByTag("OTHER_TAX_PERIOD_DIALOG_TAG");

        // The dialog may already be gone, in which case only the pager page and tab label are
        // updated.
        if (currentDialog != null && currentDialog instanceof OtherTaxPeriodDialogFragment) {
            // Close the dialog fragment.
            ((OtherTaxPeriodDialogFragment) currentDialog).dismiss();
            otherTabRequested = false;
        }

        ((ReportsTaxPeriodPagerAdapter) pager.getAdapter()).updateView("OTHER_TAB_TAG", otherPeriod);
        // Labels whichever tab is selected now, not a fixed index.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());

        if (selectedTab != null) {
            selectedTab.setText(otherPeriod.getPeriodName());
        }
    }

    @OnClick(R.id.summary_toolbar_item_download)
    public void onDownloadClick() {
        presenter.onDownloadClick();
    }

    public View getDownloadView() {
        return toolbarItemDownload;
    }

    public void setTabTitle(String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        // Tab 2 is renamed only when its text differs, which avoids needless relabelling.
        if (tab != null && !tab.getText().equals(title)) {
            tab.setText(title);
        }
    }

    public void setPeriodSummaries(final List<ReportsTaxPeriod> periods) {
        currentPeriods = periods;
        // A period count change replaces the adapter's periods and jumps back to tab 0. For
        // example, an adapter holding 3 periods given 4 is reset; given another 3 it is kept and
        // only its pages are refreshed below.
        if (pagerAdapter == null) {
            pagerAdapter = new ReportsTaxPeriodPagerAdapter(getContext(), periods);
        } else {
            if (periods.size() != pagerAdapter.getTaxPeriodsSize()) {
                pagerAdapter.setTaxPeriods(periods);
                tabLayout.getTabAt(0).select();
            }
        }

        for (ReportsTaxPeriod taxPeriod : periods) {
            // Each period's name is the key for the page it updates.
            pagerAdapter.updateView(taxPeriod.getPeriodName(), taxPeriod);
        }

        // True only before the first bind, so the listener is registered and the view revealed
        // once.
        if (pager.getAdapter() == null) {
            bindAdapter(pagerAdapter);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // The periods used here are those of the latest setPeriodSummaries call.
                    if (!otherTabRequested && tab.getPosition() == 2) {
                        otherTabRequested = true;
                        presenter.onTabSelected(tab.getPosition(), currentPeriods);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (selectedTabPosition == tab.getPosition()) {
                        return;
                    }

                    selectedTabPosition = tab.getPosition();
                    presenter.onTabSelected(tab.getPosition(), currentPeriods);
                }
            });

            pager.setAlpha(1f);
            setTabLayoutEnabled(true);
            // Reports the tab already selected at bind time to the presenter directly, using the
            // overload that takes no periods.
            presenter.onTabSelected(tabLayout.getSelectedTabPosition());
            setToolbar(true, getContext().getString(R.string.reports));
            showDownloadItemToolbar();
            pager.setTimerEnabled(false);
            background.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptySummaryView() {
        // Before the first setPeriodSummaries there is no adapter and nothing changes.
        if (pagerAdapter != null) {
            pagerAdapter.updateView("OTHER_TAB_TAG", new ReportsTaxPeriod.Builder().build());
        }
    }

    public String getPeriodTitle() {
        // String.valueOf turns a null page title into the text "null".
        return String.valueOf(pagerAdapter.getPageTitle(pager.getCurrentItem()));
    }

    public View getPeriodsTabView() {
        return tabLayout;
    }

    public View getSelectedPeriodSummaryView() {
        // Returns null when no view in the pager carries the PERIOD_TEXT_VIEW_TAG tag.
        return pager.findViewWithTag("PERIOD_TEXT_VIEW_TAG");
    }

    public void setDownloadButtonVisible(boolean visible) {
        // GONE also frees the item's space in the toolbar layout.
        toolbarItemDownload.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
