/*
 * Connects TagCategoryViewHolder's title field to the tv_title view of its row;
 * findRequiredViewAsType fails when that view is missing or is not a TextView. unbind clears the
 * field and may run only once.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class TagsSuggestionsAdapter$TagCategoryViewHolder_ViewBinding implements Unbinder {
  public TagsSuggestionsAdapter.TagCategoryViewHolder target;

  @UiThread
  public TagsSuggestionsAdapter$TagCategoryViewHolder_ViewBinding(
      TagsSuggestionsAdapter.TagCategoryViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsSuggestionsAdapter.TagCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is nulled, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.tvTitle = null;
  }
}
