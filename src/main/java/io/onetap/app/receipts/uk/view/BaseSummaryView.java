/*
 * Abstract base for summary screens: a toolbar with add and download actions, optional tabs, a
 * pager of summary pages with a page indicator, and a background image. The constructor inflates
 * the shared layout, onFinishInflate binds the child fields, and a subclass then supplies its
 * adapter through bindAdapter. The timer, tab and toolbar helpers all act on the bound views.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.support.v4.view.SmoothViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.BasePagerAdapter;

public abstract class BaseSummaryView<A extends BasePagerAdapter> extends LinearLayout {

    @BindView(R.id.summary_view_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.summary_toolbar_item_add)
    public ImageView toolbarItemAdd;
    @BindView(R.id.summary_toolbar_item_download)
    public ImageView toolbarItemDownload;
    @BindView(R.id.summary_view_tabs)
    public TabLayout tabLayout;
    @BindView(R.id.summary_view_pager)
    public SmoothViewPager pager;
    @BindView(R.id.summary_view_pager_indicator)
    public CirclePageIndicator pagerIndicator;
    @BindView(R.id.summary_view_background)
    public ImageView background;
    public A adapter;
    /**
     * Interval in milliseconds that restartTimer hands to the pager's timer.
     */
    public static final int PERIOD_IN_MILLIS = 7000;

    public BaseSummaryView(Context context) {
        this(context, null);
    }

    public BaseSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.base_summary_view, this);
    }

    /**
     * Keeps the adapter for subclasses and installs it on the pager; the views must already be
     * bound.
     */
    public void bindAdapter(A adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The child fields stay null until this runs, which happens after the view is inflated
        // from XML.
        ButterKnife.bind(this);
    }

    public void restartTimer() {
        pager.setTimer(PERIOD_IN_MILLIS);
    }

    public void cancelTimer() {
        pager.cancelTimer();
    }

    public void setTabLayoutEnabled(boolean enabled) {
        if (enabled) {
            tabLayout.setVisibility(VISIBLE);
            // Links the tabs to the pager's pages, and bringToFront draws the tabs above their
            // sibling views.
            tabLayout.setupWithViewPager(pager);
            tabLayout.bringToFront();
        } else {
            tabLayout.setVisibility(GONE);
        }

    }

    public void setToolbar(boolean enabled, @Nullable String header) {
        if (enabled) {
            toolbar.setVisibility(VISIBLE);
            toolbar.setTitle(header);
        } else {
            // INVISIBLE keeps the toolbar's space in the layout, unlike the GONE used for the
            // tabs, and clearing the title drops any stale header.
            toolbar.setVisibility(INVISIBLE);
            toolbar.setTitle("");
        }
    }

    /**
     * The two toolbar actions are mutually exclusive: showing one hides the other.
     */
    public void showAddItemToolbar() {
        toolbarItemAdd.setVisibility(VISIBLE);
        toolbarItemDownload.setVisibility(GONE);
    }

    public void showDownloadItemToolbar() {
        toolbarItemAdd.setVisibility(GONE);
        toolbarItemDownload.setVisibility(VISIBLE);
    }
}
