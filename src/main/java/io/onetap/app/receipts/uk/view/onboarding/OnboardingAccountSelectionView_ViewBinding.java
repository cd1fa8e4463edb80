/*
 * Binds the view fields of OnboardingAccountSelectionView to children found by id and routes four
 * button clicks to its handler methods. The constructor looks up each required child, casts it to
 * the field's type and stores it on the target, and it keeps the clicked views so that unbind can
 * detach their listeners. unbind clears every field it set and may run only once per binding.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.CheckmarkView;

public class OnboardingAccountSelectionView_ViewBinding implements Unbinder {
  public OnboardingAccountSelectionView target;

  public View notYouClickView;

  public View continueClickView;

  public View retryClickView;

  public View loginManuallyClickView;

  @UiThread
  public OnboardingAccountSelectionView_ViewBinding(OnboardingAccountSelectionView target) {
    // The one-argument form searches the target's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public OnboardingAccountSelectionView_ViewBinding(final OnboardingAccountSelectionView target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field, and the method when there is one, for the error
    // ButterKnife raises when the id is missing or the view has the wrong type.
    target.receiptsIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'receiptsIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.not_you_button, "field 'notYouButton' and method 'onNotYouClicked'");
    target.notYouButton = Utils.castView(view, R.id.not_you_button, "field 'notYouButton'", Button.class);
    // Kept so that unbind can remove this listener.
    notYouClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotYouClicked();
      }
    });
    target.recyclerAccounts = Utils.findRequiredViewAsType(source, R.id.recycler_accounts, "field 'recyclerAccounts'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.syncing_progress, "field 'progressBar'", CircularProgressView.class);
    target.syncingProgressText = Utils.findRequiredViewAsType(source, R.id.syncing_progress_text, "field 'syncingProgressText'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.onetapAccountText = Utils.findRequiredViewAsType(source, R.id.onetap_account_text, "field 'onetapAccountText'", TextView.class);
    // The dividers are plain Views, so no cast is needed.
    target.dividerTop = Utils.findRequiredView(source, R.id.recycler_accounts_divider_top, "field 'dividerTop'");
    target.dividerBottom = Utils.findRequiredView(source, R.id.recycler_accounts_divider_bottom, "field 'dividerBottom'");
    view = Utils.findRequiredView(source, R.id.continue_to_receipts, "field 'continueToReceipts' and method 'setContinueToReceiptsClicked'");
    target.continueToReceipts = Utils.castView(view, R.id.continue_to_receipts, "field 'continueToReceipts'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setContinueToReceiptsClicked();
      }
    });
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkMark'", CheckmarkView.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryClicked'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", Button.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_manually_button, "field 'manualLoginButton' and method 'onLoginManuallyClicked'");
    target.manualLoginButton = Utils.castView(view, R.id.login_manually_button, "field 'manualLoginButton'", Button.class);
    loginManuallyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginManuallyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingAccountSelectionView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptsIcon = null;
    target.notYouButton = null;
    target.recyclerAccounts = null;
    target.progressBar = null;
    target.syncingProgressText = null;
    target.welcomeText = null;
    target.onetapAccountText = null;
    target.dividerTop = null;
    target.dividerBottom = null;
    target.continueToReceipts = null;
    target.checkMark = null;
    target.retryLayout = null;
    target.retryButton = null;
    target.manualLoginButton = null;

    // Removing the listeners stops clicks from reaching a target whose fields are now null.
    notYouClickView.setOnClickListener(null);
    notYouClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    loginManuallyClickView.setOnClickListener(null);
    loginManuallyClickView = null;
  }
}
