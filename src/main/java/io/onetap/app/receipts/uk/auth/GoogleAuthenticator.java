/*
 * Contract for starting a Google sign-in and passing activity results back for processing.
 */
package io.onetap.app.receipts.uk.auth;

import android.content.Intent;

public interface GoogleAuthenticator {
    void handleAuthentication(int requestCode, int resultCode, Intent data);

    void authenticate();
}
