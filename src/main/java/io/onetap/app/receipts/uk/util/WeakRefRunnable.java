/*
 * Holds a view weakly so a pending Runnable does not keep it alive; run calls runSafely only if
 * the view still exists.
 */
package io.onetap.app.receipts.uk.util;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class WeakRefRunnable<V extends View> implements Runnable {

    public WeakReference<V> ref;

    public WeakRefRunnable(V view) {
        this.ref = new WeakReference<>(view);
    }

    @Override
    public void run() {
        if (ref.get() != null) {
            runSafely(ref.get());
        }
    }

    public abstract void runSafely(V target);
}
