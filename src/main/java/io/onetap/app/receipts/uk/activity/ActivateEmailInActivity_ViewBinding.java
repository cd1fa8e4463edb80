/*
 * ButterKnife binding for ActivateEmailInActivity. The constructor looks up each bound id under
 * the source view, checks its type and stores it in the activity's public fields. It also attaches
 * debounced click listeners that call onConfirmClick and onCloseClick. The clickable views are
 * kept here so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners, and throws if it is called a second time.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ActivateEmailInActivity_ViewBinding implements Unbinder {
  public ActivateEmailInActivity target;

  public View btnConfirmView;

  public View btnCloseView;

  @UiThread
  public ActivateEmailInActivity_ViewBinding(ActivateEmailInActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateEmailInActivity_ViewBinding(final ActivateEmailInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or has the wrong
    // type. The quoted description appears in that message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept so unbind can remove the listener.
    btnConfirmView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClick();
      }
    });
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", ImageView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // btn_close is bound only for its click method, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateEmailInActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.btnConfirm = null;
    target.animationView = null;
    target.emailView = null;
    target.progressBar = null;
    target.container = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
