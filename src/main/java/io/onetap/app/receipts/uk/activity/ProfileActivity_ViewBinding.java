/*
 * Binds ProfileActivity to its layout. The constructor finds the toolbar, avatar, container and
 * back button under the given root, attaches debounced click listeners that call onAvatarClick and
 * onBackClick, and resolves three colour resources into the activity's int fields. unbind undoes
 * this by nulling the view fields and removing both listeners, and a second unbind throws.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  public View avatarClickView;

  public View backClickView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The avatar is both a field and a click target, so it is found once, cast to ImageView and
    // kept in avatarClickView for unbind.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onAvatarClick'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");
    // The back button gets no field on the activity; this class holds its only reference so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // Colours are resolved through the root view's context; being primitives, they are left as
    // they are by unbind.
    Context context = source.getContext();
    target.greenDark = ContextCompat.getColor(context, R.color.color_primary_main_dark);
    target.green = ContextCompat.getColor(context, R.color.color_primary_main);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails here before touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.avatarView = null;
    target.containerView = null;

    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
