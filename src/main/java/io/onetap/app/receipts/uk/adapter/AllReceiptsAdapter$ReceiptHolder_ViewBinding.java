/*
 * Wires a receipt row's views, its click handler, two colors and a label string into the holder's
 * public fields, and undoes the view wiring on unbind. The constructor fails if any required id is
 * missing from the inflated view. Unbind nulls the view fields, detaches the click listener and
 * throws if run twice.
 */
package io.onetap.app.receipts.uk.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class AllReceiptsAdapter$ReceiptHolder_ViewBinding implements Unbinder {
  public AllReceiptsAdapter.ReceiptHolder target;

  /**
   * Kept so that unbind can later detach the click listener from the row's root view.
   */
  public View allReceiptItem;

  @UiThread
  public AllReceiptsAdapter$ReceiptHolder_ViewBinding(final AllReceiptsAdapter.ReceiptHolder target,
      View source) {
    this.target = target;

    View view;
    target.receiptVendor = Utils.findRequiredViewAsType(source, R.id.receipt_vendor, "field 'receiptVendor'", TextView.class);
    target.receiptDayInMonth = Utils.findRequiredViewAsType(source, R.id.receipt_date_day, "field 'receiptDayInMonth'", TextView.class);
    target.receiptMonth = Utils.findRequiredViewAsType(source, R.id.receipt_date_month, "field 'receiptMonth'", TextView.class);
    target.totalExpenseView = Utils.findRequiredViewAsType(source, R.id.total_expense_view, "field 'totalExpenseView'", TextView.class);
    target.receiptCategory = Utils.findRequiredViewAsType(source, R.id.receipt_category, "field 'receiptCategory'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.all_receipt_item, "method 'onItemClick'");
    allReceiptItem = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    // Four required image views become the icons list in a fixed order. Each lookup fails rather
    // than returning null, so the null filter always leaves all four in place.
    target.icons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ic_one, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ic_two, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ic_three, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ic_four, "field 'icons'", ImageView.class));

    // The two colors and the label text are read once here from the row's context and stored on
    // the holder as plain values.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.lightGray = ContextCompat.getColor(context, R.color.recent_receipt_text_color);
    target.darkGray = ContextCompat.getColor(context, R.color.primary_text_color);
    target.nonClaimable = res.getString(R.string.non_claimable);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllReceiptsAdapter.ReceiptHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptVendor = null;
    target.receiptDayInMonth = null;
    target.receiptMonth = null;
    target.totalExpenseView = null;
    target.receiptCategory = null;
    target.divider = null;
    target.icons = null;

    // Removing the listener stops a detached row from calling into a holder whose view fields are
    // now null.
    allReceiptItem.setOnClickListener(null);
    allReceiptItem = null;
  }
}
