/*
 * Screen contract a presenter calls to show email confirmation text, progress, errors and the next
 * step.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface ActivateEmailInMvpView extends MvpView {

    void setConfirmText(String email);
    void setEmailInEmail(String emailInEmail);
    void hideProgressBar();
    void showNext();
    void showProgressBar();
    void showViewFlipper();
    void showError(String emailError);
    void showConfirmButton();
}
