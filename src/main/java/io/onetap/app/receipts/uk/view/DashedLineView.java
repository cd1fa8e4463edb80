/*
 * Paints a vertical dashed line down the centre of the view, in the section background colour.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.onetap.app.receipts.uk.R;

public class DashedLineView extends View {

    public Paint paint = new Paint();

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(ContextCompat.getColor(context, R.color.section_background_color));
        paint.setStyle(Paint.Style.STROKE);
        // Converts two density-independent pixels to pixels for this screen and truncates the
        // result to an int.
        int thickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        paint.setStrokeWidth(thickness);
        // Dashes of 20 pixels separated by gaps of 20, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division places the line in the middle column; for a width of 5 it sits at x =
        // 2. The line spans the full height.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);
    }
}
