/*
 * Connects a SuggestedTagNamesView to its hint TextView and RecyclerView by id. unbind clears both
 * fields and may be called only once.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SuggestedTagNamesView_ViewBinding implements Unbinder {
  public SuggestedTagNamesView target;

  @UiThread
  public SuggestedTagNamesView_ViewBinding(SuggestedTagNamesView target) {
    this(target, target);
  }

  @UiThread
  public SuggestedTagNamesView_ViewBinding(SuggestedTagNamesView target, View source) {
    this.target = target;

    // Fails with an exception naming the field if either view is missing from the layout or has
    // the wrong type.
    target.hint = Utils.findRequiredViewAsType(source, R.id.suggested_tag_names_hint, "field 'hint'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.suggested_tag_names_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedTagNamesView target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint = null;
    target.list = null;
  }
}
