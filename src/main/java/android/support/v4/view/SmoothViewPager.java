package android.support.v4.view;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Works as a normal ViewPager but with the difference of optionally setting a timer which periodically
 * scrolls the pager to the next page.
 */

public class SmoothViewPager extends ViewPager {
    /**
     * The timer task runs on a background thread, so page changes are posted to the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean isBeingTouched = false;
    public boolean isTimerEnabled = false;
    private Timer timer;
    private int periodMillis;

    public SmoothViewPager(android.content.Context context) {
        this(context, null);
    }

    public SmoothViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void cancelTimer() {
        if(timer != null) {
            timer.cancel();
        }
    }

    /**
     * Does nothing if no adapter is set yet. The value is used as both the first delay and the
     * period, so it must be positive.
     */
    public void setTimer(int newPeriodMillis) {
        if(getAdapter() == null) {
            return;
        }
        periodMillis = newPeriodMillis;

        // Cancels the old timer so only one keeps scrolling the pager.
        if(timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks during a touch are skipped, not queued.
                if(!isBeingTouched) {
                    // The modulo wraps from the last page back to the first.
                    handler.post(() -> setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true));
                }
            }
        }, periodMillis, periodMillis);
    }

    public void setTimerEnabled(boolean isEnabled) {
        isTimerEnabled = isEnabled;
    }
}
