/*
 * Lets the activity ask a content view, such as the two-sided pager fragment, to reload after a
 * deletion.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

public interface Refreshable {
    void refreshContent();
}
