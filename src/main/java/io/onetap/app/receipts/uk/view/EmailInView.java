/*
 * Row that shows the user's email-in address on a button, with a hint, and forwards button clicks
 * to the injected ExpensesPresenter.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;

import javax.inject.Inject;

public class EmailInView extends RelativeLayout {

    @Inject
    public ExpensesPresenter presenter;

    @BindView(R.id.btn_email_in)
    public TextView btnEmail;
    @BindView(R.id.email_in_hint)
    public TextView emailInTextView;

    public EmailInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be a MainActivity: the presenter is injected through its component right
     * after super, and any other context fails the cast.
     */
    public EmailInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((MainActivity) context).getComponent().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setEmail(String email) {
        // Puts the envelope icon at the start of the button and none on the other sides, then
        // shows the address.
        btnEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_envelope_plus, 0, 0, 0);
        btnEmail.setText(email);
    }

    public void setEmailInHint(String text) {
        emailInTextView.setText(text);
    }

    @OnClick(R.id.btn_email_in)
    public void onEmailInClick() {
        presenter.onEmailClick();
    }
}
