// Stand-in for Firebase Crashlytics (firebase-crashlytics): no reports are sent; log lines and
// recorded exceptions go to the device log, tagged with the user id that was set.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public void log(String message) {
        Log.i(TAG, "[" + userId + "] " + message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "[" + userId + "] non-fatal", throwable);
    }
}
