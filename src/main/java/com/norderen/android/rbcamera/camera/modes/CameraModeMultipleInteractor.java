/*
 * Adds the done, delete-last-image and user-deletion callbacks that modes collecting several
 * pictures respond to.
 */
package com.norderen.android.rbcamera.camera.modes;

public interface CameraModeMultipleInteractor extends CameraModeInteractor {
    void reactToDoneButton();
    void reactToDeleteLastImageButton();
    void reactToImagesDeletedByUser();
}
