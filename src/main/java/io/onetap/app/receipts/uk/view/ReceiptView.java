/*
 * Wraps one receipts list in a frame with a progress bar and an empty-state view, and lets several
 * outside scroll listeners watch that list. After inflation it binds the progress bar and empty
 * view, picks the list child by this frame's own id, and attaches one internal listener. That
 * listener passes each scroll-state change and each scroll delta to every registered listener, in
 * the order they were added. setEmptyStateVisibility swaps the list and the empty view so only one
 * of them is shown at a time.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.support.v7.widget.FlingRecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptView extends FrameLayout {

    @BindView(R.id.receipts_progress_bar) public ProgressBar progressBar;
    @BindView(R.id.receipts_empty) public View empty;

    /**
     * Set in onFinishInflate, and null when this frame's id matches none of the three list ids.
     */
    public FlingRecyclerView recyclerView;
    /**
     * Outside listeners, kept free of duplicates by addScrollListener and called in insertion
     * order.
     */
    public List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public ReceiptView(Context context) {
        this(context, null);
    }

    public ReceiptView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiptView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adding a listener already present by equals does nothing, so it is never called twice for
     * one event.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    private void dispatchScrollStateChanged(RecyclerView recyclerView, int state) {
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(recyclerView, state);
        }
    }

    private void dispatchScrolled(RecyclerView recyclerView, int dx, int dy) {
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // The list child depends on the id this frame was given in the layout; for example a frame
        // with id receipt_view_recent looks up receipts_list_recent.
        switch (getId()) {
            case R.id.receipt_view_all:
                this.recyclerView = findViewById(R.id.receipts_list_all);
                break;

            case R.id.receipt_view_recent:
                this.recyclerView = findViewById(R.id.receipts_list_recent);
                break;

            case R.id.receipt_view_processing:
                this.recyclerView = findViewById(R.id.receipts_list_processing);
                break;

            default:
                // An unknown id leaves no list, so no relay listener is attached below and
                // getRecyclerView returns null.
                recyclerView = null;
                break;
        }

        if (recyclerView != null) {
            // One relay is attached per inflation. The dispatch loops read scrollListeners when
            // each event arrives, so listeners added or cleared later take effect on the next
            // event.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    forwardScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    forwardScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    private void forwardScrollStateChanged(RecyclerView recyclerView, int state) {
        dispatchScrollStateChanged(recyclerView, state);
    }

    private void forwardScrolled(RecyclerView recyclerView, int dx, int dy) {
        dispatchScrolled(recyclerView, dx, dy);
    }

    /**
     * Removes only the outside listeners; the internal relay stays attached to the list.
     */
    public void clearScrollListeners() {
        scrollListeners.clear();
    }

    public FlingRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setProgressBarVisibility(int visibility) {
        this.progressBar.setVisibility(visibility);
    }

    /**
     * Sets the text on the empty view itself if it is a TextView, otherwise on its first direct
     * TextView child. Deeper text views and other view types are left untouched.
     */
    public void setEmptyStateText(String text) {
        if (empty instanceof TextView) {
            ((TextView) empty).setText(text);
        } else if (empty instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) empty;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(text);
                    break;
                }
            }
        }
    }

    public void setEmptyStateVisibility(boolean visible, boolean withAnim) {
        if (visible) {

            // When the empty state is already showing, returning here avoids resetting alpha to
            // zero and restarting the fade.
            if (empty.getVisibility() == VISIBLE) {
                return;
            }

            this.recyclerView.setVisibility(GONE);
            this.empty.setVisibility(VISIBLE);

            if (withAnim) {
                // Fade-in: alpha starts at 0, waits 150 ms, then rises to 1 over 200 ms.
                empty.setAlpha(0);
                empty.animate()
                        .alpha(1)
                        .setStartDelay(150L)
                        .setDuration(200L)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .start();
            }
        } else {
            // Showing the list does not check the current state; it simply makes the list visible
            // and removes the empty view.
            this.recyclerView.setVisibility(VISIBLE);
            this.empty.setVisibility(GONE);
        }
    }
}
