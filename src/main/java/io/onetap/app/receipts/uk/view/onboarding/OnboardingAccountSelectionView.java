/*
 * Lists the accounts available for cross-app login during onboarding and animates through syncing,
 * success and error states while a presenter carries out the login. Every constructor injects the
 * presenter and activity, views are bound after inflation, and the adapter shares the accounts
 * list that setUserAccounts refills. Tapping an account, pressing continue, retrying, or
 * auto-login with a single account all call presenter.loginWithCrossAppToken with an account's
 * token, and showSyncingCompleted and showSyncingError switch the screen to its result state.
 * syncCompleted and selectedAccount decide what the continue button does, and most animation steps
 * are chained through start and end actions so that each state settles in order.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.adapter.UserAccountAdapter;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingRegistrationPresenter;
import io.onetap.app.receipts.uk.presentation.model.PUserAccount;
import io.onetap.app.receipts.uk.util.WeakRefRunnable;
import io.onetap.app.receipts.uk.view.CheckmarkView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnboardingAccountSelectionView extends RelativeLayout implements UserAccountAdapter.AccountSelectionListener {

    @BindView(R.id.icon) public ImageView receiptsIcon;
    @BindView(R.id.not_you_button) public Button notYouButton;
    @BindView(R.id.recycler_accounts) public RecyclerView recyclerAccounts;
    @BindView(R.id.syncing_progress) public CircularProgressView progressBar;
    @BindView(R.id.syncing_progress_text) public TextView syncingProgressText;
    @BindView(R.id.welcome_text) public TextView welcomeText;
    @BindView(R.id.onetap_account_text) public TextView onetapAccountText;
    @BindView(R.id.recycler_accounts_divider_top) public View dividerTop;
    @BindView(R.id.recycler_accounts_divider_bottom) public View dividerBottom;
    @BindView(R.id.continue_to_receipts) public Button continueToReceipts;
    @BindView(R.id.checkmark) public CheckmarkView checkMark;
    @BindView(R.id.retry_layout) public LinearLayout retryLayout;
    @BindView(R.id.retry_button) public Button retryButton;
    @BindView(R.id.login_manually_button) public Button manualLoginButton;

    /**
     * Receives every login request made by this view.
     */
    @Inject public OnboardingRegistrationPresenter presenter;
    /**
     * Host activity, read for isFromWithinApp and asked to hide this view.
     */
    @Inject public OnboardingActivity activity;

    /**
     * Set only by showSyncingCompleted; once it is true, the continue button finishes the login
     * instead of starting one.
     */
    public boolean syncCompleted = false;
    /**
     * The same list object the adapter was given, so setUserAccounts refills it in place rather
     * than replacing it.
     */
    public List<PUserAccount> accounts;
    public UserAccountAdapter adapter;
    /**
     * Account whose token is sent on login; it is preselected as the first account and replaced
     * when one is tapped, and transitionSyncedErrorToSyncing does nothing while it is null.
     */
    public PUserAccount selectedAccount;

    public OnboardingAccountSelectionView(Context context) {
        super(context);
        initDependencies();
    }

    public OnboardingAccountSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDependencies();
    }

    public OnboardingAccountSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDependencies();
    }

    @TargetApi(21)
    public OnboardingAccountSelectionView(Context context,
                                          AttributeSet attrs,
                                          int defStyleAttr,
                                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDependencies();
    }

    /**
     * Casts the context to OnboardingActivity, so this view works only when inflated in that
     * activity and throws ClassCastException anywhere else. It fills presenter and activity before
     * any click can reach them, and it creates the adapter here, while attaching it waits for
     * onFinishInflate, when the RecyclerView is bound.
     */
    public final void initDependencies() {
        ((OnboardingActivity) getContext()).getComponent().inject(this);

        accounts = new ArrayList<>();
        adapter = new UserAccountAdapter(this, accounts);
    }

    /**
     * Used for auto-login; the caller passes exactly one account, and get(0) would throw on an
     * empty list.
     */
    private void loginFirstAccount(List<PUserAccount> accounts) {
        showSyncing(true);
        presenter.loginWithCrossAppToken(accounts.get(0).getCrossAppToken());
    }

    /**
     * Applies one visibility to any number of views; an empty call changes nothing.
     */
    public final void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Static forwarders such as this one let the animation callbacks reach instance members
     * through the view handed to them.
     */
    public static void setViewsVisibilityFor(OnboardingAccountSelectionView view, int visibility, View[] views) {
        view.setViewsVisibility(visibility, views);
    }

    /**
     * Lifts the text by its own height, then slides it back down while fading it in; e.g. y 400
     * and height 40 set it to 360 and animate it to 400. The target is read after setY, so the
     * text ends at its original position.
     */
    public final void slideInSyncingText() {
        syncingProgressText.setVisibility(View.VISIBLE);
        syncingProgressText.setY(syncingProgressText.getY() - syncingProgressText.getHeight());
        syncingProgressText.setAlpha(0);
        syncingProgressText.animate()
                .alpha(1)
                .y(syncingProgressText.getY() + syncingProgressText.getHeight())
                .setDuration(150)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .start();
    }

    public static void slideInSyncingTextFor(OnboardingAccountSelectionView view) {
        view.slideInSyncingText();
    }

    /**
     * Guarded so that a second call while already spinning does not restart the animation.
     */
    public final void startProgressSpinner() {
        if (!progressBar.isIndeterminate()) {
            progressBar.setIndeterminate(true);
            progressBar.startAnimation();
        }
    }

    public static void startProgressSpinnerFor(OnboardingAccountSelectionView view) {
        view.startProgressSpinner();
    }

    public static PUserAccount selectedAccountFor(OnboardingAccountSelectionView view) {
        return view.selectedAccount;
    }

    /**
     * Disables both buttons at once so they cannot be pressed while the layout slides down by its
     * own height and fades; INVISIBLE at the end keeps its space in the layout.
     */
    public final void hideRetryLayout() {
        retryButton.setEnabled(false);
        manualLoginButton.setEnabled(false);
        retryLayout.animate()
                .translationY(retryLayout.getHeight())
                .alpha(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(250)
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        setViewsVisibilityFor(view, INVISIBLE, new View[]{ view.retryLayout });
                    }
                })
                .start();
    }

    /**
     * Starts one height below its place and slides up; the buttons stay disabled until the slide
     * ends, so a press cannot land mid-animation.
     */
    public final void showRetryLayout() {
        retryLayout.setTranslationY(retryLayout.getHeight());
        retryButton.setEnabled(false);
        manualLoginButton.setEnabled(false);
        retryLayout.animate()
                .translationY(0)
                .alpha(1)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(350)
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        view.retryButton.setEnabled(true);
                        view.manualLoginButton.setEnabled(true);
                    }
                })
                .start();
    }

    public static void showRetryLayoutFor(OnboardingAccountSelectionView view) {
        view.showRetryLayout();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Called by the adapter when a row is tapped; the fade-out here is immediate, unlike the
     * staggered one used by the continue button.
     */
    @Override
    public void onAccountSelected(PUserAccount account) {
        this.selectedAccount = account;
        showSyncing(true);
        presenter.loginWithCrossAppToken(selectedAccount.getCrossAppToken());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must come before the RecyclerView setup below and before any method that touches the
        // bound views, all of which are null until binding.
        ButterKnife.bind(this);

        recyclerAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAccounts.setAdapter(adapter);
    }

    @OnClick(R.id.not_you_button)
    public void onNotYouClicked() {
        // Not-you and manual login both hand control back to the activity by asking it to hide
        // this view.
        activity.hideAccountSelectionView();
    }

    @OnClick(R.id.continue_to_receipts)
    public void setContinueToReceiptsClicked() {
        // After success the button is disabled before finishing, so a second tap cannot finish
        // twice. Before success it restarts login for the selected account with the staggered
        // fade, and with no selection it does nothing.
        if (syncCompleted) {
            continueToReceipts.setEnabled(false);
            presenter.finishWithCrossAppTokenLogin();
        } else if (selectedAccount != null) {
            showSyncing(false);
            presenter.loginWithCrossAppToken(selectedAccount.getCrossAppToken());
        }
    }

    @OnClick(R.id.login_manually_button)
    public void onLoginManuallyClicked() {
        activity.hideAccountSelectionView();
    }

    @OnClick(R.id.retry_button)
    public void onRetryClicked() {
        transitionSyncedErrorToSyncing();
    }

    /**
     * Turns the error screen back into syncing: it restores the primary colour that
     * showSyncingError replaced, hides the retry layout, restarts the spinner and centres the icon
     * while it is invisible, e.g. view height 800 and icon height 100 give y 350.
     */
    public void transitionSyncedErrorToSyncing() {
        if (selectedAccount == null) {
            return;
        }

        progressBar.setColor(ContextCompat.getColor(getContext(), R.color.color_primary_main));
        hideRetryLayout();
        startProgressSpinner();
        setViewsVisibility(VISIBLE, receiptsIcon, syncingProgressText);
        receiptsIcon.setAlpha(0);
        receiptsIcon.setY((getHeight() / 2) - (receiptsIcon.getHeight() / 2));

        // The checkmark and status text fade out together, then the icon fades in while the text
        // changes to the syncing message, and login is requested again only once the icon is fully
        // shown.
        checkMark.animate()
                .alpha(0)
                .setDuration(250)
                .withStartAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view1) {
                        view1.syncingProgressText.animate()
                                .alpha(0)
                                .setDuration(250)
                                .start();
                    }
                })
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        view.receiptsIcon.animate()
                                .alpha(1)
                                .setDuration(250)
                                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(view) {
                                    @Override
                                    public void runSafely(OnboardingAccountSelectionView view) {
                                        // The selected account is read through the outer instance;
                                        // it was checked for null when the method started.
                                        presenter.loginWithCrossAppToken(
                                                selectedAccountFor(OnboardingAccountSelectionView.this).getCrossAppToken());
                                    }
                                })
                                .withStartAction(new WeakRefRunnable<OnboardingAccountSelectionView>(view) {
                                    @Override
                                    public void runSafely(OnboardingAccountSelectionView view1) {
                                        view1.syncingProgressText.setTextColor(ContextCompat.getColor(getContext(),
                                                R.color.color_primary_main));
                                        view1.syncingProgressText.setText(R.string.syncing_expenses);
                                        view1.syncingProgressText.animate()
                                                .alpha(1)
                                                .setDuration(150)
                                                .start();
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Copies the accounts into the adapter's list and refreshes it; an empty list leaves the
     * previous selection as it was.
     */
    public void setUserAccounts(List<PUserAccount> accounts) {
        this.accounts.clear();
        this.accounts.addAll(accounts);
        adapter.notifyDataSetChanged();

        if (accounts.size() > 0) {
            selectedAccount = accounts.get(0);
        }

        // With exactly one account and a launch from outside the app, login starts on its own;
        // post runs it on a later pass of the UI thread rather than inside this call.
        if (!activity.isFromWithinApp() && accounts.size() == 1) {
            post(() -> loginFirstAccount(accounts));
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Non-immediate fades are staggered by 50 ms per group, each lasting 150 ms: welcome text at
     * 50 ms, account text at 100, list and dividers at 150, buttons at 200. Immediate sets every
     * delay and duration to 0, so all of them vanish at once.
     */
    public void showSyncing(boolean immediate) {
        // Fading out the account list is instant when immediate, staggered otherwise
        int INITIAL_DELAY_MS = immediate ? 0 : 50;
        int FADE_OUT_DELAY_MS = immediate ? 0 : 150;

        // Disabling the list stops further selections while login runs.
        recyclerAccounts.setEnabled(false);
        welcomeText.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS)
                .start();
        onetapAccountText.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 2)
                .start();
        recyclerAccounts.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 3)
                .start();
        dividerTop.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 3)
                .start();
        dividerBottom.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 3)
                .start();
        notYouButton.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 4)
                .start();
        continueToReceipts.animate()
                .alpha(0)
                .setDuration(FADE_OUT_DELAY_MS)
                .setStartDelay(INITIAL_DELAY_MS * 4)
                .start();

        // After the fades (150 ms, or 0 when immediate) the icon slides to the vertical centre
        // over 700 ms with a slight overshoot; the status text and spinner start only when the
        // slide ends.
        receiptsIcon.animate().y((getMeasuredHeight() / 2) - (receiptsIcon.getMeasuredHeight() / 2))
                .setStartDelay(FADE_OUT_DELAY_MS)
                .setDuration(700)
                .setInterpolator(new AnticipateOvershootInterpolator(1))
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        slideInSyncingTextFor(view);
                        startProgressSpinnerFor(view);
                    }
                })
                .start();
    }

    /**
     * Switches to success: the spinner stops as a full ring, syncCompleted arms the continue
     * button, and the not-you button is removed. The checkmark is made visible at alpha 0 so it
     * can fade in later.
     */
    public void showSyncingCompleted() {
        receiptsIcon.animate().cancel(); // ends showSyncing's slide, whose end action would restart the spinner and status text
        progressBar.stopAnimation();
        progressBar.setIndeterminate(false);
        progressBar.setProgress(100);
        syncCompleted = true;
        checkMark.setVisibility(VISIBLE);
        checkMark.setAlpha(0);
        notYouButton.setVisibility(GONE);

        // The icon and status text fade out together; at the end the success text, a successful
        // checkmark and the continue button, which showSyncing faded to 0, fade back in.
        receiptsIcon.animate()
                .alpha(0)
                .setDuration(250)
                .withStartAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        view.syncingProgressText.animate().alpha(0).setDuration(250).start();
                    }
                })
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {

                        syncingProgressText.setText(R.string.syncing_success);
                        syncingProgressText.animate().alpha(1).setDuration(150).start();
                        checkMark.setSuccessful(true);
                        checkMark.animate().alpha(1).setDuration(150).start();
                        continueToReceipts.animate().alpha(1).setDuration(150).start();
                    }
                })
                .start();
    }

    /**
     * Switches to failure in the accent colour; the checkmark and retry layout are made visible
     * but transparent so their animations can fade them in.
     */
    public void showSyncingError() {
        receiptsIcon.animate().cancel(); // ends showSyncing's slide, whose end action would fade the status text again
        progressBar.setColor(ContextCompat.getColor(getContext(), R.color.color_accent));
        setViewsVisibility(VISIBLE, checkMark, receiptsIcon, syncingProgressText, retryLayout);
        checkMark.setAlpha(0);
        retryLayout.setAlpha(0);

        receiptsIcon.animate()
                .alpha(0)
                .setDuration(250)
                .withStartAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        view.syncingProgressText.animate().alpha(0).setDuration(250).start();
                    }
                })
                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(this) {
                    @Override
                    public void runSafely(OnboardingAccountSelectionView view) {
                        syncingProgressText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_accent));
                        syncingProgressText.setText(R.string.syncing_failure);
                        // The spinner is stopped and filled, and the retry layout slid in, only
                        // after the failure text has faded in; the retry buttons become usable
                        // when that slide ends.
                        syncingProgressText.animate()
                                .alpha(1)
                                .setDuration(150)
                                .withEndAction(new WeakRefRunnable<OnboardingAccountSelectionView>(view) {
                                    @Override
                                    public void runSafely(OnboardingAccountSelectionView view1) {
                                        progressBar.setIndeterminate(false);
                                        progressBar.stopAnimation();
                                        progressBar.setProgress(100);
                                        showRetryLayoutFor(OnboardingAccountSelectionView.this);
                                    }
                                })
                                .start();
                        // The failure checkmark fades in alongside the text rather than after it.
                        checkMark.setSuccessful(false);
                        checkMark.animate().alpha(1).setDuration(250).start();
                    }
                })
                .start();
    }
}
