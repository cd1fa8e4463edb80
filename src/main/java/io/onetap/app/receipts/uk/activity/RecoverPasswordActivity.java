/*
 * Runs password recovery: an email field, which may be prefilled from the "email_extra" extra set
 * by setupIntent, and a button. The button checks the address on the device before asking the
 * presenter to reset it. The presenter reports back through setEmailError, showError or
 * resetSuccessFull, and the last shows a dialog whose OK button closes the activity. The toolbar's
 * navigation icon also closes it.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.RecoverPasswordComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.RecoverPasswordPresenter;
import io.onetap.app.receipts.uk.mvp.view.RecoverPasswordMvpView;
import io.onetap.app.receipts.uk.util.Patterns;
import io.onetap.app.receipts.uk.util.TextUtils;

import javax.inject.Inject;

public class RecoverPasswordActivity extends BaseActivity<RecoverPasswordComponent>
        implements RecoverPasswordMvpView {

    public RecoverPasswordComponent component;

    @Inject
    public RecoverPasswordPresenter presenter;
    @BindView(R.id.recover_container)
    public View container;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.email_input_layout)
    public TextInputLayout emailInputLayout;
    @BindView(R.id.email_input)
    public TextInputEditText emailInput;

    public static Intent setupIntent(Context context, String email) {
        // The extra key must match the one onCreate reads.
        return new Intent(context, RecoverPasswordActivity.class).putExtra("email_extra", email);
    }

    @Override
    public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plusRecoverPassword(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
        // Bound before any click can reach resetPassword.
        presenter.bindView(this);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        String email = getIntent().getStringExtra("email_extra");
        // Only a non-empty value is written into the field; otherwise it keeps the layout's
        // initial content.
        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }
    }

    @Override
    public RecoverPasswordComponent getComponent() {
        return component;
    }

    @Override
    public void showError(String message, String actionLabel, Runnable runnable) {
        // Tapping the snackbar's action runs the runnable supplied by the presenter.
        Snackbar.make(container, message, Snackbar.LENGTH_SHORT)
                .setAction(actionLabel, v -> runnable.run()).show();
    }

    /**
     * Has the View.OnClickListener shape so it can be passed as the toolbar's navigation handler.
     */
    private void onNavigationClick(View v) {
        finish();
    }

    @OnClick(R.id.recover_password_btn)
    public void onRecoverClick() {
        String email = emailInput.getText().toString();
        // Empty input, or text that does not match Patterns.EMAIL_ADDRESS, shows the invalid-email
        // error, and no reset is requested.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInputLayout.setErrorEnabled(true);
            emailInputLayout.setError(getString(R.string.invalid_email));
        } else {
            presenter.resetPassword(email);
        }
    }

    @Override
    public void setEmailError(String errorMessage) {
        emailInputLayout.setError(errorMessage);
    }

    @Override
    public void resetSuccessFull() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.password_reset_title)
                .setMessage(R.string.password_reset_message)
                .setPositiveButton(R.string.ok, this::finishOnDialogOk)
                .setNegativeButton(null, null)
                .show();
    }

    /**
     * Has the DialogInterface.OnClickListener shape so it can serve as the OK handler; both
     * arguments are ignored.
     */
    private void finishOnDialogOk(DialogInterface dialogInterface, int which) {
        finish();
    }
}
