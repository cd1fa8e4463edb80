/*
 * Links a PrimeTabView's title and subtitle fields to the child text views with those ids, and
 * unbind sets both back to null. The one-argument constructor searches inside the tab view itself.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class PrimeTabView_ViewBinding implements Unbinder {
  public PrimeTabView target;

  @UiThread
  public PrimeTabView_ViewBinding(PrimeTabView target) {
    this(target, target);
  }

  @UiThread
  public PrimeTabView_ViewBinding(PrimeTabView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, and the field is
    // named in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimeTabView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
