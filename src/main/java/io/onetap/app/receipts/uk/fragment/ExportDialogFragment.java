/*
 * Shows a bottom sheet that offers the current, past or other tax period for export and reports
 * the choice to ExportPresenter. setup stores the two period labels as arguments. setupDialog
 * inflates and binds the content and writes the formatted labels into two buttons, and
 * onActivityCreated injects and binds the presenter. Clicks map to request codes 0, 1 and 2, and
 * the presenter calls back to show success or errors or to dismiss the sheet.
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
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ExportPresenter;
import io.onetap.app.receipts.uk.mvp.view.ExportMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;

import javax.inject.Inject;

public class ExportDialogFragment extends BaseBottomSheetDialogFragment implements ExportMvpView {

    @Inject
    public ExportPresenter presenter;
    public Unbinder unbinder;

    @BindView(R.id.current_tax_period_button)
    public TextView currentPeriodSwitch;

    @BindView(R.id.past_tax_period_button)
    public TextView pastPeriodSwitch;

    /**
     * The period labels travel in the arguments bundle under the keys that setupDialog reads back,
     * so they survive the fragment being recreated.
     */
    public static ExportDialogFragment setup(String currentPeriod, String pastPeriod) {
        ExportDialogFragment exportDialogFragment = new ExportDialogFragment();
        Bundle b = new Bundle();
        b.putString("current_period_extra", currentPeriod);
        b.putString("past_period_extra", pastPeriod);
        exportDialogFragment.setArguments(b);
        return exportDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getComponent().inject(this);
        // The presenter is bound only after injection has set it.
        presenter.bindView(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.unbindView();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.export_dialog_fragment, null);
        unbinder = ButterKnife.bind(this, contentView);

        String currentPeriod = getArguments().getString("current_period_extra");
        String pastPeriod = getArguments().getString("past_period_extra");

        // Both labels pass through the same R.string.tax_period_title format, each filled with its
        // own period string.
        String currentPeriodText = getResources().getString(R.string.tax_period_title,
                currentPeriod);
        String pastPeriodText = getResources().getString(R.string.tax_period_title,
                pastPeriod);

        currentPeriodSwitch.setText(currentPeriodText);
        pastPeriodSwitch.setText(pastPeriodText);

        dialog.setContentView(contentView);
        setupContentView(contentView);
    }

    public final void selectExportPeriod(int requestCode) {
        // The request code is handed to the presenter unchanged: 0 for current, 1 for past and 2
        // for other.
        presenter.onExportPeriodSelected(requestCode);
    }

    @OnClick(R.id.current_tax_period_button)
    public void onCurrentExportClick() {
        selectExportPeriod(0);
    }

    @OnClick(R.id.past_tax_period_button)
    public void onPastExportClick() {
        selectExportPeriod(1);
    }

    @OnClick(R.id.other_tax_period_button)
    public void onOtherExportClick() {
        selectExportPeriod(2);
    }

    @Override
    public void showSuccessDialog(String exportEmailSuccessMessage) {
        ViewUtils.displayExportSuccessDialog(getActivity(), exportEmailSuccessMessage);
    }

    @Override
    public void showError(String message, String title, Runnable action) {
        // Only the message is shown; title and action are not used. Nothing is shown while the
        // fragment is detached from an activity.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showError(message);
        }
    }

    @Override
    public void dismissBottomSheet() {
        dismiss();
    }
}
