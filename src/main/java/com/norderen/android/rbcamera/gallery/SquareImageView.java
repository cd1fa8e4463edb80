/*
 * Image view that measures itself from its width alone.
 */
package com.norderen.android.rbcamera.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height gets the same constraint as
        // the width and the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    
}
