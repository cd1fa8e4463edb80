/*
 * Connects one suggested-tag row to its layout: a single view is both the name TextView field and
 * the click target that calls the holder's onSuggestedTagClick. unbind clears the field and the
 * listener and may be called only once.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SuggestedTagsAdapter$SuggestedTagHolder_ViewBinding implements Unbinder {
  public SuggestedTagsAdapter.SuggestedTagHolder target;

  public View view;

  @UiThread
  public SuggestedTagsAdapter$SuggestedTagHolder_ViewBinding(
      final SuggestedTagsAdapter.SuggestedTagHolder target, View source) {
    this.target = target;

    View view;
    // The same lookup serves the field and the click method, so one missing view reports both in
    // its error message.
    view = Utils.findRequiredView(source, R.id.suggested_tag_name, "field 'suggestedTagName' and method 'onSuggestedTagClick'");
    target.suggestedTagName = Utils.castView(view, R.id.suggested_tag_name, "field 'suggestedTagName'", TextView.class);
    this.view = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from being sent as
    // two clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuggestedTagClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedTagsAdapter.SuggestedTagHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedTagName = null;

    // Removing the listener breaks the row view's reference to the binding and the holder.
    view.setOnClickListener(null);
    view = null;
  }
}
