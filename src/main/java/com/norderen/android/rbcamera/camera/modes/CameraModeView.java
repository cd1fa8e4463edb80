/*
 * Declares what any camera mode needs from its screen: a Context, the success and failure outcomes
 * of selecting files, the two ways to exit, and signals for the capture button and low storage.
 */
package com.norderen.android.rbcamera.camera.modes;

import android.content.Context;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;

import java.util.List;

public interface CameraModeView {
    Context getContext();
    void onFilesSelectedSuccess(List<ResultFile> resultFiles, ResultFileSource source);
    void onFilesSelectedFailure(Exception exception, String message);
    void exitWithFailure(Exception exception);
    void exitSuccessfully();
    void disableTakePhotoButton();
    void displayLowStorageWarning();
}
