/*
 * Screen contract for multi-shot mode: initial layout and a running count of photos taken.
 */
package com.norderen.android.rbcamera.camera.modes.multishot;

import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleView;

public interface MultiShotModeView extends CameraModeMultipleView {

    void arrangeForMultiShotMode();

    void changeCameraPhotosTakenCounter(int imagesTakenCount);
}
