package com.norderen.android.rbcamera.camera.view.centerviewpager;

/**
 * Adapter of the centring {@link ViewPager}; pages and their widths work as in the library pager.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
