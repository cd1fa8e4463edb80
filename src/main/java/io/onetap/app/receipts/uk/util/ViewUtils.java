/*
 * Android view and window helpers for drawable tinting, one-shot layout callbacks, action bar
 * height, orientation lock by device type, status bar colouring and an export success dialog.
 * Colours, dimensions and strings come from resource ids resolved against the given Context.
 */
package io.onetap.app.receipts.uk.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.onetap.app.receipts.uk.R;

import timber.log.Timber;

public final class ViewUtils {

    public static Drawable tint(Context context, @DrawableRes int id, @ColorRes int colorId) {
        return tint(context, ContextCompat.getDrawable(context, id), colorId);
    }

    /**
     * Wraps the drawable so DrawableCompat can tint it across API levels, and resolves the colour
     * resource to an ARGB value before applying it as the tint.
     */
    public static Drawable tint(Context context, Drawable drawable, @ColorRes int colorId) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, colorId));
        DrawableCompat.unwrap(wrappedDrawable);

        return wrappedDrawable;
    }

    /**
     * Adds a one-shot layout listener to the given {@link View}.
     *
     * @param view     View to add the listener to.
     * @param runnable Listener to call once on the next global layout.
     */
    public static void addOneShotGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener runnable) {
        ViewTreeObserver obs = view.getViewTreeObserver();
        obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before calling the given one, so it runs only on the
                // first layout pass. The observer is fetched again from the view because the one
                // captured earlier may no longer be alive.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.onGlobalLayout();
            }
        });
    }

    public static int getActionBarSize(Context context) {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's actionBarSize attribute to its dimension resource, then converts
        // that dimension to whole pixels for this device.
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return context.getResources().getDimensionPixelSize(typedValue.resourceId);
    }

    /**
     * Tablets, as flagged by the is_tablet boolean resource, are locked to sensor-driven landscape
     * and other devices to portrait; any exception is logged rather than thrown.
     */
    public static void setTabletOrientation(Activity activity) {
        try {
            if (ViewUtils.isTablet(activity)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static boolean isTablet(Context context) {
        Resources resources = context.getResources();
        return resources.getBoolean(R.bool.is_tablet);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void tintStatusBar(Activity activity, @ColorRes int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Returns silently when the context is null; otherwise it shows a success dialog with filePath
     * formatted into the message, and the OK button only dismisses it.
     */
    public static void displayExportSuccessDialog(Context context, String filePath) {
        if (context == null)
            return;

        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.success))
                .setMessage(context.getResources().getString(R.string.export_message_success, filePath))
                .setPositiveButton(context.getResources().getString(R.string.ok), (dialog, which) -> ignoreDialogClick(dialog, which))
                .show();
    }

    public static void ignoreDialogClick(DialogInterface dialog, int clickResId) {
        // No-op.
    }
}
