/*
 * Contract for checking Google Play services availability against an activity, returning whether
 * they are usable.
 */
package io.onetap.app.receipts.uk.messaging;

import android.app.Activity;

public interface PlayServicesValidator {
    boolean checkForPlayServices(Activity activity);
}
