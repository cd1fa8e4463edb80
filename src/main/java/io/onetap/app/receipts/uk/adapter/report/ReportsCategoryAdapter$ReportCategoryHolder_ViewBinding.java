/*
 * Binds the title and amount text views of a category row holder from its item view and resolves
 * the holder's two title colours from resources. Unbind clears the view references once and leaves
 * the colour ints in place.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReportsCategoryAdapter$ReportCategoryHolder_ViewBinding implements Unbinder {
  public ReportsCategoryAdapter.ReportCategoryHolder target;

  @UiThread
  public ReportsCategoryAdapter$ReportCategoryHolder_ViewBinding(
      ReportsCategoryAdapter.ReportCategoryHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    // Colours are read through the item view's own context.
    Context context = source.getContext();
    target.uncategorizedColor = ContextCompat.getColor(context, R.color.colorReportUncategorizedItemTitle);
    target.categorizedColor = ContextCompat.getColor(context, R.color.colorReportCategoryItemTitle);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportsCategoryAdapter.ReportCategoryHolder target = this.target;
    // Unbinding twice fails fast, because target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.amount = null;
  }
}
