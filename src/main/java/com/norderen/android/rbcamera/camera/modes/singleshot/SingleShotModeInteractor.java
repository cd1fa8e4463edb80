/*
 * Runs the single shot capture flow against its view. The constructor deletes temp files, resets
 * the shared result list and arranges the view, with the newest gallery thumbnail only when
 * storage may be read. reactToPictureTaken turns the captured bytes into one rotated ResultFile,
 * hands it to the view and exits, holding the base class semaphore throughout. Permission state is
 * always asked of the view before the MediaStore is queried or the gallery is opened.
 */
package com.norderen.android.rbcamera.camera.modes.singleshot;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraModeInteractor;

import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

/**
 * Capture flow for one picture, returned at once with source CAMERA_SINGLE. The gallery button
 * shows the device gallery's newest image and opens the gallery once reading storage is allowed.
 */
public class SingleShotModeInteractor extends BaseInteractor implements CameraModeInteractor {

    public SingleShotModeView view;
    public float requiredStorage;

    public SingleShotModeInteractor(SingleShotModeView view, int quality, int thumbnailSizeInDp,
                                    float requiredStorage, boolean backupToDevicePicturesDir) {
        super(view.getContext(), quality, thumbnailSizeInDp, backupToDevicePicturesDir);
        this.view = view;
        this.requiredStorage = requiredStorage;
        deleteAllTempFiles();
        SharedResultFiles.resultFiles = new ArrayList<>(); //no temp images from previous takes
        // Without read permission no query is made; the button gets no image and is disabled, and
        // the thumbnail can be filled later through reactToGalleryPermissionGranted.
        if (view.hasPermissionToReadExternalStorage()) {
            view.arrangeForSingleShotMode(getLatestGalleryImage());
        } else {
            view.arrangeForSingleShotMode(null);
            view.disableGallery();
        }
    }

    /**
     * Shows the newest device gallery image on the gallery button once storage may be read.
     */
    public void reactToGalleryPermissionGranted() {
        if (view.hasPermissionToReadExternalStorage()) {
            view.displayLatestImageInPhotoGalleryThumbnail(getLatestGalleryImage());
        }
    }

    /**
     * The MediaStore thumbnail of the newest image, or null when there is none.
     */
    public Bitmap getLatestGalleryImage() {
        // Sorting by DATE_TAKEN descending puts the newest image first for moveToFirst; only _ID
        // is read because the thumbnail is fetched by id, and the cursor is closed on every path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return imageFileHelper.getThumbnailBitmap(cursor.getInt(0));
            }
        } catch (Exception e) {
            // Any failure is logged and ends in null, the same result as an empty gallery.
            Timber.e(e);
        }
        return null;
    }

    @Override
    public void reactToGalleryButtonClick() {
        if (view.hasPermissionToReadExternalStorage()) {
            view.openGallery();
        } else {
            view.askForPermissionToReadExternalStorage();
        }
    }

    @Override
    public void reactToPictureTaken(byte[] data, String longitude, String latitude) {
        try {
            // The semaphore is released in finally on every path; when the storage check fails,
            // releasing it is the only thing that happens here.
            acquireSemaphore();
            if (checkIfThereIsSufficientStorageOnDevice(view, requiredStorage, data)) {
                view.displayLoader();
                // The decoded bitmap is rotated before it is stored as a result file.
                Bitmap rotated = imageFileHelper.getRotatedBitmap(context, imageFileHelper.getBitmap(data));
                ResultFile resultFile = createResultFileFromData(rotated, null, longitude, latitude);
                view.hideLoader();
                // Exactly one file is returned, as an immutable singleton list.
                view.onFilesSelectedSuccess(Collections.singletonList(resultFile), ResultFileSource.CAMERA_SINGLE);
                view.exitSuccessfully();
            }
        } catch (Exception e) {
            Timber.e(e);
            // hideLoader also runs when the exception came before displayLoader.
            view.hideLoader();
            view.exitWithFailure(e);
        } finally {
            releaseSemaphore();
        }
    }

    @Override
    public boolean isAllowedToTakeMorePictures() {
        // This mode sets no count limit, since each picture is returned at once.
        return true;
    }
}
