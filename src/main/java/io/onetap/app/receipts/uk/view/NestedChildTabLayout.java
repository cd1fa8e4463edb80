/*
 * TabLayout that declares NestedScrollingChild without adding any methods, so the interface is met
 * by the nested-scrolling methods it inherits from View. The constructors only chain down to the
 * three-argument super call.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.NestedScrollingChild;

import com.google.android.material.tabs.TabLayout;

public class NestedChildTabLayout extends TabLayout implements NestedScrollingChild {
    public NestedChildTabLayout(Context context) {
        this(context, null);
    }

    public NestedChildTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedChildTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
