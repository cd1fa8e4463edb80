/*
 * Chooses whether a full double-sided session returns one stitched image or separate files.
 */
package com.norderen.android.rbcamera.camera.modes.doubleside;

public enum ReturnPolicy {
    STITCHED,
    LIST_OF_FILES
}
