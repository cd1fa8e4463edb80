/*
 * Draws either a tick or a cross as one stroked path that fills the view, and setSuccessful
 * chooses between them. Colours and stroke width are read from resources once, at construction.
 * Each draw resets the shared path, picks the colour for the current state and rebuilds the shape
 * from the current size.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.onetap.app.receipts.uk.R;

public class CheckmarkView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();
    public int primaryColor;
    public int accentColor;
    /**
     * True draws the tick in the primary colour; false draws the cross in the accent colour.
     */
    public boolean successful = true;

    public CheckmarkView(Context context) {
        this(context, null);
    }

    public CheckmarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckmarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        primaryColor = ContextCompat.getColor(getContext(), R.color.color_primary_main);
        accentColor = ContextCompat.getColor(getContext(), R.color.color_accent);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.circleProgressThickness));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width, used as an inset so the outer edge of the stroke stays inside the
        // view.
        float strokeWidth = paint.getStrokeWidth() / 2f;

        path.reset();
        if (successful) {
            paint.setColor(primaryColor);
            // The tick runs from two thirds down the left edge, to the bottom at one third of the
            // width, then up to the top right.
            path.moveTo(strokeWidth, getHeight() * 0.666f);
            path.lineTo(getWidth() * 0.333f, getHeight() - strokeWidth);
            path.lineTo(getWidth() - strokeWidth, strokeWidth);
        } else {
            paint.setColor(accentColor);

            // draw the cross inside a centered square
            boolean isVertical = getHeight() >= getWidth();
            float length = isVertical ? getHeight() : getWidth();
            float beginningX = strokeWidth;
            float beginningY;
            float width = isVertical ? getWidth() : getHeight();
            // For a 100 by 160 view, delta is 30, so the cross spans x from s to 100-s and y from
            // 30+s to 130-s, where s is the half stroke. For 160 by 100, the branch below swaps
            // the axes, giving x from 30+s to 130-s and y from s to 100-s.
            float delta = (length - width) / 2f;
            beginningY = delta + strokeWidth;
            float endingX = getWidth() - strokeWidth;
            float endingY = getHeight() - delta - strokeWidth;

            if (!isVertical) {
                float temp = beginningX;
                endingX = getWidth() - delta - strokeWidth;
                beginningX = beginningY;
                beginningY = temp;
                endingY = getHeight() - strokeWidth;
            }
            // The two diagonals of the centred square: top left to bottom right, then bottom left
            // to top right.
            path.moveTo(beginningX, beginningY);
            path.lineTo(endingX, endingY);
            path.moveTo(beginningX, endingY);
            path.lineTo(endingX, beginningY);
        }
        canvas.drawPath(path, paint);
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
        invalidate();
    }
}
