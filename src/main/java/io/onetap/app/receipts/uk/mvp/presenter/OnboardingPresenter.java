/*
 * Drives the onboarding pager: it tracks app launches, handles back presses and paging, and
 * decides where a user goes once onboarding can continue. tryContinuingWithOnboarding picks one of
 * three paths: refresh an incomplete user and then navigate, navigate an existing completed user
 * at once, or, with no user, look for an existing account on the device and offer account
 * selection. navigateAfterOnboarding saves the user and cross-app token to preferences, then
 * either opens the main screen or skips the pager forward. Async work is added to the base class's
 * subscriptions.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.OnboardingMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.presentation.model.PUserAccount;
import io.onetap.app.receipts.uk.provider.SessionProvider;
import io.onetap.app.receipts.uk.util.CameraDefaults;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class OnboardingPresenter extends OneTapKitPresenter<OnboardingMvpView> {

    public Preferences preferences;

    public Tracker tracker;

    public IUserInteractor userInteractor;

    public SessionProvider sessionProvider;

    @Inject
    public OnboardingPresenter(Navigator navigator,
                               ResourcesProvider resourcesProvider,
                               Preferences preferences,
                               Tracker tracker,
                               IUserInteractor userInteractor,
                               IDataInteractor dataInteractor,
                               SessionProvider sessionProvider) {

        super(navigator, resourcesProvider, dataInteractor);
        this.preferences = preferences;
        this.tracker = tracker;
        this.userInteractor = userInteractor;
        this.sessionProvider = sessionProvider;
    }

    public void onActivityCreated(boolean isConfigChange) {
        // Tracking is skipped on configuration changes such as rotation, so one launch is counted
        // once.
        if (!isConfigChange) {

            // The first-launch flag is read before it is set, so the very first launch reports
            // true and later launches report false.
            tracker.trackAppLaunch(preferences.isFirstAppLaunch());

            preferences.setFirstAppLaunch();
        }
    }

    public boolean onBackPressed() {
        // Returning false on the first page lets the caller run the default back behaviour; any
        // other page moves back one page and consumes the press.
        if (view.getCurrentPagePosition() == 0) {
            return false;
        }

        view.moveToPreviousPage();

        return true;
    }

    public void onCloseButtonClick() {
        if (isUserValid()) {
            navigator.startMainActivity();
        }
    }

    public void startCamera() {
        if (isUserValid()) {
            navigator.startMainActivityWithCameraMode(CameraDefaults.MODE);
        }
    }

    public void tryContinuingWithOnboarding() {
        if (userInteractor.hasUser() && !userInteractor.getUser().hasCompletedOnboardingFlow()) {
            view.showProgressDialog(resourcesProvider.getString(R.string.loading_data));
            // refreshUser(true) fetches a fresh user; take(1) navigates on the first result only.
            subscriptions.add(userInteractor.refreshUser(true)
                    .take(1)
                    .subscribe(this::onUserRefreshed, this::onRefreshError));
        } else if (userInteractor.hasUser()) {
            navigateAfterOnboarding();
        } else {
            loadExistingAccounts();
        }
    }

    private void onUserRefreshed(PUser user) throws Exception {
        view.hideProgressDialog();
        navigateAfterOnboarding();
    }

    private void onRefreshError(Throwable throwable) throws Exception {
        view.hideProgressDialog();
        if (!errorHandler.handle(throwable)) {
            // When the shared handler does not take the error, its raw message is shown.
            view.showError(throwable.getMessage());
        }
    }

    public final void navigateAfterOnboarding() {
        PUser user = userInteractor.getUser();

        // User data and the cross-app token are saved on every call, before any navigation.
        preferences.persistUserData(user, userInteractor.getCrossAppToken());

        // Page 5 is excluded, so a completed user on that page stays there. For example, a
        // completed user on page 0 goes to the main screen, an incomplete user on page 0 is moved
        // forward twice to page 2, and an incomplete user on page 3 is left where they are.
        if (user.hasCompletedOnboardingFlow() && view.getCurrentPagePosition() != 5) {
            navigator.startMainActivity();
        } else {
            if(view.getCurrentPagePosition() == 0){
                view.moveToNextPage();
                view.moveToNextPage();
            }
        }
    }

    public final void loadExistingAccounts() {
        // The account is wrapped into a list and dropped when empty, so account selection appears
        // only for an account that has a cross-app token.
        subscriptions.add(sessionProvider.getExistingReceiptsAccount()
                .map(OnboardingPresenter::toAccountList)
                .filter(OnboardingPresenter::isAccountListNotEmpty)
                .subscribe(this::showAccountSelection, this::onExistingAccountsError));
    }

    private void onExistingAccountsError(Throwable throwable) throws Exception {
        // No readable existing account: account selection is not shown and onboarding continues.
    }

    private void showAccountSelection(ArrayList<PUserAccount> accounts) throws Exception {
        view.moveToAccountSelection(accounts);
    }

    public static ArrayList<PUserAccount> toAccountList(PUserAccount account) throws Exception {
        ArrayList<PUserAccount> accounts = new ArrayList<>();
        // The list always holds zero or one entry: the account only when its cross-app token is
        // non-null.
        if (account.getCrossAppToken() != null) {
            accounts.add(account);
        }
        return accounts;
    }

    public static boolean isAccountListNotEmpty(ArrayList<PUserAccount> accounts) throws Exception {
        return accounts.size() > 0;
    }

    public void moveToLoginPage(){
        view.moveToLogin();
    }

    public void trackWalkthroughCompleted(){
        tracker.trackWalkthroughCompleted(false);
    }

    public void moveToNextPage(){
        view.moveToNextPage();
    }

    public Locale getLocale() {
        return userInteractor.getLocale();
    }
}
