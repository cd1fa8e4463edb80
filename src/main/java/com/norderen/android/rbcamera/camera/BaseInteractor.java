/*
 * Saves captured bitmaps as a photo file and a thumbnail file, wraps them in ResultFile records,
 * and manages the static list in SharedResultFiles where those records collect. A capture flow can
 * call reserveASpotInResultFiles to append an empty entry, then replacePlaceHolderWithActualFile
 * to overwrite the last slot with the record from createResultFileFromData. Both use the list's
 * last index, so no other append may come in between. controlSemaphore has a single permit;
 * deleteAllTempFiles takes it, and callers can take it through acquireSemaphore and
 * releaseSemaphore. It also checks free storage and plays a deletion sound from the app's assets.
 */
package com.norderen.android.rbcamera.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.camera.modes.CameraModeView;
import com.norderen.android.rbcamera.utilities.StorageCapacityDetector;
import com.norderen.android.rbcamera.utilities.UnitsConverter;
import com.norderen.android.rbcamera.utilities.filesaver.ImageFileHelper;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import timber.log.Timber;

/**
 * Interactor object handling result files, thumbnails, storage checks and sounds
 * when taking new pictures.
 */
public class BaseInteractor {


    /**
     * Asset name that playDeletionSound opens with AssetManager.openFd.
     */
    public static final String NAME_OF_DELETE_SOUND_IN_ASSETS = "delete.ogg";
    public int densityDpi;
    /**
     * Stays 0 unless the four-argument constructor sets it; createThumbnail converts it to pixels
     * using densityDpi.
     */
    public int thumbnailSizeInDp;
    public boolean backupToDevicePicturesDir;

    /**
     * One permit means only one holder at a time; a thread that already holds it and then calls
     * deleteAllTempFiles would block there.
     */
    public Semaphore controlSemaphore = new Semaphore(1);
    public Context context;
    public ImageFileHelper imageFileHelper;

