/*
 * Binds the name text, image and radio button of a business type row into the holder and clears
 * them on unbind. Construction fails if any of the three ids is missing from the row view. Unbind
 * nulls target before clearing the fields, so a second call throws.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class BusinessTypeAdapter$BusinessTypeHolder_ViewBinding implements Unbinder {
  public BusinessTypeAdapter.BusinessTypeHolder target;

  @UiThread
  public BusinessTypeAdapter$BusinessTypeHolder_ViewBinding(BusinessTypeAdapter.BusinessTypeHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The radio_button id is bound to the checkMark field.
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'checkMark'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTypeAdapter.BusinessTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.checkMark = null;
  }
}
