// Replacement for CornedBeef's CoachMark (com.swiftkey.cornedbeef, not served): a hint view shown
// in a popup by an anchor view, dismissed by a call, a tap on it, or its timeout (0 = none).
package com.swiftkey.cornedbeef;

import android.view.View;
import android.widget.PopupWindow;

public abstract class CoachMark {

    public interface OnDismissListener {
        void onDismiss();
    }

    protected final View anchor;
    protected final PopupWindow popup;
    private final long timeout;
    private final OnDismissListener dismissListener;
    private final Runnable timeoutDismiss = this::dismiss;

    protected CoachMark(View anchor, View content, long timeout, OnDismissListener dismissListener) {
        this.anchor = anchor;
        this.timeout = timeout;
        this.dismissListener = dismissListener;
        popup = new PopupWindow(content, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(false);
        content.setOnClickListener(v -> dismiss());
    }

    /** Shows the popup where the subclass places it. */
    protected abstract void showAtAnchor();

    public void show() {
        showAtAnchor();
        if (timeout > 0) {
            anchor.postDelayed(timeoutDismiss, timeout);
        }
    }

    public void dismiss() {
        anchor.removeCallbacks(timeoutDismiss);
        if (popup.isShowing()) {
            popup.dismiss();
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }
}
