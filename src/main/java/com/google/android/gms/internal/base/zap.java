/*
 * zaa returns whatever b currently holds, and b starts as the fixed no-op logger kept in a.
 */
package com.google.android.gms.internal.base;

import base.NoOpLogger;

public final class zap {
    public static final zam a = new NoOpLogger(null);
    public static volatile zam b = zap.a;

    public static zam zaa() {
        return b;
    }
}
