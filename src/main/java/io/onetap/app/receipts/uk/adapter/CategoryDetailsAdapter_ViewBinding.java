/*
 * Assigns a CategoryDetailsAdapter's name, amount and image fields from views under a root, and
 * nulls them on unbind. All three lookups are required, so inflating a layout that lacks any of
 * the ids fails in the constructor.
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

public class CategoryDetailsAdapter_ViewBinding implements Unbinder {
  public CategoryDetailsAdapter target;

  @UiThread
  public CategoryDetailsAdapter_ViewBinding(CategoryDetailsAdapter target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.category_amount, "field 'amount'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailsAdapter target = this.target;
    // Unbinding twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.amount = null;
    target.image = null;
  }
}
