package com.norderen.android.rbcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norderen.android.rbcamera.utilities.SharedExecutor;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Camera open, release and stop-preview run as tasks on SharedExecutor, so camera can still be
 * null or stale just after these methods return.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public boolean previewing;
    public boolean surfaceReady;
    public boolean paused;

    public List<Camera.Size> pictureSizes;
    public Context context;
    public CameraStateListener cameraStateListener;
    public int cameraId = 0;
    public int jpegQuality;
    public int pictureSizeIndex;
    public double aspectRatio;
    public int maxPictureArea;
    public CameraPreferences preferences;

    public boolean focusing;
    public boolean macroFocusSupported;

    public CameraPreview(Context context, int maxPictureArea, CameraPreferences preferences, int jpegQuality) {
        super(context);
        pictureSizes = null;
        this.context = context;
        this.maxPictureArea = maxPictureArea;
        this.preferences = preferences;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        this.jpegQuality = jpegQuality;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Opening is asynchronous and also needs paused to be false.
        openCamera();
        // SurfaceView skips onDraw by default; this re-enables it.
        setWillNotDraw(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    public void focusOnTouch() {
        if (!previewing) {
            return;
        }
        // Work runs on the executor. The focusing flag stops a second tap from starting another
        // pass while one is running.
        SharedExecutor.singleExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {

                    if (camera != null && !focusing) {
                        focusing = true;
                        camera.cancelAutoFocus();

                        final Camera.Parameters parameters = camera.getParameters();
                        // Remembered so the callback can restore the mode that was active before
                        // the macro pass.
                        final String focusMode = parameters.getFocusMode();

                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
                        camera.setParameters(parameters);

                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                try {
                                    if (focusMode != null && CameraPreview.this.camera != null) {
                                        parameters.setFocusMode(focusMode);
                                        camera.setParameters(parameters);
                                    }
                                } catch(Exception e) {
                                    Timber.e(e);
                                }

                                // Cleared in the callback or on exception. Otherwise taps would be
                                // ignored from then on.
                                focusing = false;
                            }
                        });
                    }
                } catch (Exception e) {
                    Timber.e(e);
                    focusing = false;
                }
            }
        });
    }

    /**
     * Get the closest recognised size compatible with your device
     *
     * @param sizes list of sizes to compare
     * @return closest size
     */
    public Camera.Size getClosestSize(List<Camera.Size> sizes, double ratio) {
        // Closest width/height ratio wins, first one on ties, null for an empty list. Example:
        // target 1.5, 1920x1080 (1.778) vs 1280x960 (1.333) gives 1280x960.
        double targetRatio = ratio;
        Camera.Size result = null;
        double minimumRatio = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double aspectDiff = ((double) size.width / size.height) - targetRatio;
            if (Math.abs(aspectDiff) < minimumRatio) {
                minimumRatio = Math.abs(aspectDiff);
                result = size;
            }
        }
        return result;
    }

    /**
     * Get camera preview size your device supports
     *
     * @param sizes list of sizes to compare
     * @return optimal size
     */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) return null;

        Camera.Size optimalSize = null;

        double minimumDiff = Double.MAX_VALUE;

        // Requires the context to be an Activity. Otherwise the cast throws ClassCastException.
        Point screenSize = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                .getSize(screenSize);

        int targetHeight = screenSize.y;
        int targetWidth = screenSize.x;
        // Screen height/width is compared with camera width/height because camera sizes are
        // landscape. Example: a 1080x1920 portrait screen gives 1.778, matching 1920x1080.
        double targetRatio = (double) targetHeight / targetWidth;
        int min = Math.min(targetWidth, targetHeight);
        if (min <= 0) {
            min = screenSize.x;
        }

        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Only sizes within 0.05 of the screen ratio compete. Among them, the height closest
            // to the screen's shorter side wins.
            if (Math.abs(ratio - targetRatio) > 0.05) continue;
            if (Math.abs(size.height - min) < minimumDiff) {
                optimalSize = size;
                minimumDiff = Math.abs(size.height - min);
            }
        }

        // If no size falls within the tolerance, fall back to the nearest ratio.
        if (optimalSize == null) {
            optimalSize = getClosestSize(sizes, targetRatio);
        }

        return optimalSize;
    }

    /**
     * Get the parameter that matches the device's capabilities
     *
     * @param parameters            List of supported parameters
     * @param desiredStringOrdering Desired parameters
     * @return First desired parameter the device supports
     */
    public String getValidParameters(List<String> parameters, String[] desiredStringOrdering) {
        // The array order is the preference order. Returns null when the supported list is null or
        // nothing matches.
        if (parameters == null) {
            return null;
        }
        final List<String> possibleParameters = parameters;
        for (String desiredParameter : desiredStringOrdering) {
            if (possibleParameters.contains(desiredParameter)) {
                return desiredParameter;
            }
        }
        return null; // None of the desired parameters is supported
    }

    /**
     * Get the parameter that matches the device's capabilities
     *
     * @param parameters            List of supported parameters
     * @param desiredStringOrdering Desired parameters
     * @return if at least one of the desired parameters is supported returns true
     */
    public boolean isSupportedParameter(List<String> parameters, String[] desiredStringOrdering) {
        if (parameters == null) {
            return false;
        }
        final List<String> possibleParameters = parameters;
        for (String desiredParameter : desiredStringOrdering) {
            if (possibleParameters.contains(desiredParameter)) {
                return true;
            }
        }
        return false; // None of the desired parameters is supported
    }

    public final boolean isMacroFocusSupported() {
        return camera != null && camera.getParameters() != null
                && isSupportedParameter(camera.getParameters().getSupportedFocusModes(),
                new String[]{Camera.Parameters.FOCUS_MODE_MACRO});
    }

    /**
     * Rotates the picture by 180 degrees on the Nexus 5X.
     */
    public final void correctRotationQuirk() {
        // Exact model match. Must run after the fixed 90-degree rotation is set, because it
        // overrides it.
        if (Build.MODEL.contentEquals("Nexus 5X")) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(180);
            camera.setParameters(parameters);
        }
    }

    /**
     * Called when the hosting activity is paused; releases the camera.
     */
    public void onPause() {
        paused = true;
        releaseCamera();
    }

    /**
     * Called when the hosting activity is resumed; reopens the camera if it is not open.
     */
    public void onResume() {
        paused = false;
        // The open task runs after any queued release. Without a ready surface,
        // surfaceCreated opens it instead.
        openCamera();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch events are consumed. Only ACTION_DOWN does anything.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (macroFocusSupported) {
            focusOnTouch();
        } else {
            // cameraStateListener must be set before touches arrive.
            cameraStateListener.onCameraAutoFocusDetected(false);
        }
        return true;
    }

    /**
     * Set an aspect ratio for this view's camera previews.
     *
     * @param aspectRatio Ratio of width to height.
     */
    private void setAspectRatio(double aspectRatio) {
        // Zero or negative ratios are rejected.
        if (aspectRatio <= 0.0) {
            throw new IllegalArgumentException();
        }
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            // Posted because this is reached from the executor task in openCamera, while
            // requestLayout belongs on the UI thread. Layout is only requested when the ratio
            // changes.
            this.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Configure size information for pictures, thumbnails, and previews.
     */
    public final void configureSizes() {
        if (camera == null) return;
        // Sizes are only changed while no preview is running.
        if (previewing) return;

        Camera.Parameters parameters = camera.getParameters();

        // -1 means no supported size is under maxPictureArea, so the camera default picture size
        // is kept.
        if (pictureSizeIndex != -1) {
            Camera.Size picSize = pictureSizes.get(pictureSizeIndex);
            parameters.setPictureSize(picSize.width, picSize.height);
        }

        camera.setParameters(parameters);

        // Re-read so the preview size is set on top of the parameters the camera now holds.
        parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes.size() > 0) {
            Camera.Size previewSize = getOptimalPreviewSize(supportedPreviewSizes);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // Aspect ratio is taken from the preview size the parameters report after setting it.
            setAspectRatio((double) parameters.getPreviewSize().width
                    / parameters.getPreviewSize().height);
            camera.setParameters(parameters);
        }
    }

    /**
     * Sets important camera parameters.
     */
    public void setupCameraParameters() {
        Camera.Parameters parameters = camera.getParameters();
        // EDOF is preferred, then continuous-picture, then auto.
        String focus = getValidParameters(parameters.getSupportedFocusModes(),
                new String[] {
                        Camera.Parameters.FOCUS_MODE_EDOF,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_AUTO });
        PackageManager pm = context.getPackageManager();
        // The chosen mode is applied only if the device has autofocus and lists
        // continuous-picture. This holds even when EDOF was chosen.
        if (focus != null
                && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)
                && camera.getParameters().getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(focus);
        }

        macroFocusSupported = isMacroFocusSupported();

        parameters.setJpegQuality(jpegQuality);

        pictureSizes = parameters.getSupportedPictureSizes();
        int maxSize = -1;
        int index = 0;
        pictureSizeIndex = -1;

        // Find the largest picture size below the maximum area
        for (Camera.Size size : pictureSizes) {
            // Keeps the largest area strictly below maxPictureArea. Example: cap 8,000,000 skips
            // 4000x3000 and picks 3264x2448 (7,990,272) over 2592x1944.
            int newSize = (size.height * size.width);
            if (newSize < maxPictureArea && (pictureSizeIndex == -1 || maxSize < newSize)) {
                maxSize = newSize;
                pictureSizeIndex = index;
            }

            index++;
        }

        // Commit the changes
        camera.setParameters(parameters);
        // Must follow setParameters: configureSizes re-reads parameters from the camera and needs
        // pictureSizeIndex set.
        configureSizes();

        // Show the camera preview
        startCameraPreview();
        // Runs after the preview starts. This notifies the listener, which must then be non-null.
        setUseFlash(preferences.isUseFlash());
    }

    /**
     * Set the display orientation of the camera according to the display rotation.
     */
    public void setCameraDisplayOrientation(Activity activity) {
        if (camera == null) return;

        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: add, then mirror. Example: sensor 270, rotation 0 gives 270, then 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // Back camera example: sensor 90, rotation 0 gives 90. Rotation 90 gives 0.
            result = (info.orientation - degrees + 360) % 360;
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.set("orientation", "portrait");
        // JPEG rotation is fixed at 90 whatever the display rotation is.
        parameters.setRotation(90);
        camera.setParameters(parameters);
        correctRotationQuirk();

        camera.setDisplayOrientation(result);
    }

    /**
     * Set the flash option of the camera.
     *
     * @param use Whether or not to allow the camera to use a flash.
     */
    public void setUseFlash(boolean use) {
        String flashModeOn;
        // SM-G920 devices use torch mode instead of flash-on mode
        boolean samsungSevenLol = Build.MODEL.contains("SM-G920");
        if (samsungSevenLol) {
            flashModeOn = Camera.Parameters.FLASH_MODE_TORCH;
        } else {
            flashModeOn = Camera.Parameters.FLASH_MODE_ON;
        }
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (use) {
                    // Support is cached in static fields shared by every instance and camera id.
                    // Only the first check per mode queries the camera.
                    if (flashOnSupported == null) {
                        flashOnSupported = isSupportedParameter(parameters.getSupportedFlashModes(), new String[] { flashModeOn });
                        if (flashOnSupported) {
                            parameters.setFlashMode(flashModeOn);
                            camera.setParameters(parameters);
                        }
                    } else {
                        if (flashOnSupported) {
                            parameters.setFlashMode(flashModeOn);
                            camera.setParameters(parameters);
                        }
                    }
                    // Reports support for the requested mode even when nothing was changed. Errors
                    // are logged and swallowed.
                    notifyFlashDetected(flashOnSupported);
                } else {
                    if (flashOffSupported == null) {
                        flashOffSupported = isSupportedParameter(parameters.getSupportedFlashModes(), new String[] { Camera.Parameters.FLASH_MODE_OFF });
                        if (flashOffSupported) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                        }
                    } else {
                        if (flashOffSupported) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                        }
                    }
                    notifyFlashDetected(flashOffSupported);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static Boolean flashOnSupported;
    public static Boolean flashOffSupported;

    /**
     * Set the preview to start.
     */
    public void startCameraPreview() {

        // Runs on the executor thread when reached from openCamera, so listener callbacks here are
        // not on the UI thread.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            if (cameraStateListener != null) {
                notifyCameraOpened(cameraStateListener, camera);
                if (macroFocusSupported) {
                    // Only support is reported. The listener gets no call with false from here.
                    cameraStateListener.onCameraAutoFocusDetected(true);
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    public final void releaseCamera() {
        SharedExecutor.singleExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The preview is stopped in this task, before release, so a queued open task
                // finds previewing cleared.
                final Camera c = camera;
                if (c != null) {
                    c.stopPreview();
                    previewing = false;
                    c.release();
                    camera = null;
                }
            }
        });
    }

    public final void notifyFlashDetected(boolean result) {
        cameraStateListener.onCameraFlashDetected(result);
    }
    /**
     * Notify the interested party that the camera is ready.
     *
     * @param cameraOpenListener Listener to notify that the camera is ready.
     * @param camera             Camera to release for them.
     */
    public void notifyCameraOpened(CameraStateListener cameraOpenListener, Camera camera) {
        cameraOpenListener.onCameraOpened(camera, this);
    }

    /**
     * Notify the interested party that the camera was unable to be opened.
     *
     * @param cameraOpenListener Listener to notify that opening failed.
     */
    public void notifyFailure(final CameraStateListener cameraOpenListener) {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cameraOpenListener.onCameraFailure(CameraPreview.this);
            }
        });
    }

    /**
     * Opens an Android Camera and creates a safe reference to it.
     */
    public void openCamera() {
        SharedExecutor.singleExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A task queued before a pause or surface loss, or while a camera is already
                    // open, does nothing once it runs.
                    if (!surfaceReady || paused || camera != null) return;
                    try {
                        camera = Camera.open(cameraId);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        camera = null;
                        // On open failure, camera stays null and the listener is told. Setup below
                        // is skipped.
                        notifyFailure(cameraStateListener);
                    }
                    if (camera != null) {
                        Activity activity = (Activity) getContext();
                        // Orientation is set before the preview display and parameters.
                        setCameraDisplayOrientation(activity);

                        try {
                            camera.setPreviewDisplay(surfaceHolder);
                        } catch (IOException e) {
                            // A failed setPreviewDisplay is only printed. Parameter setup and
                            // preview start still run.
                            e.printStackTrace();
                        }

                        setupCameraParameters();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
    }

    public void stopCameraPreview() {
        SharedExecutor.singleExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The camera may already have been released by the time this runs
                if (camera != null) {
                    camera.stopPreview();
                }
                previewing = false;
            }
        });
    }

    /**
     * Tell the Preview to take a picture.
     *
     * @param shutterCallback
     * @param rawCallback
     * @param postViewCallback
     * @param jpegCallback
     */
    public void takePicture(Camera.ShutterCallback shutterCallback,
                            Camera.PictureCallback rawCallback,
                            Camera.PictureCallback postViewCallback,
                            Camera.PictureCallback jpegCallback) {
        try {
            // Cleared because the camera stops its preview when taking a picture.
            previewing = false;
            camera.takePicture(shutterCallback, rawCallback, postViewCallback,
                    jpegCallback);
        } catch (Exception e) {
            Timber.e(e);
            // The original exception is only logged, not chained.
            throw new RuntimeException("Failed to take picture");
        }
    }

    /**
     * Allows a class to listen and do something when the camera is ready.
     *
     * @param cameraStateListener Listener to notify when the camera is ready.
     */
    public void setCameraStateListener(CameraStateListener cameraStateListener) {
        this.cameraStateListener = cameraStateListener;
    }

    public interface CameraStateListener {
        void onCameraOpened(Camera camera, CameraPreview preview);

        void onCameraFlashDetected(boolean result);

        void onCameraAutoFocusDetected(boolean result);

        void onCameraFailure(CameraPreview preview);
    }
}
