/*
 * Connects a ReferAFriendDialogView to its layout. It looks up seven display views by id into the
 * target's fields, then attaches click listeners to four controls, each calling the matching
 * target handler. The four controls are kept in fields here so unbind can remove their listeners.
 * Unbind nulls the target fields and detaches the listeners, and it can run only once.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReferAFriendDialogView_ViewBinding implements Unbinder {
  public ReferAFriendDialogView target;

  /**
   * These four control fields exist only so unbind can remove their click listeners; the target
   * has no fields for them.
   */
  public View textInviteButton;

  public View emailInviteButton;

  public View copyLinkLayout;

  public View dismissView;

  @UiThread
  public ReferAFriendDialogView_ViewBinding(ReferAFriendDialogView target) {
    this(target, target);
  }

  @UiThread
  public ReferAFriendDialogView_ViewBinding(final ReferAFriendDialogView target, View source) {
    this.target = target;

    // Reused for each clickable control: it is looked up, stored in its field, then given a
    // listener.
    View view;
    // The required lookups throw if no view has the id or, for typed lookups, if the view is of
    // another class. The quoted string names the field or method in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.receiptThumbnailView = Utils.findRequiredViewAsType(source, R.id.receiptThumbnailView, "field 'receiptThumbnailView'", ImageView.class);
    target.vendorNameView = Utils.findRequiredViewAsType(source, R.id.vendorNameView, "field 'vendorNameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'categoryView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textInviteBtn, "method 'onTextInviteClick'");
    textInviteButton = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap sends one invite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailInviteBtn, "method 'onMailInviteClick'");
    emailInviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLinkLayout, "method 'onCopyLinkClick'");
    copyLinkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dismissView, "method 'onDismissClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferAFriendDialogView target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.receiptThumbnailView = null;
    target.vendorNameView = null;
    target.dateView = null;
    target.amountView = null;
    target.categoryView = null;
    target.descriptionView = null;

    // With the listeners removed, later taps can no longer reach the target's handlers.
    textInviteButton.setOnClickListener(null);
    textInviteButton = null;
    emailInviteButton.setOnClickListener(null);
    emailInviteButton = null;
    copyLinkLayout.setOnClickListener(null);
    copyLinkLayout = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
