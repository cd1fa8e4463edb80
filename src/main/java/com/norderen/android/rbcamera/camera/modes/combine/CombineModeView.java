/*
 * Adds the combine-mode layout reset and the photos-taken counter that the combine interactor
 * updates.
 */
package com.norderen.android.rbcamera.camera.modes.combine;

import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleView;

public interface CombineModeView extends CameraModeMultipleView {
    void arrangeForCombineMode();
    void changeCameraPhotosTakenCounter(int imagesTakenNumber);
}
