/*
 * Runs when the camera button finishes its curved move to the centre of the screen in
 * MainActivity.openCamera. It hides the button, shows cameraCircle above everything, tints the
 * status bar black and starts a circular reveal of that circle. It keeps the activity and the
 * camera params so that CircularRevealEndListener can launch the camera once the reveal ends.
 */
package io.onetap.app.receipts.uk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.norderen.android.rbcamera.OneTapCamera;

import io.onetap.app.receipts.uk.R;

public class CameraRevealListener extends AnimatorListenerAdapter {

    public final MainActivity activity;
    public final OneTapCamera.Params params;

    public CameraRevealListener(MainActivity activity, OneTapCamera.Params params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * The circular reveal API needs Lollipop or later. The circle is brought to the front before
     * the reveal starts so that the reveal draws over the fragments and the bottom bar.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.btnCamera.setVisibility(View.INVISIBLE);
        activity.cameraCircle.setVisibility(View.VISIBLE);
        activity.cameraCircle.bringToFront();

        activity.tintStatusBar(R.color.black);

        // The reveal is centred on the coordinator and grows from twice the button width to the
        // coordinator height. For example, a 168 px button on a 1920 px tall screen grows from 336
        // px to 1920 px.
        final Animator circularReveal = ViewAnimationUtils.createCircularReveal(activity.cameraCircle,
                activity.coordinator.getWidth() / 2, activity.coordinator.getHeight() / 2,
                activity.btnCamera.getWidth() * 2, activity.coordinator.getHeight());

        circularReveal.addListener(new CircularRevealEndListener(this));
        circularReveal.start();
    }
}
