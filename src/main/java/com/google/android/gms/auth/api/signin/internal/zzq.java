/*
 * Keeps one shared, lock-guarded copy of the default sign-in account and options in memory, loaded
 * from Storage when the instance is built. zzd and clear change Storage first and then the cached
 * fields. Callers get the instance through zze or a, then read it with zzo and zzp.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.VisibleForTesting;

public final class zzq {
    public static zzq d;
    @VisibleForTesting
    public Storage a;
    @VisibleForTesting
    public GoogleSignInAccount b;
    @VisibleForTesting
    public GoogleSignInOptions c;

    public zzq(Context context) {
        Storage zoneStorage = Storage.getInstance(context);
        this.a = zoneStorage;
        this.b = zoneStorage.getSavedDefaultGoogleSignInAccount();
        this.c = this.a.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * Creates the shared instance on the first call; later calls ignore their context and return
     * that same object.
     */
    public static synchronized zzq a(Context context) {
        if (d == null) {
            d = new zzq(context);
        }
        return d;
    }

    /**
     * Passes the application context so the long-lived singleton does not keep a short-lived
     * context such as an activity.
     */
    public static synchronized zzq zze(@NonNull Context context) {
        return a(context.getApplicationContext());
    }

    public final synchronized GoogleSignInAccount zzo() {
        return this.b;
    }

    /**
     * Saves to storage before updating the cached fields, so the in-memory copy follows what
     * storage was asked to save.
     */
    public final synchronized void zzd(GoogleSignInOptions options, GoogleSignInAccount googleSignInAccount) {
        this.a.saveDefaultGoogleSignInAccount(googleSignInAccount, options);
        this.b = googleSignInAccount;
        this.c = options;
    }

    public final synchronized void clear() {
        this.a.clear();
        this.b = null;
        this.c = null;
    }

    public final synchronized GoogleSignInOptions zzp() {
        return this.c;
    }
}
