/*
 * Fills a CategoryHolder's name label and icon from views found under a root view, and clears them
 * on unbind. Both lookups are required, so a layout without either id fails in the constructor
 * rather than later.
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

public class CategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  public CategoryAdapter.CategoryHolder target;

  @UiThread
  public CategoryAdapter$CategoryHolder_ViewBinding(CategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.ic_category, "field 'categoryIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryHolder target = this.target;
    // A null target means unbind already ran, and repeating it is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.categoryIcon = null;
  }
}
