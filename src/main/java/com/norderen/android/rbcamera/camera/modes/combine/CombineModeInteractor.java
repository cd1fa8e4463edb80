package com.norderen.android.rbcamera.camera.modes.combine;

import android.graphics.Bitmap;
import android.net.Uri;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleInteractor;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Collects up to maxImages pictures in the shared result list. On done, it submits either the
 * single image or one PDF result.
 */
public class CombineModeInteractor extends BaseInteractor implements CameraModeMultipleInteractor {
    public CombineModeView view;
    public int maxImages;
    public boolean deletionSoundEnabled;
    public float requiredStorageSpace;

    public CombineModeInteractor(CombineModeView view, int thumbnailSize,
                                 int maxImages, int pictureQuality, float requiredStorageSpace,
                                 boolean deletionSoundEnabled, boolean debugging) {
        super(view.getContext(), thumbnailSize, pictureQuality, debugging);
        this.view = view;
        this.maxImages = maxImages;
        this.deletionSoundEnabled = deletionSoundEnabled;
        this.requiredStorageSpace = requiredStorageSpace;
        // Old temp files are removed and the shared list is replaced before the view is arranged,
        // so each session starts empty with a list capped at maxImages.
        deleteAllTempFiles();
        SharedResultFiles.resultFiles = new LimitedArrayList<>(maxImages);

        view.arrangeForCombineMode();
    }

    /**
     * This method checks if more photos may be taken.
     *
     * @return false if the user has just taken its {@link #maxImages number} of allowed photos
     */
    @Override
    public boolean isAllowedToTakeMorePictures() {
        // Example: with maxImages 5, four stored results allow one more picture, and five stop
        // capture.
        return SharedResultFiles.resultFiles.size() < maxImages;
    }

    @Override
    public void reactToDeleteLastImageButton() {
        // The semaphore keeps a deletion from overlapping a save that is running on the shared
        // executor.
        acquireSemaphore();

        List<ResultFile> resultFiles = SharedResultFiles.resultFiles;

        if(resultFiles == null || resultFiles.size() == 0) {
            throw new IllegalStateException("Delete last image button should not be visible now.");
        }
        view.disableDeleteAndGalleryButtons();
        if(deletionSoundEnabled) playDeletionSound();
        // Only the newest result is removed, and its files are then deleted from disk.
        ResultFile resultFile = SharedResultFiles.resultFiles.remove(resultFiles.size() - 1);
        deleteImageFilesPhysically(resultFile);
        reactToImagesDeletedByUser();

        releaseSemaphore();
    }

    @Override
    public void reactToDoneButton() {
        // Exactly one picture is passed on as a plain image rather than wrapped in a PDF.
        if(SharedResultFiles.resultFiles.size() == 1) {
            submitSingleResults();
        } else if(SharedResultFiles.resultFiles.size() <= maxImages) {
            // Any other count up to maxImages is submitted as a single combined PDF result.
            submitCombinedPdfSafely();
        } else {
            reportFailure(new IllegalStateException("Done button shouldn't be visible now"));
        }
    }

    /**
     * Passes the single taken image on and exits the camera.
     */
    public final void submitSingleResults() {
        // The receiver gets a copy, not the shared list that is cleared and nulled on exit.
        ArrayList<ResultFile> copyOfResults = new ArrayList<>(SharedResultFiles.resultFiles);
        view.onFilesSelectedSuccess(copyOfResults, ResultFileSource.CAMERA_SINGLE);
        view.exitSuccessfully();
    }

    /**
     * Passes the combined PDF on, reports any failure and exits the camera.
     */
    public final void submitCombinedPdfSafely() {
        try {
            submitCombinedPdf();
        } catch (SaveFileException | IOException e) {
            Timber.e(e);
            reportFailure(e);
        } finally {
            // Cleanup and exit run whether or not the PDF was produced.
            exitAndClearResults();
        }
    }

    public final void submitCombinedPdf() throws SaveFileException, IOException {
        List<ResultFile> resultFiles = new ArrayList<>();
        resultFiles.add(createPdfResultFile());
        view.onFilesSelectedSuccess(resultFiles, ResultFileSource.CAMERA_COMBINE);
    }

