/*
 * Accountant sharing screen: a logo or placeholder, who the account is shared with, and a share
 * dialog whose confirm action is a Runnable. It also offers an error dialog and a code input.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface ShareAccountMvpView extends MvpView {

    void setAccountantLogo(String url);
    void setAccountantPlaceholder(int placeholderRes);
    void showSharingAccountWith(String email, String name, boolean editableVisibility);
    void showShareAccountDialog(Runnable positiveAction);
    void updateShareAccountDialog(String name, String email, boolean editableVisibility);
    void showShareAccountErrorDialog();
    void dismissShareAccountDialog();
    void clearCodeInput();
    void showCodeInput(boolean visibility);
}
