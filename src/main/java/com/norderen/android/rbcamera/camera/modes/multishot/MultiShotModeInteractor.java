/*
 * Runs a multi-shot capture session that collects up to maxPhotos images in the static
 * SharedResultFiles list, which the constructor replaces with a fresh LimitedArrayList after
 * deleting old temp files. Each capture runs on the calling thread under the base class semaphore:
 * check storage, reserve a slot, decode, rotate, save, then refresh the thumbnail and buttons.
 * Delete removes the newest image and its files. Done hands a copy of every collected file to the
 * view as a multi-camera result, then clears and nulls the shared list before exiting.
 */
package com.norderen.android.rbcamera.camera.modes.multishot;

import android.graphics.Bitmap;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleInteractor;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MultiShotModeInteractor extends BaseInteractor implements CameraModeMultipleInteractor {

    public MultiShotModeView view;
    public int maxPhotos;
    public float requiredStorage;
    public boolean playDeletionSoundEnabled;

    public MultiShotModeInteractor(MultiShotModeView view, int quality, int maxPhotos, int maxFileSizePx,
                                   float requiredStorage, boolean playDeletionSoundEnabled, boolean backupToDevicePictures) {
        super(view.getContext(), quality, maxFileSizePx, backupToDevicePictures);
        this.view = view;
        this.maxPhotos = maxPhotos;
        this.playDeletionSoundEnabled = playDeletionSoundEnabled;
        this.requiredStorage = requiredStorage;
        deleteAllTempFiles();
        SharedResultFiles.resultFiles = new LimitedArrayList<>(maxPhotos); //no temp images from previous takes
        view.arrangeForMultiShotMode();
    }

    /**
     * Disables Done, Delete and Gallery while an image is processed; showCapturedThumbnail turns
     * them back on.
     */
    public final void resetCaptureUi() {
        view.disableSwitchingModes();
        view.resumeCameraPreview();
        view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());

        view.disableDoneButton();
        view.disableDeleteAndGalleryButtons();
    }

    public final void processCapturedImage(byte[] data, String callingService, String referenceNumber) throws IOException, SaveFileException {
        resetCaptureUi();

        Bitmap imageBitmap = imageFileHelper.getBitmap(data);

        Bitmap rotated = imageFileHelper.getRotatedBitmap(context, imageBitmap);

        ResultFile rf = createResultFileFromData(rotated, null, callingService, referenceNumber);

        //we'll leave the placeholder stub with the right index that was reserved for temp file with actual file image
        replacePlaceHolderWithActualFile(rf);

        //we don't want to keep two images, before and after rotation
        imageBitmap.recycle();

        // Both bitmaps are recycled before the thumbnail is built, which is fine because the
        // thumbnail is read from the saved file's path.
        rotated.recycle();

        //create the bitmap that we'll display
        Bitmap retBitmap = getThumbnailBitmap(rf.imagePath.getPath());

        showCapturedThumbnail(retBitmap);
    }

    public final void showCapturedThumbnail(Bitmap retBitmap) {
        view.replaceCancelWithDoneButton();
        view.setRecentImageAndEnableDeleteButton(retBitmap);
        view.reEnableDoneButton();
        view.reEnableDeleteAndGalleryButtons();
    }

    @Override
    public void reactToDeleteLastImageButton() {
        // An empty or missing list returns before the semaphore is taken, so nothing is held when
        // there is nothing to delete.
        if (SharedResultFiles.resultFiles == null || SharedResultFiles.resultFiles.size() == 0) {
            return;
        }

        acquireSemaphore();

        view.disableDeleteAndGalleryButtons();

        // Removes the most recent entry, so deletions go back in capture order.
        ResultFile recentFile = SharedResultFiles.resultFiles.remove(SharedResultFiles.resultFiles.size() - 1);

        if (playDeletionSoundEnabled) playDeletionSound();

        deleteImageFilesPhysically(recentFile);

        reactToImagesDeletedByUser();

        releaseSemaphore();
    }

    @Override
    public void reactToDoneButton() {
        // The copy goes to the view before the shared list is cleared and set to null; after this
        // the session is over and the list must be recreated by a new interactor.
        ArrayList<ResultFile> files = new ArrayList<>(SharedResultFiles.resultFiles);
        view.onFilesSelectedSuccess(files, ResultFileSource.CAMERA_MULTI);

        SharedResultFiles.resultFiles.clear();
        SharedResultFiles.resultFiles = null;
        view.exitSuccessfully();
    }

    @Override
    public void reactToGalleryButtonClick() {
        acquireSemaphore();

        List<String> paths = getImagePathsForPreview();

        if (paths.size() != 0) {
            view.disableDeleteAndGalleryButtons();
            view.openPreviewSlideShow(paths);
        }

        releaseSemaphore();
    }

    @Override
    public void reactToImagesDeletedByUser() {
        view.reEnableTakePhotoButton();

        // When entries remain, the counter and thumbnail show the new last file; an empty list
        // puts the screen back into its initial multi-shot layout.
        if (SharedResultFiles.resultFiles.size() > 0) {
            view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());

            ResultFile latest = getMostRecentResultFile();

            Bitmap previewBitmap = getThumbnailBitmap(latest.getImagePath().getPath());

            view.setRecentImageAndEnableDeleteButton(previewBitmap);

            view.reEnableDeleteAndGalleryButtons();
        } else {
            view.arrangeForMultiShotMode(); //jump to the parent initial state
        }
    }

    @Override
    public boolean isAllowedToTakeMorePictures() {
        // With maxPhotos 5: size 4 allows another shot, size 5 does not.
        return SharedResultFiles.resultFiles.size() < maxPhotos;
    }

    @Override
    public synchronized void reactToPictureTaken(final byte[] data, final String callingService, final String referenceNumber) {
        // Unlike the double-sided mode this runs on the caller's thread and catches only
        // Exception, so an OutOfMemoryError passes through to the caller after finally releases
        // the semaphore.
        try {
            acquireSemaphore();

            if (checkIfThereIsSufficientStorageOnDevice(view, requiredStorage, data)) {

                if (reserveASpotInResultFiles()) {
                    processCapturedImage(data, callingService, referenceNumber);
                } else {
                    view.displayMaxImagesWarning();
                }
            }

        } catch (Exception e) {
            Timber.e(e);
            view.exitWithFailure(e);
        } finally {
            releaseSemaphore();
        }
    }
}
