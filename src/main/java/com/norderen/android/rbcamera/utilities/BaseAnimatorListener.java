package com.norderen.android.rbcamera.utilities;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class BaseAnimatorListener extends AnimatorListenerAdapter {
}
