/*
 * Connects a ShareAccountActivity to its layout. The constructor looks up each view by id, stores
 * it in the matching activity field, and attaches listeners that forward taps on the three buttons
 * to the activity's click handlers. It keeps those three clickable views so that unbind can detach
 * their listeners. unbind clears every field the constructor set and may run only once per
 * binding.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.CodeInputView;

public class ShareAccountActivity_ViewBinding implements Unbinder {
  public ShareAccountActivity target;

  public View shareWithAccountantView;

  public View askAccountantView;

  public View stopSharingView;

  @UiThread
  public ShareAccountActivity_ViewBinding(ShareAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAccountActivity_ViewBinding(final ShareAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // lacking one of these views fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountantImage = Utils.findRequiredViewAsType(source, R.id.accountant_image, "field 'accountantImage'", ImageView.class);
    target.accountantName = Utils.findRequiredViewAsType(source, R.id.accountant_name, "field 'accountantName'", TextView.class);
    target.insertCodeText = Utils.findRequiredViewAsType(source, R.id.insert_code_text, "field 'insertCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_with_accountant, "field 'shareWithAccountantButton' and method 'onShareWithAccountantClick'");
    target.shareWithAccountantButton = Utils.castView(view, R.id.share_with_accountant, "field 'shareWithAccountantButton'", Button.class);
    // Kept so unbind can remove this listener after the activity field has been cleared.
    shareWithAccountantView = view;
    // The debouncing listener guards against rapid repeated taps triggering the handler more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareWithAccountantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_accountant_for_code, "field 'askAccountantButton' and method 'onAskAccountantForCodeClick'");
    target.askAccountantButton = Utils.castView(view, R.id.ask_accountant_for_code, "field 'askAccountantButton'", Button.class);
    askAccountantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskAccountantForCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_sharing_with_accountant, "field 'stopSharingButton' and method 'onStopSharingClick'");
    target.stopSharingButton = Utils.castView(view, R.id.stop_sharing_with_accountant, "field 'stopSharingButton'", Button.class);
    stopSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopSharingClick();
      }
    });
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.code_input_view, "field 'codeInputView'", CodeInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAccountActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.accountantImage = null;
    target.accountantName = null;
    target.insertCodeText = null;
    target.shareWithAccountantButton = null;
    target.askAccountantButton = null;
    target.stopSharingButton = null;
    target.codeInputView = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    shareWithAccountantView.setOnClickListener(null);
    shareWithAccountantView = null;
    askAccountantView.setOnClickListener(null);
    askAccountantView = null;
    stopSharingView.setOnClickListener(null);
    stopSharingView = null;
  }
}
