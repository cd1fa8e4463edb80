/*
 * Email-in settings screen whose middle area the presenter swaps out. setEmailInStateContainerView
 * replaces the container's content and remembers the view, and later calls act on that view by its
 * type. A remembered SettingsEmailInIncompleteView receives the onResume and onPause calls, while
 * setEmailInEmailTexts expects a SettingsEmailInCompleteView. The presenter comes from the
 * component built in injectDependencies, is bound in onCreate and is unbound in onDestroy.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.SettingsEmailInComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.SettingsEmailInPresenter;
import io.onetap.app.receipts.uk.mvp.view.SettingsEmailInMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.SettingsEmailInCompleteView;
import io.onetap.app.receipts.uk.view.SettingsEmailInIncompleteView;

import javax.inject.Inject;

public class SettingsEmailInActivity extends BaseActivity<SettingsEmailInComponent> implements SettingsEmailInMvpView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.email_in_title)
    public TextView emailInTitle;
    @BindView(R.id.container)
    public FrameLayout emailInStateContainer;

    @Inject
    public SettingsEmailInPresenter presenter;

    /**
     * Null until the presenter first sets a state view. The instanceof checks below are false for
     * null, so lifecycle forwarding is skipped until then.
     */
    public View emailInStateView;
    public SettingsEmailInComponent component;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_settings_email_in);
        ButterKnife.bind(this);
        // Bound after ButterKnife.bind, so the title and container views exist when the presenter
        // calls back.
        presenter.bindView(this);

        setSupportActionBar(toolbar);
        // With no action bar, the up button is simply not shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the incomplete state receives resume and pause; a complete state view, or none, is
        // left alone.
        if (emailInStateView instanceof SettingsEmailInIncompleteView) {
            ((SettingsEmailInIncompleteView) emailInStateView).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (emailInStateView instanceof SettingsEmailInIncompleteView) {
            ((SettingsEmailInIncompleteView) emailInStateView).onPause();
        }
    }

    @Override
    public void setEmailInTitle(String title) {
        emailInTitle.setText(title);
    }

    /**
     * Precondition: the current state view must be a SettingsEmailInCompleteView. Otherwise the
     * cast throws ClassCastException, or a NullPointerException follows if no view was set.
     */
    @Override
    public void setEmailInEmailTexts(CharSequence firstText, CharSequence secondText) {
        ((SettingsEmailInCompleteView) emailInStateView).setEmailInEmailTexts(firstText, secondText);
    }

    @Override
    public void setEmailInStateContainerView(View view) {
        // The view is stored before it is shown so onResume and onPause act on the new state.
        // removeAllViews keeps exactly one state view in the container at a time.
        this.emailInStateView = view;
        emailInStateContainer.removeAllViews();
        emailInStateContainer.addView(view);
    }

    @Override
    public View getEmailInStateContainer() {
        return emailInStateContainer;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showError(String error, String buttonText, Runnable task) {
        // do nothing
    }

    @Override
    public void injectDependencies(ApplicationComponent appComponent) {
        // The subcomponent is kept so getComponent returns the same instance that injected this
        // activity.
        this.component = appComponent.plusSettingsEmailIn(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public SettingsEmailInComponent getComponent() {
        return component;
    }

}
