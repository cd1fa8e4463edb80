/*
 * Wires AddReceiptDialogFragment to its inflated layout. The constructor finds six option views by
 * id, stores the income option in the fragment's optionAddIncome field, and attaches a click
 * listener to each view that calls the matching fragment handler. It keeps each view and the
 * fragment so that unbind can detach every listener and clear the fragment's field. unbind may run
 * only once per binding.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.AdditionalOptionView;

public class AddReceiptDialogFragment_ViewBinding implements Unbinder {
    public AddReceiptDialogFragment target;

    /**
     * These views are held only so unbind can remove their listeners, and each is null after
     * unbind.
     */
    public View option2sidedView;
    public View optionSingleExpenseView;
    public View optionMultipleExpenseView;
    public View optionEmailInView;
    public View optionManualView;
    public View optionAddIncomeView;

    @UiThread
    public AddReceiptDialogFragment_ViewBinding(final AddReceiptDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, naming the field or method in
        // its message. castView throws when the view is not an AdditionalOptionView.
        view = Utils.findRequiredView(source, R.id.option_add_income, "field 'optionAddIncome' and method 'onIncomeClick'");
        target.optionAddIncome = Utils.castView(view, R.id.option_add_income, "field 'optionAddIncome'", AdditionalOptionView.class);
        optionAddIncomeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. The anonymous listener
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIncomeClick();
            }
        });
        // The remaining options are bound only for clicks, so the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.option_single_expense, "method 'onSingleExpenseClick'");
        optionSingleExpenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSingleExpenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_multiple_expense, "method 'onMultipleExpenseClick'");
        optionMultipleExpenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMultipleExpenseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_2sided, "method 'onTwoSidedClick'");
        option2sidedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTwoSidedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_email_in, "method 'onEmailInClick'");
        optionEmailInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.option_manual, "method 'onManualClick'");
        optionManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onManualClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means unbind already ran, and a second call
        // throws IllegalStateException.
        AddReceiptDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionAddIncome = null;

        // Removing each listener drops that listener's reference to the fragment, so the views no
        // longer keep it reachable.
        optionAddIncomeView.setOnClickListener(null);
        optionAddIncomeView = null;
        optionSingleExpenseView.setOnClickListener(null);
        optionSingleExpenseView = null;
        optionMultipleExpenseView.setOnClickListener(null);
        optionMultipleExpenseView = null;
        option2sidedView.setOnClickListener(null);
        option2sidedView = null;
        optionEmailInView.setOnClickListener(null);
        optionEmailInView = null;
        optionManualView.setOnClickListener(null);
        optionManualView = null;
    }
}
