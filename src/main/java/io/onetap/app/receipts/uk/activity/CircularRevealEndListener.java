/*
 * Runs when the circular reveal ends. It clears cameraOpening, launches the camera with the params
 * held by CameraRevealListener, turns off the window transition, and one second later puts the
 * camera button back in its corner while hiding cameraCircle again.
 */
package io.onetap.app.receipts.uk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CircularRevealEndListener extends AnimatorListenerAdapter {

    public final CameraRevealListener revealListener;

    public CircularRevealEndListener(CameraRevealListener revealListener) {
        this.revealListener = revealListener;
    }

    /**
     * Undoes what openCamera and CameraRevealListener changed: the bottom bar, the button's
     * position and which of the button and the circle is visible.
     */
    private void resetCameraButton() {
        revealListener.activity.showBottomNavigation();

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) revealListener.activity.btnCamera.getLayoutParams();

        // Puts the button back in the bottom-right corner, inside its margins. For example, 1080 -
        // 168 - 48 = 864 for x; y is worked out the same way from the height and the bottom
        // margin.
        revealListener.activity.btnCamera.setX(revealListener.activity.coordinator.getWidth() -
                revealListener.activity.btnCamera.getWidth() - params.rightMargin);
        revealListener.activity.btnCamera.setY(revealListener.activity.coordinator.getHeight() -
                revealListener.activity.btnCamera.getHeight() - params.bottomMargin);

        revealListener.activity.btnCamera.setVisibility(View.VISIBLE);
        revealListener.activity.cameraCircle.setVisibility(View.INVISIBLE);
    }

    @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        MainActivity.setCameraOpening(revealListener.activity, false);

        // Posted on animationHandler so the reset survives the pause caused by the camera activity
        // starting.
        MainActivity.getAnimationHandler(revealListener.activity).postDelayed(this::resetCameraButton, 1000);
        MainActivity.launchCameraAfterReveal(revealListener.activity, revealListener.params);

        // Called right after the camera activity is started, so that its opening plays no window
        // animation and the black revealed circle carries straight into it.
        revealListener.activity.overridePendingTransition(0, 0);
    }
}
