/*
 * Refer-a-friend contract: contacts permission and rationale dialogs, sending a text or mail
 * invite, and copying the link. It also picks among several found numbers or emails and exposes
 * the mail and text invite handlers.
 */
package io.onetap.app.receipts.uk.mvp.view;

import java.util.List;

public interface ReferMvpView extends MvpView {

    void showContactsPermissionDialog();
    void onMailInviteClick();
    void onTextInviteClick();

    void showProgress(String message);
    void hideProgress();
    void showError(String message);
    void showContactsDialogRationale();
    void sendText(String phoneNumber, String text);
    void sendMail(String email, String subject, String body, String chooserTitle);

    void copyLinkToClipboard(String link);

    void showMultiplePhoneNumbersFoundDialog(List<String> names);
    void showMultipleEmailsFoundDialog(List<String> emails);

    void finish();
}
