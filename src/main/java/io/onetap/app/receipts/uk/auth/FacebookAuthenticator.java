/*
 * Contract for starting a Facebook login and feeding the activity result back into it.
 */
package io.onetap.app.receipts.uk.auth;

import android.content.Intent;

public interface FacebookAuthenticator {

    void handleAuthentication(int requestCode, int resultCode, Intent data);

    void authenticate();
}
