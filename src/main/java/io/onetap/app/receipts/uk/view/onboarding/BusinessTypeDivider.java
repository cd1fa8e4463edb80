/*
 * Draws a drawable as a horizontal strip under each visible child of a RecyclerView, as an item
 * decoration. The constructor loads the drawable and stores the strip height, and onDraw then
 * places and paints the strip for every attached child on each draw pass.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BusinessTypeDivider extends RecyclerView.ItemDecoration {

    /**
     * One drawable is shared by all children, and its bounds are reset before each paint.
     */
    public Drawable divider;
    /**
     * Height of each strip, in pixels.
     */
    public int spacing;

    public BusinessTypeDivider(Context context, @DrawableRes int resId, int spacing) {
        this.spacing = spacing;
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        // Only children attached at draw time are visited, so rows that are not laid out get no
        // strip.
        int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int left = 0;
            int right = child.getWidth();
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and is spacing pixels tall; e.g.
            // bottom 120, margin 8 and spacing 2 give top 128 and bottom 130.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
