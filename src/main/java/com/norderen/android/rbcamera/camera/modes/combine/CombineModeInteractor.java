/*
 * Runs the combine camera mode: pictures taken one after another are saved into the static
 * SharedResultFiles list. On done, a single picture is passed on as it is, and several are merged
 * into one PDF. Capture handling runs on the shared executor between acquireSemaphore and
 * releaseSemaphore, as deletion and gallery opening do on the calling thread. The constructor must
 * run first: it removes old temp files, installs a new list with maxImages as its capacity and
 * arranges the view. Both submit paths clear the shared list, and the PDF path also sets it to
 * null, so methods that read the list must not run again until a new interactor installs one.
 */
package com.norderen.android.rbcamera.camera.modes.combine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.BaseInteractor;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleInteractor;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.UnitsConverter;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class CombineModeInteractor extends BaseInteractor implements CameraModeMultipleInteractor {
    public CombineModeView view;
    /**
     * The upper limit on pictures, also used as the capacity of the LimitedArrayList and as the
     * bound in the done-button check.
     */
    public int maxImages;
    public boolean deletionSoundEnabled;
    /**
     * Passed to the storage check before each picture is saved.
     */
    public float requiredStorageSpace;

    public CombineModeInteractor(CombineModeView view, int thumbnailSize,
                                 int maxImages, int pictureQuality, float requiredStorageSpace,
                                 boolean deletionSoundEnabled, boolean debugging) {
        super(view.getContext(), thumbnailSize, pictureQuality, debugging);
        this.view = view;
        this.maxImages = maxImages;
        this.deletionSoundEnabled = deletionSoundEnabled;
        this.requiredStorageSpace = requiredStorageSpace;
        // Leftover temp files are removed before the new empty list is installed, so no earlier
        // session's files remain with it.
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
        // With maxImages 10, nine results give true and ten give false.
        return SharedResultFiles.resultFiles.size() < maxImages;
    }

    @Override
    public void reactToDeleteLastImageButton() {
        acquireSemaphore();

        List<ResultFile> resultFiles = SharedResultFiles.resultFiles;

        if(resultFiles == null || resultFiles.size() == 0) {
            throw new IllegalStateException("Delete last image button should not be visible now.");
        }
        // The buttons stay disabled during removal; reactToImagesDeletedByUser enables them again
        // only if pictures remain, and otherwise restores the combine layout.
        view.disableDeleteAndGalleryButtons();
        if(deletionSoundEnabled) playDeletionSound();
        // Removes the last entry, which is the newest picture, and then deletes that picture's
        // files from storage.
        ResultFile resultFile = SharedResultFiles.resultFiles.remove(resultFiles.size() - 1);
        deleteImageFilesPhysically(resultFile);
        reactToImagesDeletedByUser();

        releaseSemaphore();
    }

    @Override
    public void reactToDoneButton() {
        // With maxImages 5: one picture is passed on as CAMERA_SINGLE, four are merged into a PDF,
        // and six report a failure.
        if(SharedResultFiles.resultFiles.size() == 1) {
            submitSingleResults();
        } else if(SharedResultFiles.resultFiles.size() <= maxImages) {
            submitCombinedPdfSafely();
        } else {
            reportFailure(new IllegalStateException("Done button shouldn't be visible now"));
        }
    }

    /**
     * Passes the single taken image on and exits the camera.
     */
    public final void submitSingleResults() {
        // The receiver gets a copy, because the shared list is cleared right after.
        ArrayList<ResultFile> copyOfResults = new ArrayList<>(SharedResultFiles.resultFiles);
        view.onFilesSelectedSuccess(copyOfResults, ResultFileSource.CAMERA_SINGLE);
        SharedResultFiles.resultFiles.clear();
        view.exitSuccessfully();
    }

    /**
     * Passes the combined PDF on, reports any failure and exits the camera.
     */
    public final void submitCombinedPdfSafely() {
        // The flag is set only after submitCombinedPdf returns, which lets the finally block tell
        // success from an exception.
        boolean submitted = false;
        try {
            submitCombinedPdf();
            submitted = true;
        } catch (SaveFileException | IOException e) {
            Timber.e(e);
            // exitWithFailure is called before the finally block deletes the temp files and clears
            // the list.
            reportFailure(e);
        } finally {
            // Cleanup runs whether or not the PDF was produced; only a produced PDF exits successfully.
            if (submitted) {
                exitAndClearResults();
            } else {
                deleteAllTempFiles();
                SharedResultFiles.resultFiles.clear();
                SharedResultFiles.resultFiles = null;
            }
        }
    }

    public final void submitCombinedPdf() throws SaveFileException, IOException {
        List<ResultFile> resultFiles = new ArrayList<>();
        // The delivered list always has exactly one entry, the PDF, however many pictures went
        // into it.
        resultFiles.add(createPdfResultFile());
        view.onFilesSelectedSuccess(resultFiles, ResultFileSource.CAMERA_COMBINE);
    }

    /**
     * Collects the image paths and creates a PDF result file of them with the first thumbnail.
     */
    public final ResultFile createPdfResultFile() throws SaveFileException, IOException {
        Uri[] fullImages = new Uri[SharedResultFiles.resultFiles.size()];

        int i = 0;
        Uri thumbnailUri = null;
        List<ResultFile> copy = new ArrayList<>(SharedResultFiles.resultFiles);
        for (ResultFile resultFile : copy) {
            // A copy of the first result's thumbnail becomes the PDF's thumbnail, so it outlives
            // the temp files deleted on exit.
            if(thumbnailUri == null) thumbnailUri = Uri.fromFile(imageFileHelper.saveThumbnailFile(
                    resultFile.getImagePath().getPath(), UnitsConverter.dpToPx(densityDpi, thumbnailSizeInDp)));
            // Pages follow the order of the shared list.
            fullImages[i++] = resultFile.getImagePath();
        }

        ResultFile resultFile = new ResultFile();
        // The receiver gets a PDF MIME type, and the image path field holds the PDF file itself.
        resultFile.setMimeType("application/pdf");
        resultFile.setImagePath(Uri.fromFile(writePdf(fullImages)));
        resultFile.setThumbnailPath(thumbnailUri);

        return resultFile;
    }

    /**
     * Writes the JPEG images as the pages of one PDF file, each page the size of its image.
     */
    public final File writePdf(Uri[] images) throws SaveFileException, IOException {
        File pdf = imageFileHelper.getOutputMediaFile(context.getExternalCacheDir(), "PDF", "pdf");
        // The whole PDF is built in memory first, because the cross-reference table needs each
        // object's byte offset, read from out.size().
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object numbers: 1 is the catalog, 2 is the page tree, and page p uses 3+3p for its page
        // dictionary, 4+3p for its content stream and 5+3p for its image. With two images, kids is
        // "3 0 R 6 0 R ".
        for (int page = 0; page < images.length; page++) kids.append(3 + page * 3).append(" 0 R ");
        out.write("%PDF-1.4\n".getBytes("US-ASCII"));
        // Each offset is recorded just before its object is written, so entry i must belong to
        // object i+1; adding offsets in any other order breaks the table.
        offsets.add(out.size());
        out.write("1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n".getBytes("US-ASCII"));
        offsets.add(out.size());
        out.write(("2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + images.length + " >> endobj\n").getBytes("US-ASCII"));
        for (int page = 0; page < images.length; page++) {
            byte[] jpeg = readFile(new File(images[page].getPath()));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the dimensions are decoded, with no bitmap allocated; each image pixel becomes
            // one point of page size.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
            int w = bounds.outWidth, h = bounds.outHeight, obj = 3 + page * 3;
            // For an 800x600 image this gives "q 800 0 0 600 0 0 cm /Im Do Q", which scales the
            // image's unit square to the full page. Because the string is ASCII, draw.length()
            // equals its byte count for /Length.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            offsets.add(out.size());
            out.write((obj + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (obj + 2) + " 0 R >> >> /Contents " + (obj + 1) + " 0 R >> endobj\n").getBytes("US-ASCII"));
            offsets.add(out.size());
            out.write(((obj + 1) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n").getBytes("US-ASCII"));
            offsets.add(out.size());
            // DCTDecode lets the JPEG bytes be embedded unchanged, so /Length is the raw file
            // length.
            out.write(((obj + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.length + " >> stream\n").getBytes("US-ASCII"));
            out.write(jpeg);
            out.write("\nendstream endobj\n".getBytes("US-ASCII"));
        }
        // startxref must point at this byte, where the table begins.
        int xref = out.size();
        // The count includes free object 0. With two images there are 2+6 offsets, which gives "0
        // 9" and /Size 9.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        // Locale.US keeps the digits ASCII, and each entry comes to the 20 bytes that the
        // cross-reference format requires.
        for (int offset : offsets) table.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        table.append("trailer << /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(table.toString().getBytes("US-ASCII"));
        FileOutputStream fos = new FileOutputStream(pdf);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return pdf;
    }

    public final byte[] readFile(File file) throws IOException {
        // The buffer is sized from file.length(); readFully fills exactly that many bytes or
        // throws EOFException.
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        return bytes;
    }

    /**
     * Temp files are deleted and the list is cleared before the view exits.
     */
    public final void exitAndClearResults() {
        deleteAllTempFiles();
        SharedResultFiles.resultFiles.clear();
        SharedResultFiles.resultFiles = null;
        view.exitSuccessfully();
    }

    /**
     * Saves the picture on the shared executor while holding the semaphore, after checking the
     * available storage and whether the total number of allowed photos has been reached.
     */
    @Override
    public synchronized void reactToPictureTaken(final byte[] data, final String imageExtension, final String timeStamp) {
        // The work runs on the executor, so this method returns at once; synchronized covers only
        // the submission.
        SharedExecutor.executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Lock until we finish saving and adding to result list
                    acquireSemaphore();

                    // If storage runs short, the method returns without saving, and the finally
                    // block still releases the semaphore.
                    if (!checkIfThereIsSufficientStorageOnDevice(view, requiredStorageSpace, data)) return;
                    // A false result shows the limit warning, and nothing is saved.
                    if(!reserveASpotInResultFiles()) {
                        // If we've reached capacity
                        view.displayMaxImagesWarning();
                        return;
                    }
                    savePictureAndAddResult(data, imageExtension, timeStamp);
                } catch (Exception e) {
                    Timber.e(e);
                    view.exitWithFailure(e);
                } finally {
                    releaseSemaphore();
                }
            }
        });
    }

    public final void savePictureAndAddResult(byte[] data, String fileNameSuffix, String timeStamp) throws IOException, SaveFileException {

        // Controls are disabled before decoding begins, and restoreViewAfterCapture enables them
        // again once the result is in place.
        resetCameraControls();

        Bitmap bitmap     = imageFileHelper.getBitmap(data);
        // The rotated bitmap is what goes into createResultFileFromData and what the view shows as
        // the newest picture.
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
        // The counter shows the list size as it stands at this moment.
        view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());

        view.disableDoneButton();
        // Keep the delete button disabled until the new picture has overwritten the thumbnail
        view.disableDeleteAndGalleryButtons();
    }

    @Override
    public void reactToGalleryButtonClick() {
        acquireSemaphore();
        List<String> pathsForPreview = getImagePathsForPreview();
        // An empty path list leaves the buttons as they are and opens nothing.
        if(pathsForPreview.size() != 0) {
            view.disableDeleteAndGalleryButtons();
            view.openPreviewSlideShow(pathsForPreview);
        }
        releaseSemaphore();
    }

    @Override
    public void reactToImagesDeletedByUser() {
        view.reEnableTakePhotoButton();

        // While pictures remain, the counter and thumbnail show the newest one; when none remain,
        // the view returns to the layout the constructor set.
        if (SharedResultFiles.resultFiles.size() > 0) {
            view.changeCameraPhotosTakenCounter(SharedResultFiles.resultFiles.size());
            Bitmap thumbnail = getThumbnailBitmap(getMostRecentResultFile().getImagePath().getPath());
            view.setRecentImageAndEnableDeleteButton(thumbnail);
            view.reEnableDeleteAndGalleryButtons();
        } else {
            view.arrangeForCombineMode();
        }
    }

    /**
     * Every failure path goes through here and exits the camera.
     */
    public final void reportFailure(Exception exception) {
        view.exitWithFailure(exception);
    }
}
