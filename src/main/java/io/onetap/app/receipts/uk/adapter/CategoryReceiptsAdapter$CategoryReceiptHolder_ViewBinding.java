/*
 * Wires the five text fields of a CategoryReceiptHolder to the matching views of a receipt row,
 * and clears them on unbind. Every lookup is required, so a row layout missing any one id fails
 * when the binding is built. After unbind, the holder's labels stay null until a new binding is
 * made.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class CategoryReceiptsAdapter$CategoryReceiptHolder_ViewBinding implements Unbinder {
  public CategoryReceiptsAdapter.CategoryReceiptHolder target;

  @UiThread
  public CategoryReceiptsAdapter$CategoryReceiptHolder_ViewBinding(
      CategoryReceiptsAdapter.CategoryReceiptHolder target, View source) {
    this.target = target;

    target.receiptDateDay = Utils.findRequiredViewAsType(source, R.id.receipt_date_day, "field 'receiptDateDay'", TextView.class);
    target.receiptDateMonth = Utils.findRequiredViewAsType(source, R.id.receipt_date_month, "field 'receiptDateMonth'", TextView.class);
    target.receiptVendor = Utils.findRequiredViewAsType(source, R.id.receipt_vendor, "field 'receiptVendor'", TextView.class);
    target.totalExpenseView = Utils.findRequiredViewAsType(source, R.id.total_expense_view, "field 'totalExpenseView'", TextView.class);
    target.receiptCategory = Utils.findRequiredViewAsType(source, R.id.receipt_category, "field 'receiptCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryReceiptsAdapter.CategoryReceiptHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind hit the check above.
    this.target = null;

    target.receiptDateDay = null;
    target.receiptDateMonth = null;
    target.receiptVendor = null;
    target.totalExpenseView = null;
    target.receiptCategory = null;
  }
}
