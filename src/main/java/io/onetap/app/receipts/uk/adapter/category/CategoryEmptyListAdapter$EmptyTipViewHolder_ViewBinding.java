/*
 * Looks up the web view for the empty-category tip inside a holder's item view and stores it on
 * the holder, then clears that reference when unbound. Each binding can be unbound only once.
 */
package io.onetap.app.receipts.uk.adapter.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.NonLeakyWebView;

public class CategoryEmptyListAdapter$EmptyTipViewHolder_ViewBinding implements Unbinder {
  public CategoryEmptyListAdapter.EmptyTipViewHolder target;

  @UiThread
  public CategoryEmptyListAdapter$EmptyTipViewHolder_ViewBinding(
      CategoryEmptyListAdapter.EmptyTipViewHolder target, View source) {
    this.target = target;

    target.claimIncludesHtml = Utils.findRequiredViewAsType(source, R.id.claim_includes_html, "field 'claimIncludesHtml'", NonLeakyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryEmptyListAdapter.EmptyTipViewHolder target = this.target;
    // A second unbind fails here rather than passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimIncludesHtml = null;
  }
}
