/*
 * Runs Google Sign-In, asking for an ID token, email and profile, and reports the account's ID
 * token to the listener. authenticate builds the sign-in options, gets a client for the activity
 * and starts its sign-in intent for a result. The host activity must then pass that result to
 * handleAuthentication, which reads the signed-in account from the returned intent and calls
 * either the success or the error callback.
 */
package io.onetap.app.receipts.uk.auth;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import io.onetap.app.receipts.uk.pref.Preferences;

import timber.log.Timber;

public class DefaultGoogleAuthenticator implements GoogleAuthenticator {

    public final GoogleAuthenticatorListener listener;
    public final AppCompatActivity activity;
    public final Preferences preferences;

    public DefaultGoogleAuthenticator(AppCompatActivity activity, GoogleAuthenticatorListener listener, Preferences preferences) {
        this.listener = listener;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override public void authenticate() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);

        Intent intent = googleSignInClient.getSignInIntent();
        // 1234 is the request code that handleAuthentication checks, so the two values must stay
        // equal.
        activity.startActivityForResult(intent, 1234);
    }

    @Override public void handleAuthentication(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored, so the activity can forward all of its
        // results here. On failure the exception text is only logged, and the listener receives
        // null.
        if (requestCode == 1234) {
            Task<GoogleSignInAccount> taskSignIn = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (taskSignIn.isSuccessful()) {
                String token = taskSignIn.getResult().getIdToken();

                listener.onGoogleAuthenticationSuccess(token);
            } else {
                Timber.e("Google authentication failed %s ", taskSignIn.getException().getLocalizedMessage());
                listener.onGoogleAuthenticationError(null);
            }
        }
    }
}
