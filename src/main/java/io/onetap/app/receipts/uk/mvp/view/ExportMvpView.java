package io.onetap.app.receipts.uk.mvp.view;

public interface ExportMvpView extends MvpView {

    void dismissBottomSheet();
    /**
     * The export target email is passed so the dialog can display it.
     */
    void showSuccessDialog(String email);
}
