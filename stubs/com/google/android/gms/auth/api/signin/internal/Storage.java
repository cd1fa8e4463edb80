// Stand-in for Google Sign-In's internal storage (play-services-base): keeps the default signed-in
// account and its options in the app's SharedPreferences.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class Storage {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";
    private static final String KEY_OPTIONS = "defaultGoogleSignInOptions";

    private final SharedPreferences prefs;

    private Storage(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A view of the context's preferences; every instance for one app sees the same values. */
    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    public GoogleSignInAccount getSavedDefaultGoogleSignInAccount() {
        return GoogleSignInAccount.fromJson(prefs.getString(KEY_ACCOUNT, null));
    }

    public GoogleSignInOptions getSavedDefaultGoogleSignInOptions() {
        return GoogleSignInOptions.fromJson(prefs.getString(KEY_OPTIONS, null));
    }

    public void saveDefaultGoogleSignInAccount(GoogleSignInAccount account, GoogleSignInOptions options) {
        if (account == null || options == null) {
            throw new NullPointerException("account and options must not be null");
        }
        prefs.edit().putString(KEY_ACCOUNT, account.toJson()).putString(KEY_OPTIONS, options.toJson()).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
