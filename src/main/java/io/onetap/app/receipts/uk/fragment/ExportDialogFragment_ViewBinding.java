/*
 * Binds ExportDialogFragment's two period buttons to their fields and wires all three period
 * buttons to the matching click methods. The bound views are kept so that unbind can detach their
 * listeners and clear the fields, once only.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ExportDialogFragment_ViewBinding implements Unbinder {
  public ExportDialogFragment target;

  /**
   * These views are held so unbind can remove their click listeners; otherwise the listeners would
   * keep a reference to the fragment.
   */
  public View currentPeriodView;

  public View pastPeriodView;

  public View otherPeriodView;

  @UiThread
  public ExportDialogFragment_ViewBinding(final ExportDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.current_tax_period_button, "field 'currentPeriodSwitch' and method 'onCurrentExportClick'");
    target.currentPeriodSwitch = Utils.castView(view, R.id.current_tax_period_button, "field 'currentPeriodSwitch'", TextView.class);
    currentPeriodView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so one tap triggers a single
    // export choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentExportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.past_tax_period_button, "field 'pastPeriodSwitch' and method 'onPastExportClick'");
    target.pastPeriodSwitch = Utils.castView(view, R.id.past_tax_period_button, "field 'pastPeriodSwitch'", TextView.class);
    pastPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPastExportClick();
      }
    });
    // The "other" button has no field and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.other_tax_period_button, "method 'onOtherExportClick'");
    otherPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherExportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportDialogFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPeriodSwitch = null;
    target.pastPeriodSwitch = null;

    currentPeriodView.setOnClickListener(null);
    currentPeriodView = null;
    pastPeriodView.setOnClickListener(null);
    pastPeriodView = null;
    otherPeriodView.setOnClickListener(null);
    otherPeriodView = null;
  }
}
