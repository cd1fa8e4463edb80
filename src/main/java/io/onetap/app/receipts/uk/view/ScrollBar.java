/*
 * Draggable scroll handle for the PDFView library that follows the document and moves it when
 * dragged. setupLayout adds the bar to the PDFView as a right-aligned child sized from dimens, and
 * every other method needs that to have run first. setScroll turns the document's scroll fraction
 * into pixels along the swipe axis and clamps them. onTouchEvent works the other way, turning the
 * bar's position back into an offset through setPositionOffset. show and hide fade over 200 ms,
 * and hideDelayed queues a hide 500 ms later that new scrolls or touches cancel. scrollPosition is
 * shared by setPosition, updateRelativePosition and onTouchEvent.
 */
package io.onetap.app.receipts.uk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import io.onetap.app.receipts.uk.R;

public class ScrollBar extends View implements ScrollHandle {

    public PDFView pdfView;
    public float scrollPosition = 0;

    /**
     * Bound to the main looper so the delayed hide runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the hide that hideDelayed posted.
     */
    public Runnable hideRunnable = this::hide;
    public boolean animating = false;
    public float touchOffset;

    public ScrollBar(Context context) {
        super(context);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        setBackgroundResource(R.color.color_accent);
        int verticalWidth = getResources().getDimensionPixelSize(R.dimen.scroll_bar_width);
        int verticalHeight = getResources().getDimensionPixelSize(R.dimen.scroll_bar_height);
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(verticalWidth, verticalHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pdfView.addView(this, lp);
        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        pdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        // The first scroll fades the bar in; later scrolls cancel a pending hide so the bar stays
        // up during continuous scrolling.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        // position is a fraction of the axis length: a height of 1000 px and position 0.25 give
        // 250 px.
        float progress = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();
        setPosition(progress * position);
    }

    private void setPosition(float pos) {
        // NaN or infinite values leave the bar where it is.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        float pdfViewSize = pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth();
        // pos arrives with scrollPosition added, and it is taken off here. With a PDF size of
        // 1000, a bar height of 100 and scrollPosition 0: pos 250 stays 250, 950 clamps to 900,
        // and -10 clamps to 0.
        float scrollProgress = pos - scrollPosition;
        if (scrollProgress < 0) {
            pos = 0;
        } else if (scrollProgress > pdfViewSize - getResources().getDimensionPixelSize(R.dimen.scroll_bar_height)) {
            pos = pdfViewSize - getResources().getDimensionPixelSize(R.dimen.scroll_bar_height);
        } else {
            pos = scrollProgress;
        }

        if (pdfView.isSwipeVertical()) {
            setY(pos);
        } else {
            setX(pos);
        }
        updateRelativePosition();
        invalidate();
    }

    public final void updateRelativePosition() {
        float pos;
        float viewSize;
        int pdfViewSize;
        if (pdfView.isSwipeVertical()) {
            pos = getY();
            viewSize = getHeight();
            pdfViewSize = pdfView.getHeight();
        } else {
            pos = getX();
            viewSize = getWidth();
            pdfViewSize = pdfView.getWidth();
        }

        // Combines the new coordinate, the old scrollPosition, the PDF size and the bar size. For
        // example, y 250, old 0, PDF height 1000 and bar height 100 give (250 + 0) / 1000 * 100 =
        // 25.
        scrollPosition = (pos + scrollPosition) / (float) pdfViewSize * viewSize;
    }

    @Override
    public void setPageNum(int pageNum) {
    }

    public final boolean isScrollable() {
        // Needs a loaded document with pages that does not fit the view; otherwise touches get
        // default handling.
        return pdfView != null && pdfView.getPageCount() > 0 && !pdfView.documentFitsView();
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        // The animating flag keeps show and hide from starting a fade while another is running.
        if (!shown() && !animating) {
            animating = true;
            setVisibility(VISIBLE);
            setAlpha(0);

            animate()
                    .alpha(1)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                        }
                    })
                    .start();
        }
    }

    @Override
    public void hide() {
        if (shown() && !animating) {
            animating = true;
            animate()
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                            // The bar becomes INVISIBLE only after the fade ends and keeps its
                            // layout space.
                            setVisibility(INVISIBLE);
                        }
                    })
                    .start();
        }
    }

    @Override
    public void hideDelayed() {
        // Posts the shared hideRunnable, which setScroll and a new touch remove.
        handler.postDelayed(hideRunnable, 500);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollable()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pdfView.stopFling();
                handler.removeCallbacks(hideRunnable);

                if (pdfView.isSwipeVertical()) {
                    // Keeps the gap between the finger and the bar's edge so the bar does not jump
                    // to the finger when a drag starts.
                    touchOffset = event.getRawY() - getY();
                } else {
                    touchOffset = event.getRawX() - getX();
                }
                // falls through to move the handle
            case MotionEvent.ACTION_MOVE:
                if (pdfView.isSwipeVertical()) {
                    // scrollPosition is added back because setPosition subtracts it; the offset
                    // sent to the PDF is the updated scrollPosition divided by the bar's own
                    // length.
                    setPosition(event.getRawY() - touchOffset + scrollPosition);
                    pdfView.setPositionOffset(scrollPosition / (float) getHeight(), false);
                } else {
                    setPosition(event.getRawX() - touchOffset + scrollPosition);
                    pdfView.setPositionOffset(scrollPosition / (float) getWidth(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the bar fades after the 500 ms delay; true consumes the event.
                hideDelayed();
                return true;
        }

        return super.onTouchEvent(event);

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean performClick() {
        // The bar has no click action.
        return false;
    }
}
