/*
 * Lets a listener be written with just the callbacks it cares about, since all three interface
 * methods already exist here as empty bodies.
 */
package io.onetap.app.receipts.uk.util;

import android.view.animation.Animation;

/**
 * Empty Animation.AnimationListener; subclasses override what they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
