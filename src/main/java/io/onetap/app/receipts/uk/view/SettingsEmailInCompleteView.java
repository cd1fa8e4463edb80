/*
 * Shows the email-in address and the forwarding text and passes taps on the open-email button to
 * the SettingsEmailInPresenter. The presenter is injected in the constructor, which needs a
 * SettingsEmailInActivity context or the cast throws. The text views are bound in onFinishInflate,
 * so setEmailInEmailTexts works only after inflation.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;

import javax.inject.Inject;

public class SettingsEmailInCompleteView extends RelativeLayout {

    @BindView(R.id.tv_email_in_email) public TextView tvEmailInEmail;
    @BindView(R.id.tv_forward_invoices_to) public TextView tvForwardInvoicesTo;

    @Inject public SettingsEmailInPresenter presenter;

    public SettingsEmailInCompleteView(Context context) {
        // Both shorter constructors chain to the three-argument one, so injection runs on every
        // creation path.
        this(context, null);
    }

    public SettingsEmailInCompleteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsEmailInCompleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((SettingsEmailInActivity)context).getComponent().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_open_email)
    public void onOpenEmailClick() {
        presenter.onOpenEmailClick();
    }

    public void setEmailInEmailTexts(CharSequence emailInEmail, CharSequence forwardInvoicesTo) {
        // CharSequence parameters let callers pass styled text with spans.
        tvEmailInEmail.setText(emailInEmail);
        tvForwardInvoicesTo.setText(forwardInvoicesTo);
    }
}
