/*
 * ViewSwitcher that can hide both of its children at once.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

public class MainViewSwitcher extends ViewSwitcher {

    public MainViewSwitcher(Context context) {
        this(context, null);
    }

    public MainViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the first and second child to INVISIBLE, so they keep their space in layout; the null
     * checks let this run with fewer than two children attached.
     */
    public void setChildrenInvisible() {
        View childOne = getChildAt(0);
        if (childOne != null) {
            childOne.setVisibility(INVISIBLE);
        }

        View childTwo = getChildAt(1);
        if (childTwo != null) {
            childTwo.setVisibility(INVISIBLE);
        }
    }
}
