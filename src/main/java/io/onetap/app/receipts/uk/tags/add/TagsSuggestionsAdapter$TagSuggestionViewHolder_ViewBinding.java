/*
 * Connects TagSuggestionViewHolder's button field to the btn_tag_name view of its row;
 * findRequiredViewAsType fails when that view is missing or is not a Button. unbind nulls the
 * field and may run only once.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class TagsSuggestionsAdapter$TagSuggestionViewHolder_ViewBinding implements Unbinder {
  public TagsSuggestionsAdapter.TagSuggestionViewHolder target;

  @UiThread
  public TagsSuggestionsAdapter$TagSuggestionViewHolder_ViewBinding(
      TagsSuggestionsAdapter.TagSuggestionViewHolder target, View source) {
    this.target = target;

    target.btnTagName = Utils.findRequiredViewAsType(source, R.id.btn_tag_name, "field 'btnTagName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsSuggestionsAdapter.TagSuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the null check above.
    this.target = null;

    target.btnTagName = null;
  }
}
