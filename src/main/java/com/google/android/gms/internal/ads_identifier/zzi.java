/*
 * Holds a replaceable provider that starts as a DefaultAdsProvider, next to two methods with empty
 * bodies.
 */
package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

import adsidentifier.DefaultAdsProvider;

public final class zzi {
    public static volatile zzh a = new DefaultAdsProvider();

    @TargetApi(28)
    public static void zza() {
    }

    public static void zzb(int i) {
    }
}
