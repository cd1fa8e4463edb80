/*
 * Sets the recycler field of a ReportTabView to the list found by id under a source view, which
 * defaults to the view itself, and sets it back to null on unbind. The lookup throws if the view
 * is missing or is not a FlingRecyclerView, and a second unbind also throws.
 */
package io.onetap.app.receipts.uk.view;

import android.support.v7.widget.FlingRecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReportTabView_ViewBinding implements Unbinder {
  public ReportTabView target;

  @UiThread
  public ReportTabView_ViewBinding(ReportTabView target) {
    this(target, target);
  }

  @UiThread
  public ReportTabView_ViewBinding(ReportTabView target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.reports_list, "field 'recycler'", FlingRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
