/*
 * Callbacks that receive the Facebook access token on success or an error message on failure.
 */
package io.onetap.app.receipts.uk.auth;

public interface FacebookAuthenticatorListener {
    void onFacebookAuthenticationSuccess(String token);

    void onFacebookAuthenticationFailed(String error);
}
