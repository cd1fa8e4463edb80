package io.onetap.app.receipts.uk.util;

import android.content.Context;
import android.provider.Settings;

public final class AnimUtils {

    private AnimUtils() {
    }

    /**
     * The system's animator duration scale; 0 means animations are off.
     */
    public static float getSystemAnimationDurationScale(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    }
}
