package com.norderen.android.rbcamera.camera;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.R;
import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.SegmentTracker;
import com.norderen.android.rbcamera.camera.imagepreview.ImagePreviewActivity;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.CameraModeInteractor;
import com.norderen.android.rbcamera.camera.modes.CameraModeMultipleInteractor;
import com.norderen.android.rbcamera.camera.modes.combine.CombineModeInteractor;
import com.norderen.android.rbcamera.camera.modes.combine.CombineModeView;
import com.norderen.android.rbcamera.camera.modes.doubleside.DoubleSidedModeInteractor;
import com.norderen.android.rbcamera.camera.modes.doubleside.DoubleSidedModeView;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.camera.modes.multishot.MultiShotModeInteractor;
import com.norderen.android.rbcamera.camera.modes.multishot.MultiShotModeView;
import com.norderen.android.rbcamera.camera.modes.singleshot.SingleShotModeInteractor;
import com.norderen.android.rbcamera.camera.modes.singleshot.SingleShotModeView;
import com.norderen.android.rbcamera.camera.view.RoundImage;
import com.norderen.android.rbcamera.permissions.PermissionsAwareActivity;
import com.norderen.android.rbcamera.permissions.PermissionsRequestDialog;
import com.norderen.android.rbcamera.permissions.UserAgreedToGrantPermissionsManuallyListener;
import com.norderen.android.rbcamera.utilities.BaseAnimatorListener;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.NonStackingToast;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.StorageWarningDialogFragment;
import com.norderen.android.rbcamera.utilities.UnitsConverter;
import com.norderen.android.rbcamera.utilities.UserSeenTheLowStorageWarningListener;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanAnimationState;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Camera screen that lets the user take pictures in several camera modes or pick images from the gallery,
 * and returns the selected files to the caller as the activity result.
 */
