/*
 * Binds ReceiptImageView's child views. The constructor finds each of the four ids in the source
 * view, fails if one is missing or of the wrong type, and writes it into the target's public
 * field. unbind clears those fields and works only once.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReceiptImageView_ViewBinding implements Unbinder {
  public ReceiptImageView target;

  @UiThread
  public ReceiptImageView_ViewBinding(ReceiptImageView target) {
    // The view serves as its own source, so ids are looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public ReceiptImageView_ViewBinding(ReceiptImageView target, View source) {
    this.target = target;

    target.receiptPreview = Utils.findRequiredViewAsType(source, R.id.image_receipt_preview, "field 'receiptPreview'", ImageView.class);
    target.addImageIcon = Utils.findRequiredViewAsType(source, R.id.add_image_icon, "field 'addImageIcon'", ImageView.class);
    target.addImageText = Utils.findRequiredViewAsType(source, R.id.add_image_text, "field 'addImageText'", TextView.class);
    target.addImageLayout = Utils.findRequiredView(source, R.id.add_image_layout, "field 'addImageLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptImageView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptPreview = null;
    target.addImageIcon = null;
    target.addImageText = null;
    target.addImageLayout = null;
  }
}
