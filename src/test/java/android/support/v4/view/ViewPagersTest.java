/*
 * Tests two ViewPager subclasses under Robolectric, using an adapter whose pages are bare Views.
 * One test checks that ToggleableViewPager's user-scrolling switch gates both touch handling and
 * touch interception. The other checks that SmoothViewPager's timer moves the current page forward
 * and wraps from the last page back to the first. The timed test is driven by sleeping and idling
 * the main looper inside a loop with a deadline.
 */
package android.support.v4.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPagersTest {

    /**
     * Each page object is the View itself. That is why isViewFromObject can compare by identity
     * and destroyItem can cast the object back to a View.
     */
    private static PagerAdapter pages(int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                // The page must be added to the container here, because the pager only shows the
                // child views it actually holds.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
    }

    @Test
    public void toggleableViewPagerIgnoresTouchesWhileUserScrollingIsOff() {
        ToggleableViewPager pager = new ToggleableViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(pages(2));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);

        // With scrolling off, both onTouchEvent and onInterceptTouchEvent reject the same down
        // event. After scrolling is switched back on, onTouchEvent consumes it.
        pager.setUserScrollingEnabled(false);
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
        pager.setUserScrollingEnabled(true);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void smoothViewPagerTimerAdvancesAndWrapsToTheFirstPage() throws Exception {
        SmoothViewPager pager = new SmoothViewPager(RuntimeEnvironment.getApplication());
        pager.setTimer(10); // no adapter yet: no timer
        pager.setAdapter(pages(3));
        // Index 2 is the last of three pages, so the next timer step has to wrap around to 0.
        pager.setCurrentItem(2);

        pager.setTimer(300);
        // The loop stops as soon as the page changes or after five seconds. A timer that never
        // fires therefore fails the assertion instead of hanging the test.
        long deadline = System.currentTimeMillis() + 5000;
        while (pager.getCurrentItem() == 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            // Idling the main looper runs whatever the timer has posted to the main thread since
            // the last pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cancelling before the assertion stops further steps from moving the page past 0.
        pager.cancelTimer();
        assertEquals(0, pager.getCurrentItem());
    }
}
