/*
 * Attaches debounced click listeners to the create-account and already-have-account buttons of an
 * OnboardingWelcomeView. Each listener passes the tapped view to the matching handler so the
 * handler can toggle that button's clickability. No fields of the target are set; unbind only
 * removes the two listeners and may run once.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class OnboardingWelcomeView_ViewBinding implements Unbinder {
  public OnboardingWelcomeView target;

  public View createAccountView;

  public View alreadyHaveAccountView;

  @UiThread
  public OnboardingWelcomeView_ViewBinding(OnboardingWelcomeView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingWelcomeView_ViewBinding(final OnboardingWelcomeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if either id is absent from the source hierarchy, so both references
    // are non-null once construction finishes.
    view = Utils.findRequiredView(source, R.id.create_free_account, "method 'onCreateAccountButtonClick'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateAccountButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_have_account, "method 'onAlreadyHaveAccountClick'");
    alreadyHaveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAlreadyHaveAccountClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingWelcomeView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    createAccountView.setOnClickListener(null);
    createAccountView = null;
    alreadyHaveAccountView.setOnClickListener(null);
    alreadyHaveAccountView = null;
  }
}
