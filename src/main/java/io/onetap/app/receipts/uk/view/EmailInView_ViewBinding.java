/*
 * Wires an EmailInView to its inflated layout. The constructor looks up the email-in button and
 * the hint text by id and stores them in the view's fields, then routes button clicks to
 * onEmailInClick; unbind undoes each of these assignments. The one-argument constructor searches
 * inside the view itself.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class EmailInView_ViewBinding implements Unbinder {
  public EmailInView target;

  public View btnEmailInView;

  @UiThread
  public EmailInView_ViewBinding(EmailInView target) {
    this(target, target);
  }

  @UiThread
  public EmailInView_ViewBinding(final EmailInView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_email_in, "field 'btnEmail' and method 'onEmailInClick'");
    target.btnEmail = Utils.castView(view, R.id.btn_email_in, "field 'btnEmail'", TextView.class);
    // The button is also kept here so unbind can still detach its click listener after the
    // target's fields are cleared.
    btnEmailInView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onEmailInClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailInClick();
      }
    });
    target.emailInTextView = Utils.findRequiredViewAsType(source, R.id.email_in_hint, "field 'emailInTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailInView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEmail = null;
    target.emailInTextView = null;

    btnEmailInView.setOnClickListener(null);
    btnEmailInView = null;
  }
}
