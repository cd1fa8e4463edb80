package com.norderen.android.rbcamera.utilities.scanoverlay;

/**
 * This enum defines possible animation states of the scan overlay.
 */

public enum ScanAnimationState {

	/**
	 * The scan overlay is hidden.
	 */

	HIDDEN,

	/**
	 * The scan overlay is sliding in.
	 */

	SLIDING_IN,

	/**
	 * The scan overlay is sliding out.
	 */

	SLIDING_OUT,

	/**
	 * The scan overlay is fully visible.
	 */

	VISIBLE
}
