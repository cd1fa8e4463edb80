/*
 * Connects OtherTaxPeriodDialogFragment to its inflated view: the constructor finds the
 * RecyclerView by id and stores it in the fragment, and unbind clears that field and the target.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class OtherTaxPeriodDialogFragment_ViewBinding implements Unbinder {
    public OtherTaxPeriodDialogFragment target;

    @UiThread
    public OtherTaxPeriodDialogFragment_ViewBinding(OtherTaxPeriodDialogFragment target, View source) {
        this.target = target;

        target.otherTaxPeriodList = Utils.findRequiredViewAsType(source, R.id.other_tax_period_list, "field 'otherTaxPeriodList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OtherTaxPeriodDialogFragment target = this.target;
        // A second unbind fails here instead of passing silently, since target is cleared on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otherTaxPeriodList = null;
    }
}
