/*
 * Connects a TagsIntroductionView to its layout: it assigns the quote TextView and the accent
 * colour, and routes button clicks to onManageTagsButtonClick. unbind reverses this and may be
 * called only once.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class TagsIntroductionView_ViewBinding implements Unbinder {
  public TagsIntroductionView target;

  public View view;

  @UiThread
  public TagsIntroductionView_ViewBinding(TagsIntroductionView target) {
    this(target, target);
  }

  @UiThread
  public TagsIntroductionView_ViewBinding(final TagsIntroductionView target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no tv_quote view or that view is
    // not a TextView.
    target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'quoteTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manage_tags, "method 'onManageTagsButtonClick'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches the
    // presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageTagsButtonClick();
      }
    });
    // The colour is resolved from the source view's Context, so it follows that Context's theme
    // and configuration.
    target.pinkColor = ContextCompat.getColor(source.getContext(), R.color.color_accent);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsIntroductionView target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quoteTextView = null;

    // Removing the listener breaks the button's reference to the binding and, through it, to the
    // view.
    view.setOnClickListener(null);
    view = null;
  }
}
