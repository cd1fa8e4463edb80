/*
 * Onboarding page where the user picks a country, a currency and a tax-year start. Each pick is
 * delegated to the injected presenter, which calls back through the OnBoardingBasicsMvpView
 * methods here. Injection, binding and presenter hookup are all skipped in edit mode, and outside
 * it injection needs an OnboardingActivity context. The presenter is bound on attach and unbound
 * on detach; between those it switches the page among loading, error-with-retry and content states
 * and opens list, date and info dialogs. Saving is forwarded only when all three fields have text,
 * and showNext hands control back to the activity to advance.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnBoardingBasicsPresenter;
import io.onetap.app.receipts.uk.mvp.view.OnBoardingBasicsMvpView;
import io.onetap.app.receipts.uk.util.TextUtils;

import java.util.List;

import javax.inject.Inject;

public class OnboardingBasicsView extends RelativeLayout implements OnBoardingBasicsMvpView {

    public @Inject OnBoardingBasicsPresenter presenter;
    public @Inject OnboardingActivity activity;

    public @BindView(R.id.country_input) EditText countryInputView;
    public @BindView(R.id.currency_input) EditText currencyInputView;
    public @BindView(R.id.tax_year_input) EditText taxYearInputView;
    public @BindView(R.id.ic_country_info) ImageView countryInfoView;
    public @BindView(R.id.btn_retry) Button btnRetry;
    public @BindView(R.id.btn_save_changes) Button btnSaveChanges;
    public @BindView(R.id.ic_retry) ImageView icRetry;
    public @BindView(R.id.progress_bar) ProgressBar progressBar;

    /**
     * Created in onFinishInflate, so it is null in edit mode and before inflation; hideProgress
     * guards against that null.
     */
    public ProgressDialog progressDialog;

    /**
     * Ids of the page content that showLayout makes visible together. They are looked up with
     * findViewById, so the info icons need no bound field.
     */
    public int[] contentViewIds = {
            R.id.basics_title,
            R.id.country_title,
            R.id.country_input,
            R.id.ic_country_info,
            R.id.currency_title,
            R.id.currency_input,
            R.id.ic_currency_info,
            R.id.tax_year_title,
            R.id.tax_year_input,
            R.id.ic_tax_year_info,
            R.id.btn_save_changes
    };

    public OnboardingBasicsView(Context context) {
        super(context);
        injectDependencies();
    }

    public OnboardingBasicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public OnboardingBasicsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    /**
     * Edit mode (the layout preview) returns early because its context is not the activity.
     * Otherwise, a context that is not an OnboardingActivity makes the cast throw.
     */
    public final void injectDependencies() {
        if (isInEditMode()) {
            return;
        }

        OnboardingActivity activity = (OnboardingActivity) getContext();
        activity.getComponent().inject(this);
    }

    @OnClick(R.id.country_input)
    public void onCountryInputClick() {
        presenter.onCountryInputClick();
    }

    @OnClick(R.id.currency_input)
    public void onCurrencyInputClick() {
        presenter.onCurrencyInputClick();
    }

    @OnClick(R.id.tax_year_input)
    public void onTaxYearInputClick() {
        presenter.onTaxYearInputClick();
    }

    @OnClick(R.id.ic_country_info)
    public void onCountryInfoClick() {
        presenter.onCountryInfoClick();
    }

    @OnClick({R.id.btn_retry, R.id.ic_retry})
    public void onRetryClick() {
        presenter.onRetryClick();
    }

    /**
     * Checks run in the order country, currency, tax year and stop at the first empty field. For
     * example, with a country set but no currency, only the currency field shows an error, the tax
     * year is not checked and the presenter is not called.
     */
    @OnClick(R.id.btn_save_changes)
    public void onSaveChangesClick() {
        if (TextUtils.isEmpty(countryInputView.getText())) {
            countryInputView.setError(getContext().getString(R.string.pick_country));

            return;
        }

        if (TextUtils.isEmpty(currencyInputView.getText())) {
            currencyInputView.setError(getContext().getString(R.string.pick_currency));

            return;
        }

        if (TextUtils.isEmpty(taxYearInputView.getText())) {
            taxYearInputView.setError(getContext().getString(R.string.pick_tax_year));

            return;
        }

        presenter.onSaveChangesClick();
    }

    @OnClick(R.id.ic_currency_info)
    public void onCurrencyInfoClick() {
        presenter.onCurrencyInfoClick();
    }

    @OnClick(R.id.ic_tax_year_info)
    public void onTaxYearInfoClick() {
        presenter.onTaxYearInfoClick();
    }
    @Override
    public void showListOfCountries(List<String> items) {
        // AlertDialog takes an array, and the clicked index i maps straight back into items.
        CharSequence[] sequences = new CharSequence[items.size()];
        items.toArray(sequences);

        new AlertDialog.Builder(getContext())
                .setItems(sequences, (dialogInterface, i) -> pickCountry(items, dialogInterface, i))
                .create()
                .show();
    }

    @Override
    public void showDatePicker(int year, int month, int dayOfMonth) {
        // The presenter is passed as the date-set listener, so the chosen date goes to it rather
        // than to this view.
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                presenter,
                year,
                month,
                dayOfMonth
        );
        // The dialog is shown through the activity's platform FragmentManager under the tag
        // "dialog".
        dialog.show(activity.getFragmentManager(), "dialog");
    }

    @Override
    public void showListOfCurrencies(List<String> items) {
        CharSequence[] sequences = new CharSequence[items.size()];
        items.toArray(sequences);

        new AlertDialog.Builder(getContext())
                .setItems(sequences, (dialogInterface, i) -> pickCurrency(items, dialogInterface, i))
                .create()
                .show();
    }

    /**
     * which is the clicked row, so items.get(which) is the label that was shown; the presenter
     * hears about it before the dialog closes.
     */
    private void pickCurrency(List<String> items, DialogInterface dialogInterface, int which) {
        presenter.onCurrencyPicked(items.get(which));
        dialogInterface.dismiss();
    }

    private void pickCountry(List<String> items, DialogInterface dialogInterface, int which) {
        presenter.onCountryPicked(items.get(which));
        dialogInterface.dismiss();
    }

    /**
     * Each call refreshes the activity's business types, since they follow the chosen country.
     */
    @Override
    public void setCountry(String country) {
        countryInputView.setText(country);
        activity.updateBusinessTypes();
    }

    /**
     * Static so it can serve as the negative-button handler of every info dialog; which is
     * ignored.
     */
    public static void dismissDialog
        (DialogInterface dialog, int which){
        dialog.dismiss();
    }

    @Override
    public void showCountryInfoDialog(String title, String message) {
        showInfoDialog(title, message);
    }

    @Override
    public void setCurrency(String currency) {
        currencyInputView.setText(currency);
    }

    @Override
    public void setTaxPeriodStart(String taxPeriodStart) {
        taxYearInputView.setText(taxPeriodStart);
    }

    @Override
    public void showCurrencyInfoDialog(String title, String message) {
        showInfoDialog(title, message);
    }

    @Override
    public void showTaxYearInfoDialog(String title, String message) {
        showInfoDialog(title, message);
    }

    /**
     * Shared by the three info dialogs; the only button closes the dialog and does nothing else.
     */
    public final void showInfoDialog(String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.dismiss, (dialog1, i) -> dismissDialog(dialog1, i))
                .create();

        dialog.show();
    }
    @Override
    public void showLayout() {
        // Hides the spinner and reveals every view listed in contentViewIds; the retry controls
        // are left as they are.
        progressBar.setVisibility(INVISIBLE);

        for (int viewId : contentViewIds) {
            findViewById(viewId).setVisibility(VISIBLE);
        }
    }
    @Override
    public void enableSaveButton(boolean enabled) {
        btnSaveChanges.setEnabled(enabled);
    }
    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String dialogTitle, String dialogMessage, Runnable buttonFunction) {
        // Swaps the spinner for the retry icon and button and shows the title in a short snackbar;
        // a click on either retry control reaches presenter.onRetryClick.
        progressBar.setVisibility(INVISIBLE);
        icRetry.setVisibility(VISIBLE);
        btnRetry.setVisibility(VISIBLE);

        Snackbar.make(this, dialogTitle, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingLayoutProgress() {
        // Reverse of showError: the retry controls are hidden and the spinner is shown.
        btnRetry.setVisibility(INVISIBLE);
        icRetry.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void showNext() {
        // The business types follow the user's saved country, so they reload once it is saved.
        activity.updateBusinessTypes();
        activity.showBusinessBackground();
        activity.moveToNextPage();
    }

    @Override
    public void showProgress(String message) {
        // The same dialog is reused across calls, with only its message replaced.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode()) {
            return;
        }

        // bindView here pairs with unbindView on detach, so the presenter holds this view only
        // while it is attached.
        presenter.bindView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isInEditMode()) {
            return;
        }

        presenter.unbindView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        progressDialog = new ProgressDialog(getContext());

        ButterKnife.bind(this);

        // The currency field starts disabled, so clicks on it do not reach onCurrencyInputClick
        // until something re-enables it.
        currencyInputView.setEnabled(false);
    }
}
