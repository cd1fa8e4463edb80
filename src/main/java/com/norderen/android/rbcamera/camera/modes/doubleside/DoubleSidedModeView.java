/*
 * Screen contract for the double-sided mode: initial layout, and a counter showing photos taken
 * against the maximum.
 */
package com.norderen.android.rbcamera.camera.modes.doubleside;

import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleView;

public interface DoubleSidedModeView extends CameraModeMultipleView {

    void arrangeForDoubleSideMode();

    void changeCameraPhotosTakenCounter(int totalTaken, int max);
}
