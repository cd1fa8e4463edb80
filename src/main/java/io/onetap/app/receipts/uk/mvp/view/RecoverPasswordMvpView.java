/*
 * Password recovery screen: show an email error or report a successful reset.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface RecoverPasswordMvpView extends MvpView {

    void setEmailError(String error);
    void resetSuccessFull();
}
