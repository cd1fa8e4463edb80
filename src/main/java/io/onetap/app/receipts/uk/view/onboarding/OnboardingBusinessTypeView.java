/*
 * Shows the onboarding list of business types and passes the user's choice to an injected
 * presenter, which drives loading, errors and navigation back through the MvpView callbacks. Each
 * constructor injects dependencies from the hosting OnboardingActivity's component, so the view
 * must be inflated with that activity as its context. Child views are bound and the list is set up
 * in onFinishInflate, and the presenter is attached and detached with the window. The adapter is
 * created only when setBusinessTypes delivers data, and the continue, retry and item click
 * handlers all forward to the presenter.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.adapter.BusinessTypeAdapter;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingBusinessTypePresenter;
import io.onetap.app.receipts.uk.mvp.view.OnboardingBusinessTypeMvpView;
import io.onetap.app.receipts.uk.presentation.model.PBusinessType;
import io.onetap.app.receipts.uk.util.TextUtils;

import java.util.List;

import javax.inject.Inject;

public class OnboardingBusinessTypeView extends RelativeLayout implements OnboardingBusinessTypeMvpView, BusinessTypeAdapter.OnBusinessTypeClickListener {

	@Inject public OnboardingBusinessTypePresenter presenter;
	@Inject public OnboardingActivity activity;

	@BindView(R.id.business_type_list) public RecyclerView businessTypeList;
	@BindView(R.id.btn_retry) public Button btnRetry;
	@BindView(R.id.ic_retry) public ImageView icRetry;
	@BindView(R.id.progress_bar) public ProgressBar progressBar;
	@BindView(R.id.btn_continue) public Button btnContinue;

	public BusinessTypeAdapter adapter;

	public ProgressDialog progressDialog;

	public OnboardingBusinessTypeView(Context context) {
		super(context);
		inject();
	}

	public OnboardingBusinessTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inject();
	}

	public OnboardingBusinessTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inject();
	}

	/**
	 * Casts the context to OnboardingActivity, so inflating this view under any other context
	 * throws ClassCastException; after this call the presenter and activity fields are set.
	 */
	public final void inject() {
		((OnboardingActivity)getContext()).getComponent().inject(OnboardingBusinessTypeView.this);
	}

	/**
	 * Binding here and unbinding in onDetachedFromWindow ties the presenter's view reference to
	 * the time this view is attached to a window.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.bindView(OnboardingBusinessTypeView.this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.unbindView();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(OnboardingBusinessTypeView.this);
		// Created here because it needs the view's context; showProgress uses it without a null
		// check, so it must not run before inflation finishes.
		progressDialog = new ProgressDialog(getContext());

		businessTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Draws a divider between rows, with its height read in pixels from a dimension resource.
		BusinessTypeDivider divider = new BusinessTypeDivider(
				getContext(),
				R.drawable.business_type_divider,
				getContext().getResources().getDimensionPixelSize(R.dimen.business_type_divider_height));
		businessTypeList.addItemDecoration(divider);
	}

	@OnClick(R.id.btn_continue)
	public void onContinueClick() {
		// A null adapter means no business types have loaded yet; in that case, or when nothing is
		// selected, a snackbar asks the user to pick one and the presenter is not called.
		if (adapter == null || TextUtils.isEmpty(adapter.getSelectedBusinessType())) {
			Snackbar.make(OnboardingBusinessTypeView.this, R.string.select_business_type, Snackbar.LENGTH_LONG).show();
		}
		else {
			presenter.onContinueClick(adapter.getSelectedBusinessType());
		}
	}

	@OnClick({R.id.btn_retry, R.id.ic_retry})
	public void onRetryClick() {
		presenter.onRetryClick();
	}

	@Override
	public void setBusinessTypes(List<PBusinessType> businessTypes, String selectedBusinessId) {
		// Replaces any earlier adapter, so after a reload the only selection carried over is the
		// selectedBusinessId passed in.
		adapter = new BusinessTypeAdapter(
				((OnboardingActivity) getContext()).getComponent(),
				businessTypes,
				selectedBusinessId,
				OnboardingBusinessTypeView.this);
		businessTypeList.setAdapter(adapter);
		// Undoes the INVISIBLE set by refreshBusinessData.
		businessTypeList.setVisibility(VISIBLE);
	}

	@Override
	public void onBusinessTypeClick(String businessId) {
		presenter.onBusinessTypeClick(businessId);
	}

	@Override
	public void setBusinessTypeButtonState(boolean enabled) {
		btnContinue.setEnabled(enabled);
	}

	@Override
	public void showLoadingLayoutProgress() {
		// Hides every action while loading, so the user cannot continue or retry mid-request.
		btnRetry.setVisibility(INVISIBLE);
		icRetry.setVisibility(INVISIBLE);
		btnContinue.setVisibility(INVISIBLE);
		progressBar.setVisibility(VISIBLE);
	}

	@Override
	public void showError(String error, String tag, Runnable retryAction) {
		progressBar.setVisibility(INVISIBLE);
		btnContinue.setVisibility(INVISIBLE);
		icRetry.setVisibility(VISIBLE);
		btnRetry.setVisibility(VISIBLE);

		Snackbar.make(OnboardingBusinessTypeView.this, error, Snackbar.LENGTH_SHORT)
				.show();

	}

	@Override
	public void showNext() {
		activity.moveToNextPage();
	}

	@Override
	public void showProgress(String message) {
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		// The null check covers a call made before onFinishInflate has created the dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showLayout() {
		btnContinue.setVisibility(VISIBLE);
		progressBar.setVisibility(INVISIBLE);
	}

	@Override
	public void refreshBusinessData() {
		// Hides the current list before asking the presenter to reload, the same way a retry tap
		// does; setBusinessTypes shows the list again.
		businessTypeList.setVisibility(INVISIBLE);
		presenter.onRetryClick();
	}
}
