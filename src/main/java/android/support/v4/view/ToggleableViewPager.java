package android.support.v4.view;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose manual scrolling by the user can be turned off.
 */
public class ToggleableViewPager extends ViewPager {
    /**
     * Scrolling is allowed until this is turned off.
     */
    private boolean userCanScroll = true;

    /**
     * @see {@link ViewPager#ViewPager(android.content.Context)}
     */
    public ToggleableViewPager(android.content.Context context) {
        this(context, null);
    }

    /**
     * @see {@link ViewPager#ViewPager(android.content.Context, android.util.AttributeSet)}
     */
    public ToggleableViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, this returns false without calling super. The pager never
        // takes touches from its children.
        return userCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the pager ignores drags on itself too.
        return userCanScroll && super.onTouchEvent(ev);
    }

    /**
     * @param enabled Whether or not the user can scroll the ViewPager manually.
     */
    public void setUserScrollingEnabled(boolean enabled) {
        // Applies from the next touch event on.
        userCanScroll = enabled;
    }
}
