/*
 * Declares the callbacks every camera mode answers: gallery taps, captured pictures, the capacity
 * check and temp-file cleanup.
 */
package com.norderen.android.rbcamera.camera.modes;

public interface CameraModeInteractor {
    void reactToGalleryButtonClick();
    void reactToPictureTaken(byte[] data, String imageExtension, String timeStamp);
    boolean isAllowedToTakeMorePictures();
    void deleteAllTempFiles();
}
