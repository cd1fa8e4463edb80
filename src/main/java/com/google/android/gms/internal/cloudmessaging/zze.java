/*
 * zza returns the volatile b, which starts as the no-op tracker kept in a.
 */
package com.google.android.gms.internal.cloudmessaging;

import cloudmessaging.NoOpTracker;

public final class zze {
    public static final zzb a = new NoOpTracker(null);
    public static volatile zzb b = zze.a;

    public static zzb zza() {
        return b;
    }
}
