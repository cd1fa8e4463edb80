/*
 * Image view that can paint the bg_circle drawable over its image. onFinishInflate loads
 * overlayDrawable through Butter Knife, and onSizeChanged stretches it to the view's full bounds.
 * onDraw paints it over the image whenever drawOverlay is true.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class OverlayImageView extends AppCompatImageView {
    @BindDrawable(R.drawable.bg_circle)
    public Drawable overlayDrawable;
    /**
     * Defaults to false, so nothing is painted over the image until a caller sets it.
     */
    public boolean drawOverlay = false;

    public OverlayImageView(Context context) {
        super(context);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so that the overlay lands on top of it.
        super.onDraw(canvas);

        if (drawOverlay) {
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // overlayDrawable is assigned only here, and onSizeChanged and onDraw depend on this
        // having run.
        ButterKnife.bind(this);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds track the new size: for example, 120x80 gives (0,0)-(120,80), so the overlay
        // covers the whole view after every resize.
        overlayDrawable.setBounds(0, 0, w, h);
    }
}
