/*
 * Looks up the toolbar, title text and state container of a SettingsEmailInActivity by id and
 * stores them in its fields. The one-argument constructor searches from the window's decor view.
 * No click listeners are attached here, so unbind only has to null those three fields.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SettingsEmailInActivity_ViewBinding implements Unbinder {
  public SettingsEmailInActivity target;

  @UiThread
  public SettingsEmailInActivity_ViewBinding(SettingsEmailInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsEmailInActivity_ViewBinding(SettingsEmailInActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailInTitle = Utils.findRequiredViewAsType(source, R.id.email_in_title, "field 'emailInTitle'", TextView.class);
    target.emailInStateContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'emailInStateContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsEmailInActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emailInTitle = null;
    target.emailInStateContainer = null;
  }
}
