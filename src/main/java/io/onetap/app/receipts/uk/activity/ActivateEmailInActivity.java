/*
 * MVP view for the email activation screen. BaseActivity.onCreate injects the presenter through an
 * ActivateEmailIn subcomponent, ButterKnife binds the views, and then the presenter is bound to
 * this activity. From there the presenter drives the UI through the view interface: flipping
 * pages, fading in the flipper and confirm button, setting text, toggling the progress bar and
 * showing errors. Confirm clicks and activity results are forwarded back to the presenter, and it
 * is unbound in onDestroy.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ActivateEmailInComponent;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.ActivateEmailInPresenter;
import io.onetap.app.receipts.uk.mvp.view.ActivateEmailInMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;

import javax.inject.Inject;

public class ActivateEmailInActivity extends BaseActivity<ActivateEmailInComponent> implements ActivateEmailInMvpView {

    @Inject public ActivateEmailInPresenter presenter;

    @BindView(R.id.view_flipper) public ViewFlipper viewFlipper;
    @BindView(R.id.btn_confirm) public Button btnConfirm;
    @BindView(R.id.animation_view) public ImageView animationView;
    @BindView(R.id.email) public TextView emailView;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.container) public View container;

    public Snackbar snackbar;

    public ActivateEmailInComponent component;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        // super.onCreate calls injectDependencies, so presenter is non-null by the time bindView
        // runs below.
        super.onCreate(savedInstanceState);

        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_activate_email_in);
        // Views are bound before the presenter is attached, so they exist if the presenter calls
        // back into them during bindView.
        ButterKnife.bind(this);
        presenter.bindView(this);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();

        // Unbinding keeps the presenter from calling into a destroyed activity.
        presenter.unbindView();
    }

    @Override
    public void injectDependencies (ApplicationComponent appComponent) {
        // The subcomponent is stored so getComponent can return it.
        component = appComponent.plusActivateEmailIn(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public void showNext () {
        // The animations are set before showNext so that this transition uses the page-next
        // animations.
        viewFlipper.setInAnimation(this, R.anim.page_next_in);
        viewFlipper.setOutAnimation(this, R.anim.page_next_out);
        viewFlipper.showNext();
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick () {
        presenter.onConfirmClick();
    }

    @Override
    public void showViewFlipper() {
        viewFlipper.setVisibility(View.VISIBLE);
        // Starts at half opacity and fades to full over 200 ms. emailView gets the same treatment.
        viewFlipper.setAlpha(0.5F);
        viewFlipper.animate().alpha(1).setDuration(200).start();

        emailView.setVisibility(View.VISIBLE);
        emailView.setAlpha(0.5F);
        emailView.animate().alpha(1).setDuration(200).start();
    }

    @Override
    public void showConfirmButton () {
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setAlpha(0.5F);
        btnConfirm.animate().alpha(1).setDuration(200).start();
    }

    @Override
    public void setConfirmText (String text) {
        btnConfirm.setText(text);
    }


    @Override
    public void showError (String error, String actionText, final Runnable action) {
        // An indefinite snackbar stays visible until its action is tapped. It is kept in a field
        // so runAndDismissSnackbar can dismiss it.
        snackbar = Snackbar.make(container, error, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionText, view -> runAndDismissSnackbar(action, view));

        snackbar.show();

        // Every error shown this way is also reported to the presenter as an "Info" notification.
        presenter.trackNotification("Info", error);
    }

    private void runAndDismissSnackbar (final Runnable action, View view) {
        // The action is posted to the main looper, so it runs after this click handler returns and
        // the snackbar has been dismissed.
        new Handler(Looper.getMainLooper()).post(action);
        snackbar.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setEmailInEmail (String email) {
        emailView.setText(email);
    }

    @OnClick(R.id.btn_close)
    public void onCloseClick () {
        finish();
    }

    @Override
    public ActivateEmailInComponent getComponent () {
        return component;
    }

    /**
     * The one-argument form uses BaseActivity's short snackbar on the layout root. The
     * three-argument form above anchors on container instead.
     */
    @Override
    public void showError (String error) {
        super.showError(error);
    }

    @Override
    public void showProgressBar () {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar () {
        // INVISIBLE keeps the space the progress bar takes in the layout, so surrounding views do
        // not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
