/*
 * Links a PrimePackageButton to its inflated children. The constructor looks up price, name,
 * discount and the discount container by id and stores them in the button's fields, and unbind
 * sets the same four fields back to null. The one-argument form searches inside the button itself.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class PrimePackageButton_ViewBinding implements Unbinder {
  public PrimePackageButton target;

  @UiThread
  public PrimePackageButton_ViewBinding(PrimePackageButton target) {
    this(target, target);
  }

  @UiThread
  public PrimePackageButton_ViewBinding(PrimePackageButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView, and the
    // quoted field name appears in the message.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.discountContainer = Utils.findRequiredView(source, R.id.discountContainer, "field 'discountContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimePackageButton target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.name = null;
    target.discount = null;
    target.discountContainer = null;
  }
}
