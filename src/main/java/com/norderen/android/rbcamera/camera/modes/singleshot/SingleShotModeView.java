package com.norderen.android.rbcamera.camera.modes.singleshot;

import android.graphics.Bitmap;

import com.norderen.android.rbcamera.camera.modes.CameraModeView;

/**
 * View side of single shot mode: one picture is taken and returned at once, and the gallery
 * button shows the device gallery's newest image and opens the gallery.
 */
public interface SingleShotModeView extends CameraModeView {
    void arrangeForSingleShotMode(Bitmap latestImage);
    void displayLatestImageInPhotoGalleryThumbnail(Bitmap latestImage);
    void openGallery();
    void disableGallery();
    void displayLoader();
    void hideLoader();
    void askForPermissionToReadExternalStorage();
    boolean hasPermissionToReadExternalStorage();
}
