/*
 * Connects CategoryDetailsFragment's five view fields to views inside the inflated root. The
 * constructor finds each view by id and checks its type, and unbind sets the same fields back to
 * null and drops the target.
 */
package io.onetap.app.receipts.uk.fragment;

import android.support.v7.widget.FlingRecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.CategoryDetailsSummaryView;

public class CategoryDetailsFragment_ViewBinding implements Unbinder {
  public CategoryDetailsFragment target;

  @UiThread
  public CategoryDetailsFragment_ViewBinding(CategoryDetailsFragment target, View source) {
    this.target = target;

    // Any missing id or mismatched type throws at bind time with the field named in the message,
    // so the layout must contain all five views.
    target.categoryReceiptsLayout = Utils.findRequiredViewAsType(source, R.id.category_receipts_container, "field 'categoryReceiptsLayout'", FrameLayout.class);
    target.categoryReceipts = Utils.findRequiredViewAsType(source, R.id.category_receipts, "field 'categoryReceipts'", FlingRecyclerView.class);
    target.categoryReceiptsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.category_receipts_refresh_layout, "field 'categoryReceiptsRefreshLayout'", SwipeRefreshLayout.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_view_layout, "field 'summaryLayout'", CategoryDetailsSummaryView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.category_coordinator_layout, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailsFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryReceiptsLayout = null;
    target.categoryReceipts = null;
    target.categoryReceiptsRefreshLayout = null;
    target.summaryLayout = null;
    target.container = null;
  }
}
