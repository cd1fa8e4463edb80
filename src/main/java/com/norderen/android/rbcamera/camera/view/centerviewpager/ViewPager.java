package com.norderen.android.rbcamera.camera.view.centerviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager whose current page, narrower than the pager (see PagerAdapter.getPageWidth), sits in
 * the middle with parts of its neighbours showing on both sides.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public boolean childCentralLock;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the current page centred: pages start after a left padding p, so a page of fraction f
     * of the remaining width is centred when p + f(W - p)/2 = W/2, that is p = W(1 - f)/(2 - f).
     */
    public void enableChildCentralLock() {
        childCentralLock = true;
        setClipToPadding(false);
        requestLayout();
    }

    public void setCurrentItemInCenter(int item) {
        setCurrentItem(item, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (childCentralLock && getAdapter() != null && getAdapter().getCount() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            float fraction = getAdapter().getPageWidth(getCurrentItem());
            int padding = (int) (width * (1 - fraction) / (2 - fraction));
            if (padding != getPaddingLeft()) {
                setPadding(padding, getPaddingTop(), 0, getPaddingBottom());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
