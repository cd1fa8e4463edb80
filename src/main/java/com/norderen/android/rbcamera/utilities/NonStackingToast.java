package com.norderen.android.rbcamera.utilities;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Prevent stacking toasts by cancelling the previous one before showing a new one
 */
public class NonStackingToast {

    public static Toast toast;

    /**
     * The static field keeps the last toast, so cancelling it first leaves only the newest message
     * on screen.
     */
    public static void show(WeakReference<Context> weakContext, String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(weakContext.get(), message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
