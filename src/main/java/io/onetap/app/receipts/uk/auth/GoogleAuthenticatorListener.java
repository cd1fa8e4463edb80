/*
 * Callbacks that receive the Google ID token on success or an error value on failure.
 */
package io.onetap.app.receipts.uk.auth;

public interface GoogleAuthenticatorListener {
    void onGoogleAuthenticationSuccess(String token);

    void onGoogleAuthenticationError(String error);
}
