/*
 * Runs a multi-page onboarding flow in a ViewPager that the user cannot swipe, so every page
 * change comes from code. An OnboardingPresenter drives the flow by calling this activity's view
 * methods, and the activity passes lifecycle events, back presses and activity results on to the
 * presenter or to the registration page. Pages are fetched from the adapter by string tag, so the
 * registration, business-type and add-receipt pages must exist in the pager when those lookups
 * run. When the presenter asks for a different background, the image fades out, is reloaded
 * through Picasso and fades back in; backgroundRes tracks the picture that was last loaded
 * successfully.
 */
package io.onetap.app.receipts.uk.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ToggleableViewPager;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.OnboardingPagerAdapter;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.OnboardingComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.DeepLinkModule;
import io.onetap.app.receipts.uk.inject.module.OnboardingModule;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;
import io.onetap.app.receipts.uk.mvp.view.OnboardingMvpView;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.model.PUserAccount;
import io.onetap.app.receipts.uk.util.AudioServiceActivityLeak;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.HorizontalProgressView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingAddReceiptView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingBusinessTypeView;
import io.onetap.app.receipts.uk.view.onboarding.OnboardingRegistrationView;

import java.util.List;

import javax.inject.Inject;

public class OnboardingActivity extends BaseActivity<OnboardingComponent> implements OnboardingMvpView {

    /**
     * Intent extra key that onCreate reads with a default of false. When it is true, onCreate
     * skips the first page and passes the flag to the presenter.
     */
    public static final String EXTRA_FROM_WITHIN_APP = "from_within_app";

    /**
     * Subcomponent that injectDependencies builds and getComponent returns; it stays null until
     * injection runs.
     */
    public OnboardingComponent component;

    @BindView(R.id.root)
    public View rootView;

    @BindView(R.id.progress_view)
    public HorizontalProgressView progressBar;

    @BindView(R.id.onboarding_background)
    public ImageView background;

    @BindView(R.id.main_view_pager)
    public ToggleableViewPager pager;

    @BindColor(R.color.color_primary_main_dark)
    public int greenDark;

    @Inject
    public Preferences preferences;

    @Inject
    public OnboardingPresenter presenter;

    @Inject
    public Picasso picasso;

    /**
     * Created together with the activity and attached to the pager in onCreate. Every getViewByTag
     * lookup goes through this adapter.
     */
    public OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter();

    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @DrawableRes
    public int backgroundRes = R.drawable.bg_onboarding_welcome_tablet;

