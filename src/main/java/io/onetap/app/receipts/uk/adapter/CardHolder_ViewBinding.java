/*
 * Connects a CardHolder's view fields to views found by id under a given root, and clears them
 * again later. The constructor fills all four fields. unbind can run only once, because it nulls
 * its own target first and a second call throws.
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

public class CardHolder_ViewBinding implements Unbinder {
  public CardHolder target;

  @UiThread
  public CardHolder_ViewBinding(CardHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.linkLeft = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkLeft'", TextView.class);
    // linkRight and image are optional lookups, so they stay null when the layout lacks those ids,
    // while text and linkLeft fail at once if missing.
    target.linkRight = Utils.findOptionalViewAsType(source, R.id.link2, "field 'linkRight'", TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.card_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.linkLeft = null;
    target.linkRight = null;
    target.image = null;
  }
}
