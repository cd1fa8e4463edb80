package com.norderen.android.rbcamera.camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * CameraPreferences do a little more than simple shared preferences -
 * they let you store properties relating to the camera, and let that
 * camera's settings persist across different instances of similarly-
 * constructed Activities.
 *
 */
public class CameraPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    private static final String FLASH_KEY = "useFlash";
    private static final String GRID_KEY = "useGrid";

    /**
     * This is a utility that produces a String that is somewhat related to the
     * class name, in a way that is relative to the current Activity's package.
     *
     * @param context The current context.
     * @return The package relative class name.
     */
    public static String getPackageRelativeName(Context context) {
        // Example: package "com.example.app" and class "com.example.app.ui.CameraActivity" give
        // "ui.CameraActivity".
        String packageName = context.getPackageName();
        String className = context.getClass().getName();
        int packageNameLength = packageName.length();
        // The '.' check keeps a class in a different package that merely shares the prefix, such
        // as "com.example.appx.Foo", from being cut.
        if (className.startsWith(packageName) && className.length() > packageNameLength &&
                className.charAt(packageNameLength) == '.') {
            return className.substring(packageNameLength + 1);
        }
        return className;
    }

    /**
     * Generates a set of camera preferences for the application contained within the given
     * Context
     *
     * @param context Current context
     */
    public CameraPreferences(Context context) {
        // One preferences file per activity class, so only activities of the same class share
        // flash and grid settings.
        String name = getPackageRelativeName(context) + "_CameraPreferences";
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Returns whether or not the shared preferences indicate that we should use a flash.
     *
     * @return Whether or not we use a flash.
     */
    public boolean isUseFlash() {
        // Defaults to false when nothing has been stored yet. Same for the grid setting.
        return sharedPreferences.getBoolean(FLASH_KEY, false);
    }

    public boolean isUseGrid() {
        return sharedPreferences.getBoolean(GRID_KEY, false);
    }

    /**
     * Sets whether or not we use a flash and persists this in the shared preferences.
     *
     * @param useFlash Whether or not to use flash when taking pictures.
     */
    public void setUseFlash(boolean useFlash) {
        // apply writes asynchronously. The single editor is reused for every write.
        editor.putBoolean(FLASH_KEY, useFlash).apply();
    }

    public void setUseGrid(boolean useGrid) {
        editor.putBoolean(GRID_KEY, useGrid).apply();
    }

}
