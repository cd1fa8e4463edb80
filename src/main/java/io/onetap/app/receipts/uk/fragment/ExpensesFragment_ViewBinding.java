/*
 * Looks up the six views that ExpensesFragment marks with @BindView and assigns them to its public
 * fields. ButterKnife.bind constructs this binding and returns it as the fragment's Unbinder.
 * unbind sets the same fields and the stored target to null, so it can succeed only once.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.SummaryView;

public class ExpensesFragment_ViewBinding implements Unbinder {
  public ExpensesFragment target;

  @UiThread
  public ExpensesFragment_ViewBinding(ExpensesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, and the quoted field name appears in that error.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.expenses_coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary_view, "field 'summaryView'", SummaryView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.receipts_pager, "field 'pager'", ViewPager.class);
    // receiptsLayout is declared as a plain View, so no cast is needed.
    target.receiptsLayout = Utils.findRequiredView(source, R.id.receipts_layout, "field 'receiptsLayout'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.summaryView = null;
    target.pager = null;
    target.receiptsLayout = null;
    target.tabs = null;
    target.swipeRefreshLayout = null;
  }
}
