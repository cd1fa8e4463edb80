/*
 * Points the progress bar and empty-state fields of a ReceiptView at views found by id under a
 * source view, and clears them on unbind. The one-argument constructor uses the view itself as the
 * source. Unbind may run once; a second call throws.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReceiptView_ViewBinding implements Unbinder {
  public ReceiptView target;

  @UiThread
  public ReceiptView_ViewBinding(ReceiptView target) {
    this(target, target);
  }

  @UiThread
  public ReceiptView_ViewBinding(ReceiptView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.receipts_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.empty = Utils.findRequiredView(source, R.id.receipts_empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.empty = null;
  }
}
