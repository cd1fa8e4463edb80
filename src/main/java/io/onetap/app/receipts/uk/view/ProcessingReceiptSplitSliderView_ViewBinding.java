/*
 * Links a ProcessingReceiptSplitSliderView's splitReceiptSeekBar field to the child with id
 * seekbar_split_receipt, and unbind sets it back to null. The one-argument constructor searches
 * inside the slider view itself.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ProcessingReceiptSplitSliderView_ViewBinding implements Unbinder {
  public ProcessingReceiptSplitSliderView target;

  @UiThread
  public ProcessingReceiptSplitSliderView_ViewBinding(ProcessingReceiptSplitSliderView target) {
    this(target, target);
  }

  @UiThread
  public ProcessingReceiptSplitSliderView_ViewBinding(ProcessingReceiptSplitSliderView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AppCompatSeekBar, and the field is named
    // in the message.
    target.splitReceiptSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_split_receipt, "field 'splitReceiptSeekBar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingReceiptSplitSliderView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitReceiptSeekBar = null;
  }
}
