/*
 * Wires a SettingsEmailInIncompleteView to its layout: the constructor looks up the pager and page
 * indicator by id and stores them in the view's fields, then attaches a debounced click listener
 * to the activate button that calls onActivateEmailInClick. unbind reverses all of this and can
 * run only once; a second call throws because target is already null.
 */
package io.onetap.app.receipts.uk.view;

import android.support.v4.view.SmoothViewPager;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import io.onetap.app.receipts.uk.R;

public class SettingsEmailInIncompleteView_ViewBinding implements Unbinder {
  public SettingsEmailInIncompleteView target;

  /**
   * Kept so unbind can detach the click listener, since the view itself has no field for the
   * button.
   */
  public View activateEmailInView;

  @UiThread
  public SettingsEmailInIncompleteView_ViewBinding(SettingsEmailInIncompleteView target) {
    // The view serves as its own root when searching for child ids.
    this(target, target);
  }

  @UiThread
  public SettingsEmailInIncompleteView_ViewBinding(final SettingsEmailInIncompleteView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the string names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", SmoothViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_activate_email_in, "method 'onActivateEmailInClick'");
    activateEmailInView = view;
    // The debouncing listener ignores further clicks until it resets, so a burst of quick taps
    // calls onActivateEmailInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActivateEmailInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsEmailInIncompleteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pagerIndicator = null;

    // Removing the listener stops a later click from reaching a view whose bound fields are now
    // null.
    activateEmailInView.setOnClickListener(null);
    activateEmailInView = null;
  }
}