public class CameraActivity extends PermissionsAwareActivity implements
        CameraPreview.CameraStateListener, SingleShotModeView, DoubleSidedModeView, MultiShotModeView,
        CombineModeView, UserAgreedToGrantPermissionsManuallyListener, UserSeenTheLowStorageWarningListener {

    /**
     * The preview activity's result carries this key, and onActivityResult reads it.
     */
    public static final String ARGUMENT_SOME_IMAGES_DELETED = "someImagesHaveBeenDeleted";

    /**
     * Is the low storage warning currently being displayed?
     */
    public static boolean lowStorageWarningShown;

    // Colour filters applied to the button backgrounds
    public static ColorMatrix fullColorMatrix = createFullColorMatrix();
    public static ColorMatrix greyscaleMatrix = createGreyscaleMatrix();

    /**
     * Set in onPause and cleared at the end of onResume.
     */
    public boolean paused;            // Is the activity paused?

    public boolean
            removeIconFromMultiShotButton,   // Use the empty take photo background in multi shot mode
            allowOverlays,                   // Allow overlays
            showInfoButton,                  // Show info button
            flashOverlaysWhenSwitchingModes; // Flash overlays when switching modes

    public boolean
            backupToDevicePicturesDir,  // Save pictures in public images dir
            appendLocation,             // Append location to picture?
            previewRunning;             // Is camera preview running?
    public boolean flashSupported = false;                  // Does the current camera support flash?
    public boolean tappedUnlimited = false;                 // Did user tap the scan overlay action?
    public boolean tappedActionOverDisabledModes = false;   // Did user tap the scan overlay action while in a disabled camera mode?
    public boolean imageTypeSwitcher = false;               // Is the image type switcher shown?

    public String
            autofocusUnsupportedMessage,   // Toast shown when the camera doesn't support autofocus
            tapToFocusMessage,             // Toast hinting that the user can tap to focus
            permissionMessage,             // Permission dialog message
            permissionTitle,               // Permission dialog title
            permissionAction,              // Permission dialog button label
            failedToTakePhotoMessage,      // Error shown when something bad happens while taking a photo
            processingImageMessage,        // Progress dialog title
            lowStorageMessage,             // Low disk space dialog message
            maxImagesMessage;              // Max images dialog message

    public CameraMode
            launchInCameraMode,  // User-set camera mode to be launched in
            currentMode;         // Currently selected camera mode

    public CameraPreferences cameraPreferences; // Wrapper for the camera shared preferences
    public CameraPreview cameraPreview;         // The raw camera view to be placed inside the wrapper
    public FrameLayout previewContainer;        // The wrapper for camera view
    public SegmentTracker segmentTracker;

    public ImageView
            flashButton,        // The flash icon
            cancelButton,       // The cancel button
            galleryThumbnail,   // The gallery button
            doneButton;         // The done button

    public TextView
            imageCounter,       // The text displayed on the icon telling how many photos we have
            typeIncome,         // Mode income
            typeExpense;        // Mode expense
    public ImageButton
            takePhotoButton,        // The take a photo button
            infoButton,             // The info button
            deleteLastImageButton;  // The delete last image button

    public ConstraintLayout container;   // The primary layout
    public ViewGroup typeSwitcher;       // The type switcher

    public CameraModeInteractor interactor;
    public GestureDetectorCompat gestureDetector;  // Detects swipes over the camera preview
    public ImageType imageType;                    // Income or expense
    public ImageTypeSettingsParams imageTypeIncomeSettings;
    public ImageTypeSettingsParams imageTypeExpenseSettings;

    public ReturnPolicy returnPolicy;     // The return policy for double sided mode
    public GradientDrawable previewBorder; // The white stroke shown over the preview while taking a picture

    public ProgressDialog progressDialog;

    /**
     * Touch positions used to detect swipes over the camera mode switcher.
     */
    public float
            touchStartX,
            touchEndX;

    public int
            quality,                         // The quality of the taken pictures
            animationDuration,               // Duration of the control animations
            modeTextSize,                    // The text size of the options in the camera mode slider
            photosTaken,                     // Number of pictures taken with the current camera mode
            maxImagesToTake,                 // Max images for multishot mode
            maxImagesToTakeWithCurrentPlan,  // Max images that can be taken with the current plan
            maxImagesForDoubleSidedMode,     // Max images for double side mode
            maxImagesForCombineMode,         // Max images for combine mode
            thumbnailSizeInDp,               // Size of thumbnails in dp units
            actionBarColor;                  // The background color of the info overlay title

    public float megaPixel;              // Desired picture size
    public float storageThresholdInMb;   // Free storage we want at the minimum

    public int
            takePhotoEmptyBackground,      // Take photo empty state background
            takePhotoMultiShotBackground,  // Take photo multishot state background
            selectedModePosition,          // The position of the mode item currently being selected
            modeItemWidth;                 // The width of a mode item (in device pixels).

    public HorizontalScrollView modeSwitcher;          // Slider with camera modes titles
    public List<TextView> modeViews = new ArrayList<>(); // The options in the camera mode slider

    public TextView selectedModeView; // The mode item currently being selected
    public ScanOverlayParams scanOverlayParams; // Scan overlay parameters
    @Nullable
    public View scanOverlay;          // Holder view of the scan overlay
    @Nullable
    public TextView scanOverlayAmount; // The scan overlay amount text view
    @Nullable
    public TextView scanOverlayLabel;  // The scan overlay label text view
    @Nullable
    public Button scanOverlayAction;   // The scan overlay action button

    public boolean playDeletionSound;   // Play sound when deleting pictures?

    public boolean disabledModeSelected = false; // Is the user trying to select a disabled camera mode?

    /**
     * Current state of the scan overlay slide animation.
     */
    public ScanAnimationState scanAnimationState = ScanAnimationState.VISIBLE;
    public boolean switchingModesEnabled = true; // Can we switch camera modes?
    public FusedLocationProviderClient locationClient;
    public Location lastLocation;
    /**
     * High accuracy updates are requested every 10 s, and they are never delivered faster than
     * every 3 s.
     */
    public LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000).setFastestInterval(3000);
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // An empty result keeps the previous fix.
            if (locationResult.getLocations().size() > 0) {
                lastLocation = locationResult.getLocations().get(0);
            }
        }
    };

    /**
     * Saturation 1 leaves colours unchanged and is used to undo the grey filter.
     */
    public static ColorMatrix createFullColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1);
        return matrix;
    }

    /**
     * Saturation 0 turns the background grey.
     */
    public static ColorMatrix createGreyscaleMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return matrix;
    }

    /**
     * Initializes all strings from resources.
     */
    private void initStrings() {
        autofocusUnsupportedMessage = getString(R.string.deviceDoesntSupportAutofocus);
        tapToFocusMessage = getString(R.string.tapToFocus);
        permissionMessage = getString(R.string.warningCameraPermissionNotGrantedMessage);
        permissionTitle = getString(R.string.warningCameraPermissionNotGrantedTitle);
        permissionAction = getString(R.string.warningPermissionNotGrantedAction);
        failedToTakePhotoMessage = getString(R.string.failedToTakeAPhotoError);
        processingImageMessage = getString(R.string.processingImage);
        lowStorageMessage = getString(R.string.lowStorageWarning);
        maxImagesMessage = getString(R.string.warningCantTakeAnyMorePhotos);
    }

    /**
     * Checks whether another picture may be taken in the current camera mode.
     */
    public final boolean canTakePicture() {
        // Once the plan limit is reached, the only shot still allowed is the second side of a
        // two-sided picture. This check runs before the disabled mode check.
        if (photosTaken >= maxImagesToTakeWithCurrentPlan) {
            // The second side of a double sided picture may still be taken
            return photosTaken == 1 && currentMode == CameraMode.TWO_SIDE;
        }
        if (getDisabledModes().contains(currentMode)) {
            return false;
        }
        switch (currentMode) {
            case SINGLE_SHOT:
                // Single shot is gated only by maxImagesToTake. The other modes ask their
                // interactor.
                return maxImagesToTake > 0;
            case MULTIPLE_SHOT:
            case TWO_SIDE:
            case COMBINE:
                return interactor.isAllowedToTakeMorePictures();
            default:
                return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCameraFlashDetected(final boolean flash) {
        // Once flash is reported as supported, later reports are ignored, so the flag never
        // returns to false.
        if (flashSupported) {
            return;
        }
        flashSupported = flash;
        // The visibility change is posted to the UI thread, so this callback may come from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flash) {
                    flashButton.setVisibility(View.VISIBLE);
                } else {
                    flashButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Checks whether one of the currently disabled camera modes has been selected and shows an
     * additional info to the user if it is.
     */
    public final void updateDisabledModeLabel() {
        if (scanOverlay != null && scanOverlayParams.getLabelOverDisabledModes() != 0) {
            if (getDisabledModes().contains(currentMode)) {
                disabledModeSelected = true;
                slideScanOverlay(true);

                if (scanOverlayAmount != null) {
                    scanOverlayAmount.setVisibility(View.GONE);
                }
                if (scanOverlayLabel != null) {
                    scanOverlayLabel.setText(getString(scanOverlayParams.getLabelOverDisabledModes(),
                            getString(currentMode.getScreenTextResource())));
                }
                if (scanOverlayAction != null && scanOverlayParams.getActionOverDisabledModes() != 0) {
                    scanOverlayAction.setText(getString(scanOverlayParams.getActionOverDisabledModes(),
                            getString(currentMode.getScreenTextResource())));
                }
            } else {
                disabledModeSelected = false;
                if (scanOverlayAmount != null) {
                    scanOverlayAmount.setVisibility(View.VISIBLE);
                }
                updateScanOverlay(photosTaken);
            }
        }
    }

    /**
     * Updates all necessary elements of the scan overlay to reflect the newest scan count.
     * It does it only if scan overlay is available and enabled in camera.
     *
     * @param photosTakenSoFarThisSession The amount of images taken this session.
     */
    public final void updateScanOverlay(int photosTakenSoFarThisSession) {
        if (scanOverlayParams.isEnabledInCamera() && scanOverlay != null) {
            // Example: a plan limit of 10 with 3 photos taken leaves 7. With a slide-in threshold
            // of 5, 7 slides the overlay out, and 5 or fewer slides it in.
            int leftToShow = maxImagesToTakeWithCurrentPlan - photosTakenSoFarThisSession;
            updateScanCount(leftToShow);
            if (scanOverlayAction != null && scanOverlayParams.getActionTextResId() != 0) {
                scanOverlayAction.setText(scanOverlayParams.getActionTextResId());
            }
            if (scanOverlayParams.getVisibility().equals(ScanVisibility.SLIDE_IN)) {
                // While a disabled mode is selected, updateDisabledModeLabel controls the overlay
                // and the count does not move it.
                if (!disabledModeSelected) {
                    if (leftToShow > scanOverlayParams.getSlideInThreshold()) {
                        slideScanOverlay(false);
                    } else {
                        slideScanOverlay(true);
                    }
                }
            }
        }
    }

    /**
     * Initializes and populates the camera mode switcher.
     */
    public final void initModeSwitcher() {
        modeSwitcher = findViewById(R.id.cameraModeSwitcher);
        attachModeSwitcherTouch();
        populateModeSwitcher();
    }

    /**
     * Has the combine mode explanation been shown already?
     */
    public final boolean isCombineExplanationShown() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("combineModeExplanationAlreadyShown", false);
    }

    /**
     * Shows the permission rationale if it was shown before, otherwise asks for the camera permission.
     */
    public void ensureCameraPermission() {
        // While this flag is set, onResume does not start the preview and autofocus toasts are
        // suppressed. handlePermissionResult clears it.
        checkingForPermissions = true;
        if (isCameraRationaleShownAlready()) {
            showPermissionsRationale();
        } else {
            checkForCameraPermissions();
        }
    }

    /**
     * Starts receiving location updates if the location permission has been granted.
     */
    public final void startLocationUpdates() {
        // Before Marshmallow, permissions are granted at install time, so no runtime check is
        // needed.
        if (isMarshmallowOrNewer() && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Location updates are delivered on the calling thread's looper, which is the UI thread
        // for the callers in this class.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        // This seeds lastLocation with the cached fix, which may be null, until the first update
        // arrives.
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                lastLocation = location;
            }
        });
    }

    /**
     * Informs the current interactor that the user deleted images in the preview.
     */
    public final void onImagesDeletedByUser() {
        if (currentMode == CameraMode.SINGLE_SHOT) {
            throw new IllegalStateException("This shouldn't happen in single shot mode");
        }
        ((CameraModeMultipleInteractor) interactor).reactToImagesDeletedByUser();
    }

    /**
     * Creates the info overlay title background with rounded top corners.
     */
    public final GradientDrawable createActionBarDrawable() {
        GradientDrawable gd = new GradientDrawable();
        float cornerRadius = UnitsConverter.dpToPx(getResources().getDisplayMetrics().densityDpi, 8f);
        // Radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the top corners are rounded.
        gd.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        gd.setColor(actionBarColor);
        return gd;
    }

    /**
     * Creates the mode switcher item that a user can tap to switch modes.
     */
    public final TextView createModeTextView(int width, final String text) {
        TextView modeTextBottom = new TextView(this);
        // Disabling sound effect on click views
        modeTextBottom.setSoundEffectsEnabled(false);
        modeTextBottom.setShadowLayer(5, 3, 5, Color.BLACK);
        modeTextBottom.setText(text);
        modeTextBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, modeTextSize);
        modeTextBottom.setAllCaps(true);
        modeTextBottom.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams modeBottomLayoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        modeTextBottom.setLayoutParams(modeBottomLayoutParams);
        modeTextBottom.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        attachTouchTracker(modeTextBottom);
        modeTextBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModeTapped(v, text);
            }
        });
        return modeTextBottom;
    }

    /**
     * Creates empty mode view which has no purpose other than making it possible to scroll through
     * all regular modes in the camera mode selector.
     */
    public final TextView createEmptyModeView(int width) {
        TextView modeTextLeft = new TextView(this);
        modeTextLeft.setText("");
        modeTextLeft.setSoundEffectsEnabled(false);
        modeTextLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, modeTextSize);
        modeTextLeft.setAllCaps(true);
        modeTextLeft.setGravity(Gravity.CENTER);
        // The leading spacer is one and a half items wide. With items a quarter of the display
        // wide, that lets the first real mode sit in the centre when the switcher is scrolled
        // fully left. For example, on a 1080 px display an item is 270 px and the spacer is 405
        // px, so the first mode spans 405 to 675 with its centre at 540.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) (width * 1.5), LinearLayout.LayoutParams.WRAP_CONTENT);
        modeTextLeft.setLayoutParams(layoutParams1);
        attachTouchTracker(modeTextLeft);
        return modeTextLeft;
    }

    /**
     * Passes the taken picture to the interactor, along with the last known location if it should be appended.
     *
     * @param input the picture data
     */
    public final void handlePictureTaken(byte[] input) {
        String latitude = null;
        String longitude = null;
        // Coordinates are sent only when appending is on, the permission is held and a fix exists.
        // Otherwise both values are null.
        if (appendLocation && (!isMarshmallowOrNewer() || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) && lastLocation != null) {
            longitude = Double.toString(lastLocation.getLongitude());
            latitude = Double.toString(lastLocation.getLatitude());
        }
        // The interactor takes longitude before latitude.
        interactor.reactToPictureTaken(input, longitude, latitude);
    }

    /**
     * Creates an intent for previewing images in full screen w/ gallery-like interface.
     *
     * @return the created intent
     */
    public final Intent createPreviewIntent(List<String> imagePathsToPreview) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        // The preview activity gets the same parameters this activity was launched with.
        intent.putExtra("onetap_camera_params", (Parcelable) getIntent().getParcelableExtra("onetap_camera_params"));
        intent.putStringArrayListExtra("image_paths", new ArrayList<>(imagePathsToPreview));
        intent.putExtra("display_mode", currentMode);
        return intent;
    }

    /**
     * Advances the camera mode switcher to the given camera mode.
     */
    public final void advanceToMode(CameraMode cameraMode) {
        // Each call moves one item right of the initially selected item. The step counts therefore
        // match a switcher that starts at single shot and lists single shot, multiple shot, two
        // side and combine in that order. Any other mode, including single shot, leaves the
        // selection as it is.
        if (cameraMode == CameraMode.MULTIPLE_SHOT) {
            selectNextMode();
        } else if (cameraMode == CameraMode.TWO_SIDE) {
            selectNextMode();
            selectNextMode();
        } else if (cameraMode == CameraMode.COMBINE) {
            selectNextMode();
            selectNextMode();
            selectNextMode();
        }
    }

    /**
     * Request location if needed or camera permission again.
     */
    @SuppressLint("InlinedApi")
    public final void handlePermissionResult(String[] grantedPermissions, int[] permissionResults) {
        checkingForPermissions = false;
        // The two arrays are parallel: the result at index i belongs to the permission at index i.
        for (int i = 0; i < grantedPermissions.length; i++) {
            String permission = grantedPermissions[i];
            int grantResult = permissionResults[i];
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (appendLocation && grantResult == PackageManager.PERMISSION_GRANTED) {
                        startLocationUpdates();
                    }
                    break;
                case Manifest.permission.CAMERA:
                    // A denied camera permission leads straight back to the rationale or the
                    // request. This repeats until the permission is granted or the user chooses
                    // the settings.
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    }
                    break;
            }
        }
    }

    /**
     * Switches to the mode following the currently selected one in the camera mode slider.
     */
    public final void selectNextMode() {
        if (!switchingModesEnabled) {
            return;
        }
        // Padding items carry an empty tag, so selection never moves onto them. performClick goes
        // through onModeTapped, which also recomputes selectedModePosition.
        if (selectedModePosition + 1 < modeViews.size()) {
            final TextView mode = modeViews.get(selectedModePosition + 1);
            if (mode.getTag().toString().length() > 0) {
                selectedModePosition++;
                selectedModeView = mode;
                mode.performClick();
            }
        }
    }

    /**
     * Marks all type switcher elements as disabled (unclickable).
     */
    public final void disableTypeSwitcher() {
        typeExpense.setEnabled(false);
        typeIncome.setEnabled(false);
    }

    /**
     * Switches to the mode preceding the currently selected one in the camera mode slider.
     */
    public final void selectPreviousMode() {
        if (!switchingModesEnabled) {
            return;
        }
        if (selectedModePosition > 0) {
            final TextView mode = modeViews.get(selectedModePosition - 1);
            if (mode.getTag().toString().length() > 0) {
                selectedModePosition--;
                selectedModeView = mode;
                mode.performClick();
            }
        }
    }

    /**
     * Opens an info overlay ui element including a list of all available camera modes with brief overviews.
     * This ui has been implemented manually (not via an alert dialog).
     */
    public final void showInfoOverlay() {
        final View overlay = getLayoutInflater().inflate(R.layout.info_overlay, null);
        ImageView bClose = overlay.findViewById(R.id.bInfoOverlayClose);
        final LinearLayout infoWindow = overlay.findViewById(R.id.llInfoWindow);
        LinearLayout title = overlay.findViewById(R.id.llTitle);
        ListView list = overlay.findViewById(R.id.lvInfoOverlay);
        bClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInfoOverlay(infoWindow, overlay);
            }
        });
        title.setBackgroundColor(actionBarColor);
        List<CameraMode> modes = new ArrayList<>();
        for (CameraMode mode : CameraMode.values()) {
            if (!getDisabledModes().contains(mode)) {
                modes.add(mode);
            }
        }
        CameraModesInfoAdapter adapter = new CameraModesInfoAdapter(this, modes);
        list.setAdapter(adapter);
        // The window stays invisible until the slide starts, so it never shows at its final place
        // first.
        infoWindow.setVisibility(View.INVISIBLE);
        container.addView(overlay);
        slideInInfoWindow(infoWindow);
        // This replaces the flat colour set above with a background that has rounded top corners.
        title.setBackgroundDrawable(createActionBarDrawable());
    }

    /**
     * Marks the autofocus warning as shown.
     */
    public final void markAutofocusWarningShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("autofocusWarningShownAlready", true).apply();
    }

    /**
     * Has the two side mode explanation been shown already?
     */
    public final boolean isTwoSideExplanationShown() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("twoSideModeExplanationAlreadyShown", false);
    }

    /**
     * Hides both cancel and flash buttons.
     */
    public final void hideCancelAndFlash() {
        cancelButton.setVisibility(View.INVISIBLE);
        flashButton.setVisibility(View.INVISIBLE);
    }

    public final void enableTypeSwitcher() {
        typeExpense.setEnabled(true);
        typeIncome.setEnabled(true);
    }

    /**
     * Changes the flash icon according to the flash state.
     *
     * @param flashOn whether the flash is on
     */
    public final void updateFlashIcon(boolean flashOn) {
        if (flashOn) {
            flashButton.setImageResource(R.drawable.ic_flash_on);
        } else {
            flashButton.setImageResource(R.drawable.ic_flash_off);
        }
    }

    /**
     * Fades an overlay of one of the modes away after a short delay and then makes it invisible.
     */
    public final void fadeOutOverlay(final View overlay) {
        // Overlays fade 300 ms after a 600 ms delay. They are made invisible on both end and
        // cancel so an interrupted fade does not leave them half-transparent.
        overlay.animate().setStartDelay(600).alpha(0).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        overlay.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        overlay.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
    }

    /**
     * Bind the ImageViews used as buttons to their function.
     */
    public final void setClickListeners() {
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash(v);
            }
        });
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakePhotoClicked();
            }
        });
        galleryThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGalleryClicked(v);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked(v);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClicked();
            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInfoClicked(v);
            }
        });
        deleteLastImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteLastImage(v);
            }
        });
    }

    /**
     * Shows combine flash overlay if flash overlays are enabled.
     */
    public final void showCombineFlashOverlay() {
        if (flashOverlaysWhenSwitchingModes) {
            final View combineModeFlashOverlay = getLayoutInflater().inflate(R.layout.combine_flash_overlay, null);
            container.addView(combineModeFlashOverlay);
            fadeOutOverlay(combineModeFlashOverlay);
        }
    }

    /**
     * Marks combine mode explanation as shown.
     */
    public final void markCombineExplanationShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("combineModeExplanationAlreadyShown", true).apply();
    }

    /**
     * Shows two side flash overlay if flash overlays are enabled.
     */
    public final void showTwoSideFlashOverlay() {
        if (flashOverlaysWhenSwitchingModes) {
            final View twoSideModeFlashOverlay = getLayoutInflater().inflate(R.layout.double_sided_flash_overlay, null);
            container.addView(twoSideModeFlashOverlay);
            fadeOutOverlay(twoSideModeFlashOverlay);
        }
    }

    /**
     * Marks two side mode explanation as shown.
     */
    public final void markTwoSideExplanationShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("twoSideModeExplanationAlreadyShown", true).apply();
    }

    /**
     * Shows multishot flash overlay if flash overlays are enabled.
     */
    public final void showMultiShotFlashOverlay() {
        if (flashOverlaysWhenSwitchingModes) {
            final View multiShotModeFlashOverlay = getLayoutInflater().inflate(R.layout.multi_shot_flash_overlay, null);
            container.addView(multiShotModeFlashOverlay);
            fadeOutOverlay(multiShotModeFlashOverlay);
        }
    }

    /**
     * Marks multi shot explanation as shown.
     */
    public final void markMultiShotExplanationShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("multiShotModeExplanationAlreadyShown", true).apply();
    }

    /**
     * Shows single shot flash overlay if flash overlays are enabled.
     */
    public final void showSingleShotFlashOverlay() {
        if (flashOverlaysWhenSwitchingModes) {
            final View singleShotModeFlashOverlay = getLayoutInflater().inflate(R.layout.single_shot_flash_overlay, null);
            container.addView(singleShotModeFlashOverlay);
            fadeOutOverlay(singleShotModeFlashOverlay);
        }
    }

    /**
     * Used for applying grey color filter to buttons.
     */
    public final void attachColorFilterTouch() {
        attachFilterTouch(takePhotoButton);
        attachFilterTouch(deleteLastImageButton);
        attachFilterTouch(doneButton);
        attachFilterTouch(infoButton);
    }

    /**
     * Creates a list of possible camera mode titles removing the ones that should be hidden.
     */
    public final List<String> buildModeTitles() {
        List<String> titles = new ArrayList<>();
        // Empty slots around the real modes let the first and last modes be scrolled to the center
        String empty = "";
        // Index 0 becomes the wide spacer built by createEmptyModeView. The empty titles after the
        // modes become ordinary full-width items with empty text.
        titles.add(empty);
        for (CameraMode mode : CameraMode.values()) {
            if (!getHiddenModes().contains(mode)) {
                titles.add(getString(mode.getScreenTextResource()));
            }
        }
        // Two trailing empty items give at least the 1.5 item widths needed to the right of the
        // last mode so it can also be scrolled to the centre.
        titles.add(empty);
        titles.add(empty);
        return titles;
    }

    /**
     * Updates the camera scan amount label.
     *
     * @param scansLeft current scans left value that'll be shown on the overlay
     */
    public final void updateScanCount(int scansLeft) {
        if (scanOverlayAmount != null && scanOverlayLabel != null) {
            scanOverlayAmount.setText(String.format(Locale.getDefault(), "%d", scansLeft));
            int pluralResId;
            if (scanOverlayParams.getLabelPluralsResId() != 0) {
                pluralResId = scanOverlayParams.getLabelPluralsResId();
            } else {
                pluralResId = R.plurals.autoScansLeft;
            }
            scanOverlayLabel.setText(getResources().getQuantityString(pluralResId, scansLeft));
        }
    }

    /**
     * Marks tap to focus hint as shown.
     */
    public final void markTapToFocusHintShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("tapToFocusHintAlreadyShown", true).apply();
    }

    /**
     * Builds the arguments of the permission rationale dialog.
     */
    public final Bundle buildPermissionArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("title", permissionTitle);
        bundle.putString("message", permissionMessage);
        bundle.putString("action", permissionAction);
        return bundle;
    }

    /**
     * Updates the controls depending on whether the camera preview is running.
     */
    public final void refreshCameraView(boolean animate) {
        if (previewRunning) {
            restoreControls(animate);
        } else {
            hideControls(animate);
        }
    }

    public final ColorScheme getCurrentColorScheme() {
        switch (imageType) {
            case EXPENSE:
                return imageTypeExpenseSettings.colorScheme;
            case INCOME:
                return imageTypeIncomeSettings.colorScheme;
            default:
                return OneTapCamera.DefaultValues.COLOR_SCHEME;
        }
    }

    public final EnumSet<CameraMode> getDisabledModes() {
        switch (imageType) {
            case EXPENSE:
                return imageTypeExpenseSettings.getDisabledCameraModes();
            case INCOME:
                return imageTypeIncomeSettings.getDisabledCameraModes();
            default:
                return EnumSet.noneOf(CameraMode.class);
        }
    }

    /**
     * Sets up the image type switcher if enabled.
     */
    public final void setupTypeSwitcher() {
        // A type switch rebuilds the UI from that type's settings, but currentMode and the
        // interactor are kept.
        if (imageTypeSwitcher) {
            if (imageType == ImageType.EXPENSE) {
                typeExpense.setActivated(true);
                typeIncome.setActivated(false);
            } else {
                typeExpense.setActivated(false);
                typeIncome.setActivated(true);
            }

            // Mode income
            typeIncome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image type cannot change while mode switching is off, for example during
                    // a capture.
                    if (!switchingModesEnabled) {
                        return;
                    }
                    imageType = ImageType.INCOME;
                    typeExpense.setActivated(false);
                    typeIncome.setActivated(true);
                    // The UI gets rebuilt according to the type's settings
                    setupUi();
                }
            });

            // Mode expense
            typeExpense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!switchingModesEnabled) {
                        return;
                    }
                    imageType = ImageType.EXPENSE;
                    typeExpense.setActivated(true);
                    typeIncome.setActivated(false);
                    // The UI gets rebuilt according to the type's settings
                    setupUi();
                }
            });
        } else {
            typeSwitcher.setVisibility(View.GONE);
        }
    }

    public final EnumSet<CameraMode> getHiddenModes() {
        switch (imageType) {
            case EXPENSE:
                return imageTypeExpenseSettings.getHiddenCameraModes();
            case INCOME:
                return imageTypeIncomeSettings.getHiddenCameraModes();
            default:
                return EnumSet.noneOf(CameraMode.class);
        }
    }

    /**
     * Initializes user interface components and sets up their click listeners.
     */
    public final void setupUi() {
        // The scan overlay is set up first because updateDisabledModeLabel at the end updates it.
        setupScanOverlay();
        attachColorFilterTouch();
        applyColorScheme();
        initModeSwitcher();
        setClickListeners();
        setupTypeSwitcher();
        updateDisabledModeLabel();
    }

    /**
     * Sets up the user interface for a combine camera mode.
     */
    @Override
    public void arrangeForCombineMode() {
        changeCameraPhotosTakenCounter(0);
        cancelButton.setVisibility(View.VISIBLE);
        galleryThumbnail.setVisibility(View.INVISIBLE);
        deleteLastImageButton.setVisibility(View.INVISIBLE);
        takePhotoButton.setBackgroundResource(takePhotoEmptyBackground);
        if (getDisabledModes().contains(CameraMode.COMBINE)) {
            takePhotoButton.setEnabled(false);
            applyColorFilter(takePhotoButton, greyscaleMatrix);
        } else {
            takePhotoButton.setEnabled(true);
        }
        doneButton.setVisibility(View.INVISIBLE);
        if (showInfoButton) {
            infoButton.setVisibility(View.VISIBLE);
        }
        enableSwitchingModes();
        reEnableDeleteAndGalleryButtons();
        // When the explanation is shown, the flash overlay is skipped.
        if (!showCombineModeOverlay()) {
            showCombineFlashOverlay();
        }
    }

    /**
     * Sets up the user interface for a double sided camera mode.
     */
    @Override
    public void arrangeForDoubleSideMode() {
        changeCameraPhotosTakenCounter(0, maxImagesForDoubleSidedMode);
        imageCounter.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        galleryThumbnail.setVisibility(View.INVISIBLE);
        deleteLastImageButton.setVisibility(View.INVISIBLE);
        takePhotoButton.setBackgroundResource(takePhotoEmptyBackground);
        if (getDisabledModes().contains(CameraMode.TWO_SIDE)) {
            takePhotoButton.setEnabled(false);
            applyColorFilter(takePhotoButton, greyscaleMatrix);
        } else {
            takePhotoButton.setEnabled(true);
        }
        doneButton.setVisibility(View.INVISIBLE);
        if (showInfoButton) {
            infoButton.setVisibility(View.VISIBLE);
        }
        enableSwitchingModes();
        reEnableDeleteAndGalleryButtons();
        if (!showTwoSideOverlay()) {
            showTwoSideFlashOverlay();
        }
    }

    /**
     * Sets up the user interface for the multi shot camera mode.
     */
    @Override
    public void arrangeForMultiShotMode() {
        changeCameraPhotosTakenCounter(0);
        cancelButton.setVisibility(View.VISIBLE);
        galleryThumbnail.setVisibility(View.INVISIBLE);
        deleteLastImageButton.setVisibility(View.INVISIBLE);
        takePhotoButton.setBackgroundResource(takePhotoMultiShotBackground);
        if (getDisabledModes().contains(CameraMode.MULTIPLE_SHOT)) {
            takePhotoButton.setEnabled(false);
            applyColorFilter(takePhotoButton, greyscaleMatrix);
        } else {
            takePhotoButton.setEnabled(true);
        }
        doneButton.setVisibility(View.INVISIBLE);
        if (showInfoButton) {
            infoButton.setVisibility(View.VISIBLE);
        }
        enableSwitchingModes();
        reEnableDeleteAndGalleryButtons();
        if (!showMultiShotOverlay()) {
            showMultiShotFlashOverlay();
        }
    }

    public final CameraModeInteractor createInteractor(CameraMode cameraMode) {
        switch (cameraMode) {
            case SINGLE_SHOT:
                return new SingleShotModeInteractor(this, quality, thumbnailSizeInDp, storageThresholdInMb,
                        backupToDevicePicturesDir);
            case MULTIPLE_SHOT:
                return new MultiShotModeInteractor(this, quality, maxImagesToTake, thumbnailSizeInDp,
                        storageThresholdInMb, playDeletionSound, backupToDevicePicturesDir);
            case TWO_SIDE:
                return new DoubleSidedModeInteractor(this, quality, maxImagesForDoubleSidedMode, thumbnailSizeInDp,
                        storageThresholdInMb, playDeletionSound, returnPolicy, backupToDevicePicturesDir);
            case COMBINE:
                return new CombineModeInteractor(this, quality, maxImagesForCombineMode, thumbnailSizeInDp,
                        storageThresholdInMb, playDeletionSound, backupToDevicePicturesDir);
            default:
                // Any mode without a case here ends the activity setup with an exception.
                throw new IllegalArgumentException("No such camera mode or interactor");
        }
    }

    /**
     * Slides the flash and cancel buttons in from above.
     */
    public final void animateControlsIn() {
        // The button jumps above the screen, then slides back to 0. It stays disabled while
        // moving, and it is enabled again on both end and cancel so an interrupted slide cannot
        // leave it dead. Before layout its height is 0, so nothing moves.
        flashButton.setTranslationY(-flashButton.getHeight());
        flashButton.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                flashButton.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flashButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flashButton.setEnabled(false);
            }
        });
        cancelButton.setTranslationY(-cancelButton.getHeight());
        cancelButton.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelButton.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cancelButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cancelButton.setEnabled(false);
            }
        });
    }

    /**
     * Loads configuration of the animations and mode texts.
     */
    public final void loadAnimationConfig() {
        animationDuration = getResources().getInteger(R.integer.longerAnimationDuration);
        modeTextSize = getResources().getInteger(R.integer.cameraModeTextViewTextSize);
    }

    /**
     * Shows the controls again once the camera preview is running.
     *
     * @param animate whether or not to show controls animated
     */
    public void restoreControls(boolean animate) {
        // The cancel button is shown only when the shared list exists and is empty. A null list
        // leaves its visibility unchanged.
        List<ResultFile> resultFiles = SharedResultFiles.resultFiles;
        if (resultFiles != null && resultFiles.size() == 0) {
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (flashSupported) {
            flashButton.setVisibility(View.VISIBLE);
        }
        if (animate) {
            showControlsAnimated();
        } else {
            onControlsRestoredWithoutAnimation();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeCameraPhotosTakenCounter(final int amount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // photosTaken feeds canTakePicture and the scan overlay count.
                photosTaken = amount;
                updateScanOverlay(amount);
                takePhotoButton.setBackgroundResource(takePhotoEmptyBackground);
                // A count of 0 hides the counter.
                if (amount > 0) {
                    imageCounter.setVisibility(View.VISIBLE);
                    imageCounter.setText(String.valueOf(amount));
                } else {
                    imageCounter.setVisibility(View.INVISIBLE);
                }
                imageCounter.setText(String.valueOf(amount));
            }
        });
    }

    public final int getDisplayHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getSize(realSize);
        return realSize.y;
    }

    /**
     * Shows the dialog explaining why the camera permission is needed.
     */
    public final void showPermissionsRationale() {
        PermissionsRequestDialog dialog = new PermissionsRequestDialog();
        dialog.setArguments(buildPermissionArgs());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), CameraActivity.class.getSimpleName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void displayLatestImageInPhotoGalleryThumbnail(Bitmap latestImage) {
        if (latestImage != null) {
            galleryThumbnail.setVisibility(View.VISIBLE);
            galleryThumbnail.setImageDrawable(new RoundImage(latestImage));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void displayLowStorageWarning() {
        // This is a static flag, so only one warning shows at a time across activity instances.
        // Only onSeenLowStorageWarning clears it.
        if (!lowStorageWarningShown) {
            segmentTracker.trackShownLowStorageWarning();
            lowStorageWarningShown = true;
            showStorageWarning(lowStorageMessage);
        }
    }

    public final int getDisplayWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getSize(realSize);
        return realSize.x;
    }

    /**
     * Shows the combine mode explanation if it wasn't shown before and overlays are allowed.
     *
     * @return true if the explanation has been shown now
     */
    public final boolean showCombineModeOverlay() {
        // Each explanation is shown once per install. It is marked as shown before the view is
        // added, so leaving without closing it still counts.
        if (!allowOverlays) {
            return false;
        }
        if (!isCombineExplanationShown()) {
            markCombineExplanationShown();
            final View overlay = getLayoutInflater().inflate(R.layout.combine_mode_overlay, null);
            ImageView bClose = overlay.findViewById(R.id.bClose);
            bClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(overlay);
                }
            });
            container.addView(overlay);
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void enableSwitchingModes() {
        switchingModesEnabled = true;
        resetModeAlpha();
        enableTypeSwitcher();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void exitWithFailure(final Exception e) {
        Timber.e(e);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFilesSelectedFailure(e, failedToTakePhotoMessage);
                finish();
            }
        });
    }

    /**
     * Dims unselected camera modes alpha to 35%.
     */
    public final void dimUnselectedModes() {
        for (TextView modeText : modeViews) {
            if (modeText.getTag() != null && !((String) modeText.getTag()).contentEquals(getString(currentMode.getScreenTextResource()))) {
                modeText.setAlpha(0.35f);
            }
        }
    }

    /**
     * Shows the multi shot mode explanation if it wasn't shown before and overlays are allowed.
     *
     * @return true if the explanation has been shown now
     */
    public final boolean showMultiShotOverlay() {
        if (!allowOverlays) {
            return false;
        }
        if (!isMultiShotExplanationShown()) {
            markMultiShotExplanationShown();
            final View overlay = getLayoutInflater().inflate(R.layout.multi_shot_mode_overlay, null);
            ImageView bClose = overlay.findViewById(R.id.bClose);
            bClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(overlay);
                }
            });
            container.addView(overlay);
            return true;
        }
        return false;
    }

    /**
     * Shows the two side mode explanation if it wasn't shown before and overlays are allowed.
     *
     * @return true if the explanation has been shown now
     */
    public final boolean showTwoSideOverlay() {
        if (!allowOverlays) {
            return false;
        }
        if (!isTwoSideExplanationShown()) {
            markTwoSideExplanationShown();
            final View overlay = getLayoutInflater().inflate(R.layout.double_sided_mode_overlay, null);
            ImageView bClose = overlay.findViewById(R.id.bClose);
            bClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(overlay);
                }
            });
            container.addView(overlay);
            return true;
        }
        return false;
    }

    /**
     * Slides the flash and cancel buttons out upwards.
     */
    public final void animateControlsOut() {
        flashButton.animate().translationY(-flashButton.getHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                flashButton.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flashButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                flashButton.setEnabled(false);
            }
        });
        cancelButton.animate().translationY(-cancelButton.getHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelButton.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cancelButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cancelButton.setEnabled(false);
            }
        });
    }

    /**
     * Shown under the fragment's class name as its tag.
     */
    public final void showStorageWarning(String message) {
        StorageWarningDialogFragment storageDialog = new StorageWarningDialogFragment();
        Bundle b = new Bundle();
        b.putString("message", message);
        storageDialog.setArguments(b);
        // The dialog cannot be dismissed without acknowledging it. Acknowledging it runs
        // onSeenLowStorageWarning, which re-enables the buttons.
        storageDialog.setCancelable(false);
        storageDialog.setListener(this);
        storageDialog.show(getSupportFragmentManager(), StorageWarningDialogFragment.class.getSimpleName());
    }

    /**
     * Hides the controls while the camera preview isn't running.
     *
     * @param animate whether or not to hide controls animated
     */
    public final void hideControls(boolean animate) {
        if (animate) {
            hideControlsAnimated();
        } else {
            hideCancelAndFlash();
        }
    }

    /**
     * Slides the scan overlay in or out of the screen.
     *
     * @param in Slide in if true, slide out otherwise.
     */
    public final void slideScanOverlay(boolean in) {
        if (scanOverlayParams.isEnabledInCamera() && scanOverlay != null) {
            // This is a small state machine. Sliding in starts only from HIDDEN or SLIDING_OUT,
            // and sliding out only from VISIBLE or SLIDING_IN. A repeated request in the same
            // direction does nothing, and a reversal interrupts the running slide.
            if (in && (scanAnimationState.equals(ScanAnimationState.HIDDEN)
                    || scanAnimationState.equals(ScanAnimationState.SLIDING_OUT))) {
                // cancel() can run the running animation's end callback, which writes VISIBLE or
                // HIDDEN. The new state is therefore assigned after the cancel so that write
                // cannot overwrite it.
                scanOverlay.animate().cancel();
                scanAnimationState = ScanAnimationState.SLIDING_IN;
                scanOverlay.animate().alpha(1)
                        .translationY(0)
                        .setDuration(375)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scanAnimationState = ScanAnimationState.VISIBLE;
                                if (scanOverlayAction != null) {
                                    scanOverlayAction.setClickable(true);
                                }
                            }
                        }).start();
            } else if (!in && (scanAnimationState.equals(ScanAnimationState.VISIBLE)
                    || scanAnimationState.equals(ScanAnimationState.SLIDING_IN))) {
                // The action button stops taking clicks as soon as the slide out starts. It takes
                // clicks again only when a slide in has fully finished.
                if (scanOverlayAction != null) {
                    scanOverlayAction.setClickable(false);
                }
                scanOverlay.animate().cancel();
                scanAnimationState = ScanAnimationState.SLIDING_OUT;
                // The overlay moves up by its own height. If it has not been laid out yet its
                // height is 0, so it only fades.
                scanOverlay.animate().alpha(0)
                        .translationY(-scanOverlay.getHeight())
                        .setDuration(375)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                scanAnimationState = ScanAnimationState.HIDDEN;
                            }
                        }).start();
            }
        }
    }

    /**
     * Fills the camera switcher with camera mode options, surrounded by empty items.
     */
    public final void populateModeSwitcher() {
        LinearLayout modesHolder = findViewById(R.id.cameraModesHolder);
        modesHolder.removeAllViews();
        modeViews.clear();
        modeItemWidth = getModeItemWidth();
        int modeIndex = 0;

        for (String title : buildModeTitles()) {
            TextView modeText;
            if (modeIndex == 0) {
                modeText = createEmptyModeView(modeItemWidth);
            } else {
                modeText = createModeTextView(modeItemWidth, title);

                // Greying out disabled modes
                for (CameraMode mode : getDisabledModes()) {
                    // Disabled modes are matched by title text, like the rest of the switcher.
                    String modeString = getString(mode.getScreenTextResource());
                    if (modeString.equals(title)) {
                        modeText.setTextColor(ContextCompat.getColor(this, R.color.camera_mode_text_disabled));
                    }
                }
            }

            // Keeping all mode items for further processing
            modeText.setTag(title);
            modeViews.add(modeText);
            // The initial selection is the first item with a non-empty title, and it is set only
            // while nothing has been selected yet.
            if (selectedModePosition == 0 && selectedModeView == null && title.length() > 0) {
                // Setting initial mode
                selectedModeView = modeText;
                selectedModePosition = modeIndex;
            }
            modesHolder.addView(modeText);
            modeIndex++;
        }
    }

    /**
     * Sets up the scan overlay and adds it to the current layout.
     */
    public final void setupScanOverlay() {
        if (!scanOverlayParams.isEnabledInCamera() || scanOverlayParams.getVisibility().equals(ScanVisibility.GONE)) {
            scanAnimationState = ScanAnimationState.HIDDEN;
            return;
        }

        // setupUi runs again on every image type switch. The overlay is inflated and added only
        // the first time, and later calls reuse it.
        if (scanOverlay == null) {
            // Inflating scan overlay view
            scanOverlay = LayoutInflater.from(this).inflate(scanOverlayParams.getLayoutResId(), container, false);

            // Setting up overlay action button if available
            scanOverlayAction = scanOverlay.findViewById(R.id.action);
            if (scanOverlayAction != null) {
                scanOverlayAction.setVisibility(scanOverlayParams.isActionButtonVisible() ? View.VISIBLE : View.GONE);
                if (scanOverlayParams.getActionTextResId() != 0)
                    scanOverlayAction.setText(scanOverlayParams.getActionTextResId());
                scanOverlayAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onScanActionClicked();
                    }
                });
            }

            // Setting up overlay amount count text view
            scanOverlayAmount = scanOverlay.findViewById(R.id.amount);
            // Setting up overlay label text view
            scanOverlayLabel = scanOverlay.findViewById(R.id.label);
            updateScanCount(maxImagesToTakeWithCurrentPlan);

            // Pre-hiding the scan overlay if it should be hidden initially
            if (scanOverlayParams.getVisibility().equals(ScanVisibility.SLIDE_IN)) {
                // This uses the same rule as updateScanOverlay. While more scans are left than the
                // threshold, the overlay starts hidden. For example, with a plan of 10 and a
                // threshold of 5, it starts hidden.
                if (maxImagesToTakeWithCurrentPlan > scanOverlayParams.getSlideInThreshold()) {
                    if (scanOverlayAction != null) {
                        scanOverlayAction.setClickable(false);
                    }
                    // The state stays VISIBLE until the layout listener below sets HIDDEN. A slide
                    // in requested before then is ignored because the state is VISIBLE.
                    scanOverlay.setAlpha(0);
                    scanOverlay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Waiting until the overlay has been measured so it can be moved out by its height
                            if (scanOverlay.getHeight() != 0) {
                                scanOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                scanOverlay.setTranslationY(-scanOverlay.getHeight());
                                scanAnimationState = ScanAnimationState.HIDDEN;
                            }
                        }
                    });
                }
            }

            // Insertion at child index 2 sets the overlay's drawing order among the container's
            // children. Views at lower indexes are drawn beneath it, and views at higher indexes
            // are drawn over it.
            container.addView(scanOverlay, 2);
        }
    }

    public final void startCameraPreview() {
        // previewRunning stays false, and the controls stay hidden, until onCameraOpened reports
        // the camera as open.
        if (cameraPreview == null) { // Create a new camera preview
            previewRunning = false;
            refreshCameraView(false);

            // Example: a megaPixel of 2.5 requests 2,500,000 pixels. The cast truncates any
            // fraction.
            cameraPreview = new CameraPreview(CameraActivity.this,
                    (int) (megaPixel * 1000000),
                    cameraPreferences,
                    quality);
            cameraPreview.setCameraStateListener(CameraActivity.this);
            attachPreviewTouch();
            previewContainer.addView(cameraPreview);
        } else { // Use the existing camera preview
            // Reached only after a pause without a stop, because onStop nulls the preview.
            cameraPreview.onResume();
        }
    }

    /**
     * Selects default mode based on disabled modes.
     */
    public final void selectInitialMode() {
        // If every mode is disabled, currentMode is left as it was.
        if (getDisabledModes().size() == 0) { // Select single shot if nothing is disabled
            currentMode = CameraMode.SINGLE_SHOT;
        } else { // Otherwise select the first one from the list which isn't disabled
            for (CameraMode mode : CameraMode.values()) {
                if (!getDisabledModes().contains(mode)) {
                    currentMode = mode;
                    return;
                }
            }
        }
    }

    public final void stopCameraPreview() {
        // The preview is paused and detached, then its listener is cleared and the field is
        // nulled. The next startCameraPreview then builds a new preview, and a late onCameraOpened
        // for the old one sees null.
        if (cameraPreview != null && previewContainer != null) {
            cameraPreview.onPause();
            previewContainer.removeView(cameraPreview);
            cameraPreview.setOnTouchListener(null);
            cameraPreview = null;
        }
    }

    /**
     * Sets up the layout and the user interface.
     */
    public final void initViews() {
        // Window flags are set before the content view.
        setFullscreen();
        setContentView(R.layout.activity_camera);
        // setupUi and updateFlashIcon use the fields that findViews fills.
        findViews();
        updateFlashIcon(cameraPreferences.isUseFlash());
        setupUi();
    }

    /**
     * Has the tap to focus hint been shown already?
     */
    public final boolean isTapToFocusHintShown() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("tapToFocusHintAlreadyShown", false);
    }

    /**
     * Makes all camera mode texts fully visible.
     */
    public final void resetModeAlpha() {
        for (TextView modeText : modeViews) {
            modeText.setAlpha(1);
        }
    }

    /**
     * Displays toast showing autofocus seems to be unsupported
     */
    public final void showAutofocusUnsupportedToast() {
        // Shown once per install, because the preference is set after the toast is shown.
        if (!isAutofocusWarningShown())
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(getContext(), autofocusUnsupportedMessage, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    markAutofocusWarningShown();
                }
            });
    }

    /**
     * Has the multi shot mode explanation been shown already?
     */
    public final boolean isMultiShotExplanationShown() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("multiShotModeExplanationAlreadyShown", false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        reEnableDeleteAndGalleryButtons();

        // 505: image preview, 506: gallery
        if (requestCode == 505) {
            if (resultCode == RESULT_OK) {
                // Images deleted by the user must be passed to the current interactor
                boolean someImagesHaveBeenDeleted = data.getBooleanExtra(ARGUMENT_SOME_IMAGES_DELETED, false);
                // Only multi-image interactors handle deletions, and onImagesDeletedByUser throws
                // in single shot mode.
                if (someImagesHaveBeenDeleted) {
                    onImagesDeletedByUser();
                }
            }
        } else if (requestCode == 506) {
            // Result codes 2 and 3 are the same success and failure codes this activity sets with
            // setResult.
            switch (resultCode) {
                case 2:
                    // The gallery result is passed on unchanged as this activity's own result.
                    setResult(2, data);
                    exitSuccessfully();
                    break;
                case 3:
                    exitWithFailure(new Exception("Selecting gallery files failed"));
                    break;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Temporary files are deleted before leaving by back or cancel.
        interactor.deleteAllTempFiles();
        super.onBackPressed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCameraAutoFocusDetected(boolean focusSuccess) {
        // No focus toasts while a permission check is pending or the activity is paused.
        if (!checkingForPermissions && !paused) {
            if (focusSuccess) {
                if (!isTapToFocusHintShown()) {
                    showTapToFocusToast();
                }
            } else {
                showAutofocusUnsupportedToast();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCameraFailure(CameraPreview preview) {
        previewRunning = false;
        refreshCameraView(true);
        exitWithFailure(new RuntimeException("Camera wasn't resumed properly"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting the permission check here means onResume does not start the preview while the
        // check is pending.
        checkForCameraPermissions();

        initStrings();
        loadAnimationConfig();
        // Must run before selectInitialMode and initViews. Disabled modes, the colour scheme and
        // the scan overlay settings all come from the parameters read here.
        readIntentParams();

        selectInitialMode();

        // Camera preferences contain the flash preference
        cameraPreferences = new CameraPreferences(this);
        // cameraPreferences must exist before this because initViews sets the flash icon from it.
        initViews();

        // Create a mode interactor
        interactor = createInteractor(currentMode);

        // Swipes over the preview switch camera modes
        gestureDetector = new GestureDetectorCompat(this, new SwipeGestureListener());

        // Border shown over the preview while a picture is being taken
        previewBorder = new GradientDrawable();
        previewBorder.setShape(GradientDrawable.RECTANGLE);
        previewBorder.setColor(Color.TRANSPARENT);
        previewBorder.setStroke(5, Color.WHITE);

        // This waits for the first layout because smoothScrollTo in onModeTapped uses the item's
        // left position, which is 0 before layout. The listener removes itself so the launch mode
        // is applied only once.
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                advanceToMode(launchInCameraMode);
            }
        });

        segmentTracker = new SegmentTracker(getApplicationContext());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        safeDismissProgressDialog(progressDialog);
        super.onDestroy();
        PicassoTools.clearCache(Picasso.get());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFilesSelectedFailure(Exception e, String cause) {
        // Reusing the launching intent sends its original extras back along with the failure
        // message.
        Intent i = getIntent();
        i.putExtra("onetap_camera_failure_message", cause);
        setResult(3, i);
    }

    /**
     * Handles successful image selection.
     */
    @Override
    public void onFilesSelectedSuccess(List<ResultFile> resultFiles, ResultFileSource source) {
        Intent i = getIntent();
        i.putParcelableArrayListExtra("onetap_camera_selected_files", new ArrayList<>(resultFiles));
        i.putExtra("onetap_camera_source", source);
        i.putExtra("onetap_camera_tapped_unlimited", tappedUnlimited);
        i.putExtra("onetap_camera_tapped_action_over_disabled_modes", tappedActionOverDisabledModes);
        i.putExtra("onetap_camera_image_type", imageType);
        setResult(2, i);
        // Clearing the flags so a subsequent request doesn't have false data
        tappedUnlimited = false;
        tappedActionOverDisabledModes = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays arrive when the request was interrupted, and they are ignored.
        if (permissions.length == 0 || grantResults.length == 0)
            return;
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                handlePermissionResult(permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Activity always resumes camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The preview starts only once no permission check is pending.
        if (!checkingForPermissions) {
            startCameraPreview();
        }
        if (interactor instanceof SingleShotModeInteractor) {
            ((SingleShotModeInteractor) interactor).reactToGalleryPermissionGranted();
        }
        // paused is cleared last, after the preview and the gallery reaction have been handled.
        paused = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSeenLowStorageWarning() {
        reEnableTakePhotoButton();
        reEnableDeleteAndGalleryButtons();
        resumeCameraPreview();
        lowStorageWarningShown = false;
    }

    /**
     * Starts location updates if the location should be appended and the permission has been granted.
     */
    @Override
    public void onStart() {
        super.onStart();
        if ((!isMarshmallowOrNewer() ||
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            if (appendLocation && locationClient == null) {
                startLocationUpdates();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        // Stop location updates
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationClient.flushLocations();
            locationClient = null;
        }
        super.onStop();
        // The preview is torn down on stop, so the next onResume builds a fresh one.
        stopCameraPreview();
    }

    /**
     * Run the devices settings.
     */
    @SuppressLint("NewApi")
    @Override
    public void onUserAgreedToOpenSettings() {
        exitSuccessfully();
        openDeviceSettings();
    }

    /**
     * Opens the gallery.
     */
    @Override
    public void openGallery() {
        // The parameters are sent with the currently selected image type. The result comes back
        // under request code 506.
        OneTapCamera.Params params = getIntent().getParcelableExtra("onetap_camera_params");
        params.imageType(imageType);
        OneTapCamera.Builder b = new OneTapCamera.Builder(this);
        b.openGallery(506, params);
    }

    /**
     * Reads the camera parameters passed in the intent.
     */
    public final void readIntentParams() {
        OneTapCamera.Params params = getIntent().getParcelableExtra("onetap_camera_params");
        scanOverlayParams = params.scanOverlayParams;
        maxImagesToTake = params.maxImagesToTake;
        maxImagesToTakeWithCurrentPlan = params.maxImagesToTakeWithCurrentPlan;
        maxImagesForDoubleSidedMode = params.maxImagesForDoubleSidedMode;
        maxImagesForCombineMode = params.maxImagesForCombineMode;
        playDeletionSound = params.playDeletionSound;
        allowOverlays = params.allowOverlays;
        showInfoButton = params.showInfoButton;
        removeIconFromMultiShotButton = params.removeIconFromMultiShotButton;
        flashOverlaysWhenSwitchingModes = params.flashOverlaysWhenSwitchingModes;
        actionBarColor = params.actionBarColor;
        thumbnailSizeInDp = params.thumbnailSizeInDp;
        returnPolicy = params.returnPolicy;
        megaPixel = params.megaPixel;
        quality = params.quality;
        storageThresholdInMb = params.storageThresholdInMb;
        backupToDevicePicturesDir = params.backupToDevicePicturesDir;
        launchInCameraMode = params.launchInCameraMode;
        imageTypeSwitcher = params.imageTypeSwitcher;
        imageType = params.imageType;
        imageTypeIncomeSettings = params.imageTypeIncomeSettings;
        imageTypeExpenseSettings = params.imageTypeExpenseSettings;
        appendLocation = params.appendLocation;
    }

    /**
     * Toggle the flashlight on and off, changing the flash icon as necessary.
     *
     * @param view the current flash icon
     */
    public final void toggleFlash(View view) {
        final boolean useFlash = !cameraPreferences.isUseFlash();
        cameraPreferences.setUseFlash(useFlash);

        if (cameraPreview != null) {
            // The flash change goes to the same executor as takePicture, so it is ordered with
            // pictures submitted there. The preference and the icon change right away.
            SharedExecutor.singleExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    cameraPreview.setUseFlash(useFlash);
                }
            });
        }
        updateFlashIcon(useFlash);
    }

    public final void onModeTapped(View view, String cameraModeText) {
        if (cameraModeText.length() > 0 && switchingModesEnabled) {
            // Changing to the new camera mode
            for (CameraMode cameraMode : CameraMode.values()) {
                // Modes are identified by their displayed text here, in the switcher tags and in
                // the greying below. Two modes with the same screen text could not be told apart.
                if (getString(cameraMode.getScreenTextResource()).contentEquals(cameraModeText)) {
                    currentMode = cameraMode;
                    break;
                }
            }

            // Create a new interactor for the newly selected mode
            interactor = createInteractor(currentMode);

            // Finding the new position of the selected item
            for (int i = 0; i < modeViews.size(); i++) {
                // Padding items have empty text and never match. If several items match, the last
                // one wins.
                if (modeViews.get(i).getText().toString().contentEquals(getString(currentMode.getScreenTextResource()))) {
                    selectedModePosition = i;
                }
            }
            // Scrolling to the item's left edge minus 1.5 item widths puts the tapped item in the
            // middle of a display-wide switcher. For example, with 270 px items, an item whose
            // left edge is at 945 is scrolled to 540, so it shows at 405 to 675.
            modeSwitcher.smoothScrollTo((int) (view.getLeft() - (modeItemWidth * 1.5)), 0);
            updateDisabledModeLabel();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reEnableTakePhotoButton() {
        takePhotoButton.setEnabled(true);
        applyColorFilter(takePhotoButton, fullColorMatrix);
    }

    public final void onDeleteLastImage(View view) {
        if (currentMode == CameraMode.SINGLE_SHOT) {
            throw new IllegalStateException("Delete last image button shouldn't be available in single shot mode");
        }
        ((CameraModeMultipleInteractor) interactor).reactToDeleteLastImageButton();
    }

    public final void onDoneClicked() {
        // Single shot has no done flow.
        if (currentMode == CameraMode.SINGLE_SHOT) {
            return;
        }
        // The button stays disabled until reEnableDoneButton, so the interactor is not asked
        // twice.
        doneButton.setEnabled(false);
        ((CameraModeMultipleInteractor) interactor).reactToDoneButton();
    }

    /**
     * Slides the info window out of the screen and removes the info overlay afterwards.
     */
    public final void hideInfoOverlay(final LinearLayout infoWindow, final View overlay) {
        // The overlay is removed on cancel as well as on end, so an interrupted slide does not
        // leave it on screen.
        infoWindow.animate().translationY(getDisplayHeight()).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                infoWindow.setVisibility(View.INVISIBLE);
                container.removeView(overlay);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                infoWindow.setVisibility(View.INVISIBLE);
                container.removeView(overlay);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                infoWindow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Slides the info window in from above and re-enables the info button afterwards.
     */
    public final void slideInInfoWindow(final LinearLayout infoWindow) {
        // Example: with a display height of 1920 and a window top of 300, the window starts 1620
        // px above its place and slides down.
        infoWindow.setTranslationY(-(getDisplayHeight() - infoWindow.getTop()));
        infoWindow.animate().translationY(0).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                infoWindow.setVisibility(View.INVISIBLE);
                // The info button is enabled again here even on cancel. onInfoClicked disables it
                // so a second overlay cannot be stacked.
                infoButton.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                infoWindow.setVisibility(View.VISIBLE);
                infoButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                infoWindow.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void onInfoClicked(View view) {
        infoButton.setEnabled(false);
        showInfoOverlay();
    }

    /**
     * Applies the backgrounds of the current color scheme to the buttons.
     */
    public final void applyColorScheme() {
        ColorScheme colorScheme = getCurrentColorScheme();
        takePhotoEmptyBackground = colorScheme.takePhotoEmptyBackground;
        takePhotoMultiShotBackground = colorScheme.takePhotoMultiShotBackground;
        if (removeIconFromMultiShotButton) {
            takePhotoMultiShotBackground = takePhotoEmptyBackground;
        }
        takePhotoButton.setBackgroundResource(takePhotoEmptyBackground);
        doneButton.setBackgroundResource(colorScheme.doneBackground);
        deleteLastImageButton.setBackgroundResource(colorScheme.deleteLastImageBackground);
        infoButton.setBackgroundResource(colorScheme.infoButtonBackground);
    }

    /**
     * Handles a tap on the scan overlay action button.
     */
    public final void onScanActionClicked() {
        tappedUnlimited = true;
        if (getDisabledModes().contains(currentMode)) {
            tappedActionOverDisabledModes = true;
        } else {
            tappedActionOverDisabledModes = false;
        }
        // In multi-image modes, onFilesSelectedSuccess reads these flags when the done flow
        // reports its files.
        if (currentMode != CameraMode.SINGLE_SHOT) {
            onDoneClicked();
        } else {
            finishWithSingleShot();
        }
    }

    /**
     * Has the autofocus warning been shown already?
     */
    public final boolean isAutofocusWarningShown() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("autofocusWarningShownAlready", false);
    }

    /**
     * Takes a picture if the current mode allows it.
     */
    public final void onTakePhotoClicked() {
        if (!canTakePicture()) {
            return;
        }
        final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        };
        final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                previewContainer.setForeground(null);
                SharedExecutor.executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // android.hardware.Camera stops the preview after takePicture. The preview
                        // is restarted before the picture data is handed to the interactor.
                        cameraPreview.startCameraPreview();
                        handlePictureTaken(data);
                    }
                });
            }
        };
        // No picture is taken until onCameraOpened has set previewRunning.
        if (previewRunning) {
            // The button stays disabled and mode switching stays off until the interactor or
            // onCameraOpened re-enables them.
            takePhotoButton.setEnabled(false);
            try {
                switchingModesEnabled = false;
                // This stroke is removed in onPictureTaken, which clears the foreground.
                showPreviewStroke();
                SharedExecutor.singleExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        cameraPreview.setUseFlash(cameraPreferences.isUseFlash());
                        cameraPreview.takePicture(shutterCallback, null, null, pictureCallback);
                    }
                });
                hideControls(false);
            } catch (Exception e) {
                Timber.e(e);
                exitWithFailure(e);
            }
        }
    }

    /**
     * Initializes relevant fields to references of layout items.
     */
    public final void findViews() {
        previewContainer = findViewById(R.id.previewContainer);
        flashButton = findViewById(R.id.cameraFlash);
        takePhotoButton = findViewById(R.id.takePhoto);
        imageCounter = findViewById(R.id.imageCounter);
        galleryThumbnail = findViewById(R.id.galleryThumbnail);
        cancelButton = findViewById(R.id.cancel);
        doneButton = findViewById(R.id.done);
        infoButton = findViewById(R.id.info);
        deleteLastImageButton = findViewById(R.id.deleteLastImage);
        container = findViewById(R.id.container);
        typeSwitcher = findViewById(R.id.typeSwitcher);
        typeIncome = findViewById(R.id.typeIncome);
        typeExpense = findViewById(R.id.typeExpense);

        // Performing this action after the initial layout phases have been completed
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Placing the mode switcher right above the take photo button
                int top = takePhotoButton.getTop();
                // Heights are 0 before layout, so the switcher is placed right above the take
                // photo button only after layout.
                modeSwitcher.setTranslationY(top - modeSwitcher.getHeight());
            }
        });
    }

    /**
     * Finishes the activity with a single shot result.
     */
    public final void finishWithSingleShot() {
        Intent i = new Intent();
        // Single shot returns an empty file list with the CAMERA_SINGLE source. The result is
        // built on a new intent, not the launching one.
        i.putParcelableArrayListExtra("onetap_camera_selected_files", new ArrayList<ResultFile>());
        i.putExtra("onetap_camera_source", ResultFileSource.CAMERA_SINGLE);
        i.putExtra("onetap_camera_tapped_unlimited", tappedUnlimited);
        i.putExtra("onetap_camera_tapped_action_over_disabled_modes", tappedActionOverDisabledModes);
        i.putExtra("onetap_camera_image_type", imageType);
        setResult(2, i);
        // Clearing the flags so a subsequent request doesn't have false data
        tappedUnlimited = false;
        tappedActionOverDisabledModes = false;
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeCameraPhotosTakenCounter(final int amount, final int maxPhotos) {
        // Example: 1 of 2 shows "1/2". This counter stays visible even at 0.
        final String amountString = amount + "/" + maxPhotos;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                photosTaken = amount;
                imageCounter.setVisibility(View.VISIBLE);
                imageCounter.setText(amountString);
            }
        });
    }

    /**
     * Records where a touch on a mode item started.
     */
    public final void attachTouchTracker(TextView mode) {
        mode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Recording only the horizontal position
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only the raw screen x of ACTION_DOWN is recorded. Returning false keeps the
                    // item clickable.
                    touchStartX = event.getRawX();
                }
                return false;
            }
        });
    }

    /**
     * Toggles the grey effect for buttons when user proceeds to press them.
     */
    public final void attachFilterTouch(View buttonView) {
        buttonView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The button is grey while pressed or moving and in full colour otherwise.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                    applyColorFilter(view, greyscaleMatrix);
                else
                    applyColorFilter(view, fullColorMatrix);
                // Returning false leaves the touch to the click listener.
                return false;
            }
        });
    }

    /**
     * Nothing needs to be done when the controls are restored without animation.
     */
    public final void onControlsRestoredWithoutAnimation() {
    }

    public final void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A mode item takes a quarter of the display width.
     */
    public final int getModeItemWidth() {
        // Example: a 1080 px wide display gives 270 px mode items. The spacer and scroll
        // arithmetic in the mode switcher are built on this quarter.
        return getDisplayWidth() / 4;
    }

    public final void applyColorFilter(View view, ColorMatrix matrix) {
        // The view must have a background. applyColorScheme gives one to each button that is
        // filtered.
        view.getBackground().setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Switches camera modes when the user swipes over the camera mode switcher.
     */
    public final void attachModeSwitcherTouch() {
        modeSwitcher.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch is consumed while switching is off, which also blocks scrolling the
                // switcher.
                if (!switchingModesEnabled) {
                    return true;
                }
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.getX();
                } else if (action == MotionEvent.ACTION_UP) {
                    touchEndX = event.getX();
                    // A horizontal move of more than 40 px counts as a swipe. A move to the right
                    // selects the previous mode.
                    if (Math.abs(touchEndX - touchStartX) > 40) {
                        if (touchEndX > touchStartX) {
                            selectPreviousMode();
                        } else {
                            selectNextMode();
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Forwards touches on the camera preview to the gesture detector.
     */
    public final void attachPreviewTouch() {
        cameraPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The touch is never consumed, so the preview still gets it. The detector sees
                // touches only while switching is allowed.
                if (!switchingModesEnabled) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = event.getX();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    touchEndX = event.getX();
                }
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void arrangeForSingleShotMode(final Bitmap latestImage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing changes if the mode has been switched since this call was posted.
                if (!currentMode.equals(CameraMode.SINGLE_SHOT)) {
                    return;
                }
                displayLatestImageInPhotoGalleryThumbnail(latestImage);
                cancelButton.setVisibility(View.VISIBLE);
                imageCounter.setVisibility(View.INVISIBLE);
                deleteLastImageButton.setVisibility(View.INVISIBLE);
                doneButton.setVisibility(View.INVISIBLE);
                if (showInfoButton) {
                    infoButton.setVisibility(View.VISIBLE);
                }

                // Setting the take photo button according to disabled/enabled modes selection
                takePhotoButton.setBackgroundResource(takePhotoEmptyBackground);
                if (getDisabledModes().contains(CameraMode.SINGLE_SHOT)) {
                    takePhotoButton.setEnabled(false);
                    applyColorFilter(takePhotoButton, greyscaleMatrix);
                } else {
                    takePhotoButton.setEnabled(true);
                    applyColorFilter(takePhotoButton, fullColorMatrix);
                }

                enableSwitchingModes();
                reEnableDeleteAndGalleryButtons();
                // Show a flashing overlay if enabled
                showSingleShotFlashOverlay();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void askForPermissionToReadExternalStorage() {
        super.askForPermissionToReadExternalStorage();
    }

    /**
     * Disables the delete last image and gallery buttons.
     */
    @Override
    public void disableDeleteAndGalleryButtons() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (deleteLastImageButton != null) {
                    deleteLastImageButton.setEnabled(false);
                    deleteLastImageButton.setAlpha(0.5f);
                }
                if (galleryThumbnail != null) {
                    galleryThumbnail.setEnabled(false);
                    galleryThumbnail.setAlpha(0.5f);
                }

            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disableDoneButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Disabling done also disables taking photos. reEnableDoneButton turns both back
                // on.
                if (takePhotoButton != null) {
                    takePhotoButton.setEnabled(false);
                }
                if (doneButton != null) {
                    doneButton.setEnabled(false);
                    doneButton.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disableGallery() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (galleryThumbnail != null) {
                    galleryThumbnail.setEnabled(false);
                    galleryThumbnail.setAlpha(0.5f);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disableSwitchingModes() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switchingModesEnabled = false;
                // Reducing alpha for unselected modes
                dimUnselectedModes();
                disableTypeSwitcher();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void disableTakePhotoButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                takePhotoButton.setEnabled(false);
                applyColorFilter(takePhotoButton, fullColorMatrix);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void displayLoader() {
        // Showing a modal dialog box preventing accidental user input
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = new ProgressDialog(CameraActivity.this);
                progressDialog.setTitle(processingImageMessage);
                progressDialog.setProgressNumberFormat(null);
                progressDialog.setProgressPercentFormat(null);
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled, so user input is blocked until hideLoader.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void displayMaxImagesWarning() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a weak reference to the application context is handed over.
                NonStackingToast.show(new WeakReference<>(getApplicationContext()), maxImagesMessage, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Finishes the camera activity.
     */
    @Override
    public void exitSuccessfully() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Request camera permission, called only from {@link CameraActivity#handlePermissionResult(String[], int[])}.
     */
    public final void requestCameraPermission() {
        ensureCameraPermission();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPermissionToReadExternalStorage() {
        return super.hasPermissionToReadExternalStorage();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                safeDismissProgressDialog(progressDialog);
            }
        });
    }

    /**
     * Shows the border stroke over the preview.
     */
    public final void showPreviewStroke() {
        previewContainer.setForeground(previewBorder);
    }

    /**
     * Displays toast hinting that the user can tap to focus
     */
    public final void showTapToFocusToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getContext(), tapToFocusMessage, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                markTapToFocusHintShown();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCameraOpened(Camera camera, final CameraPreview preview) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The camera may open after its preview has already been abandoned
                if (cameraPreview == null) {
                    // An abandoned preview is paused instead of being marked running, so
                    // previewRunning stays false.
                    preview.onPause();
                } else {
                    previewRunning = true;
                    refreshCameraView(false);
                    reEnableTakePhotoButton();
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openPreviewSlideShow(List<String> imagePathsToPreview) {
        startActivityForResult(createPreviewIntent(imagePathsToPreview), 505);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reEnableDeleteAndGalleryButtons() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (deleteLastImageButton != null) {
                    deleteLastImageButton.setEnabled(true);
                    deleteLastImageButton.setAlpha(1f);
                }
                if (galleryThumbnail != null) {
                    galleryThumbnail.setEnabled(true);
                    galleryThumbnail.setAlpha(1f);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reEnableDoneButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (takePhotoButton != null) {
                    takePhotoButton.setEnabled(true);
                }
                if (doneButton != null) {
                    doneButton.setEnabled(true);
                    doneButton.setAlpha(1f);
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void replaceCancelWithDoneButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doneButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.INVISIBLE);
                infoButton.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resumeCameraPreview() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the done button is re-enabled here. Without a preview the activity exits
                // with a failure.
                if (cameraPreview != null) {
                    doneButton.setEnabled(true);
                } else {
                    exitWithFailure(new RuntimeException("Camera wasn't resumed properly"));
                }
            }
        });
    }

    public final void onCancelClicked(View v) {
        onBackPressed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRecentImageAndEnableDeleteButton(final Bitmap recentImage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recentImage == null) {
                    return;
                }
                deleteLastImageButton.setVisibility(View.VISIBLE);
                galleryThumbnail.setVisibility(View.VISIBLE);
                galleryThumbnail.setImageDrawable(new RoundImage(recentImage));
            }
        });
    }

    /**
     * Shows controls animated.
     */
    public final void showControlsAnimated() {
        animateControlsIn();
    }

    /**
     * Hides controls animated.
     */
    public final void hideControlsAnimated() {
        animateControlsOut();
    }

    /**
     * Launches image file selection from device gallery on user's click.
     */
    public final void onGalleryClicked(View v) {
        interactor.reactToGalleryButtonClick();
    }

    /**
     * Used in {@link CameraActivity#showInfoOverlay()} to create the listview in the info screen.
     */
    public class CameraModesInfoAdapter extends BaseAdapter {

        public Context context; // Used to inflate a layout
        public List<CameraMode> modes;

        /**
         * Primary constructor that sets up the data and the context.
         *
         * @param context the context we're running in
         * @param modes   list of {@link CameraMode} to describe
         */
        public CameraModesInfoAdapter(Context context, List<CameraMode> modes) {
            this.context = context;
            this.modes = modes;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getCount() {
            return modes.size();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object getItem(int position) {
            return modes.get(position);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            CameraMode mode = modes.get(position);
            // A new tile is inflated on every call, and the recycled view is not reused.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_adapterable_info_tile, parent, false);

            // Find the views within the layout
            TextView desc = v.findViewById(R.id.tvInfoDescription);
            TextView cameraModeName = v.findViewById(R.id.tvInfoCameraModeName);
            ImageView icon = v.findViewById(R.id.tvInfoIcon);

            // Set the descriptions, names, icons etc.
            desc.setText(getString(mode.getDescriptionResource()));
            cameraModeName.setText(getString(mode.getScreenTextResource()));

            ColorScheme colorScheme = getCurrentColorScheme();
            // Only the MODERN and RETRO schemes have info icons, and any other scheme throws.
            if (colorScheme == ColorScheme.MODERN) {
                icon.setImageResource(mode.getCameraModeAssets().infoIconModernResource);
            } else if (colorScheme == ColorScheme.RETRO) {
                icon.setImageResource(mode.getCameraModeAssets().infoIconRetroResource);
            } else {
                throw new AssertionError("No Such Color Scheme");
            }

            return v;
        }
    }

    /**
     * Switches camera modes on swipes over the camera preview.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true; // Needed so that the detector receives the fling
        }

        public final boolean isSwipeLeft(MotionEvent e1, MotionEvent e2, float velocityX) {
            // A swipe needs more than 30 px of travel and more than 200 px/s of horizontal speed.
            return e1.getX() - e2.getX() > 30 && Math.abs(velocityX) > 200;
        }

        public final boolean isSwipeRight(MotionEvent e1, MotionEvent e2, float velocityX) {
            return e2.getX() - e1.getX() > 30 && Math.abs(velocityX) > 200;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            if (!switchingModesEnabled) return false;
            if (isSwipeLeft(e1, e2, velocityX)) {
                selectNextMode();
            } else if (isSwipeRight(e1, e2, velocityX)) {
                selectPreviousMode();
            }
            // Always false, so the fling is reported as not handled.
            return result;
        }
    }
}
