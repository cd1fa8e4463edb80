/*
 * Links the user's account to an accountant by code. bindView checks that a user and a receipt
 * application are valid, sends the user's properties to analytics, and then shows either the
 * current accountant or a code input. onShareWithAccountantClick stores the code, opens a
 * confirmation dialog in its loading state and fetches the accountant. The dialog's confirm action
 * calls linkAccountant, which reuses the stored accountantCode, so a code must be entered before
 * linking. onStopSharingClick clears the input and unlinks; success shows the code input again.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.ShareAccountMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.model.PAccountant;
import io.onetap.app.receipts.uk.presentation.model.PUser;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

import timber.log.Timber;

@Scopes.ActivityScoped
public class ShareAccountPresenter extends OneTapKitPresenter<ShareAccountMvpView> {
	
	public Tracker tracker;
	public IUserInteractor userInteractor;
	public IDataInteractor dataInteractor;
	public PermissionsManager permissionsManager;
	/**
	 * Set by onShareWithAccountantClick and read by linkAccountant. It is null until a code has
	 * been entered.
	 */
	public String accountantCode;
	
	/**
	 * Constructor.
	 *
	 * @param navigator          coordinator responsible for managing {@link OneTapKitPresenter#view} navigation.
	 * @param resourcesProvider  which provides resources to reside outside/independent of the {@link
	 *                           OneTapKitPresenter#view} lifecycle.
	 * @param tracker            analytics tracker.
	 * @param permissionsManager {@link PermissionsManager}.
	 * @param userInteractor     {@link IUserInteractor}.
	 * @param dataInteractor     {@link IDataInteractor}.
	 */
	@Inject
	public ShareAccountPresenter(Navigator navigator, ResourcesProvider resourcesProvider,
			Tracker tracker, PermissionsManager permissionsManager, IUserInteractor userInteractor,
			IDataInteractor dataInteractor) {
		
		super(navigator, resourcesProvider, dataInteractor);
		this.tracker = tracker;
		this.permissionsManager = permissionsManager;
		this.userInteractor = userInteractor;
		this.dataInteractor = dataInteractor;
	}
	
	@Override
	public void bindView(@NonNull ShareAccountMvpView view) {
		super.bindView(view);
		
		if (!isUserValid()) {
			Timber.e("In share account presenter with invalid (null) user!");
			return;
		}
		
		if (!isReceiptApplicationValid()) {
			Timber.e("In share account presenter with invalid (null) user ReceiptApplication!");
			return;
		}
		
		PUser user = userInteractor.getUser();
		// Whether precise location is granted is sent along with the user properties.
		boolean isLocationPermissionGranted = permissionsManager.hasPermission("android.permission.ACCESS_FINE_LOCATION");
		tracker.identifyUser(user.toUserProperties(isLocationPermissionGranted));
		
		// A linked accountant is shown with the flag set to false here, while
		// onLinkedAccountantLoaded passes true after a fresh link.
		if (dataInteractor.hasAccountant()) {
			String imageUrl = dataInteractor.getAccountantImageUrl();
			String name = dataInteractor.getAccountantName();
			view.showSharingAccountWith(imageUrl, name, false);
		} else {
			view.showCodeInput(false);
		}
	}
	
	public void linkAccountant() {
		if (!isUserValid()) {
			return;
		}
		
		subscriptions.add(dataInteractor.linkAccountant(accountantCode)
				.subscribe(this::onLinkedAccountantLoaded, this::onLinkAccountantError));
	}
	
	public void onAskAccountantForCodeClick() {
		String subject = resourcesProvider.getString(R.string.ask_accountant_subject);
		// Android N and later need an explicit parsing mode, so the legacy mode is passed there.
		// Older versions use the single-argument form.
		Spanned body = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? Html.fromHtml(resourcesProvider.getString(R.string.ask_accountant_body), Html.FROM_HTML_MODE_LEGACY)
				: Html.fromHtml(resourcesProvider.getString(R.string.ask_accountant_body));
		String appsPickerTitle = resourcesProvider.getString(R.string.send_email_with);
		String appsPickerError = resourcesProvider.getString(R.string.no_app_found_to_send_mail);
		
		navigator.startAskAccountantForCodeChooser(subject, body, appsPickerTitle, appsPickerError);
	}
	
	public void onShareWithAccountantClick(@NonNull String code) {
		accountantCode = code;
		
		if (isViewAttached()) {
			// The dialog is opened in its empty state, with null image and name and the flag set
			// to true, before the fetch fills it in. Its confirm action runs linkAccountant.
			view.showShareAccountDialog(this::linkAccountant);
			view.updateShareAccountDialog(null, null, true);
		}
		
		// If the user check fails, the dialog stays open in that initial state because no fetch is
		// made.
		if (!isUserValid()) {
			return;
		}
		
		// The lookup uses the upper-cased code, so "ab12" is fetched as "AB12".
		subscriptions.add(dataInteractor.getAccountant(code.toUpperCase())
				.subscribe(this::onAccountantFetched, this::onAccountantFetchError));
	}
	
	public void onStopSharingClick() {
		if (!isUserValid()) {
			return;
		}
		
		if (isViewAttached()) {
			view.clearCodeInput();
		}
		
		subscriptions.add(
				dataInteractor.unlinkAccountant().subscribe(this::onUnlinkSuccess, this::onUnlinkError));
	}
	
	private void onLinkedAccountantLoaded(PAccountant accountant) throws Exception {
		if (isViewAttached()) {
			view.showSharingAccountWith(accountant.getImageUrl(), accountant.getName(), true);
		}
	}
	
	private void onLinkAccountantError(Throwable error) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(error);
		}
	}
	
	private void onAccountantFetched(PAccountant accountant) throws Exception {
		if (isViewAttached()) {
			view.updateShareAccountDialog(accountant.getImageUrl(), accountant.getName(), false);
			// The share is tracked only when a fetch succeeds while a view is attached.
			tracker.trackSharedWithAccountant();
		}
	}
	private void onAccountantFetchError(Throwable error) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(error);
			// On a failed fetch, the open dialog is closed before the error dialog is shown.
			view.dismissShareAccountDialog();
			view.showShareAccountErrorDialog();
		}
	}
	
	private void onUnlinkSuccess(Object o) throws Exception {
		if (isViewAttached()) {
			view.showCodeInput(true);
		}
	}
	
	private void onUnlinkError(Throwable error) throws Exception {
		if (isViewAttached()) {
			errorHandler.handle(error);
		}
	}
}
