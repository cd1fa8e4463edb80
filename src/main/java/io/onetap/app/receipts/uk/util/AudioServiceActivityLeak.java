package io.onetap.app.receipts.uk.util;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps an activity's base context so the audio service (used by VideoView) is taken from the
 * application context and does not keep the activity.
 */
public final class AudioServiceActivityLeak extends ContextWrapper {

    private AudioServiceActivityLeak(Context base) {
        super(base);
    }

    public static Context preventLeakOf(Context base) {
        return new AudioServiceActivityLeak(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }
}
