// Replacement for PhotoView (com.github.chrisbanes:PhotoView 2.x, which is not served): an image
// view the user can zoom with two fingers, between a minimum and maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Only two-finger zoom is handled here. Unlike PhotoView, one finger neither pans nor flings, and
 * a double tap does not zoom.
 */
public class PhotoView extends AppCompatImageView {
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(minimumScale, Math.min(maximumScale, scale * d.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * This checks the new maximum against the minimum only. PhotoView also rejects a maximum that
     * is not above its medium scale.
     */
    public void setMaximumScale(float maximumScale) {
        if (maximumScale <= minimumScale) {
            throw new IllegalArgumentException("Maximum zoom has to be greater than minimum zoom");
        }
        this.maximumScale = maximumScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 || detector.isInProgress()) {
            if (getScaleType() != ScaleType.MATRIX) {
                zoom.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
