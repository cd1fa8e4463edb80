/*
 * Links a PrimePackageSingleButton to its price, name and strikethrough-price text views by id
 * when constructed, and unbind sets those fields back to null. The one-argument constructor
 * searches inside the button itself.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class PrimePackageSingleButton_ViewBinding implements Unbinder {
  public PrimePackageSingleButton target;

  @UiThread
  public PrimePackageSingleButton_ViewBinding(PrimePackageSingleButton target) {
    this(target, target);
  }

  @UiThread
  public PrimePackageSingleButton_ViewBinding(PrimePackageSingleButton target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, and the field is
    // named in the message.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.strikethroughPrice = Utils.findRequiredViewAsType(source, R.id.strikethrough_price, "field 'strikethroughPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimePackageSingleButton target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.name = null;
    target.strikethroughPrice = null;
  }
}
