// Stand-in for the Facebook SDK's LoginManager (facebook-login). No Facebook account lives here:
// the login Intent (request code LOGIN_REQUEST_CODE) opens nothing that logs in, and the access
// token comes only from the result Intent that the run hands back (extra EXTRA_ACCESS_TOKEN).
// RESULT_OK with a token is a success, RESULT_OK without one an error, anything else a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.FacebookActivity.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.accessToken";
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancel();
                return true;
            }
            String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (token == null) {
                callback.onError(new FacebookException("Login returned no access token"));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .setPackage(activity.getPackageName())
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
