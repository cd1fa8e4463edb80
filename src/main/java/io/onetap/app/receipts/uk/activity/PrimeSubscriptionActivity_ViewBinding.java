/*
 * ButterKnife binding that looks up the screen's views by id, stores them in the activity's fields
 * and wires the three package buttons' clicks to the activity's handlers. unbind reverses this: it
 * nulls the fields, removes the click listeners and refuses a second call. The button views are
 * also kept in this object, so unbind can still reach them to remove their listeners after the
 * activity's fields are cleared.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.view.PrimePackageButton;
import io.onetap.app.receipts.uk.view.PrimePackageSingleButton;

public class PrimeSubscriptionActivity_ViewBinding implements Unbinder {
  public PrimeSubscriptionActivity target;

  public View monthlyButtonView;

  public View yearlyButtonView;

  public View singleButtonView;

  @UiThread
  public PrimeSubscriptionActivity_ViewBinding(PrimeSubscriptionActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrimeSubscriptionActivity_ViewBinding(final PrimeSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing, or when a typed view has the wrong class, so a
    // layout mismatch fails at bind time rather than later.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tabsPager = Utils.findRequiredViewAsType(source, R.id.tabs_pager, "field 'tabsPager'", ViewPager.class);
    target.horizontalLoadingBar = Utils.findRequiredViewAsType(source, R.id.horizontal_loading_bar, "field 'horizontalLoadingBar'", ProgressBar.class);
    // The error text names both the field and the click method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.button_monthly, "field 'primeMonthlyBtn' and method 'onMonthlyButtonClick'");
    target.primeMonthlyBtn = Utils.castView(view, R.id.button_monthly, "field 'primeMonthlyBtn'", PrimePackageButton.class);
    monthlyButtonView = view;
    // The debounced listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onMonthlyButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMonthlyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_yearly, "field 'primeYearlyBtn' and method 'onYearlyButtonClick'");
    target.primeYearlyBtn = Utils.castView(view, R.id.button_yearly, "field 'primeYearlyBtn'", PrimePackageButton.class);
    yearlyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYearlyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_single, "field 'primeSingleBtn' and method 'onSingleButtonClick'");
    target.primeSingleBtn = Utils.castView(view, R.id.button_single, "field 'primeSingleBtn'", PrimePackageSingleButton.class);
    singleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSingleButtonClick();
      }
    });
    target.dataFetchErrorText = Utils.findRequiredViewAsType(source, R.id.error_fetching_data, "field 'dataFetchErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrimeSubscriptionActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.tabsPager = null;
    target.horizontalLoadingBar = null;
    target.primeMonthlyBtn = null;
    target.primeYearlyBtn = null;
    target.primeSingleBtn = null;
    target.dataFetchErrorText = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous click
    // classes.
    monthlyButtonView.setOnClickListener(null);
    monthlyButtonView = null;
    yearlyButtonView.setOnClickListener(null);
    yearlyButtonView = null;
    singleButtonView.setOnClickListener(null);
    singleButtonView = null;
  }
}
