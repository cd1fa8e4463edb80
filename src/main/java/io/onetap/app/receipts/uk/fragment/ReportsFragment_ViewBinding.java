/*
 * Connects ReportsFragment's view fields to the views of an inflated layout, and disconnects them
 * again. The constructor finds each id inside the source view and casts it to the field's type.
 * unbind clears the target reference first and then nulls every field, so it may run only once per
 * binding.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.NestedChildTabLayout;
import io.onetap.app.receipts.uk.view.ReportsSummaryView;

public class ReportsFragment_ViewBinding implements Unbinder {
  public ReportsFragment target;

  @UiThread
  public ReportsFragment_ViewBinding(ReportsFragment target, View source) {
    this.target = target;

    // If an id is missing or has the wrong type, the lookup throws, and the quoted field name
    // appears in the message.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.report_summary_view, "field 'summaryView'", ReportsSummaryView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", NestedChildTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.categories_tags_pager, "field 'pager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.categoriesTagsLayout = Utils.findRequiredViewAsType(source, R.id.categories_tags_layout, "field 'categoriesTagsLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryView = null;
    target.tabLayout = null;
    target.pager = null;
    target.swipeRefreshLayout = null;
    target.categoriesTagsLayout = null;
  }
}
