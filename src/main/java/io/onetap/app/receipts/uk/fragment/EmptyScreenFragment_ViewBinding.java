/*
 * Connects EmptyScreenFragment's image, title and description views by id from the root view, and
 * clears them on unbind so the fragment stops holding them.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class EmptyScreenFragment_ViewBinding implements Unbinder {
  public EmptyScreenFragment target;

  @UiThread
  public EmptyScreenFragment_ViewBinding(EmptyScreenFragment target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, with the field named in the message.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyDescription = Utils.findRequiredViewAsType(source, R.id.empty_description, "field 'emptyDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyScreenFragment target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImage = null;
    target.emptyTitle = null;
    target.emptyDescription = null;
  }
}
