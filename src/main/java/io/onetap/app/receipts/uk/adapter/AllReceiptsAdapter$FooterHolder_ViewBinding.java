/*
 * Finds the footer row's progress bar when a footer holder is bound and clears it again on unbind.
 * The holder's view must contain the progress_bar id, and unbind may run only once.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class AllReceiptsAdapter$FooterHolder_ViewBinding implements Unbinder {
  public AllReceiptsAdapter.FooterHolder target;

  @UiThread
  public AllReceiptsAdapter$FooterHolder_ViewBinding(AllReceiptsAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllReceiptsAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.progressBar = null;
  }
}
