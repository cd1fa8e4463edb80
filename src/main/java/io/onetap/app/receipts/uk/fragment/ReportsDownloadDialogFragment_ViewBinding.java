/*
 * Wires ReportsDownloadDialogFragment to its inflated view: it finds the tax form and export
 * buttons by id, stores the tax form one as a field, and routes clicks on each to the fragment's
 * handler. The views are kept so unbind can detach their listeners and drop all references.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReportsDownloadDialogFragment_ViewBinding implements Unbinder {
    public ReportsDownloadDialogFragment target;

    public View taxFormView;

    public View exportView;

    @UiThread
    public ReportsDownloadDialogFragment_ViewBinding(ReportsDownloadDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, so both buttons must
        // exist in reports_download_layout.
        view = Utils.findRequiredView(source, R.id.btn_tax_form, "field 'btnTaxForm' and method 'onTaxFormClick'");
        target.btnTaxForm = Utils.castView(view, R.id.btn_tax_form, "field 'btnTaxForm'", TextView.class);
        taxFormView = view;
        // DebouncingOnClickListener drops repeated clicks that land in quick succession, so a
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTaxFormClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_export, "method 'onExportClick'");
        exportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExportClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportsDownloadDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTaxForm = null;

        taxFormView.setOnClickListener(null);
        taxFormView = null;
        exportView.setOnClickListener(null);
        exportView = null;
    }
}
