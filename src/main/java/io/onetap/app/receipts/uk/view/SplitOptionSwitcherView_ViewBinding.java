/*
 * Assigns the SplitOptionSwitcherView's tab strip and pager fields by looking up their ids under
 * the given root, and unbind sets them back to null. The view's own ButterKnife.bind call in
 * onFinishInflate is what fills these fields; unbind can run only once, since a second call finds
 * target null and throws.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;

public class SplitOptionSwitcherView_ViewBinding implements Unbinder {

    public SplitOptionSwitcherView target;

    @UiThread
    public SplitOptionSwitcherView_ViewBinding(SplitOptionSwitcherView target) {
        // The view is its own search root.
        this(target, target);
    }

    @UiThread
    public SplitOptionSwitcherView_ViewBinding(SplitOptionSwitcherView target, View source) {
        this.target = target;

        // Throws if R.id.tabs_split_options is missing or is not a TabLayout; the pager lookup
        // below follows the same rule.
        target.splitOptionsTabs = Utils.findRequiredViewAsType(source, R.id.tabs_split_options, "field 'splitOptionsTabs'", TabLayout.class);
        target.splitOptionsPager = Utils.findRequiredViewAsType(source, R.id.view_pager_split_options, "field 'splitOptionsPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplitOptionSwitcherView target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splitOptionsTabs = null;
        target.splitOptionsPager = null;
    }
}
