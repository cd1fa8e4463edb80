/*
 * Binds ReceiptPreviewActivity to its layout. The constructor finds the image, status, title and
 * bottom bar, then the split and tags views, which are both fields and click targets, and the exit
 * button, which is only a click target. Each click goes through a debounced listener to the
 * matching activity method. unbind nulls every view field on the activity, detaches the three
 * listeners and clears its own references, and a second call throws IllegalStateException.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import io.onetap.app.receipts.uk.R;

public class ReceiptPreviewActivity_ViewBinding implements Unbinder {
  public ReceiptPreviewActivity target;

  public View splitClickView;

  public View tagsClickView;

  public View exitClickView;

  @UiThread
  public ReceiptPreviewActivity_ViewBinding(ReceiptPreviewActivity target) {
    // The decor view is the search root, so the content view must be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptPreviewActivity_ViewBinding(final ReceiptPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing or has the wrong type, and the quoted text
    // names the field or method in that failure message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomOptionsView = Utils.findRequiredViewAsType(source, R.id.bottom_options_layout, "field 'bottomOptionsView'", LinearLayout.class);
    // Found once, cast to TextView for the field, and kept in splitClickView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.split, "field 'splitIcon' and method 'onSplitClick'");
    target.splitIcon = Utils.castView(view, R.id.split, "field 'splitIcon'", TextView.class);
    splitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSplitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tags, "field 'tagsIcon' and method 'onTagsClick'");
    target.tagsIcon = Utils.castView(view, R.id.tags, "field 'tagsIcon'", TextView.class);
    tagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagsClick();
      }
    });
    // Exit has no field on the activity, so the reference kept here is the only one unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.exit, "method 'exit'");
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later unbind hits the guard above.
    this.target = null;

    target.image = null;
    target.status = null;
    target.title = null;
    target.bottomOptionsView = null;
    target.splitIcon = null;
    target.tagsIcon = null;

    splitClickView.setOnClickListener(null);
    splitClickView = null;
    tagsClickView.setOnClickListener(null);
    tagsClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
  }
}
