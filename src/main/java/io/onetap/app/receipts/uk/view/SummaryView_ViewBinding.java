/*
 * Extends the base summary binding by hooking the add-receipt toolbar item to
 * SummaryView.onAddReceiptButtonClick through a debounced click listener. The constructor lets the
 * base class bind first, and unbind removes this listener before delegating to the base unbind.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SummaryView_ViewBinding extends BaseSummaryView_ViewBinding {
  public SummaryView target;

  public View addReceiptView;

  @UiThread
  public SummaryView_ViewBinding(SummaryView target) {
    this(target, target);
  }

  @UiThread
  public SummaryView_ViewBinding(final SummaryView target, View source) {
    // The base binding runs first and assigns the fields BaseSummaryView needs before this class
    // adds its own listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.summary_toolbar_item_add, "method 'onAddReceiptButtonClick'");
    addReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddReceiptButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target, separate from the base binding's, so it is checked and
    // cleared here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    addReceiptView.setOnClickListener(null);
    addReceiptView = null;

    // Runs last, so the base fields are released only after this class's listener is detached.
    super.unbind();
  }
}
