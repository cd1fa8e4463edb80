/*
 * Binds the title and amount text views of a tag row holder from its item view and clears both
 * references on unbind.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReportsTagAdapter$ReportTagHolder_ViewBinding implements Unbinder {
  public ReportsTagAdapter.ReportTagHolder target;

  @UiThread
  public ReportsTagAdapter$ReportTagHolder_ViewBinding(ReportsTagAdapter.ReportTagHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsTagAdapter.ReportTagHolder target = this.target;
    // A repeated unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.amount = null;
  }
}
