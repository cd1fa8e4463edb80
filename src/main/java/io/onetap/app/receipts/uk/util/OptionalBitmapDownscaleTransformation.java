/*
 * Picasso transformation that caps the longer side of a loaded bitmap.
 */
package io.onetap.app.receipts.uk.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales a bitmap down to fit MAX_SIZE on its longer side; smaller bitmaps pass unchanged.
 */
public class OptionalBitmapDownscaleTransformation implements Transformation {

    public static final int MAX_SIZE = 2048;

    @Override
    public Bitmap transform(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= MAX_SIZE) {
            return source;
        }
        // Example: a 4096x3072 source gets scale 0.5 and becomes 2048x1536, so the aspect ratio is
        // kept up to rounding.
        float scale = (float) MAX_SIZE / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), true);
        // Picasso expects the source to be recycled when a new bitmap is returned, but
        // createScaledBitmap can hand back the same object, which must then stay alive.
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key() {
        // The key includes MAX_SIZE, so Picasso caches results made with different caps apart.
        return "optional_downscale_" + MAX_SIZE;
    }
}
