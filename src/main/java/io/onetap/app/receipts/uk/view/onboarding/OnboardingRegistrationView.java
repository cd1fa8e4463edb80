/*
 * Hosts the onboarding sign-in form: email and password fields, a login button with an inline
 * progress spinner, Google and Facebook buttons, a password-reset link and an embedded
 * account-selection view. It implements OnBoardingEntryMvpView so that
 * OnboardingRegistrationPresenter can drive it, and it passes paging, finishing and intent access
 * on to the injected OnboardingActivity. Dependencies are injected in the constructor, and views
 * are bound and the presenter attached in onFinishInflate. onStart must run after both, because it
 * reads the activity's intent and calls the presenter and Branch. Clicks go to the presenter or to
 * the social authenticators, and the authenticators' results come back through handleSocialAuth.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticator;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticator;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;
import io.onetap.app.receipts.uk.mvp.view.OnBoardingEntryMvpView;
import io.onetap.app.receipts.uk.presentation.model.PUserAccount;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class OnboardingRegistrationView extends RelativeLayout implements OnBoardingEntryMvpView {

    /**
     * These are set from the activity's component in the constructor and stay null when the view
     * is built in edit mode, so every method that uses them assumes a real OnboardingActivity
     * host.
     */
    @Inject public OnboardingRegistrationPresenter presenter;
    @Inject public GoogleAuthenticator googleAuthenticator;
    @Inject public FacebookAuthenticator facebookAuthenticator;
    @Inject public OnboardingActivity activity;
    @Inject public Branch branch;
    @BindView(R.id.email_input_layout) public TextInputLayout emailInputLayout;
    @BindView(R.id.email_input) public EditText emailInput;
    @BindView(R.id.password_input_layout) public TextInputLayout passwordInputLayout;
    @BindView(R.id.password_input) public EditText passwordInput;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.login) public Button login;
    @BindView(R.id.account_selection_view) public OnboardingAccountSelectionView accountSelectionMvpView;
    /**
     * Created in onFinishInflate outside edit mode; hideProgressDialog checks for null, while
     * showProgressDialog expects the dialog to exist.
     */
    public ProgressDialog progressDialog;


    public OnboardingRegistrationView(@NonNull Context context) {
        this(context, null);
    }

    public OnboardingRegistrationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnboardingRegistrationView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout previews run in edit mode with a context that is not OnboardingActivity, so the
        // cast and injection are skipped there. At runtime the context must be that activity, or
        // the cast throws ClassCastException.
        if (!isInEditMode())
            ((OnboardingActivity) context).getComponent().inject(this);
    }

    /**
     * Fades the whole activity root to full opacity over 300 ms after a 300 ms delay, so it
     * finishes 600 ms after the call. It has a visible effect only if the root's alpha starts
     * below 1.
     */
    @Override public void fadeInRootContainer() {
        activity.getRootView().animate()
                .alpha(1f)
                .setDuration(300L)
                .setStartDelay(300L)
                .start();
    }

    @Override public void finish() {
        activity.finish();
    }

    @Override public int getCurrentPagePosition() {
        return activity.getCurrentPagePosition();
    }

    @Override public String getEmail() {
        return emailInput.getText().toString();
    }

    @Override public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override public boolean isPasswordInputVisible() {
        return passwordInputLayout.getVisibility() == VISIBLE;
    }

    @Override public void moveToAddReceiptPage() {
        activity.moveToAddReceiptPage();
    }

    @Override public void moveToNextPage() {
        activity.moveToNextPage();
    }

    @Override public void requestEmailFocus() {
        emailInput.requestFocus();
    }

    @Override public void setEmail(String data) {
        emailInput.setText(data);
    }

    @Override public void setEmailError(String error) {
        emailInput.setError(error);
    }

    @Override public void showError(String message, String fallbackError, Runnable run) {

    }

    /**
     * Every activity result goes to both authenticators, unfiltered, Google first and then
     * Facebook.
     */
    @Override public void handleSocialAuth(int requestCode, int resultCode, Intent data) {
        googleAuthenticator.handleAuthentication(requestCode, resultCode, data);
        facebookAuthenticator.handleAuthentication(requestCode, resultCode, data);
    }

    /**
     * Reverses showAccountSelection: hides the account list and re-enables the two inputs that it
     * disabled.
     */
    @Override public void hideAccountSelectionView() {
        accountSelectionMvpView.hide();
        emailInput.setEnabled(true);
        passwordInput.setEnabled(true);
    }

    /**
     * Cycling focus through both fields and then onto this layout leaves neither EditText focused,
     * so no field reclaims the keyboard. The hide request uses the password field's window token,
     * which belongs to the same window as the whole form.
     */
    @Override public void hideKeyboard() {
        emailInput.requestFocus();
        emailInput.clearFocus();
        passwordInput.requestFocus();
        passwordInput.clearFocus();
        requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }

    /**
     * Restores the login button that showProgressBar blanked and made unclickable: it puts back
     * the lets_go text and hides the spinner.
     */
    @Override public void hideProgressBar() {
        login.setClickable(true);
        login.setText(R.string.lets_go);
        progressBar.setVisibility(INVISIBLE);
    }

    @Override public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override public void showSyncing() {
        accountSelectionMvpView.showSyncing(false);
    }

    @Override public void showSyncingCompleted() {
        accountSelectionMvpView.showSyncingCompleted();
    }

    @Override public void showSyncingError() {
        accountSelectionMvpView.showSyncingError();
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before presenter.bindView, because the presenter may immediately call
        // back into methods that read the bound fields.
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            presenter.bindView(this);
            progressDialog = new ProgressDialog(getContext());
        }
    }

    @OnClick(R.id.forgot_password_button) public void onPasswordResetClick() {
        String email = emailInput.getText().toString();
        presenter.navigateToRecoverPasswordActivity(email);
    }

    public void onStart() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            // A deep link arrives as the intent's data URI; only a non-null URI string is handed
            // to the presenter, and this happens before the Branch session starts.
            String intentData = intent.getData() != null ? intent.getData().toString() : null;
            if (intentData != null)
                presenter.handleDeepLinkAction(intentData);
        }

        // Branch reports the session result through the callback, which sends it to the presenter
        // as either success or failure.
        branch.initSession(
                (referringParams, error) -> onBranchSessionInitResult(referringParams, error),
                intent.getData(),
                activity);
    }

    /**
     * Receives the result of the Branch session initialisation.
     *
     * @param referringParams Params associated with the current user's session
     * @param error           Error, which implies that Branch SDK couldn't complete initialisation
     */
    private void onBranchSessionInitResult(JSONObject referringParams, BranchError error) {
        // A null error is the only success signal; referringParams is forwarded unchanged.
        if (error == null) {
            presenter.onBranchSessionInitialized(referringParams);
        } else {
            presenter.onBranchSessionInitFailed(error);
        }
    }

    @OnClick(R.id.login_google) public void onGoogleAuthClick() {
        googleAuthenticator.authenticate();
    }

    @OnClick(R.id.login_facebook) public void onFacebookAuthClick() {
        facebookAuthenticator.authenticate();
    }

    @OnClick(R.id.login) public void onLoginButtonClick() {
        presenter.authenticateWithEmail();
    }

    /**
     * Both inputs are disabled while the list is shown, so the email and password cannot change
     * while an account choice is pending; hideAccountSelectionView re-enables them.
     */
    @Override public void showAccountSelection(List<PUserAccount> accounts) {
        accountSelectionMvpView.show();
        accountSelectionMvpView.setUserAccounts(accounts);
        emailInput.setEnabled(false);
        passwordInput.setEnabled(false);
    }

    /**
     * Focus moves to the password field before the keyboard is requested, because showSoftInput
     * targets the given view. SHOW_IMPLICIT lets the system decline if the user did not explicitly
     * ask for input.
     */
    @Override public void showPasswordInput() {
        passwordInputLayout.setVisibility(VISIBLE);
        passwordInput.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The text is cleared rather than the button hidden, so the spinner appears in the button's
     * place. Clicks stay blocked until hideProgressBar undoes all three changes.
     */
    @Override public void showProgressBar() {
        login.setClickable(false);
        login.setText(null);
        progressBar.setVisibility(VISIBLE);
    }

    @Override public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}
