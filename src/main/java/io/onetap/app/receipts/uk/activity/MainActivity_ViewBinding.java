/*
 * In its constructor, binds the main layout's views, two colors and an animation duration onto
 * MainActivity's fields; unbind clears the view fields again. The camera button is wired to
 * onCameraButtonClick through a debouncing listener. The button view is also kept here so unbind
 * can remove that listener. unbind may run only once; a second call throws.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.roughike.bottombar.BottomBar;

import io.onetap.app.receipts.uk.R;

/**
 * Links the main layout to MainActivity's fields and the camera button's click handler. The
 * details container is optional: only two-pane layouts have it.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View btnCameraView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomBar.class);
    // Optional lookup: on single-pane layouts the field is set to null instead of throwing.
    target.detailsContainer = Utils.findOptionalViewAsType(source, R.id.main_details_container, "field 'detailsContainer'", FrameLayout.class);
    target.fadeToBlackView = Utils.findRequiredView(source, R.id.fade, "field 'fadeToBlackView'");
    // Required lookups throw IllegalStateException when the id is missing, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onCameraButtonClick'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", FloatingActionButton.class);
    btnCameraView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run its next
    // queued message, so a burst of taps calls onCameraButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButtonClick();
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'coordinator'", CoordinatorLayout.class);
    target.cameraCircle = Utils.findRequiredView(source, R.id.camera_circle, "field 'cameraCircle'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // The colors and the delay are plain ints read once here; unbind leaves them set.
    target.greenDark = ContextCompat.getColor(context, R.color.color_primary_main_dark);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.delay = res.getInteger(R.integer.hmrc_switcher_animation_duration_quick);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check above and throws.
    this.target = null;

    target.bottomNavigationView = null;
    target.detailsContainer = null;
    target.fadeToBlackView = null;
    target.btnCamera = null;
    target.coordinator = null;
    target.cameraCircle = null;

    // The anonymous listener captures target, so it is removed along with the field references.
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
  }
}
