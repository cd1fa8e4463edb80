/*
 * Shows an accountant's invitation, named in the launch extras, and forwards the screen's two
 * buttons to the presenter. Share passes the invitation id to the presenter. Not now asks the
 * presenter to close, and the presenter ends the screen through finishActivity. On destroy, the
 * base class's share-account dialog is dismissed before the presenter is unbound.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ShareAccountComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.InvitationPresenter;
import io.onetap.app.receipts.uk.mvp.view.InvitationMvpView;

import javax.inject.Inject;

/**
 * An accountant's invitation to share the account: Share looks the accountant up by the invitation
 * code and, once confirmed, links the account; Not now closes the screen.
 */
public class InvitationActivity extends BaseShareAccountActivity<ShareAccountComponent>
        implements InvitationMvpView {

    public static final String EXTRA_ID = "invitation_id";
    public static final String EXTRA_NAME = "invitation_name";
    public static final String EXTRA_SHARE_URL = "invitation_share_url";

    @Inject public InvitationPresenter presenter;

    public ShareAccountComponent component;

    /**
     * id is the accountant's share code.
     */
    public static Intent setupIntent(Context context, String id, String name, String shareUrl) {
        return new Intent(context, InvitationActivity.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_SHARE_URL, shareUrl);
    }

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plusShareAccount(new ActivityModule(this));
        component.inject(this);
    }

    @Override public ShareAccountComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The inviter's name is inserted into the invitation_message format string.
        String name = getIntent().getStringExtra(EXTRA_NAME);
        ((TextView) findViewById(R.id.text_invite)).setText(getString(R.string.invitation_message, name));
        // The id is read from the intent at tap time, not copied when the screen is created.
        findViewById(R.id.share_with_accountant).setOnClickListener(
                v -> presenter.onShareClick(getIntent().getStringExtra(EXTRA_ID)));
        findViewById(R.id.btn_close).setOnClickListener(v -> presenter.onNotNowClick());
        // Bound last, after every view and listener is in place, so presenter callbacks find a
        // complete screen.
        presenter.bindView(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        dismissShareAccountDialog();
        presenter.unbindView();
    }

    /**
     * Called by the presenter when the flow is over; it only finishes this activity and sets no
     * result.
     */
    @Override public void finishActivity() {
        finish();
    }
}
