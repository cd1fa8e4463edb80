/*
 * Starts a Facebook login that asks for the public_profile and email read permissions. It hands
 * the access token string, or the error message, to the listener given at construction.
 * authenticate registers a callback on the shared LoginManager against this object's
 * CallbackManager and then launches the login. The host activity must forward its onActivityResult
 * arguments to handleAuthentication, which passes them to that CallbackManager so the registered
 * callback fires.
 */
package io.onetap.app.receipts.uk.auth;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import timber.log.Timber;

public class DefaultFacebookAuthenticator implements FacebookAuthenticator {

    public Activity activity;
    public FacebookAuthenticatorListener listener;
    public CallbackManager callbackManager;

    public DefaultFacebookAuthenticator(Activity activity, FacebookAuthenticatorListener listener) {
        // The CallbackManager is created once per authenticator, and handleAuthentication routes
        // results through this same instance. Replacing it after authenticate would leave the
        // registered callback unreachable.
        callbackManager = CallbackManager.Factory.create();
        this.activity = activity;
        this.listener = listener;
    }

    @Override public void authenticate() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                listener.onFacebookAuthenticationSuccess(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Timber.e(error, "Login failed");
                listener.onFacebookAuthenticationFailed(error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    @Override public void handleAuthentication(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
