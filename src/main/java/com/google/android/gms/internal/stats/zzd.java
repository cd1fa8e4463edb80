/*
 * Overrides close so that calling it throws a NullPointerException, and leaves finalize empty so
 * collection runs no cleanup.
 */
package com.google.android.gms.internal.stats;

import stats.AbstractCloseable;

public final class zzd extends AbstractCloseable {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void finalize() {
    }
}
