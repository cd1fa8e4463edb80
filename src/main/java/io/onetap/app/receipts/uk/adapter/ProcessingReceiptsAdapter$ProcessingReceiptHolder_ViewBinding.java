/*
 * Wires a ProcessingReceiptHolder to the views of one inflated row. The constructor looks up each
 * required view by id, stores it in the holder's public fields, and attaches click listeners that
 * forward to the holder's onImageRetryClick, onTrashClick, onTagClick and onClick. The four
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run at most once after construction; it clears the holder's fields
 * and the listeners, then drops the target.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;
import io.onetap.app.receipts.uk.view.TagImageView;

public class ProcessingReceiptsAdapter$ProcessingReceiptHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public ProcessingReceiptsAdapter.ProcessingReceiptHolder target;

  public View viewImage;

  public View viewTagImageView;

  public View viewTrashIcon;

  public View viewProcessingItem;

  @UiThread
  public ProcessingReceiptsAdapter$ProcessingReceiptHolder_ViewBinding(final ProcessingReceiptsAdapter.ProcessingReceiptHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts this description in the
    // message, so a layout missing any of these ids fails as soon as the row is built.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onImageRetryClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches the holder
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageRetryClick();
      }
    });
    target.imageRetry = Utils.findRequiredViewAsType(source, R.id.image_retry, "field 'imageRetry'", ImageView.class);
    target.bgRetry = Utils.findRequiredView(source, R.id.bg_retry, "field 'bgRetry'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trash_icon, "field 'trashIcon' and method 'onTrashClick'");
    target.trashIcon = Utils.castView(view, R.id.trash_icon, "field 'trashIcon'", ImageView.class);
    viewTrashIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_image_view, "field 'tagImageView' and method 'onTagClick'");
    target.tagImageView = Utils.castView(view, R.id.tag_image_view, "field 'tagImageView'", TagImageView.class);
    viewTagImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick();
      }
    });
    target.processingText = Utils.findRequiredViewAsType(source, R.id.processing_text, "field 'processingText'", TextView.class);
    target.processingDate = Utils.findRequiredViewAsType(source, R.id.processing_date, "field 'processingDate'", TextView.class);
    target.suggestedTagNamesView = Utils.findRequiredViewAsType(source, R.id.suggested_tag_names_view, "field 'suggestedTagNamesView'", SuggestedTagNamesView.class);
    // The row root gets only a click handler; no holder field stores it.
    view = Utils.findRequiredView(source, R.id.processing_item, "method 'onClick'");
    viewProcessingItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingReceiptsAdapter.ProcessingReceiptHolder target = this.target;
    // A second call finds target null and fails here rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageRetry = null;
    target.bgRetry = null;
    target.status = null;
    target.trashIcon = null;
    target.tagImageView = null;
    target.processingText = null;
    target.processingDate = null;
    target.suggestedTagNamesView = null;

    // Removing the listeners stops these views from keeping anonymous listener objects that
    // reference the holder.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTrashIcon.setOnClickListener(null);
    viewTrashIcon = null;
    viewTagImageView.setOnClickListener(null);
    viewTagImageView = null;
    viewProcessingItem.setOnClickListener(null);
    viewProcessingItem = null;
  }
}
