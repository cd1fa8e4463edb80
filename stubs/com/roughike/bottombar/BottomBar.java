// Replacement for BottomBar (com.roughike:bottom-bar 2.x, which is not served): a horizontal bar
// whose child views are the tabs, each tab's id being its view id. Tapping a tab selects it; the
// selected tab is the selected view. The first tab starts selected, and a select listener is told
// the current tab as soon as it is set, as the library does.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private int currentPosition = -1;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        child.setOnClickListener(tab -> selectTabAtPosition(indexOfChild(tab)));
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        child.setSelected(indexOfChild(child) == currentPosition);
    }

    private int getCurrentTabId() {
        return currentPosition < 0 ? NO_ID : getChildAt(currentPosition).getId();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && currentPosition >= 0) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position
                    + ". This BottomBar has " + getChildCount() + " tabs.");
        }
        if (position == currentPosition) {
            if (reselectListener != null) {
                reselectListener.onTabReSelected(getCurrentTabId());
            }
            return;
        }
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (selectListener != null) {
            selectListener.onTabSelected(getCurrentTabId());
        }
    }
}
