/*
 * Shows an auto-advancing pager of email-in intro pages with a circle indicator and passes
 * activate taps to the SettingsEmailInPresenter. The constructor injects the presenter and needs a
 * SettingsEmailInActivity context. onFinishInflate binds the views, attaches a new
 * SettingsEmailInAdapter and the indicator, and starts the page timer. The host must call onPause
 * and onResume so the timer stops and restarts with it.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.support.v4.view.SmoothViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.adapter.SettingsEmailInAdapter;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;

import javax.inject.Inject;

public class SettingsEmailInIncompleteView extends RelativeLayout {

    /**
     * Interval passed to the pager timer between automatic page changes.
     */
    public static final int PERIOD_IN_MILLIS = 5000;

    @Inject public SettingsEmailInPresenter presenter;

    @BindView(R.id.pager) public SmoothViewPager pager;
    @BindView(R.id.pager_indicator) public CirclePageIndicator pagerIndicator;

    public SettingsEmailInAdapter adapter;

    public SettingsEmailInIncompleteView(Context context) {
        this(context, null);
    }

    public SettingsEmailInIncompleteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsEmailInIncompleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ((SettingsEmailInActivity)context).getComponent().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        adapter = new SettingsEmailInAdapter();
        pager.setAdapter(adapter);

        // Attached after setAdapter because the indicator reads the pager's adapter when it is
        // attached.
        pagerIndicator.setViewPager(pager);

        pager.setTimer(PERIOD_IN_MILLIS);
    }

    @OnClick({R.id.btn_activate_email_in})
    public void onActivateEmailInClick() {
        presenter.onActivateEmailInClick();
    }

    public void onResume() {
        // Restarts the timer that onPause cancelled, using the same 5000 interval.
        pager.setTimer(PERIOD_IN_MILLIS);
    }

    public void onPause() {
        // Stops automatic paging while the host is paused.
        pager.cancelTimer();
    }
}
