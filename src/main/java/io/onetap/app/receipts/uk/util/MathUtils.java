/*
 * Clamps an int into a range via the AndroidX helper.
 */
package io.onetap.app.receipts.uk.util;

public final class MathUtils {

    private MathUtils() {
    }

    /**
     * Example: constrain(15, 0, 10) gives 10 and constrain(-3, 0, 10) gives 0.
     */
    public static int constrain(int value, int min, int max) {
        return androidx.core.math.MathUtils.clamp(value, min, max);
    }
}
