/*
 * Binds views from a split-receipt dialog layout into fields of SplitReceiptDialogFragment and
 * routes their events to its methods. Edits in the split input call onSplitAmountTextChanged, and
 * the exit and save buttons call their click handlers. The constructor does all of the wiring.
 * unbind reverses it once, using the views this class keeps for the listeners it attached.
 */
package io.onetap.app.receipts.uk.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.SplitOptionSwitcherView;

public class SplitReceiptDialogFragment_ViewBinding implements Unbinder {
  public SplitReceiptDialogFragment target;

  /**
   * Kept so that unbind can remove the watcher from the same view it was added to, because the
   * fragment's own field for that view is cleared first.
   */
  public View splitOptionInputView;

  public TextWatcher splitInputWatcher;

  public View exitSplitButton;

  public View saveSplitButton;

  @UiThread
  public SplitReceiptDialogFragment_ViewBinding(final SplitReceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.splitValueContainer = Utils.findRequiredViewAsType(source, R.id.container_split_value, "field 'splitValueContainer'", LinearLayout.class);
    target.splitOptionsSwitcher = Utils.findRequiredViewAsType(source, R.id.pager_split_options, "field 'splitOptionsSwitcher'", SplitOptionSwitcherView.class);
    // findRequiredView throws rather than returning null when the id is absent from source. The
    // description string only appears in that error message.
    view = Utils.findRequiredView(source, R.id.input_split, "field 'splitOptionInput' and method 'onSplitAmountTextChanged'");
    target.splitOptionInput = Utils.castView(view, R.id.input_split, "field 'splitOptionInput'", EditText.class);
    splitOptionInputView = view;
    // Only onTextChanged forwards to the fragment, so it is told about every edit, including text
    // set from code with setText.
    splitInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSplitAmountTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(splitInputWatcher);
    view = Utils.findRequiredView(source, R.id.btn_exit_split, "method 'onExitSplitClick'");
    exitSplitButton = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not reach
    // onExitSplitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitSplitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_split, "method 'onSaveSplitClick'");
    saveSplitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSplitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplitReceiptDialogFragment target = this.target;
    // Calling unbind a second time fails here, before any of the already-cleared fields are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitValueContainer = null;
    target.splitOptionsSwitcher = null;
    target.splitOptionInput = null;

    ((TextView) splitOptionInputView).removeTextChangedListener(splitInputWatcher);
    // The watcher and view references are dropped so this binding no longer holds onto the
    // fragment's layout.
    splitInputWatcher = null;
    splitOptionInputView = null;

    exitSplitButton.setOnClickListener(null);
    exitSplitButton = null;
    saveSplitButton.setOnClickListener(null);
    saveSplitButton = null;
  }
}
