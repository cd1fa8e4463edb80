/*
 * Presenter for the email-in activation screen. bindView tracks the start of the flow when the
 * user has an email, shows a progress bar and loads the user's email-in address. The loaded
 * address is shown, and the confirm button first saves it to contacts. After onActivityResult
 * reports a successful save, the same button opens an email chooser addressed to it.
 * emailSubscription holds the single in-flight load: each new load disposes it, and so does
 * unbindView.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.contacts.ContactsManager;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ActivateEmailInMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.api.call.ApiError;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class ActivateEmailInPresenter extends OneTapKitPresenter<ActivateEmailInMvpView> {

    public PermissionsManager permissionsManager;
    public IUserInteractor userInteractor;
    public ContactsManager contactsManager;
    public Tracker tracker;

    /**
     * Set to true only by a successful SAVE_CONTACT result in onActivityResult; it decides whether
     * onConfirmClick saves the contact or opens the email chooser.
     */
    public boolean contactsSaved = false;
    /**
     * Kept separately from the inherited subscriptions composite, so it has to be disposed
     * explicitly.
     */
    public Disposable emailSubscription;

    @Inject
    public ActivateEmailInPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
                                    PermissionsManager permissionsManager,
                                    ContactsManager contactsManager,
                                    Tracker tracker,
                                    IUserInteractor userInteractor,
                                    IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
        this.permissionsManager = permissionsManager;
        this.contactsManager = contactsManager;
        this.tracker = tracker;
        this.userInteractor = userInteractor;
    }

    private void onEmailInLoaded(PUser user) throws Exception {
        view.setEmailInEmail(user.getEmailInEmail());
        view.hideProgressBar();
        view.showConfirmButton();
        view.showViewFlipper();
    }

    /**
     * A network ApiError or any non-ApiError throwable shows a retry that reloads; other ApiError
     * types go to errorHandler when a view is attached.
     */
    private void onEmailInError(Throwable e) throws Exception {
        if (e instanceof ApiError) {
            if (((ApiError) e).getType() == ApiError.Type.NETWORK) {
                view.hideProgressBar();
                view.showError(resourcesProvider.getString(R.string.email_in_not_setup),
                        resourcesProvider.getString(R.string.retry),
                        this::reloadEmailIn);
            } else if (isViewAttached()) {
                errorHandler.handle(e);
            }
        } else {
            view.hideProgressBar();
            view.showError(resourcesProvider.getString(R.string.email_in_not_setup),
                    resourcesProvider.getString(R.string.retry),
                    this::reloadEmailIn);
        }
    }

    public final void loadEmailIn() {
        // Disposing first means a retry cannot leave two loads delivering results to the same
        // view.
        disposeSafely(emailSubscription);

        // With no user no request starts, and the view is left as it is.
        if (userInteractor.hasUser()) {
            emailSubscription = userInteractor.activateEmailInEmail()
                    .subscribe(this::onEmailInLoaded, this::onEmailInError);
        }
    }

    private void reloadEmailIn() {
        loadEmailIn();
    }

    public final void saveEmailToContacts() {
        // SAVE_CONTACT is the request code checked in onActivityResult
        contactsManager.saveToContacts(
                resourcesProvider.getString(R.string.email_in_subject),
                userInteractor.getUser().getEmailInEmail(),
                ActivityRequestCodes.SAVE_CONTACT);
    }

    /**
     * Null-safe and skips a disposable that is already disposed, so it can be called repeatedly.
     */
    public final void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Only SAVE_CONTACT results are handled. On RESULT_OK the event is tracked, the confirm button
     * is relabelled and the view flips forward, so the next confirm opens the email chooser. Any
     * other result code shows an error and leaves contactsSaved false.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ActivityRequestCodes.SAVE_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    tracker.trackEmailAddedToContacts();
                    contactsSaved = true;
                    view.setConfirmText(resourcesProvider.getString(R.string.try_now));
                    view.showNext();
                } else {
                    view.showError(resourcesProvider.getString(R.string.failed_to_save_email_to_contacts));
                }
                break;
            default:
                break;
        }
    }

    public void onConfirmClick() {
        if (contactsSaved) {
            navigator.startEmailChooser(
                    userInteractor.getUser().getEmailInEmail(),
                    resourcesProvider.getString(R.string.send_email_with));
        } else {
            saveEmailToContacts();
        }
    }

    @Override
    public void unbindView() {
        // super.unbindView clears only the composite and nulls the view; emailSubscription is not
        // part of that composite, so it is disposed here.
        super.unbindView();
        disposeSafely(emailSubscription);
    }

    @Override
    public void bindView(@NonNull ActivateEmailInMvpView mvpView) {
        super.bindView(mvpView);

        // The hasEmail check controls only the analytics event; the email-in load below runs
        // either way. The location-permission state is included in the tracked user properties.
        PUser user = userInteractor.getUser();
        if (user.hasEmail()) {
            boolean hasLocationPermission = permissionsManager
                    .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            tracker.trackEmailInFlowStart(user.toUserProperties(hasLocationPermission));
        }

        // The progress bar is shown before the load starts. It is hidden on success, on a network
        // error and on a non-ApiError failure.
        view.showProgressBar();
        loadEmailIn();
    }

    public void trackNotification(String action, String context) {
        tracker.trackNotification(action, context);
    }
}
