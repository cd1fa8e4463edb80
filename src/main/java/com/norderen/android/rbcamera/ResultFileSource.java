package com.norderen.android.rbcamera;

/**
 * How the returned files were produced. Travels as the Serializable extra onetap_camera_source.
 */
public enum ResultFileSource {
    CAMERA_SINGLE, CAMERA_MULTI, CAMERA_2_SIDE, CAMERA_COMBINE, GALLERY
}
