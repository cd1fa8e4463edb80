/*
 * Finds the five child views of a SavingView by id and assigns them to its fields; unbind nulls
 * them again. findRequiredViewAsType throws, naming the field, when an id is missing or its view
 * has another type.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SavingView_ViewBinding implements Unbinder {
    public SavingView target;

    @UiThread
    public SavingView_ViewBinding(SavingView target) {
        // The target itself is the root searched for the child views.
        this(target, target);
    }

    @UiThread
    public SavingView_ViewBinding(SavingView target, View source) {
        this.target = target;

        target.taxSavingText = Utils.findRequiredViewAsType(source, R.id.tax_saving_text, "field 'taxSavingText'", TextView.class);
        target.savings = Utils.findRequiredViewAsType(source, R.id.savings, "field 'savings'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.savingDescriptionText = Utils.findRequiredViewAsType(source, R.id.enough_for_text, "field 'savingDescriptionText'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.saving_description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavingView target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.taxSavingText = null;
        target.savings = null;
        target.icon = null;
        target.savingDescriptionText = null;
        target.description = null;
    }
}
