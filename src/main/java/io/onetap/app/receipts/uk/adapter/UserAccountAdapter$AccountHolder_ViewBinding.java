/*
 * Binds and releases the image, name and email views of an AccountHolder: the constructor looks
 * each view up by id in the given item view and assigns it to the holder's fields, and unbind sets
 * those fields back to null.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class UserAccountAdapter$AccountHolder_ViewBinding implements Unbinder {
  public UserAccountAdapter.AccountHolder target;

  @UiThread
  public UserAccountAdapter$AccountHolder_ViewBinding(UserAccountAdapter.AccountHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountAdapter.AccountHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.email = null;
  }
}
