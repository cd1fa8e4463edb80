/*
 * RecyclerView decoration that leaves a gap of offset pixels between items and paints the divider
 * drawable into each gap. It can optionally leave out the gap above the last item.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int offset;
    public boolean skipLast;

    public DividerItemDecoration(Context context, @DrawableRes int resId, int offset, boolean skipLast) {
        this.offset = offset;
        divider = ContextCompat.getDrawable(context, resId);
        this.skipLast = skipLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int skip = skipLast ? 1 : 0;
        // With skipLast false, skip is 0 and no position equals the item count, so only the first
        // item lacks a top gap. With skipLast true and 5 items, only positions 1 to 3 get one.
        if (parent.getChildAdapterPosition(view) != 0 && parent.getChildAdapterPosition(view) != (state.getItemCount() - skip)) {
            outRect.top = offset;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            // Draws below each item whose next item has a gap: for 5 items, below positions 0 to
            // 3, or 0 to 2 with skipLast.
            int skip = skipLast ? 2 : 1;
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - skip) {

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Starts below the child's bottom margin and spans the parent's width inside its
                // padding, offset pixels tall, filling the gap.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + offset;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
