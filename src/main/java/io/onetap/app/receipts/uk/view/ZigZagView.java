/*
 * Draws a horizontal zigzag line with the area below it filled, using a stroke width, segment
 * width, zigzag height and two colours read from XML attributes. Both paths are rebuilt on every
 * onDraw from the current size. One Paint is switched between fill and stroke settings for the two
 * passes.
 */
package io.onetap.app.receipts.uk.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.R;

public class ZigZagView extends View {

    @ColorInt
    public int fillColor;
    @ColorInt
    public int strokeColor;

    public int strokeWidth;
    public int zigZagHeight;
    public int segmentWidth;
    public Path fillPath = new Path();
    public Path strokePath = new Path();
    public Paint paint = new Paint();

    public ZigZagView(Context context) {
        this(context, null);
    }

    public ZigZagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZigZagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(attrs);
        setupPaint();
    }

    @TargetApi(21)
    public ZigZagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(attrs);
        setupPaint();
    }

    public final void setupPaint() {
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public final void readStyleAttributes(@Nullable AttributeSet attrs) {
        // With the default style attribute and resource both 0, only the XML attributes and theme
        // apply; missing ones read as 0, and the array is recycled even if a read throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ZigZagView, 0, 0);

        try {
            strokeWidth = typedArray.getDimensionPixelSize(4, 0);
            segmentWidth = typedArray.getDimensionPixelSize(3, 0);
            zigZagHeight = typedArray.getDimensionPixelSize(2, 0);
            strokeColor = typedArray.getColor(1, 0);
            fillColor = typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Even vertices sit half the zigzag height below the vertical centre and odd ones half
        // above it; for height 40 and zigZagHeight 10, even is 25 and odd is 15.
        final float zigzagEvenY = getHeight() / 2f + zigZagHeight / 2f;
        final float zigzagOddY = getHeight() / 2f - zigZagHeight / 2f;

        fillPath.reset();
        fillPath.moveTo(0, getHeight());
        fillPath.lineTo(0, zigzagEvenY);

        strokePath.reset();
        strokePath.moveTo(0, zigzagEvenY);

        // Starting at 1 makes the first vertex odd, so the line rises from its even start. With
        // width 100 and segmentWidth 30, vertices fall at x 30, 60, 90 and 120, the last past the
        // right edge.
        int segmentCount = 1;

        for (int i = 0; i < getWidth(); i += segmentWidth) {
            final float zigzagOffsetY = segmentCount % 2 == 0 ? zigzagEvenY : zigzagOddY;
            strokePath.lineTo(i + segmentWidth, zigzagOffsetY);
            // Lowering the fill edge by half the stroke width keeps the fill under the line
            // instead of meeting its centre.
            fillPath.lineTo(i + segmentWidth, zigzagOffsetY + strokeWidth / 2f);
            segmentCount++;
        }

        // Closing through the bottom corners turns the zigzag into a filled band down to the
        // bottom edge.
        fillPath.lineTo(getWidth(), getHeight());
        fillPath.close();

        // The fill is drawn first so the stroke paints over its top edge; the shared paint then
        // gets the stroke settings back.
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(fillPath, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(strokePath, paint);
    }
}
