/*
 * An Android screen that lets the user enter a code to share their account with an accountant,
 * shows who it is shared with, and lets them stop sharing. Button taps go to an injected
 * presenter. The overridden view-interface methods (showSharingAccountWith, showCodeInput,
 * clearCodeInput, showShareAccountErrorDialog) update the screen. Switching between the code-entry
 * state and the shared state runs animateCodeInput, which moves the logo and fades one group of
 * views out before the other fades in, waiting for layout when positions are not yet known. The
 * logo's resting position is kept in accountantImageY between the two directions, and Picasso
 * loads the logo with caching turned off.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ShareAccountComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.ShareAccountPresenter;
import io.onetap.app.receipts.uk.mvp.view.ShareAccountMvpView;
import io.onetap.app.receipts.uk.util.AnimUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.CodeInputView;

import javax.inject.Inject;

public class ShareAccountActivity
    extends BaseShareAccountActivity<ShareAccountComponent>
    implements ShareAccountMvpView {

  /**
   * Tag under which the error dialog fragment is passed to showDialog.
   */
  public static final String SHARE_ACCOUNT_DIALOG_ERROR_TAG = "share_account_error_dialog";

  /**
   * Set during injectDependencies; onCreate binds this activity to it and onDestroy unbinds it.
   */
  @Inject public ShareAccountPresenter presenter;

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.accountant_image) public ImageView accountantImage;
  @BindView(R.id.accountant_name) public TextView accountantName;
  @BindView(R.id.insert_code_text) public TextView insertCodeText;
  @BindView(R.id.share_with_accountant) public Button shareWithAccountantButton;
  @BindView(R.id.ask_accountant_for_code) public Button askAccountantButton;
  @BindView(R.id.stop_sharing_with_accountant) public Button stopSharingButton;
  @BindView(R.id.code_input_view) public CodeInputView codeInputView;

  /**
   * Scoped component created in injectDependencies and handed out by getComponent.
   */
  public ShareAccountComponent component;

  /**
   * Logo's resting Y in the code-entry layout, captured before it moves up; the return animation
   * moves the logo back to this value, so until the shared state has been shown once it holds the
   * default 0.
   */
  public float accountantImageY;

  /**
   * Builds the launch intent with the application context; the optional "code" extra is read in
   * onCreate to prefill the code input.
   */
  public static Intent setupIntent(Context context, String code) {
    Intent intent = new Intent(context.getApplicationContext(), ShareAccountActivity.class);
    intent.putExtra("code", code);
    return intent;
  }

  @Override public void injectDependencies(ApplicationComponent applicationComponent) {
    // Builds the share-account subcomponent with an ActivityModule for this activity, then fills
    // the presenter field through it.
    component = applicationComponent.plusShareAccount(new ActivityModule(this));
    component.inject(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewUtils.setTabletOrientation(this);

    setContentView(R.layout.activity_share_account);

    // Binding must follow setContentView so the views exist, and precede presenter.bindView so any
    // call the presenter makes into this view finds its fields set.
    ButterKnife.bind(this);

    presenter.bindView(this);

    // A code passed through setupIntent is placed in the input, but it is not submitted until the
    // user taps share.
    if (getIntent().hasExtra("code")) {
      codeInputView.setText(getIntent().getStringExtra("code"));
    }

    // setSupportActionBar must come first, otherwise getSupportActionBar would return null on the
    // next lines.
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public void onDestroy() {
    super.onDestroy();

    presenter.unbindView();

    // Cancels any pending Picasso load so it does not deliver into the image view of a destroyed
    // activity.
    Picasso.get().cancelRequest(accountantImage);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The toolbar's up arrow simply closes this screen.
    if (id == android.R.id.home) {
      finish();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.share_with_accountant) public void onShareWithAccountantClick() {
    // Only a completely filled code reaches the presenter; a partial one shows an error here and
    // nothing is sent.
    if (codeInputView.isFilled()) {
      String code = codeInputView.getText();
      presenter.onShareWithAccountantClick(code);
    } else {
      showError(getString(R.string.error_share_account_no_empty_chars));
    }
  }

  @Override public void clearCodeInput() {
    codeInputView.clearText();
  }

  @OnClick(R.id.ask_accountant_for_code) public void onAskAccountantForCodeClick() {
    presenter.onAskAccountantForCodeClick();
  }

  @OnClick(R.id.stop_sharing_with_accountant) public void onStopSharingClick() {
    presenter.onStopSharingClick();
  }

  @Override public void setAccountantLogo(String logoUrl) {
    // The memory cache is neither read nor written and the HTTP cache is skipped, so a changed
    // logo at the same URL is fetched fresh.
    RequestCreator requestCreator = Picasso.get()
        .load(logoUrl)
        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);

    // Keeping the current drawable as placeholder avoids a blank image during the load; a failed
    // load shows the default accountant image.
    requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_CACHE)
        .noFade()
        .placeholder(accountantImage.getDrawable())
        .error(R.drawable.accountant_placeholder)
        .into(accountantImage);
  }

  /**
   * Loads a drawable resource into the logo view, keeping the current image until it is ready.
   */
  @Override public void setAccountantPlaceholder(int placeholderResId) {
    Picasso.get()
        .load(placeholderResId)
        .placeholder(accountantImage.getDrawable())
        .into(accountantImage);
  }

  /**
   * Wraps an AlertDialog, whose try-again button only dismisses it, in a GenericDialogFragment and
   * shows it under SHARE_ACCOUNT_DIALOG_ERROR_TAG.
   */
  @Override public void showShareAccountErrorDialog() {
    AlertDialog.Builder dialogBuilder =
        new AlertDialog.Builder(this, R.style.ShareAccountAlertDialog);
    dialogBuilder.setTitle(R.string.whoops)
        .setMessage(R.string.whoops_cant_find_accountant)
        .setPositiveButton(R.string.share_account_try_again, ShareAccountActivity::dismissDialog);
    AlertDialog alertDialog = dialogBuilder.create();

    GenericDialogFragment errorDialogFragment = new GenericDialogFragment();
    errorDialogFragment.setDialog(alertDialog);

    showDialog(errorDialogFragment, SHARE_ACCOUNT_DIALOG_ERROR_TAG);
  }

  /**
   * Sets the name, reloads the logo without caching, then animates into the shared state.
   */
  @Override public void showSharingAccountWith(String accountantLogo, String accountantName,
      boolean animate) {
    this.accountantName.setText(accountantName);
    RequestCreator requestCreator = Picasso.get().load(accountantLogo);
    // A null logo shows the default accountant drawable while loading; otherwise the current image
    // stays until the new one arrives.
    if (accountantLogo == null) {
      requestCreator.placeholder(R.drawable.accountant_placeholder);
    } else {
      requestCreator.placeholder(accountantImage.getDrawable());
    }

    requestCreator.error(R.drawable.accountant_placeholder)
        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_CACHE)
        .into(accountantImage);

    animateCodeInput(animate, true);
  }

  /**
   * Animates back to code entry, then resets the logo to the default drawable.
   */
  @Override public void showCodeInput(boolean animate) {
    animateCodeInput(animate, false);

    setAccountantPlaceholder(R.drawable.accountant_placeholder);
  }

  /**
   * Only the message is shown; title and callback are not passed on.
   */
  @Override public void showError(String message, String title, Runnable callback) {
    showError(message);
  }

  @Override public ShareAccountComponent getComponent() {
    return component;
  }

  /**
   * Scales base timings by the system animation scale. At scale 1.0 the move takes 600 ms, fades
   * take 300 ms and start after 200 ms, so the incoming group begins fading at 500 ms; at 0.5
   * these become 300, 150 and 100. With animate false every timing is 0, so the views jump to
   * their end state.
   */
  public final void animateCodeInput(boolean animate, boolean signedIn) {
    if (animate) {
      float animScale = AnimUtils.getSystemAnimationDurationScale(this);
      int duration = (int) (600.0f * animScale);
      int fadeDuration = (int) (300.0f * animScale);
      int fadeStartDelay = (int) (200.0f * animScale);
      animateAccountantSection(signedIn, duration, fadeDuration, fadeStartDelay);
    } else {
      animateAccountantSection(signedIn, 0, 0, 0);
    }
  }

  /**
   * Both directions move the logo, fade one group out, then start the other group's fade at
   * fadeStartDelay plus fadeDuration, so it begins as the first ends. Controls are made
   * unclickable before fading and become clickable again only in end actions, so nothing can be
   * tapped mid-transition.
   */
  public final void animateAccountantSection(boolean signedIn, int duration, int fadeDuration,
      int fadeStartDelay) {
    if (signedIn) {
      float targetY;
      // Positions are only known after layout, so wait for it before animating.
      if (accountantImage.getHeight() == 0) {
        // The logo has no height yet, so wait for its layout; startShowAnimation then records its
        // resting Y and re-enters this method.
        runAfterGlobalLayout(accountantImage,
            () -> startShowAnimation(duration, fadeDuration, fadeStartDelay));
        return;
      } else if (accountantName.getY() == 0) {
        runAfterGlobalLayout(accountantName,
            () -> startShowAnimationAfterLayout(duration, fadeDuration, fadeStartDelay));
        return;
      }

      // Saved so the code-entry direction can move the logo back here.
      accountantImageY = accountantImage.getY();
      // Places the logo's bottom just above the name: a name Y of 400, height 120 and top padding
      // 8 give a target of 272.
      targetY = accountantName.getY() - accountantImage.getHeight() -
          accountantImage.getPaddingTop();
      accountantImage.animate()
          .y(targetY)
          .setDuration(duration)
          .setStartDelay(fadeStartDelay)
          .setInterpolator(new AccelerateDecelerateInterpolator())
          .start();

      codeInputView.setEnabled(false);
      shareWithAccountantButton.setClickable(false);
      askAccountantButton.setClickable(false);

      fadeView(insertCodeText, 0.0f, fadeDuration, fadeStartDelay);
      fadeView(codeInputView, 0.0f, fadeDuration, fadeStartDelay);
      fadeView(shareWithAccountantButton, 0.0f, fadeDuration, fadeStartDelay);
      // The ask button ends INVISIBLE rather than GONE, so it keeps its space and the layout does
      // not shift.
      fadeWithActions(askAccountantButton, 0.0f, fadeDuration, fadeStartDelay, null,
          this::hideAskButton);

      // Made visible at alpha 0 so the fade-in starts from transparent instead of popping in.
      stopSharingButton.setVisibility(View.VISIBLE);
      stopSharingButton.setAlpha(0.0f);
      accountantName.setVisibility(View.VISIBLE);
      accountantName.setAlpha(0.0f);

      fadeView(stopSharingButton, 1.0f, fadeDuration, fadeStartDelay + fadeDuration);
      // Stop sharing becomes clickable only once the name has finished fading in.
      fadeWithActions(accountantName, 1.0f, fadeDuration, fadeStartDelay + fadeDuration, null,
          this::enableStopSharingButton);
    } else {
      accountantImage.animate()
          .y(accountantImageY)
          .setDuration(duration)
          .setStartDelay(fadeStartDelay)
          .setInterpolator(new AccelerateDecelerateInterpolator())
          .start();

      // Disabled before fading out, so stop sharing cannot be tapped during the reverse
      // transition.
      stopSharingButton.setClickable(false);

      fadeView(stopSharingButton, 0.0f, fadeDuration, fadeStartDelay);
      // At the end, hideSharingViews leaves these views INVISIBLE at alpha 0, ready for the next
      // show.
      fadeWithActions(accountantName, 0.0f, fadeDuration, fadeStartDelay, null, this::hideSharingViews);

      fadeView(insertCodeText, 1.0f, fadeDuration, fadeStartDelay + fadeDuration);
      fadeView(codeInputView, 1.0f, fadeDuration, fadeStartDelay + fadeDuration);
      fadeView(shareWithAccountantButton, 1.0f, fadeDuration, fadeStartDelay + fadeDuration);
      // The ask button was left INVISIBLE, so it is made visible as its fade starts; the end
      // action re-enables input.
      fadeWithActions(askAccountantButton, 1.0f, fadeDuration, fadeStartDelay + fadeDuration,
          this::showAskButton, this::enableCodeInputViews);
    }
  }

  /**
   * Runs after the logo's first layout: it records the laid-out Y, and the re-entry now passes the
   * height check.
   */
  private void startShowAnimation(int duration, int fadeDuration, int fadeStartDelay) {
    accountantImageY = accountantImage.getY();
    animateAccountantSection(true, duration, fadeDuration, fadeStartDelay);
  }

  /**
   * Runs once the name has been laid out; the re-entry records the logo's Y itself on the main
   * path.
   */
  private void startShowAnimationAfterLayout(int duration, int fadeDuration, int fadeStartDelay) {
    animateAccountantSection(true, duration, fadeDuration, fadeStartDelay);
  }

  private void hideAskButton() {
    askAccountantButton.setVisibility(View.INVISIBLE);
  }

  private void enableStopSharingButton() {
    stopSharingButton.setClickable(true);
  }

  private void showAskButton() {
    askAccountantButton.setVisibility(View.VISIBLE);
  }

  /**
   * Restores every control disabled on entering the shared state and sets it fully opaque.
   */
  private void enableCodeInputViews() {
    codeInputView.setEnabled(true);
    codeInputView.setAlpha(1.0f);
    shareWithAccountantButton.setClickable(true);
    shareWithAccountantButton.setAlpha(1.0f);
    askAccountantButton.setClickable(true);
    askAccountantButton.setAlpha(1.0f);
  }

  private void hideSharingViews() {
    stopSharingButton.setVisibility(View.INVISIBLE);
    stopSharingButton.setAlpha(0.0f);
    accountantName.setVisibility(View.INVISIBLE);
    accountantName.setAlpha(0.0f);
  }

  /**
   * Fade with no start or end action.
   */
  public final void fadeView(View view, float alpha, int duration, int delay) {
    fadeWithActions(view, alpha, duration, delay, null, null);
  }

  /**
   * Animates the view to the given alpha over duration ms after delay ms, running startAction as
   * it starts and endAction when it finishes.
   */
  public final void fadeWithActions(View view, float alpha, int duration, int delay, Runnable startAction,
      Runnable endAction) {
    view.animate()
        .alpha(alpha)
        .setDuration(duration)
        .setStartDelay(delay)
        .withStartAction(startAction)
        .withEndAction(endAction)
        .start();
  }

  /**
   * Static and shaped like DialogInterface.OnClickListener, so it can be passed as a method
   * reference for the dialog button.
   */
  public static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The listener removes itself before running the callback, so the callback runs only on the
   * first layout pass after registration.
   */
  public final void runAfterGlobalLayout(View view, Runnable callback) {
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.run();
      }
    });
  }
}
