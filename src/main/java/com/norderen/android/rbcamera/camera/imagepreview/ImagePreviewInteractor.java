/*
 * Deletes one captured result while holding the base class semaphore: it plays the deletion sound
 * if enabled, removes the entry at the given index from SharedResultFiles, then deletes its files.
 * The index must match the preview list's position, which requires both lists to share the same
 * order.
 */
package com.norderen.android.rbcamera.camera.imagepreview;

import android.content.Context;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;

public class ImagePreviewInteractor extends BaseInteractor {

    public ImagePreviewInteractor(Context context) {
        super(context, 0, false);
    }

    public void reactToDeleteImageButton(int selectedItemPosition, boolean playDeletionSound) {
        super.acquireSemaphore();

        if(playDeletionSound) {
            super.playDeletionSound();
        }

        ResultFile resultFileToBeRemoved = SharedResultFiles.resultFiles.get(selectedItemPosition);
        // The entry is looked up by index and then removed as an object, so the same ResultFile is
        // both removed and passed on for file deletion.
        SharedResultFiles.resultFiles.remove(resultFileToBeRemoved);

        super.deleteImageFilesPhysically(resultFileToBeRemoved);

        super.releaseSemaphore();
    }

}
