/*
 * Sign-in onboarding screen: the presenter reads the email, password, page position and
 * password-field visibility from the view. It drives paging, account selection, progress and
 * syncing states. Social login results arrive through handleSocialAuth with the request code,
 * result code and Intent.
 */
package io.onetap.app.receipts.uk.mvp.view;

import android.content.Intent;

import io.onetap.app.receipts.uk.presentation.model.PUserAccount;

import java.util.List;

public interface OnBoardingEntryMvpView extends MvpView {
    void fadeInRootContainer();
    void finish();
    int getCurrentPagePosition();
    String getEmail();
    String getPassword();
    void handleSocialAuth(int requestCode, int resultCode, Intent data);
    void hideAccountSelectionView();
    void hideKeyboard();
    void hideProgressBar();
    void hideProgressDialog();
    boolean isPasswordInputVisible();
    void moveToAddReceiptPage();
    void moveToNextPage();
    void requestEmailFocus();
    void setEmail(String email);
    void setEmailError(String errror);
    void showAccountSelection(List<PUserAccount> accounts);
    void showPasswordInput();
    void showProgressBar();
    void showProgressDialog(String message);
    void showSyncing();
    void showSyncingCompleted();
    void showSyncingError();
}
