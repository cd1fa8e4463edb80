/*
 * Shows the invitation landing screen: a title built from the inviter's name, then either the
 * inviter's image or extra top padding on the title. After binding, the image URL from the intent
 * is passed to the presenter. The presenter answers through showWithAccountantImage or
 * showWithoutAccountantImage. Get started goes to the presenter, which closes the screen through
 * finishCustomOnboarding.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.InvitationOnboardingComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationOnboardingPresenter;
import io.onetap.app.receipts.uk.mvp.view.CustomOnboardingMvpView;

import javax.inject.Inject;

/**
 * "You were invited" landing shown after a referral or invitation link: the inviter's name and,
 * when known, their image. Get started closes it and returns to onboarding.
 */
public class InvitationOnboardingActivity extends BaseActivity<InvitationOnboardingComponent>
        implements CustomOnboardingMvpView {

    public static final String EXTRA_INVITER_NAME = "inviter_name";
    public static final String EXTRA_INVITER_IMAGE = "inviter_image";

    @Inject public InvitationOnboardingPresenter presenter;

    public InvitationOnboardingComponent component;
    public ImageView accountantImage;

    public static Intent setupIntent(Context context, String inviterName) {
        return new Intent(context, InvitationOnboardingActivity.class).putExtra(EXTRA_INVITER_NAME, inviterName);
    }

    /**
     * Builds the name-only intent first and adds the image URL to it; with the other overload the
     * image extra is absent and reads back as null.
     */
    public static Intent setupIntent(Context context, String inviterImageUrl, String inviterName) {
        return setupIntent(context, inviterName).putExtra(EXTRA_INVITER_IMAGE, inviterImageUrl);
    }

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plusCustomOnboarding(new ActivityModule(this));
        component.inject(this);
    }

    @Override public InvitationOnboardingComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_onboarding);
        // Kept in a field because the presenter's callbacks change its visibility after onCreate
        // returns.
        accountantImage = findViewById(R.id.accountant_image);
        ((TextView) findViewById(R.id.title)).setText(
                getString(R.string.invitation_onboarding_title, getIntent().getStringExtra(EXTRA_INVITER_NAME)));
        findViewById(R.id.btn_cta).setOnClickListener(v -> presenter.onGetStartedClick());
        presenter.bindView(this);
        // Called after bindView so the presenter already has a view to answer; the URL may be null
        // when the name-only intent started the screen.
        presenter.setAccountantImage(getIntent().getStringExtra(EXTRA_INVITER_IMAGE));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override public void showWithAccountantImage(String logoUrl) {
        accountantImage.setVisibility(View.VISIBLE);
        // Picasso shows the placeholder drawable while the image is loading.
        Picasso.get().load(logoUrl).placeholder(R.drawable.accountant_placeholder).into(accountantImage);
    }

    /**
     * The presenter hands a margin in pixels, not an image: the title is pushed down by it in place
     * of the image.
     */
    @Override public void showWithoutAccountantImage(int topMarginPx) {
        accountantImage.setVisibility(View.GONE);
        View title = findViewById(R.id.title);
        // Only the top padding is replaced, so repeated calls do not add up: 120 then 80 leaves
        // 80, and the left, right and bottom padding are kept.
        title.setPadding(title.getPaddingLeft(), topMarginPx, title.getPaddingRight(), title.getPaddingBottom());
    }

    @Override public void finishCustomOnboarding() {
        finish();
    }
}