    /**
     * Collects the image paths and creates a PDF result file with the first thumbnail.
     */
    public final ResultFile createPdfResultFile() throws SaveFileException, IOException {
        Uri[] fullImages = new Uri[SharedResultFiles.resultFiles.size()];

        int i = 0;
        Uri thumbnailUri = null;
        // The loop iterates over a copy, so it does not run over the shared list while other code
        // changes it.
        List<ResultFile> copy = new ArrayList<>(SharedResultFiles.resultFiles);
        for (ResultFile resultFile : copy) {
            // The first result's thumbnail becomes the PDF's thumbnail.
            if(thumbnailUri == null) thumbnailUri = resultFile.getThumbnailPath();
            fullImages[i++] = resultFile.getImagePath();
        }

        ResultFile resultFile = new ResultFile();
        resultFile.setMimeType("application/pdf");
        resultFile.setThumbnailPath(thumbnailUri);

        return resultFile;
    }

    public final void exitAndClearResults() {
        deleteAllTempFiles();
        SharedResultFiles.resultFiles.clear();
        // After this the shared list is null, so code that reads its size must not run until a new
        // interactor recreates it.
        SharedResultFiles.resultFiles = null;
        view.exitSuccessfully();
    }

    /**
     * Saves the picture on the shared executor while holding the semaphore, after checking the
     * available storage and whether the total number of allowed photos has been reached.
     */
    @Override
    public synchronized void reactToPictureTaken(final byte[] data, final String imageExtension, final String timeStamp) {
        // synchronized only covers queuing the task. The saving itself runs later on the executor
        // thread and is serialized by the semaphore.
        SharedExecutor.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Lock until we finish saving and adding to result list
                    acquireSemaphore();

                    // Returning early still releases the semaphore in the finally block.
                    if (!checkIfThereIsSufficientStorageOnDevice(view, requiredStorageSpace, data)) return;
                    if(!reserveASpotInResultFiles()) {
                        // If we've reached capacity
                        view.displayMaxImagesWarning();
                        return;
                    }
                    savePictureAndAddResult(data, imageExtension, timeStamp);
                } catch (Exception e) {
                    // Any exception while saving ends the camera with a failure.
                    Timber.e(e);
                    view.exitWithFailure(e);
                } finally {
                    releaseSemaphore();
                }
            }
        });
    }

    public final void savePictureAndAddResult(byte[] data, String fileNameSuffix, String timeStamp) throws IOException, SaveFileException {

        // Controls are disabled before the bitmap decoding, so mode switching, done and delete
        // cannot be used mid-save.
        resetCameraControls();

        Bitmap bitmap     = imageFileHelper.getBitmap(data);
        Bitmap thumbnail  = imageFileHelper.getRotatedBitmap(context, bitmap);
        ResultFile image  = createResultFileFromData(thumbnail, null, fileNameSuffix, timeStamp);
        replacePlaceHolderWithActualFile(image);
        restoreViewAfterCapture(thumbnail);
    }

    /**
     * It brings back the options bar (done, etc)
     */
    public final void restoreViewAfterCapture(Bitmap thumbnail) {
        view.replaceCancelWithDoneButton();
        view.setRecentImageAndEnableDeleteButton(thumbnail);
        view.reEnableDoneButton();
        view.reEnableDeleteAndGalleryButtons();
    }

    /**
     * Called by {@link #savePictureAndAddResult(byte[], String, String)}.
     */
    public final void resetCameraControls() {
        view.disableSwitchingModes();
        view.resumeCameraPreview();
        view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());

        view.disableDoneButton();
        // Keep the delete button disabled until the new picture has overwritten the thumbnail
        view.disableDeleteAndGalleryButtons();
    }

    @Override
    public void reactToGalleryButtonClick() {
        acquireSemaphore();
        List<String> pathsForPreview = getImagePathsForPreview();
        // An empty path list opens nothing and leaves the buttons as they were.
        if(pathsForPreview.size() != 0) {
            view.disableDeleteAndGalleryButtons();
            view.openPreviewSlideShow(pathsForPreview);
        }
        releaseSemaphore();
    }

    @Override
    public void reactToImagesDeletedByUser() {
        view.reEnableTakePhotoButton();

        // If pictures remain, the count and the newest thumbnail are shown. If none remain, the
        // view returns to its initial combine layout.
        if (SharedResultFiles.resultFiles.size() > 0) {
            view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());
            // The thumbnail is rebuilt from the newest image file's path.
            Bitmap thumbnail = getThumbnailBitmap(getMostRecentResultFile().getImagePath().getPath());
            view.setRecentImageAndEnableDeleteButton(thumbnail);
            view.reEnableDeleteAndGalleryButtons();
        } else {
            view.arrangeForCombineMode();
        }
    }

    public final void reportFailure(Exception exception) {
        view.exitWithFailure(exception);
    }
}
