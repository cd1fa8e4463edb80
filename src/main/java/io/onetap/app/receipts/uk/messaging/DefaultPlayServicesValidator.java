package io.onetap.app.receipts.uk.messaging;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Returns true only when the availability check reports SUCCESS. Any other status shows the
 * resolution dialog with request code 4 and returns false.
 */
public class DefaultPlayServicesValidator implements PlayServicesValidator {

    @Override
    public boolean checkForPlayServices(Activity activity) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            // Play services are unavailable: show the error dialog so the user can resolve it
            GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, status, 4);
            return false;
        }
    }
}
