/*
 * ButterKnife binding for the profession screen that finds the container, back button, text field
 * and next button by id. It sends editor actions from the field to onDoneClick and debounced taps
 * on the next button to onNextButtonClick. unbind clears the fields and both listeners, and throws
 * if called twice.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ProfessionActivity_ViewBinding implements Unbinder {
  public ProfessionActivity target;

  public View professionInputView;

  public View nextButtonView;

  @UiThread
  public ProfessionActivity_ViewBinding(ProfessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionActivity_ViewBinding(final ProfessionActivity target,
      View source) {
    this.target = target;

    View view;
    // containerView is bound as a plain View, so no type check is made for it.
    target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.profession_input, "field 'professionInput' and method 'onDoneClick'");
    target.professionInput = Utils.castView(view, R.id.profession_input, "field 'professionInput'", AutoCompleteTextView.class);
    professionInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's return value decides whether the action counts as handled; onDoneClick
        // always returns true.
        return target.onDoneClick(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cta, "field 'buttonNext' and method 'onNextButtonClick'");
    target.buttonNext = Utils.castView(view, R.id.btn_cta, "field 'buttonNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.buttonBack = null;
    target.professionInput = null;
    target.buttonNext = null;

    ((TextView) professionInputView).setOnEditorActionListener(null);
    professionInputView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
