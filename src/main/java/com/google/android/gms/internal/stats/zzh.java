/*
 * zza hands out the volatile b, which starts as the no-op stats tracker stored in a.
 */
package com.google.android.gms.internal.stats;

import stats.NoOpStatsTracker;

public final class zzh {
    public static final zze a = new NoOpStatsTracker(null);
    public static volatile zze b = zzh.a;

    public static zze zza() {
        return b;
    }
}
