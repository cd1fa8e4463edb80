/*
 * Drives the settings screen: it caches the signed-in user, fills in the name, email and avatar,
 * and hides the menu options that the feature flags turn off. bindView subscribes to the user
 * stream, and each emission replaces the user field, which showUserDetails, onLogoutClick and
 * updateSettings later read. The save-receipts-as-photos toggle runs through a permission flow:
 * onSaveReceiptsAsPhotosClick, then a rationale or permission dialog, then
 * onRequestPermissionsResult, then updateSettings. Logout shows progress, calls the auth
 * interactor and, on completion, resets analytics, preferences and auth state before sending the
 * user to onboarding.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.events.EventTypes;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.SettingsMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PFeatures;
import io.onetap.app.receipts.uk.presentation.model.PPeriod;
import io.onetap.app.receipts.uk.presentation.model.PReceiptApplication;
import io.onetap.app.receipts.uk.presentation.model.PSettings;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TextUtils;
import io.onetap.kit.util.Pair;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class SettingsPresenter extends OneTapKitPresenter<SettingsMvpView> {
	
	public Tracker tracker;
	public Bus bus;
	public Preferences preferences;
	public PermissionsManager permissionsManager;
	public IAuthInteractor authInteractor;
	public IUserInteractor userInteractor;
	public IDataInteractor dataInteractor;
	public DateFormatter dateFormatter;
	
	/**
	 * Holds the most recent user from observeUser. It stays null until onUserChanged first runs.
	 */
	public PUser user;
	
	/**
	 * Constructor.
	 *
	 * @param navigator          the {@link Navigator} for handling UI navigation.
	 * @param resourcesProvider  the {@link ResourcesProvider} for accessing resources.
	 * @param tracker            analytics tracker.
	 * @param preferences        User data preferences.
	 * @param permissionsManager {@link PermissionsManager}.
	 * @param bus                event bus.
	 * @param authInteractor     {@link IAuthInteractor}.
	 * @param userInteractor     {@link IUserInteractor}.
	 * @param dataInteractor     {@link IDataInteractor}.
	 * @param dateFormatter      {@link DateFormatter}.
	 */
	@Inject
	public SettingsPresenter(Navigator navigator, ResourcesProvider resourcesProvider, Tracker tracker,
			Preferences preferences, PermissionsManager permissionsManager, Bus bus, IAuthInteractor authInteractor,
			IUserInteractor userInteractor, IDataInteractor dataInteractor, DateFormatter dateFormatter) {
		
		// dataInteractor goes both to the superclass and to this class's own field, so both layers
		// use the same instance.
		super(navigator, resourcesProvider, dataInteractor);
		this.tracker = tracker;
		this.preferences = preferences;
		this.permissionsManager = permissionsManager;
		this.bus = bus;
		this.authInteractor = authInteractor;
		this.userInteractor = userInteractor;
		this.dataInteractor = dataInteractor;
		this.dateFormatter = dateFormatter;
	}
	
	@Override
	public void bindView(@NonNull SettingsMvpView view) {
		super.bindView(view);
		
		// When the check fails, no user subscription is made, so no user updates reach the view
		// from this presenter.
		if (!isUserValid()) {
			return;
		}
		
		// Each emission replaces the cached user and re-renders it if a view is attached. Errors
		// reach the error handler only while a view is attached.
		subscriptions.add(userInteractor.observeUser().subscribe(this::onUserChanged, this::onUserError));
	}
	
	private void onUserError(Throwable error) throws Exception {
		// Errors that arrive after the view detaches are dropped.
		if (isViewAttached()) {
			errorHandler.handle(error);
		}
	}
	
	/**
	 * Updates the saved user and updates presences layer to new user values.
	 *
	 * @param user updated user.
	 */
	private void onUserChanged(PUser user) throws Exception {
		this.user = user;
		if (isViewAttached()) {
			showUserDetails();
		}
	}
	
	/**
	 * Emits the number of scans left together with its label, observed on the main thread.
	 */
	public Observable<Pair<String, String>> getScansLeftLabel() {
		// Maps each scans-left count to a pair of its number text and its plural label, so 3
		// becomes "3" plus the plural form for quantity 3. Only delivery moves to the main thread,
		// because the mapping sits upstream of observeOn.
		return dataInteractor.getScansLeft()
				.map(this::buildScansLeftLabel)
				.observeOn(AndroidSchedulers.mainThread());
	}
	
	private Pair<String, String> buildScansLeftLabel(Integer scansLeft) throws Exception {
		String amount = Integer.toString(scansLeft);
		String label = resourcesProvider.getPluralString(R.plurals.scans_left, scansLeft);
		return new Pair<>(amount, label);
	}
	
	/**
	 * @return True if the User has Prime.
	 */
	public Observable<Boolean> isPrime() {
		return dataInteractor.isPrime();
	}
	
	/**
	 * update the settings UI with initial values
	 */
	public void setupSettingsScreen() {
		
		// The toggle shows on only when the stored setting is on and write-storage permission is
		// granted. A revoked permission therefore shows the toggle off without changing the stored
		// setting.
		if (isUserValid() && isReceiptApplicationValid() && isViewAttached()) {
			boolean savePhotosAsReceipt = dataInteractor.getSavePhotosToCameraRoll() && permissionsManager
					.hasPermission(WRITE_EXTERNAL_STORAGE);
			
			view.setSaveReceiptsAsPhotos(savePhotosAsReceipt);
		}
		
		// This subscription is added even when the checks above fail. Each feature emission hides
		// the options that are disabled.
		subscriptions.add(dataInteractor.observeFeatures().subscribe(this::hideUnavailableOptions));
	}
	
	public String getUsersWentPrimeLabel() {
		// The subscriber count chooses the plural form and is also inserted into the text.
		int usersWentPrimeCount = dataInteractor.getNewMonthlyPrimeSubscribers();
		return resourcesProvider.getPluralStringWithQuantity(R.plurals.users_went_prime, usersWentPrimeCount);
	}
	
	public void refreshHomeData() {
		subscriptions.add(dataInteractor.refreshHomeData().subscribe(SettingsPresenter::onReceiptApplicationRefreshed,
				this::onRefreshError));
	}
	
	/**
	 * Show new data for the users name and email
	 */
	public final void showUserDetails() {
		if (!isUserValid()) {
			return;
		}
		
		// A missing first or last name becomes an empty string, so a user with only the last name
		// "Smith" gives " Smith". The trim below is what detects the case where both are empty and
		// fullname is a single space.
		String name = !TextUtils.isEmpty(user.getFirstName()) ? user.getFirstName() : "";
		String surname = !TextUtils.isEmpty(user.getLastName()) ? user.getLastName() : "";
		boolean hasFullName;
		
		String fullname = String.format("%s %s", name, surname);
		// When both names are empty, the update-profile string stands in for the name and the flag
		// passed to setUser is true. Otherwise the flag is false.
		if (TextUtils.isEmpty(fullname.trim())) {
			fullname = resourcesProvider.getString(R.string.update_profile);
			hasFullName = true;
		} else {
			hasFullName = false;
		}
		
		String email = !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : "";
		view.setUser(fullname, email, hasFullName);
		
		// When the user has no avatar URL, setAvatar is not called at all.
		if (!TextUtils.isEmpty(user.getAvatarUrl())) {
			view.setAvatar(user.getAvatarUrl());
		}
	}
	
	public void onUnLimitedScansClick() {
		tracker.trackViewedPrime("Settings");
		navigator.startPrimeSubscriptionActivity();
	}
	
	public void trackUserProfileTapped() {
		tracker.trackUserProfileTapped();
	}
	
	public void onExportClick() {
		if (isViewAttached()) {
			// The dialog offers two yearly periods, those that getPeriod returns for offsets 0 and
			// 1.
			view.showExportDialog(formatPeriodLabel(0), formatPeriodLabel(1));
		}
	}
	
	/**
	 * Asks the data interactor for the period at this offset and formats its start and end dates
	 * as one yearly label.
	 */
	public final String formatPeriodLabel(int yearsOffset) {
		PPeriod period = dataInteractor.getPeriod(yearsOffset);
		return dateFormatter.formatYearlyPeriod(period.getStartDate(), period.getEndDate(), false);
	}
	
	public void onShareWithAccountantClick() {
		navigator.startShareAccountActivity();
	}
	
	public void onAddIncomeClick() {
		navigator.navigateToAppOrGooglePlay(resourcesProvider.getString(R.string.tax_app_id));
	}
	
	public void onIncomeTaxClick() {
		navigator.startIncomeTaxActivity();
		tracker.trackIncomeTaxTapped();
	}
	
	public void onTagsClick() {
		tracker.trackMyTagsScreenOpened();
		navigator.startManageTagsActivity();
	}
	
	public void onReferAFriendClick() {
		tracker.trackViewedReferral("Settings");
		navigator.startReferActivity();
	}
	
	public void onSettingsEmailInClick() {
		navigator.startSettingsEmailInActivity();
	}
	
	public void onSupportClick() {
		navigator.startSupportActivity(resourcesProvider.getString(R.string.feedback_subject));
		tracker.trackSupportTapped();
	}
	
	public void onLegalClick() {
		navigator.startLegalActivity();
		tracker.trackLegalTapped();
	}
	
	public void onRateClick() {
		// Builds a store URI from this app's own package name, so the listing opened always
		// matches the installed app.
		navigator
				.viewUrl(String.format("market://details?id=%s", resourcesProvider.getContext().getPackageName()));
		tracker.trackRateTapped();
	}
	
	public void onLogoutClick() {
		if (!isUserValid()) {
			return;
		}
		
		// The progress indicator is hidden later by onLogoutError or onLogoutComplete, and only if
		// a view is still attached.
		view.showProgress(resourcesProvider.getString(R.string.logging_out));
		
		// The id is captured before the call, so the completion callback clears notifications for
		// this id even if the user field changes meanwhile.
		long userId = user.getId();
		// Success values are ignored. Local cleanup runs only in the completion callback, so a
		// logout that errors leaves preferences and auth state in place.
		authInteractor.logout(userId).subscribe(SettingsPresenter::onLogoutResponse,
				this::onLogoutError,
				() -> onLogoutComplete(userId)
		);
		
		// The logout is tracked right after subscribing, whatever the outcome.
		tracker.trackLogout();
	}
	
	public static void onLogoutResponse(Object response) throws Exception {
		// Do nothing for now.
	}
	
	/**
	 * Handle successful logout, navigate to OnBoarding and cleanup everything.
	 */
	private void onLogoutComplete(long id) throws Exception {
		// Cleanup order: reset the tracker, clear notifications for this user id, clear
		// preferences and auth state, then broadcast that the user is logged out.
		tracker.reset();
		tracker.clearMixpanelNotifications(String.valueOf(id));
		preferences.clear();
		authInteractor.clear();
		bus.post(new EventTypes.QuickSettingsTileUserLoggedIn(false));
		// Cleanup above runs even when the view has detached. Only hiding progress and navigating
		// need an attached view.
		if (isViewAttached()) {
			view.hideProgress();
			navigator.startOnBoardingActivity(true);
		}
	}
	
	/**
	 * Called after an error occurs while logging out.
	 */
	private void onLogoutError(Throwable error) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(error);
			view.hideProgress();
		}
	}
	
	public void trackNotification (String title, String text) {
		tracker.trackNotification (title, text);
	}
	
	public static void onReceiptApplicationRefreshed(PReceiptApplication refreshed) throws Exception {
		// Do nothing for now.
	}
	
	private void onRefreshError(Throwable error) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(error);
		}
	}
	
	public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
		// Only the write-storage request code is handled. Results for any other code are ignored.
		final boolean granted = permissionsManager.checkGrantedPermissions(requestCode, grantResults);
		switch (requestCode) {
			
			// request code used for the write external storage permission
			case DefaultPermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
				if (granted) {
					// A grant persists the setting as on. updateSettings skips the save if it is
					// already on.
					updateSettings(true);
				} else {
					if (isViewAttached()) {
						// On denial, the toggle is reset to off and an error is shown whose action
						// opens the app's permission settings.
						view.setSaveReceiptsAsPhotos(false);
						navigator.showError(resourcesProvider.getString(R.string.permission_never_ask),
								resourcesProvider.getString(R.string.permission_never_ask_settings),
								this::openAppPermissionSettings);
					}
				}
			}
		}
	}
	
	private void openAppPermissionSettings() {
		view.openPermissionSettings();
	}
	private void hideUnavailableOptions(PFeatures features) throws Exception {
		// Feature emissions that arrive while no view is attached are ignored.
		if (!isViewAttached()) {
			return;
		}
		// Each false flag hides one option. A true flag never shows an option again once it has
		// been hidden.
		if (!features.isShareWithAccountantOptionVisible()) {
			view.hideShareWithAccountant();
		}
		
		if (!features.isReferAFriendEnabled()) {
			view.hideReferAFriend();
		}
		
		if (!features.isIncomeTaxOptionVisible()) {
			view.hideIncomeTax();
		}
		
		if (!features.isTaxAppAvailable()) {
			view.hideAddIncome();
		}
	}
	
	public void onSaveReceiptsAsPhotosClick(boolean enable) {
		// When the permission is held, the choice is saved directly in either direction. Without
		// it, turning the toggle off does nothing, and turning it on shows a rationale dialog or a
		// permission dialog, chosen by shouldShowRequestPermissionRationale.
		if (permissionsManager.hasPermission(WRITE_EXTERNAL_STORAGE)) {
			updateSettings(enable);
		} else if (enable) {
			if (permissionsManager.shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
				view.showWriteExternalStorageRationaleDialog();
			} else {
				view.showWriteExternalStoragePermissionDialog();
			}
		}
	}
	
	public void onWriteExternalRationaleAllowClick() {
		// This request code is the one onRequestPermissionsResult switches on, so the result comes
		// back to that branch.
		permissionsManager.requestPermission(WRITE_EXTERNAL_STORAGE, DefaultPermissionsManager.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
	}
	
	public void onWriteExternalRationaleAllowDismissed() {
		// Dismissing the rationale resets the toggle only if the permission is still missing.
		if (!permissionsManager.hasPermission(WRITE_EXTERNAL_STORAGE) && isViewAttached()) {
			view.setSaveReceiptsAsPhotos(false);
		}
	}
	
	public void updateSettings(boolean enable) {
		if (isUserValid() && isReceiptApplicationValid()) {
			
			// The settings object is changed in place and then sent with the cached user's id.
			PSettings settings = dataInteractor.getSettings();
			
			// Nothing happens when the value is unchanged. For example, if the stored value is
			// true and enable is true, no update call is made.
			if (settings.getSavePhotosToCameraRoll() != enable) {
				settings.setSavePhotosToCameraRoll(enable);
				
				subscriptions.add(dataInteractor.updateSettings(settings, user.getId())
						.subscribe(SettingsPresenter::onSettingsSaved, this::onSettingsUpdateError));
			}
		}
	}
	
	/**
	 * Saved settings are ignored; only failures, handled in onSettingsUpdateError, reach the view.
	 */
	public static void onSettingsSaved(PSettings savedSetting) throws Exception {
		//do nothing
	}
	
	private void onSettingsUpdateError(Throwable cause) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(cause);
		}
	}
	
}
