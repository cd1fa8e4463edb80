/*
 * Converts density-independent pixels to pixels; 10 dp at 480 dpi gives 30 px, truncated.
 */
package com.norderen.android.rbcamera.utilities;

/**
 * Util class for units conversion.
 */
public final class UnitsConverter {

    public UnitsConverter() {
        throw new AssertionError("Class not designed for instantiation");
    }

    public static int dpToPx(int density, float dps) {
        return (int) (dps * (density / 160f));
    }
}
