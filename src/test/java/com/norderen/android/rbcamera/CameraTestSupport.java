/*
 * Helpers that open the camera module from a plain caller activity and drive it under Robolectric.
 * deviceReady resets the static state the module keeps between sessions, then grants permissions
 * and registers free space. openCamera and the gallery helpers rebuild each started activity from
 * the intent the caller recorded, because Robolectric does not launch it. await alternates between
 * the shared background executor and the main looper until a condition holds, and takePhoto and
 * photos use it to wait for saved pictures. MediaProvider, filled by deviceImages, answers the
 * media library queries made by the gallery.
 */
package com.norderen.android.rbcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.gallery.GalleryActivity;
import com.norderen.android.rbcamera.utilities.SharedExecutor;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.camera.ShadowDeviceCamera;

/** Starts the module the way the app does and waits for its background work. */
final class CameraTestSupport {

    private CameraTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Camera, location and storage allowed, plenty of free space, no state left by an earlier run. */
    static void deviceReady() {
        // The result list is static and outlives an activity, so each test gets a fresh one.
        com.norderen.android.rbcamera.camera.SharedResultFiles.resultFiles = new ArrayList<>();
        CameraActivity.lowStorageWarningShown = false;
        // The field is set through reflection rather than by direct assignment.
        ReflectionHelpers.setStaticField(GalleryActivity.class, "maxImagesWarningShown", false);
        // the speaker: Robolectric's media player plays only sources it has been told about
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Robolectric leaves the manifest's providers uninstalled; Picasso's hands Picasso.get() its context
        Robolectric.setupContentProvider(PicassoProvider.class, "io.onetap.app.receipts.uk.com.squareup.picasso");
        // With these permissions granted, no permission prompt is shown and the preview can start.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // 500 MB is well above the thresholds the tests use, so no low-storage warning appears
        // unless a test lowers it.
        freeSpaceInMb(500);
    }

    static void freeSpaceInMb(int megabytes) {
        // ShadowStatFs counts 4096-byte blocks, so 256 blocks make one MiB. For example, 50 MB
        // registers 12,800 free and available blocks out of 1,000,000, which is 52,428,800 bytes.
        ShadowStatFs.registerStats(app().getExternalCacheDir(), 1_000_000,
                megabytes * 256, megabytes * 256);
    }

    /** The caller's screen, a plain activity that starts the module through OneTapCamera.Builder. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent nextStarted(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // getNextStartedActivityForResult hands out each recorded start once, so a second call for
        // the same start fails here. A start under any other request code also fails.
        if (started == null || started.requestCode != requestCode) {
            throw new AssertionError("no activity started for request " + requestCode);
        }
        return started.intent;
    }

    /** Opens the camera as MainActivity does (request 10) and waits until its preview runs. */
    static CameraActivity openCamera(OneTapCamera.Params params) {
        Activity caller = caller();
        new OneTapCamera.Builder(caller).openCamera(10, params);
        // The builder only records the start intent, and the CameraActivity is then built and set
        // up from it.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, nextStarted(caller, 10)).setup().get();
        await(() -> camera.previewRunning);
        return camera;
    }

    static void takePhoto(CameraActivity camera) {
        int before = photos(camera);
        camera.takePhotoButton.performClick();
        // The wait ends when the activity closes after the shot, or when one more saved picture
        // exists and the button is enabled again for the next shot.
        await(() -> camera.isFinishing() || photos(camera) > before && camera.takePhotoButton.isEnabled());
    }

    /**
     * Only entries that already have an image path are counted; a null shared list counts as zero.
     */
    static int photos(CameraActivity camera) {
        int taken = 0;
        List<ResultFile> files = com.norderen.android.rbcamera.camera.SharedResultFiles.resultFiles;
        if (files != null) {
            for (ResultFile file : files) {
                if (file.getImagePath() != null) taken++;
            }
        }
        return taken;
    }

    static ArrayList<ResultFile> resultFiles(Activity activity) {
        return shadowOf(activity).getResultIntent().getParcelableArrayListExtra("onetap_camera_selected_files");
    }

    /** Runs the main looper and the camera thread until the condition holds. */
    static void await(BooleanSupplier condition) {
        // A deadline of ten seconds of wall time, checked once per pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try {
                // Waiting on an empty task means the executor has reached everything queued before
                // it; an exception from the task becomes a test failure.
                SharedExecutor.singleExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Runs main-looper work due within 10 ms of looper time, which is where results posted
            // from the background arrive.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            // The condition is checked only after one full pass. So even a condition that is
            // already true, such as () -> true, first lets pending background and main-thread work
            // run.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static File jpegFile(String name, int width, int height) throws IOException {
        // Writes a JPEG of the given size from ShadowDeviceCamera into the app's external files
        // directory and returns the file.
        File file = new File(app().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ShadowDeviceCamera.jpeg(width, height));
        }
        return file;
    }

    /** The device's picture library: the images handed to it, newest first. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so it is shared by every instance the provider setup creates; deviceImages
         * clears and refills it.
         */
        static final List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA};
            MatrixCursor cursor = new MatrixCursor(columns);
            // Rows are added from the last image to the first, with _ID i + 1 and DATE_TAKEN i, so
            // the last image added is the newest and comes first. For example, [older, newest]
            // gives the rows (2, 1, newest) and then (1, 0, older).
            for (int i = images.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{i + 1, i, images.get(i).getAbsolutePath()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The library is read-only here: inserts return null and deletes and updates change no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void deviceImages(File... files) {
        MediaProvider.images.clear();
        for (File file : files) MediaProvider.images.add(file);
        // Registering under MediaStore.AUTHORITY sends the module's media queries to this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }
}
