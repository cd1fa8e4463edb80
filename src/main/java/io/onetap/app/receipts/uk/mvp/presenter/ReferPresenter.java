/*
 * Drives the refer-a-friend screen. It fetches a personal referral link, lets the user copy it or
 * send it by SMS or email to a contact, and handles the contacts permission and contact picking
 * along the way. An action that needs the link before it arrives waits in pendingAction and runs
 * once the link comes in. A failed fetch offers a retry through loadReferralLink. The link is
 * requested on every view bind, and pendingRequestCode carries the invite type across the
 * permission dialog and contact picker.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.contacts.ContactsManager;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ReferMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class ReferPresenter extends OneTapKitPresenter<ReferMvpView> {

  /**
   * Request codes for the contacts picker; onContactSelected and onPermissionsResponse compare
   * against them to choose phone numbers for SMS or emails.
   */
  public static final int TEXT_INVITE_REQUEST_CODE = 340;
  public static final int EMAIL_INVITE_REQUEST_CODE = 341;

  // Runs once the referral link has been received
  public Runnable pendingAction = null;
  /**
   * Set to true when a link request fails and cleared when a link arrives. While set,
   * onPersonalLinkClicked shows the error instead of queuing a copy.
   */
  public boolean linkRequestFailed = false;
  /**
   * Invite type last passed to pickContact; it stays -1 until the first pick, and
   * onPermissionsResponse only logs that value.
   */
  public int pendingRequestCode = -1;
  public String referralLink;
  public Disposable referralLinkDisposable;

  public Tracker tracker;
  public PermissionsManager permissionsManager;
  public ContactsManager contactsManager;
  public IUserInteractor userInteractor;
  public IDataInteractor dataInteractor;

  @Inject
  public ReferPresenter(Navigator navigator, ResourcesProvider resourcesProvider, PermissionsManager permissionsManager,
                 ContactsManager contactsManager, Tracker tracker, IUserInteractor userInteractor,
                 IDataInteractor dataInteractor) {
    super(navigator, resourcesProvider, dataInteractor);
    this.tracker = tracker;
    this.permissionsManager = permissionsManager;
    this.contactsManager = contactsManager;
    this.userInteractor = userInteractor;
    this.dataInteractor = dataInteractor;
  }

  /**
   * pendingAction is copied and cleared before it runs, so it runs at most once, and the action
   * may queue a new one without that being wiped afterwards.
   */
  private void onReferralLinkReceived(Uri referralLink) throws Exception {
    if (isViewAttached()) view.hideProgress();
    this.referralLink = referralLink.toString();
    linkRequestFailed = false;
    Runnable action = pendingAction;
    pendingAction = null;
    if (action != null) action.run();
  }

  /**
   * The error handler is consulted only while a view is attached. pendingAction is left in place,
   * so a later successful retry still runs the queued copy or invite.
   */
  private void onReferralLinkError(Throwable error) throws Exception {
    boolean errorHandled = isViewAttached() && errorHandler.handle(error);
    linkRequestFailed = true;
    if (!errorHandled) showLinkError();
  }

  private void copyReferralLink() {
    if (isViewAttached()) {
      view.hideProgress();
      view.copyLinkToClipboard(referralLink);
    }
  }

  /**
   * Queued form of an invite: when it runs, referralLink is set, so the message carries the real
   * link; with no view attached the invite is dropped.
   */
  private void deliverInviteWhenLinkReady(String recipient, boolean isSMS) {
    if (isViewAttached()) {
      view.hideProgress();
      sendInviteMessage(recipient, isSMS);
    }
  }

  /**
   * Does nothing unless isUserValid() holds. Any earlier request is disposed and removed from
   * subscriptions before the new one starts, so two responses cannot both run pendingAction or the
   * error path.
   */
  public final void loadReferralLink() {
    if (isUserValid()) {
      tracker.identifyUser(userInteractor.getUser().toUserProperties(
          permissionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
      ));

      if (referralLinkDisposable != null) {
        referralLinkDisposable.dispose();
        subscriptions.remove(referralLinkDisposable);
      }
      referralLinkDisposable = dataInteractor.getReferralLink()
          .subscribe(this::onReferralLinkReceived, this::onReferralLinkError);
      subscriptions.add(referralLinkDisposable);
    }
  }

  /**
   * Zero emails shows an error, one sends the invite at once, and more opens a dialog whose choice
   * comes back through onEmailSelectedFromDialog.
   */
  public void handleContactEmails(Uri contact) {
    List<String> contactEmails = contactsManager.getContactEmails(contact);
    int emailsCount = contactEmails.size();

    switch (emailsCount) {
      case 0:
        if (isViewAttached())
          view.showError(resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.error_no_email_found));
        break;
      case 1:
        deliverInvite(contactEmails.get(0), false);
        break;
      default:
        if (isViewAttached()) view.showMultipleEmailsFoundDialog(contactEmails);
        break;
    }
  }

  /**
   * The request code is stored first so onPermissionsResponse knows which invite flow to resume.
   * Without READ_CONTACTS, either the rationale or the permission dialog is shown, as the
   * permissions manager advises.
   */
  public final void pickContact(int pendingRequestCode) {
    this.pendingRequestCode = pendingRequestCode;

    if (!permissionsManager.hasPermission(Manifest.permission.READ_CONTACTS)) {
      if (permissionsManager.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
        view.showContactsDialogRationale();
      } else {
        view.showContactsPermissionDialog();
      }
    } else {
      navigator.showContactsPicker(pendingRequestCode);
    }
  }

  public void handleContactPhoneNumbers(Uri contact) {
    List<String> phoneNumbers = contactsManager.getContactPhoneNumbers(contact);
    int phoneNumbersCount = phoneNumbers.size();

    switch (phoneNumbersCount) {
      case 0:
        if (isViewAttached())
          view.showError(resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.error_no_phone_number_found));
        break;
      case 1:
        deliverInvite(phoneNumbers.get(0), true);
        break;
      default:
        if (isViewAttached()) view.showMultiplePhoneNumbersFoundDialog(phoneNumbers);
        break;
    }
  }

  /**
   * Any queued action is dropped first, so only the latest copy or invite waits for the link. With
   * no link yet, progress is shown and the invite is queued instead of sent.
   */
  public final void deliverInvite(String recipient, boolean isSMS) {
    pendingAction = null;
    if (isViewAttached()) {
      if (referralLink == null) {
        view.showProgress(resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.generating_link));
        pendingAction = () -> deliverInviteWhenLinkReady(recipient, isSMS);
      } else {
        sendInviteMessage(recipient, isSMS);
      }
    }
  }

  public final void sendInviteMessage(String recipient, boolean isSMS) {
    if (isViewAttached()) {
      if (isSMS) {
        String smsMessage = resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.refer_text_message);
        // The SMS is the message text, a space, one supplementary code point from
        // Character.toChars, a colon and the link, formatted with the user's locale.
        smsMessage = String.format(userInteractor.getLocale(), "%s %s: %s", smsMessage, new String(Character.toChars(0x1F4B8)), referralLink);
        view.sendText(smsMessage, recipient);
      } else {
        String subject = resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.refer_text_subject,
            new String(Character.toChars(0x1F4B8)));
        String chooserTitle = resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.refer_chooser_title);
        // The body's format arguments are, in order, a character, another character, the link and
        // a third character, so the resource placeholders must follow that order.
        String message = resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.refer_email_message,
            new String(Character.toChars(0x1F44B)),
            new String(Character.toChars(0x1F4B8)),
            referralLink,
            new String(Character.toChars(0x1F60A)));
        view.sendMail(subject, message, chooserTitle, recipient);
      }
    }
  }

  public void onContactSelected(int requestCode, Uri contact) {
    if (requestCode == TEXT_INVITE_REQUEST_CODE) {
      handleContactPhoneNumbers(contact);
    } else if (requestCode == EMAIL_INVITE_REQUEST_CODE) {
      handleContactEmails(contact);
    }
  }

  public void onMailInviteClick() {
    tracker.trackOnEmailInviteTapped();
    pickContact(EMAIL_INVITE_REQUEST_CODE);
  }

  /**
   * If the permission is refused, the invite still goes ahead with an empty recipient for the last
   * chosen type; any other pendingRequestCode, such as the initial -1, is only logged.
   */
  public void onPermissionsResponse(int requestCode, int[] grantResults) {
    if (permissionsManager.checkGrantedPermissions(requestCode, grantResults)) {
      navigator.showContactsPicker(pendingRequestCode);
    } else {
      switch (pendingRequestCode) {
        case TEXT_INVITE_REQUEST_CODE:
          deliverInvite("", true);
          break;
        case EMAIL_INVITE_REQUEST_CODE:
          deliverInvite("", false);
          break;
        default:
          Timber.w("Invalid invite click request code!");
          break;
      }
    }
  }

  /**
   * Checked in order: a failed request shows the retry error, a missing link queues
   * copyReferralLink behind a progress indicator and replaces any queued invite, and a present
   * link is copied at once.
   */
  public void onPersonalLinkClicked() {
    if (isViewAttached()) {
      tracker.trackCopyInvitationLinkTapped();
      if (linkRequestFailed) {
          showLinkError();
      } else if (referralLink == null) {
        view.showProgress(resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.generating_link));
        pendingAction = this::copyReferralLink;
      } else {
        view.copyLinkToClipboard(referralLink);
      }
    }
  }

  public void onTextInviteClick() {
    tracker.trackOnTextInviteTapped();
    pickContact(TEXT_INVITE_REQUEST_CODE);
  }

  /**
   * The retry button calls loadReferralLink; linkRequestFailed is cleared only when a link
   * actually arrives.
   */
  public final void showLinkError() {
    if (isViewAttached()) {
      view.hideProgress();
        view.showError(resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.error_occurred_retrieving_link),
            resourcesProvider.getString(io.onetap.app.receipts.uk.R.string.retry),
            this::loadReferralLink);
    }
  }

  @Override
  public void bindView(@NonNull ReferMvpView view) {
    super.bindView(view);
    loadReferralLink();
  }

  public void onContactRationaleAllowClick() {
    permissionsManager.requestPermission(Manifest.permission.READ_CONTACTS, DefaultPermissionsManager.READ_CONTACTS_PERMISSION_REQUEST_CODE);
  }

  public void onEmailSelectedFromDialog(String emailAddress) {
    deliverInvite(emailAddress, false);
  }

  public void onPhoneNumberSelectedFromDialog(String phoneNumber) {
    deliverInvite(phoneNumber, true);
  }
}
