/*
 * Draws a horizontal bar filled from the left edge, in the accent color by default. setProgress
 * turns a fraction into a pixel width using the current measured width and then invalidates.
 * onDraw then paints a rectangle of that width over the full measured height.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.onetap.app.receipts.uk.R;

public class HorizontalProgressView extends View {

    public Paint paint;
    /**
     * Holds the pixel width of the filled part, not the fraction passed to setProgress.
     */
    public float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.color_accent));
    }

    /**
     * Takes a color resource id, which ContextCompat resolves; it does not take a packed color
     * int.
     */
    public void setPaintColor(int color) {
        paint.setColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, progress, getMeasuredHeight(), paint);
    }

    public void setProgress(float progress) {
        // Example: 0.25 on a view 400px wide stores 100, so onDraw fills x 0 to 100. Before the
        // first measure the width is 0, so any fraction stores 0, and the value is not rescaled
        // when the size later changes.
        this.progress = progress * getMeasuredWidth();
        invalidate();
    }
}
