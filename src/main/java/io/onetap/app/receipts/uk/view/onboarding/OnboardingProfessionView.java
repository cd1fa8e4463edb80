/*
 * Onboarding screen where the user types a profession or picks one from an autocomplete list;
 * validation and navigation are left to an injected ProfessionPresenter. The constructor injects
 * dependencies from the hosting OnboardingActivity's component. onFinishInflate then binds views,
 * attaches the presenter in onboarding mode, picks a random theme for the input hint and starts
 * listening for text changes. Each text change schedules a short delayed validation through the
 * presenter, and picking a suggestion reports the choice and hides the keyboard. When the
 * presenter calls hideIndustries, the activity switches to its generic background and moves to the
 * next page.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter;
import io.onetap.app.receipts.uk.mvp.view.ProfessionMvpView;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class OnboardingProfessionView extends FrameLayout implements ProfessionMvpView, TextWatcher {

	@BindView(R.id.container)
	public LinearLayout container;
	@BindView(R.id.profession_input)
	public AutoCompleteTextView professionInput;
	@BindView(R.id.btn_set_profession)
	public Button btnSetProfession;
	@BindView(R.id.profession_input_layout)
	public TextInputLayout professionInputLayout;
	@BindDrawable(R.drawable.onboarding_bg_photographer)
	public Drawable backgroundPhotographer;
	@BindDrawable(R.drawable.onboarding_bg_actor)
	public Drawable backgroundActor;
	@BindDrawable(R.drawable.onboarding_bg_musician)
	public Drawable backgroundMusician;


	@Inject
	public OnboardingActivity activity;

	@Inject
	public ProfessionPresenter professionPresenter;

	public ProgressDialog progressDialog;

	public OnboardingProfessionView(@NonNull Context context) {
		this(context, null);
	}

	public OnboardingProfessionView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * All constructors end here; the context must be an OnboardingActivity or the cast throws.
	 */
	public OnboardingProfessionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		((OnboardingActivity) context)
				.getComponent()
				.inject(OnboardingProfessionView.this);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(OnboardingProfessionView.this);
		// Bound only after ButterKnife has set the fields, since the presenter's callbacks touch
		// them.
		professionPresenter.bindView(OnboardingProfessionView.this);
		professionPresenter.setIsOnboarding(true);
		progressDialog = new ProgressDialog(getContext());
		// Only the theme's hintRes is read here; with three themes, each has a one-in-three
		// chance.
		ProfessionTheme theme = ProfessionTheme.pickRandom();

		professionInput.addTextChangedListener(this);
		// Fills the placeholder in the hint format string with the chosen theme's example text.
		professionInputLayout.setHint(String.format(getContext().getString(R.string.on_boarding_profession_input_hint),
				getContext().getString(theme.hintRes)));
		professionInput.requestFocus();
	}

	@OnClick(R.id.btn_set_profession)
	public void onSetProfessionButtonClick() {
		professionPresenter.onNextButtonClick(false);
	}

	@Override
	public void showProgressDialog(String message) {
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	@Override
	public void hideProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void setProfessions(List<String> professions) {
		// Each suggestion row uses the dropdown item layout, with its text placed in tv_dropdown.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.industries_dropdown_item_light, R.id.tv_dropdown, professions);
		professionInput.setAdapter(adapter);
		// Clears any earlier error when a fresh list arrives.
		professionInput.setError(null);

		// Forwards to onProfessionItemSelected so that selection handling stays in one method.
		professionInput.setOnItemClickListener((parent,
		                                        view,
		                                        position,
		                                        id) -> onProfessionItemSelected(parent, view, position, id));

	}

	@Override
	public void setIndustryNextButtonState(boolean enabled) {
		btnSetProfession.setEnabled(enabled);
	}


	@Override
	public void showError(String message, String actionButton, Runnable action) {

	}

	@Override
	public void hideIndustries(boolean hasIndustries) {
		// Resets the background before moving the onboarding flow to its next page.
		activity.showGenericBackground();
		activity.moveToNextPage();
	}



	@Override
	public void setButtonText(String string) {
		btnSetProfession.setText(string);
	}

	@Override
	public void setInputError(String error) {
		professionInput.setError(error);
	}

	@Override
	public void showBack() {

	}

	@Override
	public boolean shouldEnableBack() {
		// This onboarding step never offers back navigation.
		return false;
	}

	@Override
	public void setInputValue(String value) {
		professionInput.setText(value);

	}

	@Override
	public String getInputValue() {
		return professionInput.getText().toString();
	}

	@Override
	public boolean isPopupShowing() {
		return professionInput.isPopupShowing();
	}

	@Override
	public String getInputHint() {
		// Returns the hint built in onFinishInflate, including the theme's example text.
		return professionInputLayout.getHint().toString();
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Posts the check 50 ms later on the thread that created the Handler, so validation runs
		// after the edit has been applied. Every change posts its own check, and none of them is
		// cancelled.
		Handler handler = new Handler();
		handler.postDelayed(() -> validateInput(s), 50);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}


	private void validateInput(CharSequence s) {
		professionPresenter.checkIfValidValue(s.toString());
	}

	/**
	 * Pairs a hint string with a background drawable for each example profession.
	 */
	public enum ProfessionTheme {
		Actor(R.string.on_boarding_profession_hint_actor, R.drawable.onboarding_bg_actor),
		Photographer(R.string.on_boarding_profession_hint_photographer, R.drawable.onboarding_bg_photographer),
		Musician(R.string.on_boarding_profession_hint_musician, R.drawable.onboarding_bg_musician);

		public int hintRes;
		public int backgroundRes;

		ProfessionTheme(int hint, int background) {
			this.hintRes = hint;
			this.backgroundRes = background;
		}

		public static ProfessionTheme pickRandom() {
			Random random = new Random();
			// nextInt(3) returns 0, 1 or 2, which selects Actor, Photographer or Musician with
			// equal chance.
			return ProfessionTheme.values()[random.nextInt(ProfessionTheme.values().length)];
		}
	}

	private void onProfessionItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
		// Takes the text of the picked suggestion from the adapter rather than from the input
		// field.
		String selectedIndustry = adapterView.getItemAtPosition(pos).toString();
		professionPresenter.onProfessionSelected(selectedIndustry);
		// Clears the error because a listed profession was chosen.
		setInputError(null);

		// Closes the soft keyboard tied to the input's window once a suggestion is picked.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		//noinspection ConstantConditions
		imm.hideSoftInputFromWindow(professionInput.getWindowToken(), 0);
	}

}
