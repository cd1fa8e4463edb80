/*
 * ButterKnife binding that looks up the title, subtitle and video views and wires the close and
 * receipt buttons to the view's click methods. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class OnboardingAddReceiptView_ViewBinding implements Unbinder {
  public OnboardingAddReceiptView target;

  public View viewClose;

  public View viewHaveReceipt;

  @UiThread
  public OnboardingAddReceiptView_ViewBinding(OnboardingAddReceiptView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingAddReceiptView_ViewBinding(final OnboardingAddReceiptView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so the layout must contain all five ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubtitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseButtonClick'");
    viewClose = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view runs,
    // so a rapid double tap is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_have_receipt, "method 'onHaveReceiptButtonClick'");
    viewHaveReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveReceiptButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingAddReceiptView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.videoView = null;

    // Listeners are cleared so the button views no longer reference the target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewHaveReceipt.setOnClickListener(null);
    viewHaveReceipt = null;
  }
}
