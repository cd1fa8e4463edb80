/*
 * Logs each error with Timber and turns it into a Navigator action. An error that is not an
 * ApiError gets the generic unknown-error message, and an ApiError whose cause's cause is an
 * SSLHandshakeException opens the unstable-connection dialog. Any other ApiError is routed by type
 * and then by key. The result is true for the branches that return it directly, and false for
 * NETWORK, unmatched keys and any type outside the switch.
 */
package io.onetap.app.receipts.uk.errorhandler;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.api.call.ApiError;

import javax.net.ssl.SSLHandshakeException;

import timber.log.Timber;

public class OneTapKitErrorHandler implements ErrorHandler {

    public Navigator navigator;
    public ResourcesProvider resourcesProvider;

    public OneTapKitErrorHandler(
            Navigator navigator,
            ResourcesProvider resourcesProvider) {
        this.navigator = navigator;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public boolean handle(Throwable throwable) {
        return dispatchError(throwable);
    }

    /**
     * The SSL check runs before the type switch, so it takes priority over every type; the two
     * getCause null checks guard the chained calls.
     */
    public final boolean dispatchError(Throwable throwable) {
        Timber.e(throwable);

        if (!(throwable instanceof ApiError)) {
            navigator.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
            return true;
        }

        ApiError apiError = (ApiError) throwable;

        if (apiError.getCause() != null
                && apiError.getCause().getCause() != null
                && apiError.getCause().getCause() instanceof SSLHandshakeException) {
            navigator.showUnstableConnectionDialog();
            return true;
        }

        switch (apiError.getType()) {
            // NETWORK shows the no-connectivity message but leaves the switch with break, so the
            // method still reaches return false. INTERNAL returns true with nothing shown.
            case NETWORK:
                navigator.showError(resourcesProvider.getString(R.string.network_activity_no_connectivity));
                break;
            case SERVER:
                navigator.showError(resourcesProvider.getString(R.string.unknown_error_occurred));
                return true;
            case INTERNAL:
                return true;
            case UNAUTHENTICATED:
                return handleAuthError(apiError);
            case CLIENT:
                return handleClientError(apiError);
        }

        return false;
    }

    /**
     * Only the TOKEN_INVALID key is handled: it shows the API message and then the invalid-token
     * dialog. Any other key returns false.
     */
    public final boolean handleAuthError(ApiError apiError) {
        switch (apiError.getKey()) {
            case "TOKEN_INVALID":
                navigator.showError(apiError.getMessage());
                navigator.showInvalidTokenDialog();
                return true;
        }

        return false;
    }

    /**
     * VALIDATION_FAILED, NOT_FOUND and EMAIL_ALREADY_TAKEN share one case that shows the API's
     * message; other keys return false.
     */
    public final boolean handleClientError(ApiError apiError) {
        switch (apiError.getKey()) {
            case "VALIDATION_FAILED":
            case "NOT_FOUND":
            case "EMAIL_ALREADY_TAKEN":
                navigator.showError(apiError.getMessage());
                return true;
        }

        return false;
    }
}
