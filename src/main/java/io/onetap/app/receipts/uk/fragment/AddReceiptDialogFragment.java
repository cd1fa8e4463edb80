/*
 * Bottom sheet listing ways to add a receipt, where each option's click handler forwards to the
 * injected MainPresenter. Build it with setup, which stores whether the add-income option should
 * be shown. setupDialog inflates and binds the content. onActivityCreated then injects the
 * presenter and hides the income option when the flag is false.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.view.AdditionalOptionView;

import javax.inject.Inject;

public class AddReceiptDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Bundle key for the income-visibility flag, shared by setup and onActivityCreated.
     */
    private static final String INCOME_VISIBLE_KEY = "add_income_visible";

    @Inject
    public MainPresenter mainPresenter;

    @BindView(R.id.option_add_income)
    public AdditionalOptionView optionAddIncome;

    public static AddReceiptDialogFragment setup(boolean isIncomeVisible) {
        Bundle args = new Bundle();
        args.putBoolean(INCOME_VISIBLE_KEY, isIncomeVisible);
        AddReceiptDialogFragment fragment = new AddReceiptDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The injection below casts the host to MainActivity, so hosting this sheet in any other
        // activity throws ClassCastException.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).getComponent().inject(this);

        // With no arguments, the income option keeps its layout visibility; with arguments, a
        // missing key defaults to false and hides it.
        if (getArguments() != null) {
            if (!getArguments().getBoolean(INCOME_VISIBLE_KEY, false)) {
                optionAddIncome.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The view is inflated with a null parent and bound before being set as content;
        // optionAddIncome must be bound here before onActivityCreated reads it.
        View contentView = View.inflate(getContext(), R.layout.fragment_add_receipt_dialog, null);
        ButterKnife.bind(this, contentView);

        dialog.setContentView(contentView);
        setupContentView(contentView);
    }

    /**
     * The three camera options differ only in the CameraMode passed, and the two boolean arguments
     * are the same for all three.
     */
    @OnClick(R.id.option_single_expense)
    public void onSingleExpenseClick() {
        mainPresenter.onCameraButtonClick(CameraMode.SINGLE_SHOT, false, true);
    }

    @OnClick(R.id.option_multiple_expense)
    public void onMultipleExpenseClick() {
        mainPresenter.onCameraButtonClick(CameraMode.MULTIPLE_SHOT, false, true);
    }

    @OnClick(R.id.option_2sided)
    public void onTwoSidedClick() {
        mainPresenter.onCameraButtonClick(CameraMode.TWO_SIDE, false, true);
    }

    @OnClick(R.id.option_email_in)
    public void onEmailInClick() {
        mainPresenter.onEmailClick();
    }

    @OnClick(R.id.option_manual)
    public void onManualClick() {
        mainPresenter.onManualClick();
    }

    @OnClick(R.id.option_add_income)
    public void onIncomeClick() {
        mainPresenter.onIncomeClick();
    }
}
