// Replacement for CornedBeef's BubbleCoachMark (com.swiftkey.cornedbeef, not served): the hint in a
// padded bubble, centred under the anchor, or above it unless asked to go below.
package com.swiftkey.cornedbeef;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

public class BubbleCoachMark extends CoachMark {
    private final boolean showBelowAnchor;
    private final View bubble;

    private BubbleCoachMark(BubbleCoachMarkBuilder builder, View bubble) {
        super(builder.anchor, bubble, builder.timeout, builder.dismissListener);
        this.showBelowAnchor = builder.showBelowAnchor;
        this.bubble = bubble;
    }

    @Override
    protected void showAtAnchor() {
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - bubble.getMeasuredWidth()) / 2;
        int y = showBelowAnchor ? 0 : -(anchor.getHeight() + bubble.getMeasuredHeight());
        popup.showAsDropDown(anchor, x, y);
    }

    public static class BubbleCoachMarkBuilder {
        private final Context context;
        private final View anchor;
        private final View content;
        private long timeout = 10000;
        private boolean showBelowAnchor;
        private int padding;
        private OnDismissListener dismissListener;

        public BubbleCoachMarkBuilder(Context context, View anchor, View content) {
            this.context = context;
            this.anchor = anchor;
            this.content = content;
        }

        public BubbleCoachMarkBuilder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public BubbleCoachMarkBuilder setShowBelowAnchor(boolean showBelowAnchor) {
            this.showBelowAnchor = showBelowAnchor;
            return this;
        }

        public BubbleCoachMarkBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public BubbleCoachMarkBuilder setOnDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public CoachMark build() {
            // The bubble is a plain white rounded box; the library's bubble also draws an arrow
            // pointing at the anchor, which this one lacks.
            FrameLayout bubble = new FrameLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
            bubble.setBackground(background);
            bubble.setPadding(padding, padding, padding, padding);
            bubble.addView(content);
            return new BubbleCoachMark(this, bubble);
        }
    }
}
