/*
 * Looks up the views of an OnboardingBusinessTypeView by id, stores them in its public fields and
 * wires the retry button, retry icon and continue button to its click handlers. The constructor
 * does all the binding at once, and unbind reverses it by clearing the target's fields and the
 * listeners. Unbind may run once per instance. The one-argument constructor uses the view itself
 * as the root for the lookups.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class OnboardingBusinessTypeView_ViewBinding implements Unbinder {
  public OnboardingBusinessTypeView target;

  public View btnRetryView;

  public View icRetryView;

  public View btnContinueView;

  @UiThread
  public OnboardingBusinessTypeView_ViewBinding(OnboardingBusinessTypeView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingBusinessTypeView_ViewBinding(final OnboardingBusinessTypeView target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or holds a different view type, so the
    // layout must contain every bound id.
    target.businessTypeList = Utils.findRequiredViewAsType(source, R.id.business_type_list, "field 'businessTypeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    btnRetryView = view;
    // The debouncing listener ignores further debounced clicks until the current one has been
    // handled, so a double tap leads to one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    // Both retry controls call the same handler.
    view = Utils.findRequiredView(source, R.id.ic_retry, "field 'icRetry' and method 'onRetryClick'");
    target.icRetry = Utils.castView(view, R.id.ic_retry, "field 'icRetry'", ImageView.class);
    icRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OnboardingBusinessTypeView target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessTypeList = null;
    target.btnRetry = null;
    target.icRetry = null;
    target.progressBar = null;
    target.btnContinue = null;

    // Listeners are removed through the saved views because the target's fields are already null.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    icRetryView.setOnClickListener(null);
    icRetryView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
