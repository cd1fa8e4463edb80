/*
 * Shows the onboarding welcome grid, whose two buttons hand control to OnboardingPresenter. One
 * button records the completed walkthrough and advances to the next page; the other jumps to the
 * login page. The presenter is injected in the constructor, and click bindings are attached in
 * onFinishInflate.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.OnboardingActivity;
import io.onetap.app.receipts.uk.mvp.presenter.OnboardingPresenter;

import javax.inject.Inject;

public class OnboardingWelcomeView extends GridLayout {

    @Inject public OnboardingPresenter presenter;

    public OnboardingWelcomeView(Context context) {
        this(context, null);
    }

    public OnboardingWelcomeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnboardingWelcomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Edit mode skips injection, leaving presenter null in layout previews.
        if (!isInEditMode())
            ((OnboardingActivity) context).getComponent().inject(this);
    }

    @OnClick(R.id.already_have_account) public void onAlreadyHaveAccountClick(View btn) {
        // The tapped button is unclickable only while the presenter call runs on this thread, and
        // becomes clickable again once that call returns.
        btn.setClickable(false);
        presenter.moveToLoginPage();
        btn.setClickable(true);
    }

    @OnClick(R.id.create_free_account) public void onCreateAccountButtonClick(View btn) {
        btn.setClickable(false);
        presenter.trackWalkthroughCompleted();
        presenter.moveToNextPage();
        btn.setClickable(true);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
