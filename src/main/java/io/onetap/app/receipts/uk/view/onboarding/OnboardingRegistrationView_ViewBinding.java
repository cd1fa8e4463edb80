/*
 * Looks up the form's child views by id, stores them in the target view's public fields and
 * attaches click listeners that call its handler methods; unbind reverses both steps. Construction
 * happens on the UI thread, through ButterKnife.bind(this) from onFinishInflate. A missing or
 * wrongly typed required view makes the constructor throw rather than leave a null field. The
 * login button is both a field and a click target, so it is found once and then cast; the social
 * and reset buttons are only click targets.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;

public class OnboardingRegistrationView_ViewBinding implements Unbinder {
  public OnboardingRegistrationView target;

  public View loginView;

  public View googleLoginView;

  public View facebookLoginView;

  public View forgotPasswordView;

  @UiThread
  public OnboardingRegistrationView_ViewBinding(OnboardingRegistrationView target) {
    // The view is both target and source, so ids are resolved among its own children.
    this(target, target);
  }

  @UiThread
  public OnboardingRegistrationView_ViewBinding(final OnboardingRegistrationView target,
      View source) {
    this.target = target;

    View view;
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password_input, "field 'passwordInput'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginButtonClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables on a later
    // main-thread pass, so a quick double tap on login starts one email authentication.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginButtonClick();
      }
    });
    target.accountSelectionMvpView = Utils.findRequiredViewAsType(source, R.id.account_selection_view, "field 'accountSelectionMvpView'", OnboardingAccountSelectionView.class);
    view = Utils.findRequiredView(source, R.id.login_google, "method 'onGoogleAuthClick'");
    // The Google, Facebook and forgot-password views are kept only so their listeners can be removed in
    // unbind.
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoogleAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook, "method 'onFacebookAuthClick'");
    facebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFacebookAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'onPasswordResetClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPasswordResetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingRegistrationView target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the view, its children and
    // this binding.
    target.emailInputLayout = null;
    target.emailInput = null;
    target.passwordInputLayout = null;
    target.passwordInput = null;
    target.progressBar = null;
    target.login = null;
    target.accountSelectionMvpView = null;

    // The four listener views are non-null here, because the constructor either assigned all of
    // them or threw.
    loginView.setOnClickListener(null);
    loginView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
    facebookLoginView.setOnClickListener(null);
    facebookLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
