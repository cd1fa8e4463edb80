/*
 * Connects a ReferActivity to its layout. The constructor finds the toolbar and the personal-link
 * text and stores them in the activity's fields. It attaches debounced click listeners that call
 * onTextInviteClick and onMailInviteClick. Both invite views are kept here so unbind can detach
 * their listeners; unbind clears all of this and may run only once.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReferActivity_ViewBinding implements Unbinder {
  public ReferActivity target;

  public View textInviteView;

  public View emailInviteView;

  @UiThread
  public ReferActivity_ViewBinding(ReferActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferActivity_ViewBinding(final ReferActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.personalLink = Utils.findRequiredViewAsType(source, R.id.personal_link, "field 'personalLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_invite, "method 'onTextInviteClick'");
    textInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextInviteClick();
      }
    });
    // The local view is reused for the second lookup; the first button is already held in
    // textInviteView.
    view = Utils.findRequiredView(source, R.id.email_invite, "method 'onMailInviteClick'");
    emailInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMailInviteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.personalLink = null;

    // Each listener is detached before its reference is dropped, so neither button keeps the
    // activity reachable.
    textInviteView.setOnClickListener(null);
    textInviteView = null;
    emailInviteView.setOnClickListener(null);
    emailInviteView = null;
  }
}
