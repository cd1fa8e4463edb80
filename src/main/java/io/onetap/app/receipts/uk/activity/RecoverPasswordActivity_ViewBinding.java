/*
 * Connects a RecoverPasswordActivity to its layout views. The constructor looks up four views by
 * id and stores them in the activity's fields. It also attaches a click listener to the recover
 * button and keeps that button so unbind can detach the listener later. unbind clears every field
 * set here and may run only once.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  public RecoverPasswordActivity target;

  public View recoverPasswordButton;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredView(source, R.id.recover_container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.recover_password_btn, "method 'onRecoverClick'");
    recoverPasswordButton = view;
    // Clicks are forwarded to onRecoverClick through ButterKnife's debouncing listener, which
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecoverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.emailInputLayout = null;
    target.toolbar = null;
    target.container = null;

    // The listener is detached before the reference is dropped, so the button no longer holds the
    // activity through the anonymous listener.
    recoverPasswordButton.setOnClickListener(null);
    recoverPasswordButton = null;
  }
}
