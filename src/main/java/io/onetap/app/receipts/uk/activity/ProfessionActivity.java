/*
 * Collects the user's profession through an auto-complete field whose suggestions come from
 * ProfessionPresenter, and acts as that presenter's view. Each text change schedules a validation
 * by the presenter. Picking a suggestion reports it and clears the field error. The next button,
 * the back button and the system back key go to the presenter first. The presenter ends the screen
 * through hideIndustries, which either slides the content out and returns RESULT_OK or returns
 * RESULT_CANCELED at once. Intent extras decide whether back is enabled and whether the next step
 * should update the profile.
 */
package io.onetap.app.receipts.uk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ProfessionComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter;
import io.onetap.app.receipts.uk.mvp.view.ProfessionMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class ProfessionActivity extends BaseActivity<ProfessionComponent> implements ProfessionMvpView, TextWatcher {
    @BindView(R.id.container) public View containerView;
    @BindView(R.id.btn_back) public ImageView buttonBack;
    @BindView(R.id.profession_input) public AutoCompleteTextView professionInput;
    @BindView(R.id.btn_cta) public Button buttonNext;
    @Inject public ProfessionPresenter presenter;

    public ProfessionComponent component;

    /**
     * Read by shouldEnableBack, which treats a missing extra as false.
     */
    private static final String ENABLE_BACK = "enable_back";
    /**
     * Set only by setupIntentForDeepLink; onNextButtonClick passes true to the presenter only when
     * this extra is present and true.
     */
    public static final String SHOULD_UPDATE_PROFILE = "should_update_profile";

    public static Intent setupIntent(Context context, boolean backEnabled) {
        return new Intent(context, ProfessionActivity.class).putExtra(ENABLE_BACK, backEnabled);
    }

    /**
     * The deep-link entry always allows back and asks for the profile to be updated.
     */
    public static Intent setupIntentForDeepLink(Context context) {
        return new Intent(context, ProfessionActivity.class)
                .putExtra(ENABLE_BACK, true)
                .putExtra(SHOULD_UPDATE_PROFILE, true);
    }

    @OnClick(R.id.btn_cta)
    public void onNextButtonClick() {
        presenter.onNextButtonClick(getIntent().hasExtra(SHOULD_UPDATE_PROFILE) && getIntent().getBooleanExtra(SHOULD_UPDATE_PROFILE, false));
    }

    @OnEditorAction(R.id.profession_input)
    public boolean onDoneClick(int actionId) {
        // Only the Done action hides the keyboard, but returning true reports every editor action
        // as handled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(professionInput.getWindowToken(), 0);
        }
        return true;
    }

    private void onProfessionItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the chosen item's toString, then clears any error left over from typing.
        String professionSelected = parent.getItemAtPosition(position).toString();
        presenter.onProfessionSelected(professionSelected);
        setInputError(null);

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(professionInput.getWindowToken(), 0);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public boolean isPopupShowing() {
        return professionInput.isPopupShowing();
    }

    @Override
    public void hideIndustries(boolean showTile) {
        if (showTile) {
            // Slides the container down by its own height over 200 ms; only when the animation
            // ends does it set RESULT_OK and finish.
            containerView.animate()
                    .translationY(containerView.getHeight())
                    .setDuration(200)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            ProfessionActivity.this.setResult(RESULT_OK);
                            ProfessionActivity.this.finish();
                            // Zero animations turn off the window transition, because the slide
                            // has already moved the content off screen.
                            ProfessionActivity.this.overridePendingTransition(0, 0);
                        }
                    })
                    .start();
        } else {
            // Without the slide the screen closes at once and reports RESULT_CANCELED.
            ProfessionActivity.this.setResult(RESULT_CANCELED);
            ProfessionActivity.this.finish();

        }
    }

    @Override
    public void injectDependencies(ApplicationComponent applicationComponent) {
        component = applicationComponent.plusProfession(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first claim on back; the default handling runs only when it
        // returns false.
        if (!presenter.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_profession);
        ButterKnife.bind(this);
        presenter.bindView(this);
        // The watcher is attached after the presenter is bound, so validation always has a view to
        // report to.
        professionInput.addTextChangedListener(ProfessionActivity.this);
    }

    @Override
    public void setButtonText(String text) {
        buttonNext.setText(text);
    }

    @Override
    public void setIndustryNextButtonState(boolean enabled) {
        buttonNext.setEnabled(enabled);
        buttonNext.setClickable(enabled);
        // A disabled button is faded to 30% opacity and also made unclickable.
        buttonNext.setAlpha(enabled?1f:0.3f);
    }

    @Override
    public void setProfessions(List<String> professions) {
        // Each call replaces the adapter with a fresh one over the given list and clears any error
        // shown.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(ProfessionActivity.this, R.layout.industries_dropdown_item, R.id.tv_dropdown, professions);
        professionInput.setAdapter(adapter);
        professionInput.setError(null);
        professionInput.setOnItemClickListener((parent, view, position, id) -> this.onProfessionItemSelected(parent, view, position, id));
    }

    @Override
    public void showBack() {
        buttonBack.setVisibility(View.VISIBLE);
        // The back button stays hidden until the presenter calls this; a tap then goes to the
        // presenter instead of finishing directly.
        buttonBack.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void showProgressDialog(String message) {

    }

    @Override
    public ProfessionComponent getComponent() {
        return component;
    }

    @Override
    public String getInputHint() {
        return professionInput.getHint().toString();
    }

    @Override
    public String getInputValue() {
        return professionInput.getText().toString();
    }

    @Override
    public void setInputValue(String value) {
        professionInput.setText(value);
    }

    @Override
    public void setInputError(String errorMessage) {
        professionInput.setError(errorMessage);
    }

    @Override
    public boolean shouldEnableBack() {
        return getIntent().getBooleanExtra(ENABLE_BACK, false);
    }

    @Override
    public void showError(String message, String actionButton, Runnable action) {

    }

    private void onBackClicked(View view) {
        presenter.onBackButtonClick();
    }

    private void validateInput(CharSequence input) {
        presenter.checkIfValidValue(input.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Each change posts its own validation 50 ms later on a Handler for the current thread;
        // earlier posts are not cancelled, so validation runs once per change.
        new Handler().postDelayed(() -> {validateInput(s);}, 50);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
