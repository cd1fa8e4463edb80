/*
 * Drives a two-photo capture session for a double-sided mode, keeping captured images in the
 * static SharedResultFiles list, which the constructor resets to a LimitedArrayList of maxPhotos.
 * Each shutter press is handled on SharedExecutor under the base class semaphore: check storage,
 * reserve a slot, decode, rotate, save, then refresh the thumbnail and buttons. The Done button
 * returns either a single file directly or, once the list is full, a stitched image or the file
 * list according to returnPolicy. finishSession clears and nulls the shared list, so nothing may
 * touch SharedResultFiles after a session ends.
 */
package com.norderen.android.rbcamera.camera.modes.doubleside;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import androidx.core.util.Pair;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleInteractor;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DoubleSidedModeInteractor extends BaseInteractor implements CameraModeMultipleInteractor {

    public DoubleSidedModeView view;
    /**
     * Upper bound for the shared list; it sizes the LimitedArrayList, feeds the taken-photos
     * counter and decides when Done takes the return-policy path.
     */
    public int maxPhotos;
    /**
     * Passed to checkIfThereIsSufficientStorageOnDevice before each capture is processed.
     */
    public float requiredStorage;
    public boolean playDeletionSoundEnabled;
    /**
     * STITCHED merges the captures into one saved image; any other value returns the captured
     * files as a list.
     */
    public ReturnPolicy returnPolicy;

    public DoubleSidedModeInteractor(DoubleSidedModeView view, int quality, int maxPhotos, int maxFileSizePx,
                                     float requiredStorage, boolean playDeletionSoundEnabled, ReturnPolicy returnPolicy,
                                     boolean backupToDevicePictures) {
        super(view.getContext(), quality, maxFileSizePx, backupToDevicePictures);
        this.view = view;
        this.maxPhotos = maxPhotos;
        this.playDeletionSoundEnabled = playDeletionSoundEnabled;
        this.returnPolicy = returnPolicy;
        this.requiredStorage = requiredStorage;
        // Old temp files are removed before the shared list is replaced, so the new session starts
        // with no files and an empty list.
        deleteAllTempFiles();
        SharedResultFiles.resultFiles = new LimitedArrayList<>(maxPhotos); //no temp images from previous takes
        view.arrangeForDoubleSideMode();
    }

    /**
     * Runs first while an image is processed, so Done, Delete and Gallery stay disabled until
     * showCapturedThumbnail re-enables them.
     */
    public final void resetCaptureUi() {
        view.disableSwitchingModes();
        view.resumeCameraPreview();
        view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size(), maxPhotos);

        view.disableDoneButton();
        view.disableDeleteAndGalleryButtons();
    }

    public final void processCapturedImage(byte[] data, String callingService, String referenceNumber) throws IOException, SaveFileException, OutOfMemoryError {
        resetCaptureUi();

        Bitmap imageBitmap = imageFileHelper.getBitmap(data);

        Bitmap rotated = imageFileHelper.getRotatedBitmap(context, imageBitmap);

        // The result file is created from the rotated bitmap, so the pre-rotation bitmap can be
        // recycled right after.
        ResultFile rf = createResultFileFromData(rotated, null, callingService, referenceNumber);

        //we don't want to keep two images, before and after rotation
        imageBitmap.recycle();

        //we'll leave the placeholder stub with the right index that was reserved for temp file with actual file image
        replacePlaceHolderWithActualFile(rf);

        //create the bitmap that we'll display
        Bitmap retBitmap = getThumbnailBitmap(rf.imagePath.getPath());

        rotated.recycle();

        showCapturedThumbnail(retBitmap);
    }

    public final void reportFailure(Exception exception) {
        view.exitWithFailure(exception);
    }

    @Override
    public void reactToDoneButton() {
        // With maxPhotos 2: one photo returns that file as a single-camera result, two photos go
        // through the return policy, and no other count should reach here. A list of size 0 also
        // takes the first branch and returns an empty list.
        if (SharedResultFiles.resultFiles.size() <= 1) {
            returnCollectedFiles();
        } else if (SharedResultFiles.resultFiles.size() == maxPhotos) {
            finishWithReturnPolicy();
        } else {
            reportFailure(new IllegalStateException("Done button shouldn't be visible now"));
        }
    }

    public final void returnCollectedFiles() {
        // The copy is handed to the view before the shared list is cleared, so clearing does not
        // empty what the view received.
        ArrayList<ResultFile> files = new ArrayList<>(SharedResultFiles.resultFiles);
        view.onFilesSelectedSuccess(files, ResultFileSource.CAMERA_SINGLE);
        SharedResultFiles.resultFiles.clear();
        view.exitSuccessfully();
    }

    /**
     * finishSession runs in finally, so the shared list is cleared even after a stitching or
     * saving failure has been reported; only a returned result exits successfully.
     */
    public final void finishWithReturnPolicy() {
        boolean returned = false;
        try {
            if (returnPolicy == ReturnPolicy.STITCHED)
                returnStitchedFile();
            else
                returnFileList();
            // Only reached when the return call finished without throwing, so finishSession exits
            // successfully just in that case.
            returned = true;

        } catch (SaveFileException | IOException e) {
            Timber.e(e);
            reportFailure(e);
        } finally {
            finishSession(returned);
        }
    }

    public final void returnFileList() {
        ArrayList<ResultFile> results = new ArrayList<>(SharedResultFiles.resultFiles);
        view.onFilesSelectedSuccess(results, ResultFileSource.CAMERA_2_SIDE);
    }

    public final void returnStitchedFile() throws SaveFileException, IOException {
        List<ResultFile> list = new ArrayList<>();
        // Orientation 1 means the stitched image always puts the two sides next to each other.
        list.add(stitchResultFiles(1));
        view.onFilesSelectedSuccess(list, ResultFileSource.CAMERA_2_SIDE);
    }

    // orientation 1 places the images side by side, any other value stacks them vertically
    public final ResultFile stitchResultFiles(int orientation) throws SaveFileException, IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight, so no pixel
        // memory is allocated in the sizing pass.
        options.inJustDecodeBounds = true;
        //this is to extract the final width and height of the stitched image, which will be the sum of all the other images.
        int bitMapWidth = 0;
        int bitMapHeight = 0;

        //first we get the height and width from the bitmap file but we ignore the bitmap output
        for (ResultFile file : SharedResultFiles.resultFiles) {
            InputStream is = context.getContentResolver().openInputStream(file.getImagePath());
            BitmapFactory.decodeStream(is, null, options);
            if (orientation == 1) {
                bitMapWidth += options.outWidth;
                if (bitMapHeight < options.outHeight) bitMapHeight = options.outHeight; //highest height
            } else {
                bitMapHeight += options.outHeight;
                if (bitMapWidth < options.outWidth) bitMapWidth = options.outWidth; //widest width
            }
            if (is != null)
                is.close();
        }
        //we have the ww and hh for the stitched bitmap. Then we stitch them in landscape or portrait
        Bitmap finalBitmap = Bitmap.createBitmap(bitMapWidth, bitMapHeight, Bitmap.Config.RGB_565);

        Canvas cv = new Canvas(finalBitmap);
        // Holds the x offset when side by side and the y offset when stacked.
        int left = 0; //starting at 0 for first bitmap

        Bitmap bitmap;
        for (ResultFile file : SharedResultFiles.resultFiles) {
            InputStream is = context.getContentResolver().openInputStream(file.getImagePath());

            // Null options here means a full decode, unlike the bounds-only pass above.
            bitmap = BitmapFactory.decodeStream(is, null, null);

            if (bitmap == null) {
                Timber.w("tried to decode image %s but returned bitmap is null!", file.getImagePath().getPath());
                if (is != null)
                    is.close();
                // A file that fails to decode is skipped without advancing the offset, so the next
                // image is drawn where it would have gone.
                continue;
            }

            if (orientation == 1) {
                cv.drawBitmap(bitmap, left, 0f, null);
                left += bitmap.getWidth();
            } else {
                cv.drawBitmap(bitmap, 0f, left, null);
                left += bitmap.getHeight();
            }
            // Each source bitmap is recycled as soon as it is drawn, so only the canvas and one
            // source image are held at a time.
            bitmap.recycle();

            if (is != null)
                is.close();
        }

        // The stitched image is saved with its own thumbnail, and the returned ResultFile points
        // at both saved files.
        Pair<File, File> generatedFiles = imageFileHelper.savePhotoFileAndThumbnail(finalBitmap, backupToDevicePicturesDir);

        ResultFile rf = new com.norderen.android.rbcamera.ResultFile();

        rf.setMimeType(imageFileHelper.getMimeType(generatedFiles.first.getAbsolutePath()));
        rf.setImagePath(Uri.fromFile(generatedFiles.first));
        rf.setThumbnailPath(Uri.fromFile(generatedFiles.second));

        return rf;
    }

    public final void finishSession(boolean exit) {
        // Only the STITCHED policy deletes temp files here; the list policy leaves them.
        if (returnPolicy == ReturnPolicy.STITCHED)
            deleteAllTempFiles();

        SharedResultFiles.resultFiles.clear();
        // Nulling the field ends the session; any later call that reads
        // SharedResultFiles.resultFiles.size() needs a new interactor first.
        SharedResultFiles.resultFiles = null;
        if (exit)
            view.exitSuccessfully();
    }

    public final void showCapturedThumbnail(Bitmap retBitmap) {
        view.replaceCancelWithDoneButton();
        view.setRecentImageAndEnableDeleteButton(retBitmap);
        view.reEnableDoneButton();
        view.reEnableDeleteAndGalleryButtons();
    }

    @Override
    public void reactToDeleteLastImageButton() {
        acquireSemaphore();

        // This check runs after the semaphore is taken.
        if (SharedResultFiles.resultFiles == null || SharedResultFiles.resultFiles.size() == 0) {
            throw new IllegalStateException("Delete last image button should not be visible now.");
        }

        view.disableDeleteAndGalleryButtons();
        if (playDeletionSoundEnabled) playDeletionSound();

        // Removes the most recent entry, so deletions go back in capture order.
        ResultFile recentFile = SharedResultFiles.resultFiles.remove(SharedResultFiles.resultFiles.size() - 1);

        deleteImageFilesPhysically(recentFile);

        reactToImagesDeletedByUser();

        releaseSemaphore();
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
        // puts the screen back into its initial double-side layout.
        if (SharedResultFiles.resultFiles.size() > 0) {
            view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size(), maxPhotos);

            ResultFile latest = getMostRecentResultFile();

            Bitmap previewBitmap = getThumbnailBitmap(latest.getImagePath().getPath());

            view.setRecentImageAndEnableDeleteButton(previewBitmap);

            view.reEnableDeleteAndGalleryButtons();
        } else {
            view.arrangeForDoubleSideMode(); //jump to the parent initial state
        }
    }

    @Override
    public boolean isAllowedToTakeMorePictures() {
        // With maxPhotos 2: size 1 allows another shot, size 2 does not.
        return SharedResultFiles.resultFiles.size() < maxPhotos;
    }

    @Override
    public synchronized void reactToPictureTaken(final byte[] data, final String callingService, final String referenceNumber) {
        // Work is queued on the shared executor, so this method returns immediately and
        // synchronized only covers the submission; the semaphore inside the task orders the
        // captures against each other and against deletes and gallery opens.
        SharedExecutor.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    acquireSemaphore();

                    if (checkIfThereIsSufficientStorageOnDevice(view, requiredStorage, data)) {

                        // When no slot can be reserved the image is dropped and only a warning is
                        // shown.
                        if (reserveASpotInResultFiles()) {
                            processCapturedImage(data, callingService, referenceNumber);
                        } else {
                            view.displayMaxImagesWarning();
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    view.exitWithFailure(e);
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError is not an Exception, so it is caught separately and wrapped
                    // for exitWithFailure.
                    view.exitWithFailure(new Exception(e));
                } finally {
                    // Released in finally so a failed capture does not block later button
                    // handlers.
                    releaseSemaphore();
                }
            }
        });
    }
}
