/*
 * A summary pager screen built on BaseSummaryView: setup installs a SummaryPagerAdapter for the
 * given views, configures toolbar and tabs, enables the pager timer and hides the background, and
 * updateView later passes a title and data to the adapter. The two presenters come from the
 * MainActivity component at construction, so outside edit mode the context must be that activity.
 * startPagerCycle fades the pager and restarts its timer; it reads adapter.getCount(), so an
 * adapter must be bound first.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.SummaryPagerAdapter;
import io.onetap.app.receipts.uk.adapter.summary.SummaryData;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;

import javax.inject.Inject;

public class SummaryView extends BaseSummaryView<SummaryPagerAdapter> {

    @Inject
    public MainPresenter mainPresenter;

    @Inject
    public ExpensesPresenter expensesPresenter;

    public SummaryView(Context context) {
        this(context, null);
    }

    public SummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Edit mode is the layout preview, which has no MainActivity component; elsewhere any
        // other context type throws ClassCastException.
        if (!isInEditMode()) {
            ((MainActivity) context).getComponent().inject(this);
        }
    }

    private void fadeInPager() {
        pager.animate()
                .alpha(1)
                .setDuration(200)
                .start();
    }

    @OnClick(R.id.summary_toolbar_item_add)
    public void onAddReceiptButtonClick() {
        // Clicks arrive through the binding's debounced listener and go straight to MainPresenter.
        mainPresenter.onAddReceiptButtonClick();
    }

    public void setup(String[] views) {
        // startPagerCycle below reads the adapter, so binding it here must come before that call.
        bindAdapter(new SummaryPagerAdapter(views));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        startPagerCycle();
        setToolbar(false, null);
        setTabLayoutEnabled(false);
        showAddItemToolbar();
        pager.setTimerEnabled(true);
        background.setVisibility(View.GONE);
    }

    public void updateView(String title, SummaryData value) {
        adapter.updateView(title, value);
    }

    public final void startPagerCycle() {
        // A limit equal to the page count keeps every page alive off screen, e.g. 4 pages give a
        // limit of 4, so cycling never recreates them.
        pager.setOffscreenPageLimit(adapter.getCount());
        pagerIndicator.setVisibility(View.VISIBLE);
        pagerIndicator.setViewPager(pager);

        // A fully visible pager fades out over 100 ms and fadeInPager then brings it back over 200
        // ms; a partly or fully hidden pager just fades in over 200 ms.
        if (pager.getAlpha() == 1f) {
            pager.animate()
                    .alpha(0f)
                    .setDuration(100)
                    .withEndAction(this::fadeInPager);
        } else {
            pager.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();
        }
        // PERIOD_IN_MILLIS is inherited; each call to startPagerCycle sets the timer afresh.
        pager.setTimer(PERIOD_IN_MILLIS);
    }
}
