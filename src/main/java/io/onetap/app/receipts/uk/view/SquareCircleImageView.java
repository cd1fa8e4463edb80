/*
 * A circular image view forced square: onMeasure passes the width spec as both width and height,
 * so the parent's width constraint decides both dimensions. The one- and two-argument constructors
 * chain to the three-argument one with null attributes and a default style of 0.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * A circular image view that is always square, using the width as the guide.
 */
public class SquareCircleImageView extends CircularImageView {

    public SquareCircleImageView(Context context) {
        this(context, null);
    }

    public SquareCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);
    }

    /**
     * Because the height spec is dropped, an exact 200 px width spec yields a 200 by 200 view
     * whatever height the parent offered.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set a square layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
