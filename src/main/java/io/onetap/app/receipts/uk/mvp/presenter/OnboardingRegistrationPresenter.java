/*
 * Drives the onboarding sign-in screen. It starts email, Google, Facebook, invitation, web-token
 * and cross-app logins through the auth interactor, and both observer factories send a successful
 * user to onUserAuthenticated. Each login builds its Observer with createAuthObserver or
 * createCrossAppObserver, and each factory first disposes the previous pending subscription, so
 * only the newest attempt keeps reporting. onUserAuthenticated saves the user and records
 * analytics. Unless the login was cross-app, it then calls routeAfterLogin, which picks the next
 * onboarding page, the main screen or the add-receipt page. Deep links and Branch sessions are
 * resolved by the link processor, and a stored Branch link feeds referral data into sign-ups and
 * lead-source tracking.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.installations.FirebaseInstallations;

import io.branch.referral.BranchError;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.auth.FacebookAuthenticatorListener;
import io.onetap.app.receipts.uk.auth.GoogleAuthenticatorListener;
import io.onetap.app.receipts.uk.deeplinks.Action;
import io.onetap.app.receipts.uk.deeplinks.BranchAction;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.deeplinks.RecoverPasswordAction;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.OnBoardingEntryMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.Patterns;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.branchlinks.BranchLink;
import io.onetap.kit.data.model.branchlinks.InvitationBranchLink;
import io.onetap.kit.data.model.branchlinks.ReferralBranchLink;
import io.onetap.kit.data.model.branchlinks.WebSignInBranchLink;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class OnboardingRegistrationPresenter extends OneTapKitPresenter<OnBoardingEntryMvpView>
        implements GoogleAuthenticatorListener, FacebookAuthenticatorListener {

    public Preferences preferences;
    public PermissionsManager permissionsManager;
    public Tracker tracker;
    public Bus bus;
    public IUserInteractor userInteractor;
    public IAuthInteractor authInteractor;
    /**
     * dataSource holds the same IDataInteractor that the superclass stores as dataInteractor, so
     * both names reach one object.
     */
    public IDataInteractor dataSource;
    public IReceiptInteractor receiptInteractor;
    public LinkProcessor linkProcessor;

    /**
     * Observer for the most recent login request; every login method replaces it.
     */
    public Observer<PUser> userObserver;
    /**
     * Subscription of the current login request. It is set in onSubscribe of either observer and
     * disposed when the next observer is created.
     */
    public Disposable pendingDisposable;
    /**
     * Last Branch link given to handleBranchLink. getReferralBranchLink and trackLeadSource read
     * it, so it must be set before a sign-up for referral data to be sent.
     */
    public BranchLink branchLink;

    /**
     * Stops authenticateWithEmail from starting a second request while one runs. It is cleared on
     * a validation failure and on error or completion of either observer.
     */
    public boolean emailAuthInProgress = false;
    //A variable that tracks if the current login is a cross app login
    public boolean crossAppLogin = false;

    @Inject
    public OnboardingRegistrationPresenter(Navigator navigator,
                                           ResourcesProvider resourcesProvider,
                                           Preferences preferences,
                                           PermissionsManager permissionsManager,
                                           Tracker tracker,
                                           Bus bus,
                                           IUserInteractor userInteractor,
                                           IAuthInteractor authInteractor,
                                           IDataInteractor dataSource,
                                           IReceiptInteractor receiptInteractor,
                                           LinkProcessor linkProcessor) {
        // The superclass builds errorHandler from navigator and resources, so it is ready before
        // any request starts.
        super(navigator, resourcesProvider, dataSource);

        this.preferences = preferences;
        this.permissionsManager = permissionsManager;
        this.tracker = tracker;
        this.bus = bus;
        this.userInteractor = userInteractor;
        this.authInteractor = authInteractor;
        this.dataSource = dataSource;
        this.receiptInteractor = receiptInteractor;
        this.linkProcessor = linkProcessor;
    }

    /**
     * For a user who finished onboarding, a loading dialog is shown while a chain runs. The chain
     * loads default data for the user id, refreshes home data, reads the receipt list and turns it
     * into a has-receipts flag. Any other user is moved to the next onboarding page, and the
     * tax-preference screen view is tracked.
     */
    public final void routeAfterLogin(PUser user) {
        if (user.hasCompletedOnboardingFlow()) {
            if (isViewAttached()) {
                view.showProgressDialog(resourcesProvider.getString(R.string.loading_data));
            }
            // Each step runs only after the previous one emits; refreshHomeData ignores the loaded
            // application and loadReceipts ignores the refreshed one. An error at any step goes to
            // onLoadError.
            subscriptions.add(
                    dataSource.loadDefaultData(user.getId())
                            .flatMap(this::refreshHomeData)
                            .map(this::loadReceipts)
                            .map(OnboardingRegistrationPresenter::hasReceipts)
                            .subscribe(this::onSyncResult, this::onLoadError)
            );
        } else {
            if (isViewAttached()) {
                view.moveToNextPage();
            }
            tracker.trackTaxPreferenceScreenViewed();
        }
    }

    /**
     * Routes the stored user. This is the routing step that onUserAuthenticated skips when
     * crossAppLogin is true.
     */
    public void finishWithCrossAppTokenLogin() {
        this.routeAfterLogin(userInteractor.getUser());
    }

    private ObservableSource<PReceiptApplication> refreshHomeData(PReceiptApplication receiptApplication) throws Exception {
        return dataSource.refreshHomeData();
    }

    private List loadReceipts(PReceiptApplication application) throws Exception {
        return receiptInteractor.getReceipts();
    }

    /**
     * An empty list gives false, so the user is sent to the add-receipt page; a single receipt
     * already gives true and opens the main activity.
     */
    public static Boolean hasReceipts(List receipts) throws Exception {
        return receipts.size() > 0;
    }

    /**
     * If the view has detached by the time the sync ends, nothing is shown and no navigation
     * happens.
     */
    private void onSyncResult(Boolean hasRecords) throws Exception {
        if (isViewAttached()) {
            view.hideProgressDialog();
            if (hasRecords) {
                navigator.startMainActivity();
            } else {
                view.moveToAddReceiptPage();
            }
        }
    }

    /**
     * Errors that arrive after the view detaches are dropped without reaching the error handler.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            errorHandler.handle(throwable);
            view.hideProgressDialog();
        }
    }

    /**
     * On the first page (position 0) the pager moves forward before progress is shown; on later
     * pages it stays put. With no view attached, no request is made.
     */
    public final void loginWithInvitation(String email, String token) {
        if (isViewAttached()) {
            if (view.getCurrentPagePosition() == 0) {
                view.moveToNextPage();
            }
            view.showProgressBar();
            userObserver = createAuthObserver("Invitation Token");
            authInteractor.loginWithInvitation(email, token).subscribe(userObserver);
        }
    }

    /**
     * Same page handling as loginWithInvitation, but it authenticates with one web login token.
     */
    public final void loginWithWebToken(String token) {
        if (isViewAttached()) {
            if (view.getCurrentPagePosition() == 0) {
                view.moveToNextPage();
            }

            view.showProgressBar();
            userObserver = createAuthObserver("Web App Token");
            authInteractor.loginWithLoginToken(token).subscribe(userObserver);
        }
    }

    /**
     * Common success path for every login. It saves the user with the current cross-app token,
     * hides both progress indicators and builds analytics properties that include whether fine
     * location permission is granted. New sign-ups are tracked as registrations and get
     * lead-source tracking; returning users are tracked as logins. At the end it fetches the
     * installation id asynchronously and, only on success, stores it and registers push
     * notifications.
     */
    public final void onUserAuthenticated(PUser user, String authenticationType) {
        preferences.persistUserData(user, userInteractor.getCrossAppToken());
        if (isViewAttached()) {
            view.hideProgressDialog();
            view.hideProgressBar();
        }

        Tracker.UserProperties userProperties =
                user.toUserProperties(permissionsManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));

        if (user.isNewSignUp()) {
            tracker.trackUserRegistered(userProperties, authenticationType);
            tracker.identifyUser(userProperties);
            trackLeadSource(userProperties);
        } else {
            tracker.identifyUser(userProperties);
            tracker.trackUserLoggedIn(userProperties, authenticationType);
        }

        bus.post(new EventTypes.QuickSettingsTileUserLoggedIn(true));

        // Crashlytics is touched only outside JUnit runs, which isRunningUnitTest detects from the
        // call stack.
        if (!isRunningUnitTest()) {
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.getId()));
        }

        // The observer sets crossAppLogin just before this call: createAuthObserver sets it to
        // false and createCrossAppObserver sets it to true.
        if (!crossAppLogin) {
            routeAfterLogin(user);
        }

        FirebaseInstallations.getInstance().getId()
                .addOnSuccessListener(
                        installationId -> saveInstallationAndRegister(user, installationId));
    }

    private void saveInstallationAndRegister(PUser user, String installationId) {
        preferences.setInstallationId(installationId);
        registerNotifications(user);
    }

    /**
     * Closes the screen before running the action. With no view attached, the action is not run at
     * all.
     */
    public final void runRecoverPasswordAction(RecoverPasswordAction action) {
        if (isViewAttached()) {
            view.finish();
            action.run();
        }
    }

    /**
     * Reads the token and installation id from preferences, so it relies on
     * saveInstallationAndRegister having stored the id first. The tracker registration always
     * runs. The server registration takes only the first result, and its returned Disposable is
     * not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    public final void registerNotifications(PUser user) {
        String firebaseToken = preferences.getFirebaseToken();
        String installationId = preferences.getInstallationId();
        tracker.registerMixpanelNotifications(String.valueOf(user.getId()), firebaseToken);

        authInteractor.registerPushNotifications(user.getId(), installationId, firebaseToken)
                .take(1)
                .subscribe(OnboardingRegistrationPresenter::onPushRegistered,
                        OnboardingRegistrationPresenter::logPushRegistrationError);
    }

    /**
     * Sends the lead source only when a Branch link is stored and has both a channel and a
     * campaign; otherwise nothing is tracked.
     */
    public final void trackLeadSource(Tracker.UserProperties userProperties) {
        if (branchLink != null &&
                branchLink.getChannel() != null &&
                branchLink.getCampaign() != null) {

            tracker.trackLeadSource(userProperties,
                    branchLink.getChannel(),
                    branchLink.getCampaign());
        }
    }

    public static void onPushRegistered(Boolean success) throws Exception {

    }

    /**
     * A failed registration is only logged; it is not retried and nothing is shown to the user.
     */
    public static void logPushRegistrationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Failed to register token");
    }

    /**
     * One button serves both email flows. With a valid address, a password that TextUtils.isEmpty
     * reports empty means sign-up, with the stored referral link if any, and any other password
     * means login. Typical trace: a first tap with no password calls signupWithEmail; a 422 reply
     * reveals the password field; a second tap with a password calls loginWithEmail.
     */
    public void authenticateWithEmail() {
        if (isViewAttached() && !emailAuthInProgress) {
            emailAuthInProgress = true;
            view.hideKeyboard();
            String email = view.getEmail();
            String password = view.getPassword();

            // A bad address returns early but first clears the in-progress flag, so the user can
            // correct it and tap again.
            if (TextUtils.isEmpty(email) ||
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

                view.setEmailError(resourcesProvider.getString(R.string.invalid_email));
                emailAuthInProgress = false;
                return;
            }

            view.showProgressBar();

            if (TextUtils.isEmpty(password)) {
                userObserver = createAuthObserver("Email");
                ReferralBranchLink referralLink = getReferralBranchLink();
                authInteractor.signupWithEmail(email, referralLink).subscribe(userObserver);
            } else {
                userObserver = createAuthObserver("Email");
                authInteractor.loginWithEmail(email, password).subscribe(userObserver);
            }
        }
    }


    public void navigateToRecoverPasswordActivity(String email) {
        navigator.startRecoverPasswordActivity(email);
    }

    /**
     * A blank error message is replaced by the generic unknown-error string before it is shown.
     */
    @Override
    public void onFacebookAuthenticationFailed(String error) {
        if (isViewAttached()) {
            if (TextUtils.isEmpty(error)) {
                error = resourcesProvider.getString(R.string.unknown_authentication_error);
            }
            navigator.showError(error);
        }
    }

    /**
     * A blank token counts as a failure and shows the generic error. Otherwise a progress dialog
     * is shown and the token is exchanged, together with the referral link if one is stored.
     */
    @Override
    public void onFacebookAuthenticationSuccess(String token) {
        if (isViewAttached()) {
            if (TextUtils.isEmpty(token)) {
                navigator.showError(resourcesProvider
                        .getString(R.string.unknown_authentication_error));
            } else {
                view.showProgressDialog(resourcesProvider
                        .getString(R.string.facebook_authentication_progress_text));

                userObserver = createAuthObserver("Facebook");
                ReferralBranchLink referralLink = getReferralBranchLink();
                authInteractor.loginWithFacebook(token, referralLink).subscribe(userObserver);
            }
        }

    }

    /**
     * Same blank-message fallback as the Facebook failure path.
     */
    @Override
    public void onGoogleAuthenticationError(String error) {
        if (isViewAttached()) {
            if (TextUtils.isEmpty(error)) {
                error = resourcesProvider.getString(R.string.unknown_authentication_error);
            }
            navigator.showError(error);
        }
    }

    /**
     * Same flow as the Facebook success path, with the Google progress text and token exchange.
     */
    @Override
    public void onGoogleAuthenticationSuccess(String token) {

        if (isViewAttached()) {
            if (TextUtils.isEmpty(token)) {
                navigator.showError(resourcesProvider
                        .getString(R.string.unknown_authentication_error));
            } else {
                view.showProgressDialog(resourcesProvider
                        .getString(R.string.google_authentication_progress_text));

                userObserver = createAuthObserver("Google");
                ReferralBranchLink referralLink = getReferralBranchLink();
                authInteractor.loginWithGoogle(token, referralLink).subscribe(userObserver);
            }
        }
    }

    /**
     * Uses the cross-app observer, which reports syncing state and sets crossAppLogin, so
     * onUserAuthenticated does not route. The result is delayed two seconds. RxJava's delay emits
     * on a computation thread, so observeOn brings the result back to the main thread before the
     * observer touches the view.
     */
    public void loginWithCrossAppToken(String crossAppToken) {
        if (isViewAttached()) {
            userObserver = createCrossAppObserver("Cross App Token");
            authInteractor
                    .loginWithCrossAppToken(crossAppToken)
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userObserver);
        }
    }

    /**
     * Only a password-recovery link is run here; any other URL is passed to linkProcessor.defer.
     */
    public void handleDeepLinkAction(String urlString) {
        final Action action = linkProcessor.process(urlString);
        if (action instanceof RecoverPasswordAction) {
            runRecoverPasswordAction((RecoverPasswordAction) action);
        } else {
            linkProcessor.defer(urlString);
        }
    }

    /**
     * Same split for Branch session data. A non-recovery action is deferred and, if it carries a
     * Branch link, that link is also handled at once.
     */
    public void onBranchSessionInitialized(JSONObject event) {
        Action action = linkProcessor.process(event);
        if (action instanceof RecoverPasswordAction) {
            runRecoverPasswordAction((RecoverPasswordAction) action);
        } else {
            linkProcessor.defer(event);
            if (action instanceof BranchAction) {
                handleBranchLink(((BranchAction) action).getBranchLink());
            }
        }
    }

    public void onBranchSessionInitFailed(BranchError branchError) {
        if (isViewAttached()) {
            navigator.showError(branchError.getMessage());
        }
    }

    /**
     * The link is stored even when a user already exists, but it is acted on only when there is
     * none. An invitation fills the email and logs in with its token. A referral fills the email
     * and opens the invitation onboarding screen with the inviter's name and image. A web sign-in
     * logs in with its token. Any other type is only stored.
     */
    public final void handleBranchLink(final BranchLink branchLink) {
        this.branchLink = branchLink;
        if (!userInteractor.hasUser()) {
            // 1 = invitation, 2 = referral, 3 = web sign-in
            switch (branchLink.getType()) {
                case 1:
                    InvitationBranchLink invitationBranchLink = (InvitationBranchLink) branchLink;
                    view.setEmail(invitationBranchLink.getInviteeEmail());
                    loginWithInvitation(invitationBranchLink.getInviteeEmail(),
                            invitationBranchLink.getInvitationToken());
                    break;
                case 2:
                    final ReferralBranchLink referralBranchLink =
                            (ReferralBranchLink) branchLink;

                    view.setEmail(referralBranchLink.getInviteeEmail());

                    String inviterName = referralBranchLink.getInviterName();
                    Uri inviterImage = referralBranchLink.getInviterImage();
                    // An absent image, or one whose string form is empty, is passed on as null.
                    String inviterImageString = (inviterImage != null) &&
                            !inviterImage.toString().equals("")
                            ? inviterImage.toString()
                            : null;

                    navigator.startInvitationOnboardingActivity(inviterImageString, inviterName);
                    break;
                case 3:
                    WebSignInBranchLink webSignInBranchLink = (WebSignInBranchLink) branchLink;
                    loginWithWebToken(webSignInBranchLink.getLoginToken());
                    break;
            }
        }
    }

    public void trackNotification(String action, String notificationType) {
        tracker.trackNotification(action, notificationType);
    }

    /**
     * Builds the observer for every login except the cross-app one. Disposing the previous pending
     * subscription first stops an earlier request from still calling onUserAuthenticated;
     * onSubscribe then stores the new subscription. authenticationType is the label passed on to
     * analytics.
     */
    public final Observer<PUser> createAuthObserver(final String authenticationType) {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }

        return new Observer<PUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                pendingDisposable = d;
            }

            @Override
            public void onNext(PUser user) {
                crossAppLogin = false;
                onUserAuthenticated(user, authenticationType);
            }

            @Override
            public void onError(Throwable e) {
                // API errors go to the generic handler only once the password field is visible.
                // Before that, a 422 reveals the password input instead. Other errors always go.
                if (isViewAttached() && (view.isPasswordInputVisible() || !(e instanceof ApiError))) {
                    errorHandler.handle(e);
                }
                // Failures that are not API errors always hide both progress indicators. API
                // errors hide the bar, but the dialog is hidden only on the 422 path that reveals
                // the password field. A 422 while the password field is already visible goes to
                // the error handler instead.
                if (!(e instanceof ApiError) && isViewAttached()) {
                    view.hideProgressBar();
                    view.hideProgressDialog();
                }
                if (e instanceof ApiError && isViewAttached()) {
                    view.hideProgressBar();
                    if (((ApiError) e).getResponseCode() == 422 &&
                            !view.isPasswordInputVisible()) {
                        view.showPasswordInput();
                        view.hideProgressDialog();
                    }
                }
                // Cleared on every error so the email button works again.
                emailAuthInProgress = false;
            }

            @Override
            public void onComplete() {
                emailAuthInProgress = false;
            }

        };
    }

    /**
     * Works like createAuthObserver, with these differences. Success shows the syncing-completed
     * state and marks the login cross-app. An error shows only the syncing error, without calling
     * the error handler or hiding progress.
     */
    public final Observer<PUser> createCrossAppObserver(final String authenticationType) {
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }

        return new Observer<PUser>() {
            @Override
            public void onSubscribe(Disposable d) {
                pendingDisposable = d;
            }

            @Override
            public void onNext(PUser user) {
                if (isViewAttached()) {
                    view.showSyncingCompleted();
                }
                crossAppLogin = true;
                onUserAuthenticated(user, authenticationType);
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    view.showSyncingError();
                }
                emailAuthInProgress = false;
            }

            @Override
            public void onComplete() {
                emailAuthInProgress = false;
            }

        };
    }

    /**
     * Returns the stored link only when its type is 2, the referral type in handleBranchLink's
     * mapping; otherwise it returns null, and the sign-up calls receive null.
     */
    public final ReferralBranchLink getReferralBranchLink() {
        if (branchLink != null && branchLink.getType() == 2) {
            return (ReferralBranchLink) branchLink;
        }
        return null;
    }

    /**
     * Check if the presenter is being run as part of local unit tests.
     *
     * @return true if run by unit test, false else.
     */
    public final boolean isRunningUnitTest() {
        // Walks the current thread's stack and returns true at the first frame whose class name
        // starts with the org.junit. package prefix.
        for (StackTraceElement element : Arrays.asList(Thread.currentThread().getStackTrace())) {
            if (element.getClassName().startsWith("org.junit.")) {
                return true;
            }
        }
        return false;
    }

}
