/*
 * Onboarding host contract for paging back, forward, to adding a receipt or to login, plus account
 * selection, a progress dialog and the background choice. isFromWithinApp lets the presenter ask
 * the host how it was opened.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PUserAccount;

import java.util.List;

public interface OnboardingMvpView extends MvpView {

    void finish();
    void moveToPreviousPage();
    void moveToNextPage();
    void moveToAddReceiptPage();
    void moveToLogin();
    void showProgressDialog(String message);
    void hideProgressDialog();
    void moveToAccountSelection(List<PUserAccount> accounts);
    void hideAccountSelectionView();
    int getCurrentPagePosition();
    boolean isFromWithinApp();
    void showGenericBackground();
    void showBusinessBackground();
    void showError(String message);
}
