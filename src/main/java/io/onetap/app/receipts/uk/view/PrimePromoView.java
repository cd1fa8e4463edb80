/*
 * Promo layout whose go-prime button forwards taps to the injected ExpensesPresenter. The
 * constructor injects the presenter through the hosting activity's component, and onFinishInflate
 * binds the click handler.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;

import javax.inject.Inject;

public class PrimePromoView extends RelativeLayout {
    @Inject
    public ExpensesPresenter presenter;

    public PrimePromoView(Context context) {
        this(context, null);
    }

    public PrimePromoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be a MainActivity; any other context fails the cast with a
     * ClassCastException before injection.
     */
    public PrimePromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((MainActivity) context).getComponent().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // This bind attaches the btn_go_prime click listener that calls onGoPrimeClick.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_go_prime)
    public void onGoPrimeClick() {
        presenter.onGoPrimeClick();
    }
}
