/*
 * Binds the two text views of a SettingsEmailInCompleteView and sends taps on its open-email
 * button to onOpenEmailClick. Each lookup throws if its id is missing or, for the text views, has
 * another type. unbind nulls the fields, removes the click listener and releases the button.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SettingsEmailInCompleteView_ViewBinding implements Unbinder {
    public SettingsEmailInCompleteView target;

    public View openEmailButton;
    @UiThread
    public SettingsEmailInCompleteView_ViewBinding(SettingsEmailInCompleteView target) {
        // The view itself is the root searched for its children.
        this(target, target);
    }

    @UiThread
    public SettingsEmailInCompleteView_ViewBinding(final SettingsEmailInCompleteView target, View source) {
        this.target = target;

        View view;
        target.tvEmailInEmail = Utils.findRequiredViewAsType(source, R.id.tv_email_in_email, "field 'tvEmailInEmail'", TextView.class);
        target.tvForwardInvoicesTo = Utils.findRequiredViewAsType(source, R.id.tv_forward_invoices_to, "field 'tvForwardInvoicesTo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_email, "method 'onOpenEmailClick'");
        openEmailButton = view;
        // DebouncingOnClickListener folds rapid repeated taps into one onOpenEmailClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenEmailClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsEmailInCompleteView target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEmailInEmail = null;
        target.tvForwardInvoicesTo = null;

        // Clearing the listener stops the button from keeping the view reachable through the
        // listener.
        openEmailButton.setOnClickListener(null);
        openEmailButton = null;
    }
}
