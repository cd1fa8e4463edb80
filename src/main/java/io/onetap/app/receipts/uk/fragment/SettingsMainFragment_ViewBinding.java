/*
 * Connects SettingsMainFragment's annotated fields and click handler to an inflated view tree. The
 * constructor finds each required view by id, casts it, stores it in the fragment, and attaches a
 * debouncing click listener to the user, avatar and edit views, each of which calls onEditClick.
 * It also reads the dark primary colour. unbind reverses all of this by clearing the fragment's
 * fields and the listeners, and it may run only once.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class SettingsMainFragment_ViewBinding implements Unbinder {
  public SettingsMainFragment target;

  public View userClickView;

  public View avatarClickView;

  public View editButtonView;

  @UiThread
  public SettingsMainFragment_ViewBinding(
      final SettingsMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the tree; the description string names the
    // field and method in that error.
    target.containerView = Utils.findRequiredView(source, R.id.settings_coordinator, "field 'containerView'");
    view = Utils.findRequiredView(source, R.id.user, "field 'userView' and method 'onEditClick'");
    target.userView = Utils.castView(view, R.id.user, "field 'userView'", TextView.class);
    // The raw view is kept so that unbind can remove its listener after the fragment's own field
    // has been cleared.
    userClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onEditClick'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onEditClick'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditClick();
      }
    });
    // The colour is resolved from the source view's context once, at bind time.
    target.greenDark = ContextCompat.getColor(source.getContext(), R.color.color_primary_main_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMainFragment target = this.target;
    // Nulling the target first makes a second unbind throw here instead of clearing
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.userView = null;
    target.avatarView = null;

    userClickView.setOnClickListener(null);
    userClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
