/*
 * Binds the views, the click handler and the three background drawables of an
 * OnboardingProfessionView when constructed; unbind clears the view fields and the listener.
 * Lookups start from the given source view, and the one-argument constructor uses the target
 * itself as that source. Drawables are loaded through ContextCompat with the source's context, so
 * they resolve against that context's theme.
 */
package io.onetap.app.receipts.uk.view.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;

public class OnboardingProfessionView_ViewBinding implements Unbinder {
  public OnboardingProfessionView target;

  public View btnSetProfessionView;

  @UiThread
  public OnboardingProfessionView_ViewBinding(OnboardingProfessionView target) {
    this(target, target);
  }

  @UiThread
  public OnboardingProfessionView_ViewBinding(final OnboardingProfessionView target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.professionInputLayout = Utils.findRequiredViewAsType(source, R.id.profession_input_layout, "field 'professionInputLayout'", TextInputLayout.class);
    // Required lookups throw if the layout lacks the id or holds a different view type.
    target.professionInput = Utils.findRequiredViewAsType(source, R.id.profession_input, "field 'professionInput'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_profession, "field 'btnSetProfession' and method 'onSetProfessionButtonClick'");
    target.btnSetProfession = Utils.castView(view, R.id.btn_set_profession, "field 'btnSetProfession'", Button.class);
    // Saved so that unbind can remove the listener after the target's field has been cleared.
    btnSetProfessionView = view;
    // Debounced, so repeated taps before the first one is handled lead to a single
    // onSetProfessionButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetProfessionButtonClick();
      }
    });
    Context context = source.getContext();
    // Drawables are loaded once here, and unbind leaves them set.
    target.backgroundActor = ContextCompat.getDrawable(context, R.drawable.onboarding_bg_actor);
    target.backgroundPhotographer = ContextCompat.getDrawable(context, R.drawable.onboarding_bg_photographer);
    target.backgroundMusician = ContextCompat.getDrawable(context, R.drawable.onboarding_bg_musician);
  }

  @CallSuper
  @Override
  public void unbind() {
    OnboardingProfessionView target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.professionInputLayout = null;
    target.professionInput = null;
    target.btnSetProfession = null;

    btnSetProfessionView.setOnClickListener(null);
    btnSetProfessionView = null;
  }
}
