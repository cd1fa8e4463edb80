/*
 * Turns a deep-link string into an in-app navigation and returns whether the link was handled.
 * handleDeepLinkAction refuses the link when there is no user, takes the action name from the
 * host, or from the path for the configured link host, and passes it to handleAction.
 * handleAction's switch maps each known action to a Navigator call, and camera links go on to
 * handleCameraModeLink, which picks a capture mode from a query parameter. A false result covers
 * unknown actions, bad parameters and refused links.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.net.Uri;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

public class DeeplinkResolver {

    public Navigator navigator;
    public Tracker tracker;
    public ResourcesProvider resourcesProvider;
    public IUserInteractor userInteractor;
    public PermissionsManager permissionsManager;

    @Inject
    public DeeplinkResolver(Navigator navigator,
                            Tracker tracker,
                            ResourcesProvider resourcesProvider,
                            IUserInteractor userInteractor,
                            PermissionsManager permissionsManager) {

        this.navigator = navigator;
        this.tracker = tracker;
        this.resourcesProvider = resourcesProvider;
        this.userInteractor = userInteractor;
        this.permissionsManager = permissionsManager;
    }

    public boolean handleDeepLinkAction(String deepLink) {
        // With no user the link is neither parsed nor handled.
        if (!userInteractor.hasUser()) {
            return false;
        }
        Uri uri = Uri.parse(deepLink);
        String host = uri.getHost();
        // A missing host and the host "open" both leave the link unhandled.
        if (host == null || host.equals("open")) {
            return false;
        }
        // For the host held in the string resource, the action comes from the path with every
        // slash removed: "/showReceipt" gives "showReceipt", and "/a/b" gives "ab".
        if (host.equals(resourcesProvider.getString(R.string.branch_get_1tap_link))) {
            host = uri.getPath().replace("/", "");
        }

        return handleAction(host, uri);
    }

    /**
     * Returns true when the action is recognised and acted on. host must be non-null because a
     * switch on a null String throws NullPointerException, and matching is exact and
     * case-sensitive.
     */
    public boolean handleAction(String host, Uri uri) {
        switch (host) {
            case "viewRecents":
                navigator.startMainActivityAtTab(0);
                return true;
            case "showSelfAssessmentForm":
                navigator.startPdfViewerActivityWithBackstack(0);
                return true;
            case "showReceipt":
                // Example: receiptId=42 opens receipt 42, while a missing parameter returns false.
                String receiptId = uri.getQueryParameter("receiptId");
                if (receiptId != null) {
                    // A non-numeric receiptId leaves the link unhandled.
                    long id;
                    try {
                        id = Long.parseLong(receiptId);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    navigator.startMainActivityWithReceipt(id);
                } else {
                    return false;
                }
                return true;
            case "openHMRC":
                navigator.startMainActivityWithReportsOpen();
                return true;
            case "openSettings":
                return true;
            case "activateEmailIn":
                // Navigates only when the user has an email, so getUser() must return a user here.
                if (userInteractor.getUser().hasEmail()) {
                    navigator.startActivateEmailInActivity();
                    return true;
                }
                return false;
            case "showProfile":
                navigator.startProfileActivityWithBackstack();
                return true;
            case "setProfession":
                navigator.startProfessionActivityWithBackstack();
                return true;
            case "openCamera":
                return handleCameraModeLink(uri);
            case "openCameraTwosided":
                navigator.startMainActivityWithCameraMode(CameraMode.TWO_SIDE);
                return true;
            case "openCameraMulti":
                navigator.startMainActivityWithCameraMode(CameraMode.MULTIPLE_SHOT);
                return true;
            case "shareAccountant":
                // The code parameter is forwarded even when it is absent, so the target screen can
                // receive null.
                String accountantUid = uri.getQueryParameter("code");
                navigator.startShareAccountActivityWithBackstack(accountantUid);
                return true;
            case "refer":
                // Both of these actions record the view with source "Deeplink" before they
                // navigate.
                tracker.trackViewedReferral("Deeplink");
                navigator.startReferActivity();
                return true;
            case "prime":
                tracker.trackViewedPrime("Deeplink");
                navigator.startPrimeSubscriptionActivity();
                return true;
        }
        return false;
    }

    /**
     * No mode opens single-shot capture, and "multi" or "twosided" pick the other modes. Any other
     * value, compared case-sensitively, returns false without navigating.
     */
    public final boolean handleCameraModeLink(Uri uri) {
        String mode = uri.getQueryParameter("mode");
        if (mode == null) {
            navigator.startMainActivityWithCameraMode(CameraMode.SINGLE_SHOT);
            return true;
        } else if (mode.equals("multi")) {
            navigator.startMainActivityWithCameraMode(CameraMode.MULTIPLE_SHOT);
            return true;
        } else if (mode.equals("twosided")) {
            navigator.startMainActivityWithCameraMode(CameraMode.TWO_SIDE);
            return true;
        }
        return false;
    }
}
