/*
 * Connects a RecentReceiptHolder to the views of its row layout. The constructor looks up each
 * required view by id, checks its type and assigns it to a holder field. It also attaches a
 * debounced click listener that calls onItemClick and loads two colours and a string from
 * resources. unbind reverses this by nulling the view fields and detaching the listener, and a
 * second unbind throws.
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

public class RecentReceiptsAdapter$RecentReceiptHolder_ViewBinding implements Unbinder {
  public RecentReceiptsAdapter.RecentReceiptHolder target;

  public View recentReceiptItemView;

  @UiThread
  public RecentReceiptsAdapter$RecentReceiptHolder_ViewBinding(final RecentReceiptsAdapter.RecentReceiptHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.receiptVendor = Utils.findRequiredViewAsType(source, R.id.receipt_vendor, "field 'receiptVendor'", TextView.class);
    target.receiptTimestamp = Utils.findRequiredViewAsType(source, R.id.receipt_timestamp, "field 'receiptTimestamp'", TextView.class);
    target.totalExpenseView = Utils.findRequiredViewAsType(source, R.id.total_expense_view, "field 'totalExpenseView'", TextView.class);
    target.receiptCategory = Utils.findRequiredViewAsType(source, R.id.receipt_category, "field 'receiptCategory'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The clicked root is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.recent_receipt_item, "method 'onItemClick'");
    recentReceiptItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // The list order is ic_three, ic_two, ic_one, and setIcons fills it in that order, so the
    // first icon shown goes into ic_three.
    target.icons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ic_three, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ic_two, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ic_one, "field 'icons'", ImageView.class));
    Context context = source.getContext();
    Resources res = context.getResources();

    // The colours and the string are resolved once, at bind time, from the row's context.
    target.lightGray = ContextCompat.getColor(context, R.color.recent_receipt_text_color);
    target.darkGray = ContextCompat.getColor(context, R.color.primary_text_color);
    target.nonClaimable = res.getString(R.string.non_claimable);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentReceiptsAdapter.RecentReceiptHolder target = this.target;
    // Guards against a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptVendor = null;
    target.receiptTimestamp = null;
    target.totalExpenseView = null;
    target.receiptCategory = null;
    target.divider = null;
    target.icons = null;

    // Detaching the listener stops the row view from keeping a reference to the holder.
    recentReceiptItemView.setOnClickListener(null);
    recentReceiptItemView = null;
  }
}
