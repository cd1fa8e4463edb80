package com.norderen.android.rbcamera.utilities.scanoverlay;

/**
 * Enum lists possible visibility setups for the scan overlay.
 */

public enum ScanVisibility {

	/**
	 * The scan overlay is pinned.
	 */

	PINNED,

	/**
	 * The scan overlay slides in.
	 *
	 * @see ScanOverlayParams#getSlideInThreshold()
	 */

	SLIDE_IN,

	/**
	 * The scan overlay is gone.
	 */

	GONE
}
