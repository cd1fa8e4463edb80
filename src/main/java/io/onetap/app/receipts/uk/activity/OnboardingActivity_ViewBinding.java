/*
 * Binds OnboardingActivity's view fields and dark colour. The constructor finds each required view
 * by id under the source view and throws if a view is missing or has the wrong type. unbind clears
 * the four view fields once; greenDark is resolved once and left in place.
 */
package io.onetap.app.receipts.uk.activity;

import android.support.v4.view.ToggleableViewPager;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.HorizontalProgressView;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", HorizontalProgressView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'pager'", ToggleableViewPager.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.onboarding_background, "field 'background'", ImageView.class);
    target.greenDark = ContextCompat.getColor(source.getContext(), R.color.color_primary_main_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.progressBar = null;
    target.pager = null;
    target.background = null;
  }
}
