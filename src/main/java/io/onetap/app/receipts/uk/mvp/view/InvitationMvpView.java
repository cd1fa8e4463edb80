package io.onetap.app.receipts.uk.mvp.view;

public interface InvitationMvpView extends MvpView {

    /**
     * positiveAction is an argument-less Runnable handed to the dialog for its confirm action.
     */
    void showShareAccountDialog(Runnable positiveAction);
    void updateShareAccountDialog(String name, String email, boolean on);
    void dismissShareAccountDialog();
    void finishActivity();

}
