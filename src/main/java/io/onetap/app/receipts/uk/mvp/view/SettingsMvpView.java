/*
 * Settings screen contract covering the user header and avatar, a save-as-photos toggle, hiding
 * optional entries, storage permission dialogs, the permission settings shortcut, progress and an
 * export dialog.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface SettingsMvpView extends MvpView {

    void setAvatar(String photomage);
    void setUser(String fullName, String businessName, boolean enterpriseUser);
    void setSaveReceiptsAsPhotos(boolean saveReceiptsAsPhotos);

    void hideAddIncome();
    void hideReferAFriend();
    void hideShareWithAccountant();
    void hideIncomeTax();

    void showWriteExternalStoragePermissionDialog();
    void showWriteExternalStorageRationaleDialog();
    void openPermissionSettings();

    void showProgress(String message);
    void hideProgress();
    void showExportDialog(String title, String message);
}
