/*
 * Attaches and detaches the seven child views of a BaseSummaryView. The constructor finds each one
 * by id under source, checks its type and stores it in the matching field. unbind clears them all
 * so the views can be released.
 */
package io.onetap.app.receipts.uk.view;

import android.support.v4.view.SmoothViewPager;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.receipts.uk.R;

public class BaseSummaryView_ViewBinding implements Unbinder {
    public BaseSummaryView target;

    @UiThread
    public BaseSummaryView_ViewBinding(BaseSummaryView target) {
        // Passing the target as the source searches the target's own child hierarchy.
        this(target, target);
    }

    @UiThread
    public BaseSummaryView_ViewBinding(BaseSummaryView target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view is not of the requested class, and
        // puts the quoted field name in the error. A layout mismatch therefore shows up at bind
        // time, not at first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.summary_view_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarItemAdd = Utils.findRequiredViewAsType(source, R.id.summary_toolbar_item_add, "field 'toolbarItemAdd'", ImageView.class);
        target.toolbarItemDownload = Utils.findRequiredViewAsType(source, R.id.summary_toolbar_item_download, "field 'toolbarItemDownload'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.summary_view_tabs, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.summary_view_pager, "field 'pager'", SmoothViewPager.class);
        target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.summary_view_pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.summary_view_background, "field 'background'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSummaryView target = this.target;
        // Unbinding twice fails because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarItemAdd = null;
        target.toolbarItemDownload = null;
        target.tabLayout = null;
        target.pager = null;
        target.pagerIndicator = null;
        target.background = null;
    }
}
