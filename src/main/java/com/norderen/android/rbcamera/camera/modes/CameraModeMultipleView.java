/*
 * Extends the basic camera view with the controls a multi-picture mode toggles around each
 * capture: warnings, the done and delete buttons, mode switching, preview resumption and a slide
 * show of the pictures taken.
 */
package com.norderen.android.rbcamera.camera.modes;

import android.graphics.Bitmap;

import java.util.List;

public interface CameraModeMultipleView extends CameraModeView {
    void displayMaxImagesWarning();
    void replaceCancelWithDoneButton();
    void disableSwitchingModes();
    /** Undoes the actions done by {@link #disableSwitchingModes()} */
    void enableSwitchingModes();
    void reEnableTakePhotoButton();
    void resumeCameraPreview();
    void disableDoneButton();
    void reEnableDoneButton();
    /**
     * Undoes the action done by {@link #disableDeleteAndGalleryButtons()}
     */
    void reEnableDeleteAndGalleryButtons();
    void disableDeleteAndGalleryButtons();
    /**
     * One call both shows the newest picture's thumbnail and enables deletion, so a caller cannot
     * do one without the other.
     */
    void setRecentImageAndEnableDeleteButton(Bitmap thumbnailBitmap);
    void openPreviewSlideShow(List<String> imagePathsForPreview);
}