    public BaseInteractor(Context context, int jpegQuality, boolean backupToDevicePicturesDir) {
        this.context = context;
        this.backupToDevicePicturesDir = backupToDevicePicturesDir;
        imageFileHelper = new ImageFileHelper(context, jpegQuality);
        // Read once at construction and used for every later dp-to-pixel conversion.
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public BaseInteractor(Context context, int jpegQuality, int thumbnailSizeInDp,
                          boolean backupToDevicePicturesDir) {
        this(context, jpegQuality, backupToDevicePicturesDir);
        this.thumbnailSizeInDp = thumbnailSizeInDp;
    }

    /**
     * Create a small thumbnail bitmap for the taken image
     *
     * @param imagePath Path to created image
     * @return Bitmap image
     */
    public final Bitmap createThumbnail(String imagePath) {
        // The whole image is decoded at full size first; extractThumbnail then crops and scales it
        // to a square whose edges are both the converted thumbnail size.
        final Bitmap fullScaleImage = BitmapFactory.decodeFile(imagePath);
        return ThumbnailUtils.extractThumbnail(fullScaleImage,
                UnitsConverter.dpToPx(densityDpi, thumbnailSizeInDp),
                UnitsConverter.dpToPx(densityDpi, thumbnailSizeInDp));
    }


    public void acquireSemaphore() {
        try {
            controlSemaphore.acquire();
        } catch (InterruptedException e) {
            // On interrupt the error is only logged, and the method returns without holding a
            // permit.
            Timber.e(e);
        }
    }

    public boolean checkIfThereIsSufficientStorageOnDevice(CameraModeView cameraModeView,
                                                    float thresholdPercent, byte[] photoBytes) {
        // When storage is low, the view is told to warn and false lets the caller skip saving.
        if (StorageCapacityDetector.detectLowStorage(context, thresholdPercent)) {
            displayLowStorageWarning(cameraModeView, photoBytes);
            return false;
        }
        return true;
    }

    /**
     * Saves the photo and its thumbnail and creates a ResultFile describing them.
     *
     * @param rotatedPhoto Photo to save
     * @param mimeType     Mime type; when empty it is derived from the saved file
     * @param longitude    Longitude of the photo
     * @param latitude     Latitude of the photo
     * @return a ResultFile object containing image path
     */
    @SuppressLint("NewApi")
    public ResultFile createResultFileFromData(Bitmap rotatedPhoto, String mimeType, String longitude,
                                              String latitude) throws IOException, SaveFileException {
        // The pair's first file is the photo and its second is the thumbnail; save errors
        // propagate before any ResultFile is built.
        Pair<File, File> pairPhotoFileAndThumbnail = imageFileHelper
                .savePhotoFileAndThumbnail(rotatedPhoto, backupToDevicePicturesDir);
        ResultFile resultFile = new ResultFile();
        resultFile.setImagePath(Uri.fromFile(pairPhotoFileAndThumbnail.first));
        // TextUtils.isEmpty counts null as empty, so a null or empty mimeType is derived from the
        // saved photo's path; otherwise the caller's value is kept.
        resultFile.setMimeType(TextUtils.isEmpty(mimeType)
                ? imageFileHelper.getMimeType(pairPhotoFileAndThumbnail.first.getAbsolutePath())
                : mimeType);
        resultFile.setThumbnailPath(Uri.fromFile(pairPhotoFileAndThumbnail.second));
        resultFile.setLongitude(longitude);
        resultFile.setLatitude(latitude);
        return resultFile;
    }

    /**
     * Delete temporary image and thumbnail files stored physically.
     */
    public void deleteAllTempFiles() {
        // The permit is held for the whole loop; only the files are deleted, and the list entries
        // stay in place.
        acquireSemaphore();
        if (SharedResultFiles.resultFiles != null &&
                SharedResultFiles.resultFiles.size() > 0) {
            for (ResultFile resultFile : SharedResultFiles.resultFiles) {
                deleteImageFilesPhysically(resultFile);
            }
        }
        releaseSemaphore();
    }

    /**
     * Deletes image and thumbnail files stored physically for the given ResultFile.
     *
     * @param resultFile
     */
    public void deleteImageFilesPhysically(ResultFile resultFile) {
        // Records without an image path are skipped; the thumbnail path is read only after this
        // check, and the results of delete are not checked.
        if (resultFile == null || resultFile.getImagePath() == null) return;
        File imageFile = new File(resultFile.getImagePath().getPath());
        imageFile.delete();
        File thumbnailFile = new File(resultFile.getThumbnailPath().getPath());
        thumbnailFile.delete();
    }

    /**
     * Displays low storage warning.
     */
    public void displayLowStorageWarning(CameraModeView cameraModeView, byte[] photoByes) {
        // Taking photos is disabled before the warning is shown.
        cameraModeView.disableTakePhotoButton();
        cameraModeView.displayLowStorageWarning();
    }

    /**
     * Get the image paths of all the newly taken pictures.
     * @return List of image paths to be used to display a list of previews
     */
    public List<String> getImagePathsForPreview() {
        List<String> previews = null;
        // Always returns a non-null list, which is empty when there are no results.
        if (SharedResultFiles.resultFiles == null || SharedResultFiles.resultFiles.size() == 0) {
            previews = new ArrayList<>();
        } else {
            previews = new ArrayList<>(SharedResultFiles.resultFiles.size());
            for (ResultFile resultFile : SharedResultFiles.resultFiles) {
                // Every entry must already hold an image path by now.
                previews.add(resultFile.getImagePath().getPath());
            }
        }
        return previews;
    }

    public ResultFile getMostRecentResultFile() {
        // The list must be non-empty; otherwise get(-1) throws IndexOutOfBoundsException.
        return SharedResultFiles.resultFiles.get(SharedResultFiles.resultFiles.size() - 1);
    }

    public Bitmap getThumbnailBitmap(String imagePath) {
        // The thumbnail is built first, then rotated according to the image at imagePath.
        Bitmap thumbnail = imageFileHelper.rotateBitmap(imagePath,
                createThumbnail(imagePath), false);
        return thumbnail;
    }

    public void playDeletionSound() {
        // Each call builds its own player, which is released by the completion listener after
        // playback or in the catch block if setup fails.
        MediaPlayer deletionMediaPlayer = new MediaPlayer();

        if (deletionMediaPlayer.isPlaying()) {
            try {
                deletionMediaPlayer.stop();
            } catch (IllegalStateException e) {
                Timber.e(e);
                return;
            }
        }

        try {
            deletionMediaPlayer.reset();
            // The asset descriptor covers a range of the packaged file, so its offset and length
            // are passed on; finally closes it even if setDataSource throws.
            AssetFileDescriptor assetFileDescr = context.getAssets().openFd(NAME_OF_DELETE_SOUND_IN_ASSETS);
            try {
                deletionMediaPlayer.setDataSource(assetFileDescr.getFileDescriptor(),
                        assetFileDescr.getStartOffset(), assetFileDescr.getLength());
            } finally {
                assetFileDescr.close();
            }
            deletionMediaPlayer.setOnCompletionListener(mp -> mp.release());
            // prepare is synchronous, so start runs only on a ready player.
            deletionMediaPlayer.prepare();
            deletionMediaPlayer.start();
        } catch (IllegalStateException | IOException e) {
            Timber.e(e);
            deletionMediaPlayer.release();
        }
    }

    /**
     * Appends an empty record; with a LimitedArrayList the add returns false once capacity is
     * reached, and with the default ArrayList it returns true.
     */
    public boolean reserveASpotInResultFiles() {
        ResultFile placeholder = new ResultFile();
        return SharedResultFiles.resultFiles.add(placeholder);
    }

    public void releaseSemaphore() {
        controlSemaphore.release();
    }

    public void replacePlaceHolderWithActualFile(ResultFile actualFile) {
        // Overwrites the last index, so it must follow reserveASpotInResultFiles; on an empty list
        // it throws.
        SharedResultFiles.resultFiles.set(
                SharedResultFiles.resultFiles.size() - 1, actualFile);
    }

    /**
     * The type parameter named ResultFile is a generic variable, not the ResultFile class.
     * Copy-on-write means iterators see a snapshot, so loops over the list are not disturbed by
     * concurrent writes.
     */
    public static class LimitedArrayList<ResultFile> extends CopyOnWriteArrayList<ResultFile> {
        public int capacity;
        public LimitedArrayList(int capacity) {
            this.capacity = capacity;
        }

        @Override
        public boolean add(ResultFile resultFile) {
            // With capacity 3 and three entries, a fourth add returns false and leaves the list
            // unchanged.
            if (super.size() < capacity) {
                return super.add(resultFile);
            }
            return false;
        }

    }

}
