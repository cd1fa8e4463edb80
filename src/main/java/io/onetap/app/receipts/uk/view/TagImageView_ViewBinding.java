/*
 * Fills the fields that TagImageView marks with ButterKnife annotations, taking child views from a
 * source view and the rest from its resources, and clears the view fields again on unbind.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class TagImageView_ViewBinding implements Unbinder {
  public TagImageView target;

  @UiThread
  public TagImageView_ViewBinding(TagImageView target) {
    // Uses the target itself as the root searched for child views.
    this(target, target);
  }

  @UiThread
  public TagImageView_ViewBinding(TagImageView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong view type; the quoted text
    // names the field in that error.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.tagImage = Utils.findRequiredViewAsType(source, R.id.tiv_tag_image, "field 'tagImage'", ImageView.class);
    target.circleImage = Utils.findRequiredViewAsType(source, R.id.tiv_circle_image, "field 'circleImage'", ImageView.class);
    target.processingCircleView = Utils.findRequiredViewAsType(source, R.id.tiv_circle_processing, "field 'processingCircleView'", ImageView.class);
    target.warningCircleView = Utils.findRequiredViewAsType(source, R.id.tiv_circle_warning, "field 'warningCircleView'", ImageView.class);
    target.successCircleView = Utils.findRequiredViewAsType(source, R.id.tiv_circle_success, "field 'successCircleView'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Animations are loaded fresh for each binding, so every TagImageView gets its own instances.
    target.showAnim = AnimationUtils.loadAnimation(context, R.anim.scale_fade_in);
    target.hideAnim = AnimationUtils.loadAnimation(context, R.anim.scale_fade_out);
    target.rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_infinite);
    target.processingColor = ContextCompat.getColor(context, R.color.tag_image_processing);
    target.warningColor = ContextCompat.getColor(context, R.color.tag_image_warning);
    target.successColor = ContextCompat.getColor(context, R.color.tag_image_success);
    target.animationDuration = res.getInteger(android.R.integer.config_longAnimTime);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagImageView target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; animations, colours and the duration stay on the target.
    target.container = null;
    target.tagImage = null;
    target.circleImage = null;
    target.processingCircleView = null;
    target.warningCircleView = null;
    target.successCircleView = null;
  }
}
