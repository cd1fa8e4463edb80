/*
 * Routes taps on a PrimePromoView's btn_go_prime child to onGoPrimeClick through a debouncing
 * listener, and unbind detaches that listener. No view fields are assigned; the button reference
 * is kept only so it can be unbound.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class PrimePromoView_ViewBinding implements Unbinder {
  public PrimePromoView target;

  public View btnGoPrimeView;

  @UiThread
  public PrimePromoView_ViewBinding(PrimePromoView target) {
    this(target, target);
  }

  @UiThread
  public PrimePromoView_ViewBinding(final PrimePromoView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_prime, "method 'onGoPrimeClick'");
    btnGoPrimeView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not reach the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoPrimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimePromoView target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    btnGoPrimeView.setOnClickListener(null);
    btnGoPrimeView = null;
  }
}
