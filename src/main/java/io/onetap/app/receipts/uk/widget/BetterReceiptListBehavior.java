/*
 * CoordinatorLayout behavior for a panel that slides vertically, with its top between minOffset
 * (0, expanded) and maxOffset (the collapsed height). onLayoutChild places the child, reapplies
 * the stored offset, creates the drag helper and scrollers, and gathers nested FlingRecyclerViews
 * and a SwipeRefreshLayout; the touch handlers dereference these, so layout must come first. The
 * panel moves by direct drags, by nested pre-scrolls while the inner list is at its top, and by
 * flings settled frame by frame. Every move goes through dragCallback.onViewPositionChanged, which
 * updates currentOffset and notifies the listeners.
 */
package io.onetap.app.receipts.uk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.FlingRecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.MathUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BetterReceiptListBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

  public int collapsedHeight;
  /**
   * Distance the panel sits above its collapsed top, maxOffset minus top; e.g. maxOffset 400 and
   * top 150 give 250.
   */
  public int currentOffset;
  public int minOffset;
  public int maxOffset;
  /**
   * When false, nested pre-scrolls and drag capture are ignored.
   */
  public boolean listDraggable = true;

  public ViewDragHelper dragHelper;
  public WeakReference<View> trackedViewRef;
  public WeakReference<SwipeRefreshLayout> swipeRefreshRef;
  public List<WeakReference<View>> recyclerRefs;
  public WeakReference<FlingRecyclerView> selectedRecyclerRef;
  /**
   * scrollerCompat is bounded near the range and drives position; flingScroller is unbounded and
   * supplies the speed left over when the panel reaches the top.
   */
  public ScrollerCompat scrollerCompat;
  public Scroller flingScroller;
  public FlingSettleRunnable settleRunnable;
  /**
   * Set when a touch goes down inside a visible recycler; blocks drag interception until UP or
   * CANCEL.
   */
  public boolean touchingRecycler = false;

  public List<LayoutOffsetListener> layoutOffsetListeners = new ArrayList<>();

  public BetterReceiptListBehavior() {
  }

  public BetterReceiptListBehavior(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);

    final TypedArray attrs =
        context.obtainStyledAttributes(attributeSet, R.styleable.BetterReceiptListBehavior);
    // Reads index 0 of the styleable array, defaulting to 0 when the attribute is absent.
    setCollapsedHeight(attrs.getDimensionPixelSize(0, 0));
    attrs.recycle();
  }

  /**
   * Locates the {@link BetterReceiptListBehavior} object associated with the provided view and returns it. If the view
   * is not a child of a CoordinatorLayout or has no such behavior, an {@link IllegalArgumentException} is thrown.
   *
   * @param view A view that relies on the CoordinatorLayout as its parent view.
   * @return The associated {@code BetterReceiptListBehavior} object.
   */
  @SuppressWarnings("unchecked")
  public static <V extends View> BetterReceiptListBehavior<V> from(final V view) {
    final ViewGroup.LayoutParams params = view.getLayoutParams();
    if (!(params instanceof CoordinatorLayout.LayoutParams)) {
      throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }
    final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
    if (!(behavior instanceof BetterReceiptListBehavior)) {
      throw new IllegalArgumentException("The view is not associated with BetterReceiptListBehavior");
    }
    return (BetterReceiptListBehavior<V>) behavior;
  }

  /**
   * Add a new listener based on the current layout offset of the list.
   *
   * @param l {@code LayoutOffsetListener}.
   */
  public void addLayoutOffsetListener(final LayoutOffsetListener l) {
    // Duplicate registrations are ignored.
    if (!layoutOffsetListeners.contains(l)) {
      layoutOffsetListeners.add(l);
    }
  }

  /**
   * Stop the "settling" of the view - the scrolling after a fling action. This should
   * happen if the user ever touches the view while it is settling.
   *
   * @param child The child that is being settled.
   */
  public final void cancelSettle(final View child) {
    if (settleRunnable != null) {
      // The runnable is posted on the child, so removing it there stops the next frame.
      child.removeCallbacks(settleRunnable);
      settleRunnable = null;
    }
  }

  /**
   * Calls {@link LayoutOffsetListener#onOffset(int, int)} for each listener for this object.
   *
   * @param offset Current offset of the view.
   * @param calcDy Change in offset since last notify.
   */
  public final void dispatchOffset(int offset, int calcDy) {
    // Listeners run in the order they were added; one must not add or remove listeners here, as
    // the ArrayList iterator would throw ConcurrentModificationException.
    for (LayoutOffsetListener l : layoutOffsetListeners) {
      l.onOffset(offset, calcDy);
    }
  }

  /**
   * Fetches all the recycler views contained in this view, if the view is a {@link ViewGroup}.
   *
   * @param view The view to check for recycler views.
   */
  public final void collectRecyclerViews(View view) {
    if (view instanceof ViewGroup) {
      final ViewGroup viewGroup = (ViewGroup) view;

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        final View child = viewGroup.getChildAt(i);

        // Only the first SwipeRefreshLayout found is kept; the reference is not reset on later
        // layouts.
        if (child instanceof SwipeRefreshLayout && swipeRefreshRef == null) {
          swipeRefreshRef = new WeakReference<>((SwipeRefreshLayout) child);
        }

        // Recursion stops at a FlingRecyclerView, so recyclers nested inside another one are not
        // collected; recyclerRefs must already exist.
        if (child instanceof FlingRecyclerView) {
          recyclerRefs.add(new WeakReference<>(child));
        } else if (child instanceof ViewGroup) {
          collectRecyclerViews(child);
        }
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child,
      final MotionEvent ev) {
    if (!child.isShown()) {
      return false;
    }

    switch (MotionEventCompat.getActionMasked(ev)) {
      case MotionEvent.ACTION_DOWN:
        // Refresh is allowed only when the panel is collapsed; trackedViewRef must be set by
        // layout first.
        setSwipeRefreshEnabled(trackedViewRef.get().getTop() == maxOffset);

        int touchX = (int) ev.getX();
        int touchY = (int) ev.getY();
        // Touch coordinates are in parent space, which is what isPointInChildBounds expects.
        for (WeakReference<View> recyclerRef : recyclerRefs) {
          View recyclerView = recyclerRef.get();
          if (recyclerView != null && parent.isPointInChildBounds(recyclerView, touchX, touchY)
              && recyclerView.isShown()) {
            touchingRecycler = true;
            break;
          }
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touchingRecycler = false;
        break;
    }

    // A gesture that began on a recycler is left to that recycler.
    if (!touchingRecycler && dragHelper.shouldInterceptTouchEvent(ev)) {
      return true;
    }

    return super.onInterceptTouchEvent(parent, child, ev);
  }

  @Override
  public boolean onLayoutChild(final CoordinatorLayout parent, final V child,
      final int layoutDirection) {
    if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
      ViewCompat.setFitsSystemWindows(child, true);
    }

    parent.onLayoutChild(child, layoutDirection);
    minOffset = 0;
    maxOffset = Math.max(collapsedHeight, 0);
    // Shifts the child down from where the parent placed it by maxOffset minus currentOffset, e.g.
    // 400 - 250 = 150, so the offset survives relayout.
    ViewCompat.offsetTopAndBottom(child, maxOffset - currentOffset);

    if (dragHelper == null) {
      dragHelper = ViewDragHelper.create(parent, dragCallback);
    }
    if (scrollerCompat == null) {
      scrollerCompat = ScrollerCompat.create(parent.getContext());
      flingScroller = new Scroller(parent.getContext());
    }

    trackedViewRef = new WeakReference<>(child);
    // Rebuilt on each layout, so views that were removed drop out.
    recyclerRefs = new ArrayList<>();
    collectRecyclerViews(child);

    return true;
  }

  @Override
  public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final V child,
      final View target, final float velocityX, final float velocityY,
      final boolean consumed) {
    if (target instanceof FlingRecyclerView) {
      final FlingRecyclerView recycler = (FlingRecyclerView) target;
      // The fling goes to the panel instead, negated because a positive nested velocity scrolls
      // content down and so raises the panel's top; the flag is cleared so the next fling is not
      // redirected.
      if (recycler.hasAbsorbedGlow()) {
        flingView(child, -velocityY);
        recycler.clearAbsorbedGlow();
        return true;
      }
    }

    return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
  }

  @Override
  public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child,
      final View target, final float velocityX, final float velocityY) {
    // Intercepts only while the panel is not fully expanded.
    if (child.getTop() > minOffset) {
      // The target keeps the fling if it can still scroll up, or if it is a SwipeRefreshLayout
      // flung downward.
      if ((velocityY < 0 && target instanceof SwipeRefreshLayout)
          || ViewCompat.canScrollVertically(target, -1)) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
      }

      flingView(child, -velocityY);

      return true;
    }

    return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
  }

  @Override
  public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child,
      final View target,
      final int dx, final int dy, final int[] consumed) {

    // The panel moves only while the inner list is at its top.
    if (!ViewCompat.canScrollVertically(target, -1) && listDraggable) {
      cancelSettle(child);

      final int nextTop = child.getTop() - dy;
      final int nextUnconstrainedTop = child.getTop() - dy;
      final int calcDy;
      // Positive dy raises the panel, clamped at minOffset: top 30, dy 50 gives next top -20, so
      // calcDy is 30 and the top stops at 0.
      if (dy > 0) {
        if (nextTop < minOffset) {
          calcDy = child.getTop() - minOffset;
          consumed[1] = calcDy;
          ViewCompat.offsetTopAndBottom(child, -calcDy);
        } else {
          calcDy = dy;
          consumed[1] = dy;
          ViewCompat.offsetTopAndBottom(child, -dy);
        }
      } else if (dy < 0 && !ViewCompat.canScrollVertically(target, -1)) {
        if (nextUnconstrainedTop <= maxOffset) {
          calcDy = dy;
          consumed[1] = dy;
          ViewCompat.offsetTopAndBottom(child, -dy);
        } else {
          calcDy = child.getTop() - maxOffset;
          consumed[1] = calcDy;
          ViewCompat.offsetTopAndBottom(child, -calcDy);
        }
      }

      // Routed through the drag callback so listeners see nested scrolls the same way as drags.
      dragCallback.onViewPositionChanged(child, child.getLeft(), child.getTop(), dx, dy);

      setSwipeRefreshEnabled(child.getTop() == maxOffset);

      currentOffset = maxOffset - child.getTop();
    }
  }

  @Override
  public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent ev) {
    // A helper created lazily here does not process the event that created it.
    if (dragHelper != null) {
      dragHelper.processTouchEvent(ev);
    } else {
      dragHelper = ViewDragHelper.create(parent, dragCallback);
    }
    return super.onTouchEvent(parent, child, ev);
  }

  public final void flingView(final View view, float velocityY) {
    cancelSettle(view);

    scrollerCompat.abortAnimation();
    // Bounds allow 1000px of overshoot either side; the settle runnable clamps to the real range.
    scrollerCompat.fling((int) view.getX(), (int) view.getY(), 0, (int) velocityY, 0, 0,
        minOffset - 1000, maxOffset + 1000, 0, 0);

    flingScroller.fling((int) view.getX(), (int) view.getY(), 0, (int) velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);

    // Only a fling that is still running gets a settle runnable.
    if (scrollerCompat.computeScrollOffset()) {
      flingScroller.computeScrollOffset();
      settleRunnable = new FlingSettleRunnable(view);
      ViewCompat.postOnAnimation(view, settleRunnable);
    }
  }

  public final void setSwipeRefreshEnabled(final boolean enabled) {
    // Acts only on an actual change, and never while a refresh is showing, so an active indicator
    // is not cut off.
    if (swipeRefreshRef != null && swipeRefreshRef.get() != null &&
        swipeRefreshRef.get().isEnabled() != enabled && !swipeRefreshRef.get().isRefreshing()) {
      swipeRefreshRef.get().setEnabled(enabled);
    }
  }

  /**
   * Removes all listeners.
   */
  public void clearLayoutOffsetListeners() {
    layoutOffsetListeners.clear();
  }

  /**
   * Set the height of the list view when it is in the collapsed position.
   *
   * @param offset Offset to align the view to.
   */
  public void setCollapsedHeight(final int offset) {
    this.collapsedHeight = offset;
    // maxOffset is updated at once; onLayoutChild later recomputes it as max(collapsedHeight, 0).
    maxOffset = offset;
  }

  /**
   * Set the currentOffset of the view.
   *
   * @param currentOffset currentOffset of the view.
   */
  public void setCurrentOffset(final int currentOffset) {
    // Applied at the next layout. Aborting both scrollers makes a pending settle runnable stop,
    // since computeScrollOffset then returns false.
    this.currentOffset = currentOffset;
    if (scrollerCompat != null) {
      scrollerCompat.abortAnimation();
      flingScroller.abortAnimation();
    }
  }

  public int getMaxOffset() {
    return maxOffset;
  }

  /**
   * Set the list in the behavior to be draggable or not.
   *
   * @param listDraggable Whether the list is draggable.
   */
  public void setListDraggable(final boolean listDraggable) {
    if (listDraggable && trackedViewRef != null && trackedViewRef.get() != null) {
      // Enabling dragging re-enables refresh only at the collapsed position; disabling always
      // turns refresh off.
      setSwipeRefreshEnabled(trackedViewRef.get().getTop() == maxOffset);
    } else {
      setSwipeRefreshEnabled(false);
    }
    this.listDraggable = listDraggable;
  }

  @Override
  public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child,
      final View directTargetChild,
      final View target, final int nestedScrollAxes) {
    // Accepts only vertical nested scrolls.
    return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;

  }

  public void removeLayoutOffsetListener(final LayoutOffsetListener l) {
    layoutOffsetListeners.remove(l);
  }

  @Override
  public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final V child,
      final View target, final int dxConsumed, final int dyConsumed,
      final int dxUnconsumed, final int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed);
  }

  public void setSelectedRecycler(final FlingRecyclerView recyclerView) {
    selectedRecyclerRef = new WeakReference<>(recyclerView);
  }

  public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

    // Previous top, used for the per-change delta; null until the first change, which therefore
    // reports 0.
    public Integer lastTop = null;

    @Override
    public boolean tryCaptureView(final View child, final int pointerId) {
      // trackedViewRef.get() must be non-null here; capturing also stops any running fling.
      if (!touchingRecycler && listDraggable && trackedViewRef != null
          && trackedViewRef.get().equals(child)) {
        scrollerCompat.abortAnimation();
        flingScroller.abortAnimation();
        return true;
      }
      return false;
    }

    @Override
    public int clampViewPositionVertical(final View child, final int top, final int dy) {
      return MathUtils.constrain(top, minOffset, maxOffset);
    }

    @Override
    public int clampViewPositionHorizontal(final View child, final int left, final int dx) {
      // Returning the current left locks horizontal movement.
      return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(final View child) {
      return maxOffset - minOffset;
    }

    @Override
    public void onViewPositionChanged(final View changedView, final int left, final int top,
        final int dx, final int dy) {
      if (lastTop == null) {
        lastTop = changedView.getTop();
      }

      currentOffset = maxOffset - changedView.getTop();
      // The delta is positive when the panel moves down.
      dispatchOffset(changedView.getTop(), changedView.getTop() - lastTop);

      lastTop = changedView.getTop();
    }

    @Override
    public void onViewDragStateChanged(final int state) {
    }

    @Override
    public void onViewReleased(final View releasedChild, final float xvel, final float yvel) {
      // Release velocity is passed as is: positive means downward, matching the scroller's y axis.
      flingView(releasedChild, yvel);
    }
  };

  /**
   * Runs one fling frame per animation tick until the scroller finishes or the panel reaches the
   * top.
   */
  public class FlingSettleRunnable implements Runnable {

    public View view;

    public FlingSettleRunnable(final View view) {
      this.view = view;
    }

    @Override
    public void run() {
      if (scrollerCompat.computeScrollOffset()) {
        flingScroller.computeScrollOffset();
        // Moves the view to the scroller's y, then clamps any overshoot into the range and aborts
        // the scroller there.
        int calcDy = scrollerCompat.getCurrY() - view.getTop();
        ViewCompat.offsetTopAndBottom(view, calcDy);

        if (view.getTop() < minOffset) {
          scrollerCompat.abortAnimation();
          calcDy = minOffset - view.getTop();
          ViewCompat.offsetTopAndBottom(view, calcDy);
        } else if (view.getTop() > maxOffset) {
          scrollerCompat.abortAnimation();
          calcDy = maxOffset - view.getTop();
          ViewCompat.offsetTopAndBottom(view, calcDy);
        }

        dragCallback.onViewPositionChanged(view, view.getLeft(), view.getTop(), 0, calcDy);
        currentOffset = maxOffset - view.getTop();
        // At the top, the unbounded scroller's current speed goes to the selected recycler as a
        // positive y velocity, so the list keeps the motion going.
        if (view.getTop() <= minOffset) {
          if (selectedRecyclerRef != null && selectedRecyclerRef.get() != null) {
            selectedRecyclerRef.get().fling(0, (int) flingScroller.getCurrVelocity());
          }
        } else {
          // Reposts itself; after an abort, the next frame stops because computeScrollOffset
          // returns false.
          ViewCompat.postOnAnimation(view, this);
        }
      }
    }
  }

  /**
   * Listens for offset changes in the {@link BetterReceiptListBehavior} object.
   */
  public interface LayoutOffsetListener {

    /**
     * New offset calculated in the current behavior.
     *
     * @param top Current top of the view.
     * @param calcDy Change in offset since last notify.
     */
    void onOffset(int top, int calcDy);
  }

}