    /**
     * Loads the drawable into the background view with Picasso. On success it records the id and
     * fades the view back to full opacity over 250 ms, which undoes the fade-out in
     * swapBackground. On error the view stays transparent and backgroundRes keeps its old value,
     * so a later request for the same picture tries again.
     */
    private void loadBackground(@DrawableRes int backgroundRes) {
        picasso
                .load(backgroundRes)
                .into(background, new Callback() {
                    @Override
                    public void onSuccess() {
                        // This is the only place the field changes, so it always names a picture
                        // that actually loaded.
                        OnboardingActivity.this.backgroundRes = backgroundRes;
                        OnboardingActivity.this.background.animate()
                                .alpha(1)
                                .setDuration(250)
                                .start();
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }

    /**
     * Created at the end of onCreate. hideProgressDialog checks for null because it may be called
     * before then.
     */
    public ProgressDialog progressDialog;
    public boolean fromWithinApp;

    /**
     * NEW_TASK together with CLEAR_TASK makes onboarding the only activity in a fresh task, so
     * pressing back from it does not return to an earlier screen.
     */
    public static Intent setupIntent(Context context, boolean fromWithinApp) {
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_FROM_WITHIN_APP, fromWithinApp);
        return intent;
    }

    @Override
    public void hideAccountSelectionView() {
        // Unlike moveToAccountSelection, this cast has no instanceof check, so the registration
        // page must be present in the pager.
        OnboardingRegistrationView registrationView = (OnboardingRegistrationView)
                pagerAdapter.getViewByTag(pager, "registration_view_tag");
        registrationView.hideAccountSelectionView();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void injectDependencies(ApplicationComponent applicationComponent) {
        // Builds the onboarding subcomponent with activity-level modules. inject then fills the
        // presenter, preferences and picasso fields.
        component = applicationComponent.plus(new OnboardingModule(this), new ActivityModule(this), new DeepLinkModule());
        component.inject(this);
    }

    /**
     * Does nothing if the requested picture is already recorded as shown. Otherwise it fades the
     * view to transparent over 250 ms and loads the new picture only in the end action, so the
     * switch happens while the view is invisible.
     */
    public final void swapBackground(@DrawableRes final int backgroundRes) {
        if (OnboardingActivity.this.backgroundRes != backgroundRes) {
            background.animate()
                    .alpha(0)
                    .setDuration(250)
                    .withEndAction(() -> loadBackground(backgroundRes))
                    .start();
        }
    }

    @Override
    public void moveToAccountSelection(List<PUserAccount> accounts) {
        // Index 1 is used as the registration page here. The jump is animated.
        pager.setCurrentItem(1);
        View page = pagerAdapter.getViewByTag(pager, "registration_view_tag");
        // The instanceof check also covers a lookup that returns null.
        if (page instanceof OnboardingRegistrationView) {
            ((OnboardingRegistrationView) page).showAccountSelection(accounts);
        }
    }

    @Override
    public void moveToLogin() {
        // Moves one page forward from the current position, so it depends on the pager being one
        // page before the registration page.
        moveToNextPage();
        View element = pagerAdapter.getViewByTag(pager, "registration_view_tag");
        if (element instanceof OnboardingRegistrationView) {
            final OnboardingRegistrationView regView = (OnboardingRegistrationView) element;
            regView.showPasswordInput();
            regView.hideProgressDialog();
            regView.requestEmailFocus();
        }
    }

    @Override
    public void moveToNextPage() {
        // Example: with 6 pages and the current item at 4, 5 > 6 is false, so the pager moves to
        // item 5.
        if (pager.getCurrentItem() + 1 > pager.getAdapter().getCount()) {
            return;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void moveToPreviousPage() {
        // At item 0, 0 - 1 < 0, so the method returns and the first page stays in place.
        if (pager.getCurrentItem() - 1 < 0) {
            return;
        }
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the registration page's social-auth handling with the request and
        // result codes unchanged. The cast has no type check.
        OnboardingRegistrationView regView = (OnboardingRegistrationView)
                pagerAdapter.getViewByTag(pager, "registration_view_tag");
        regView.handleSocialAuth(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The presenter handles the press first. Only when it returns false does the default back
        // behaviour finish the activity.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_onboarding);
        // Binds the fields before the presenter is attached, so any view call the presenter makes
        // finds the views ready.
        ButterKnife.bind(this);
        presenter.bindView(this);

        // Keeps one page on each side of the current page alive, which lets tag lookups find
        // neighbouring pages.
        pager.setOffscreenPageLimit(1);
        // Swiping is turned off, so pages change only through the move methods.
        pager.setUserScrollingEnabled(false);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Worked example with 4 pages: at position 1 with offset 0.5, (1 + 0.5 + 1) / 4 =
                // 0.625. At rest on the first page the value is 1/4, so the bar is never empty.
                float progress = (position + positionOffset + 1) / pagerAdapter.getCount();
                progressBar.setProgress(progress);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the last page starts the add-receipt video. The cast has no type
                // check.
                if (position == pagerAdapter.getCount() - 1) {
                    OnboardingAddReceiptView addReceiptView = (OnboardingAddReceiptView)
                            pagerAdapter.getViewByTag(pager, "add_receipt_view_tag");
                    addReceiptView.startPlayingVideo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Applies the progress colour once, after the first layout pass of the root view.
        ViewUtils.addOneShotGlobalLayoutListener(rootView, this::applyProgressColor);
        fromWithinApp = getIntent().getBooleanExtra(EXTRA_FROM_WITHIN_APP, false);
        // In-app launches skip the first page before the presenter learns about the launch.
        if (fromWithinApp) {
            moveToNextPage();
        }
        presenter.onActivityCreated(fromWithinApp);
        // Created last, so a showProgressDialog call made earlier in onCreate would hit null.
        progressDialog = new ProgressDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskDescription(greenDark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view that was bound in onCreate.
        presenter.unbindView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start the presenter is asked to resume the flow, and then the registration page
        // runs its own start handling.
        presenter.tryContinuingWithOnboarding();
        OnboardingRegistrationView regView = (OnboardingRegistrationView)
                pagerAdapter.getViewByTag(pager, "registration_view_tag");
        regView.onStart();
    }

    @Override
    public void showBusinessBackground() {
        // Picks the tablet or phone drawable. swapBackground ignores the request if that picture
        // is already shown.
        if (ViewUtils.isTablet(this)) {
            swapBackground(R.drawable.bg_business_type_tablet);
        } else {
            swapBackground(R.drawable.bg_business_type_phone);
        }
    }

    @Override
    public void showGenericBackground() {
        if (ViewUtils.isTablet(this)) {
            swapBackground(R.drawable.bg_onboarding_welcome_tablet);
        } else {
            swapBackground(R.drawable.bg_onboarding_welcome_phone);
        }
    }

    @Override
    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Refreshes the business-type page found by tag. The cast has no type check.
     */
    public void updateBusinessTypes() {
        OnboardingBusinessTypeView itemView = (OnboardingBusinessTypeView)
                pagerAdapter.getViewByTag(pager, "business_type_tag");
        itemView.refreshBusinessData();
    }

    @Override
    public OnboardingComponent getComponent() {
        return component;
    }

    private void applyProgressColor() {
        // Passes the colour resource id itself, not a colour int resolved from it the way
        // greenDark is.
        progressBar.setPaintColor(R.color.green);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with AudioServiceActivityLeak before handing it to the
        // superclass.
        Context intervened = AudioServiceActivityLeak.preventLeakOf(base);
        super.attachBaseContext(intervened);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls return the new one. fromWithinApp is
        // not read again here.
        setIntent(intent);
    }

    @Override
    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isFromWithinApp() {
        return fromWithinApp;
    }

    @Override
    public void moveToAddReceiptPage() {
        // Jumps to index 5 without animation. With 6 pages, that is the last page, the one
        // onPageSelected treats as the add-receipt page.
        pager.setCurrentItem(5, false);
    }

    @Override
    public void showError(String message) {
        // Shows the message in a long Snackbar on the root view.
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String message, String actionName, Runnable action) {
        // do nothing
    }
}
