/*
 * ButterKnife binding for the basics page. For each id it finds the view, stores it in the
 * matching field of the target and, where a click method exists, installs a debouncing listener
 * that calls it. Views with listeners are also kept in this object so unbind can detach them.
 * Every lookup in the constructor throws if its id is missing or the cast fails. unbind clears the
 * target's fields and listeners and may run only once.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class OnboardingBasicsView_ViewBinding implements Unbinder {
  public OnboardingBasicsView target;

  /**
   * These nine references exist so unbind can remove the listeners; for the two info icons they
   * are the only references this binding holds.
   */
  public View viewCountryInput;

  public View viewCurrencyInput;

  public View viewTaxYearInput;

  public View viewCountryInfo;

  public View viewRetryButton;

  public View viewSaveChanges;

  public View viewRetryIcon;

  public View viewCurrencyInfo;

  public View viewTaxYearInfo;

  /**
   * Binds against the target itself, as when ButterKnife.bind(this) is called from the view.
   */
  @UiThread
  public OnboardingBasicsView_ViewBinding(OnboardingBasicsView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingBasicsView_ViewBinding(final OnboardingBasicsView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description string names both, so
    // an error for a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.country_input, "field 'countryInputView' and method 'onCountryInputClick'");
    target.countryInputView = Utils.castView(view, R.id.country_input, "field 'countryInputView'", EditText.class);
    viewCountryInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.currency_input, "field 'currencyInputView' and method 'onCurrencyInputClick'");
    target.currencyInputView = Utils.castView(view, R.id.currency_input, "field 'currencyInputView'", EditText.class);
    viewCurrencyInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tax_year_input, "field 'taxYearInputView' and method 'onTaxYearInputClick'");
    target.taxYearInputView = Utils.castView(view, R.id.tax_year_input, "field 'taxYearInputView'", EditText.class);
    viewTaxYearInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxYearInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_country_info, "field 'countryInfoView' and method 'onCountryInfoClick'");
    target.countryInfoView = Utils.castView(view, R.id.ic_country_info, "field 'countryInfoView'", ImageView.class);
    viewCountryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryInfoClick();
      }
    });
    // The retry button and the retry icon below both call onRetryClick, so either one triggers the
    // same presenter retry.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClick'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    viewRetryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    // This listener calls onSaveChangesClick, which validates the three fields before anything
    // reaches the presenter.
    view = Utils.findRequiredView(source, R.id.btn_save_changes, "field 'btnSaveChanges' and method 'onSaveChangesClick'");
    target.btnSaveChanges = Utils.castView(view, R.id.btn_save_changes, "field 'btnSaveChanges'", Button.class);
    viewSaveChanges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_retry, "field 'icRetry' and method 'onRetryClick'");
    target.icRetry = Utils.castView(view, R.id.ic_retry, "field 'icRetry'", ImageView.class);
    viewRetryIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    // The progress bar is a field only, so it gets no listener and no entry among the views kept
    // for unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The currency and tax-year info icons are bound for clicks only; the target has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.ic_currency_info, "method 'onCurrencyInfoClick'");
    viewCurrencyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_tax_year_info, "method 'onTaxYearInfoClick'");
    viewTaxYearInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxYearInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingBasicsView target = this.target;
    // Reading target into a local first lets the null check catch a repeated unbind before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to its child views; any later use of them
    // through the target throws NullPointerException.
    target.countryInputView = null;
    target.currencyInputView = null;
    target.taxYearInputView = null;
    target.countryInfoView = null;
    target.btnRetry = null;
    target.btnSaveChanges = null;
    target.icRetry = null;
    target.progressBar = null;

    // Each of the nine listener holders is detached and nulled, so the views stop calling into the
    // target.
    viewCountryInput.setOnClickListener(null);
    viewCountryInput = null;
    viewCurrencyInput.setOnClickListener(null);
    viewCurrencyInput = null;
    viewTaxYearInput.setOnClickListener(null);
    viewTaxYearInput = null;
    viewCountryInfo.setOnClickListener(null);
    viewCountryInfo = null;
    viewRetryButton.setOnClickListener(null);
    viewRetryButton = null;
    viewSaveChanges.setOnClickListener(null);
    viewSaveChanges = null;
    viewRetryIcon.setOnClickListener(null);
    viewRetryIcon = null;
    viewCurrencyInfo.setOnClickListener(null);
    viewCurrencyInfo = null;
    viewTaxYearInfo.setOnClickListener(null);
    viewTaxYearInfo = null;
  }
}
