/*
 * Bottom sheet offering report export and a tax form option, forwarding both taps to an injected
 * ReportPresenter. setup records whether the tax form button should show; setupDialog inflates the
 * layout and binds the views, and onActivityCreated injects the presenter and hides the button
 * when asked, which relies on the binding having run first.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;

import javax.inject.Inject;

public class ReportsDownloadDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.btn_tax_form)
    public TextView btnTaxForm;

    @OnClick(R.id.btn_export)
    public void onExportClick() {
        presenter.onExportClick();
        // Export closes the sheet after telling the presenter; a tax form tap leaves it open.
        dismiss();
    }

    @OnClick(R.id.btn_tax_form)
    public void onTaxFormClick() {
        presenter.onTaxFormClick();
    }

    @Inject
    public ReportPresenter presenter;

    public Unbinder unbinder;

    public static ReportsDownloadDialogFragment setup(boolean taxFormVisible) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("tax_form_visible", taxFormVisible);
        ReportsDownloadDialogFragment reportsDownloadDialogFragment = new ReportsDownloadDialogFragment();
        reportsDownloadDialogFragment.setArguments(arguments);
        return reportsDownloadDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getComponent().inject(this);
        // A missing flag counts as false, so the button is hidden unless setup asked to show it.
        if(!getArguments().getBoolean("tax_form_visible", false)) hideTaxForm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.reports_download_layout, null);
        unbinder = ButterKnife.bind(this, view);

        dialog.setContentView(view);
        setupContentView(view);
    }

    public final void hideTaxForm() {
        // GONE also frees the button's space in the layout.
        btnTaxForm.setVisibility(View.GONE);
    }
}
