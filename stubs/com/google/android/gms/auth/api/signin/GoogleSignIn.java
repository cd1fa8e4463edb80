// Stand-in for Google Sign-In (play-services-auth). No Google account lives here: the sign-in
// Intent opens nothing that signs in, and the account comes only from the result Intent that the
// run hands back (extras EXTRA_ID, EXTRA_ID_TOKEN, EXTRA_EMAIL, EXTRA_DISPLAY_NAME); a result
// without an ID token or e-mail is a failed sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ID = "googleSignInAccount.id";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    public static final String EXTRA_EMAIL = "googleSignInAccount.email";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data != null ? data.getStringExtra(EXTRA_ID_TOKEN) : null;
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        if (idToken == null && email == null) {
            return Tasks.forException(new Exception("Sign-in did not return an account"));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), idToken, email,
                data.getStringExtra(EXTRA_DISPLAY_NAME)));
    }
}
