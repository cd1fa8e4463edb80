/*
 * Shows the device's photos, plus optional bundled sample receipts, in a three-column grid and
 * returns the user's picks as processed result files. Storage permission is settled first, then a
 * MediaStore cursor loader is started; its cursor is read once into a list of GalleryImage
 * entries, closed, and handed to the grid adapter. Selection callbacks from the adapter update two
 * shared selection sets, the toolbar subtitle and an optional scan overlay. Confirming checks free
 * storage first, then downsizes each pick and writes its thumbnail on a shared background
 * executor. The files go back to the caller on the UI thread as extras on the launching intent,
 * with result code 2.
 */
package com.norderen.android.rbcamera.gallery;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.R;
import com.norderen.android.rbcamera.ResultFile;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.SampleImages;
import com.norderen.android.rbcamera.SampleReceiptResultFile;
import com.norderen.android.rbcamera.SegmentTracker;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.permissions.PermissionsAwareActivity;
import com.norderen.android.rbcamera.permissions.PermissionsRequestDialog;
import com.norderen.android.rbcamera.permissions.UserAgreedToGrantPermissionsManuallyListener;
import com.norderen.android.rbcamera.utilities.ActionBarHelper;
import com.norderen.android.rbcamera.utilities.BaseAnimatorListener;
import com.norderen.android.rbcamera.utilities.SharedExecutor;
import com.norderen.android.rbcamera.utilities.StorageCapacityDetector;
import com.norderen.android.rbcamera.utilities.StorageWarningDialogFragment;
import com.norderen.android.rbcamera.utilities.UserSeenTheLowStorageWarningListener;
import com.norderen.android.rbcamera.utilities.filesaver.ImageFileHelper;
import com.norderen.android.rbcamera.utilities.filesaver.SaveFileException;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanAnimationState;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GalleryActivity extends PermissionsAwareActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        GalleryImageSelectedListener, UserAgreedToGrantPermissionsManuallyListener, UserSeenTheLowStorageWarningListener {

    /**
     * Static, so the flag outlives this activity instance; it is cleared only when the OK button
     * of the max-images warning dialog is pressed.
     */
    protected static boolean maxImagesWarningShown;

    private ImageFileHelper imageFileHelper;
    protected ColorScheme colorScheme;

    protected ActionBar actionBar;
    protected String galleryTitle;

    private int actionBarColor;

    private int systemBarColor;

    private int maxImagesToPick;

    protected ImageType imageType;

    protected String permissionWarningAction;

    private int thumbnailSizeDp;

    /**
     * Written by setItemSelected and read by isItemSelected; the selection sets below drive
     * results, counts and the overlay, not this array.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Absolute paths of picked device photos; a set, so selecting the same path twice adds it
     * once.
     */
    private Set<String> selectedPaths = new ArraySet<>();
    /**
     * Picked sample images as (path, grid position) pairs; the position later indexes the sample
     * JSON data, and removal works on a new pair because Pair compares by its fields.
     */
    private Set<Pair<String, Integer>> selectedSamplePairs = new ArraySet<>();
    private RecyclerView recyclerView;
    private boolean permissionRequested;
    private String maxImagesTitle;
    private String maxImagesMessage;
    /**
     * Becomes true after the first empty cursor, which triggers one reload and switches later
     * loads from initLoader to restartLoader.
     */
    private boolean emptyCursorSeen;

    private float storageThresholdInMb;
    private boolean lowStorageWarningShown;
    private String lowStorageMessage;
    private ProgressDialog progressDialog;
    private String processingMessage;
    private int dataColumnIndex;
    private float megaPixel;
    private int idColumnIndex;
    private Cursor cursor;
    private String errorMessage;
    private String errorTitle;
    private List<GalleryImage> galleryImages;
    private boolean showSampleImages;
    private boolean blurImages;
    private boolean comingFromOneTapCamera;
    /**
     * Guards loadGalleryImages so the cursor is turned into grid entries only once; the cursor is
     * closed after that read.
     */
    private boolean hasImages;
    private ViewGroup container;
    /**
     * True when confirmation came from the overlay action button; sent back as an extra and reset
     * after finishing.
     */
    private boolean actionButtonTapped = false;
    private SampleImages sampleImages = SampleImages.DEFAULT;
    private JSONArray sampleData;

    /**
     * Set when the user is sent to system settings, so onResume can retry loading once they come
     * back.
     */
    private boolean settingsReturnPending = false;

    /**
     * Remaining image allowance from the caller's plan; caps selection in maxImagesReached and
     * sets the overlay's remaining count.
     */
    private int maxImagesToTakeWithPlan;

    private ScanOverlayParams scanOverlayParams;
    /**
     * Tracks the overlay's animation phase so animateScanOverlay only starts a slide that changes
     * the current direction.
     */
    private ScanAnimationState scanAnimationState = ScanAnimationState.VISIBLE;
    @Nullable
    private View scanOverlayView;
    @Nullable
    private Button actionButton;
    @Nullable
    private TextView amountView;
    @Nullable
    private TextView labelView;

    private SegmentTracker segmentTracker;

    /**
     * Resolves every user-facing string once, before the dialogs and the progress view that use
     * them are built.
     */
    private void loadStrings() {
        errorTitle = getString(R.string.galleryErrorTitle);
        errorMessage = getString(R.string.galleryErrorMessage);
        permissionWarningAction = getString(R.string.warningPermissionNotGrantedAction);
        lowStorageMessage = getString(R.string.lowStorageWarning);
        processingMessage = getString(R.string.processingImages);
        maxImagesTitle = getString(R.string.maxImagesCountReachedWarningTitle);
        maxImagesMessage = getString(R.string.warningCantTakeAnyMorePhotos);

    }

    /**
     * Turns one selected device path into a result: the image is downsized, or kept as-is if that
     * fails, a thumbnail is made from the downsized file, and the MIME type is read from the
     * downsized file's path.
     */
    private ResultFile createResultFile(String path) {
        ResultFile file = new ResultFile();
        File downsizedFile = downsizeImage(path);

        File thumbnail = saveThumbnail(downsizedFile);

        file.setThumbnailPath(Uri.fromFile(thumbnail));
        file.setImagePath(Uri.fromFile(downsizedFile));
        file.setMimeType(imageFileHelper.getMimeType(downsizedFile.getAbsolutePath()));

        return file;
    }

    /**
     * Builds a result for a picked sample image in the same way as a device photo, then fills in
     * receipt fields from the sample JSON entry whose index is the pair's grid position.
     * processSelection must load sampleData before this runs.
     */
    private SampleReceiptResultFile createSampleResultFile(Pair<String, Integer> pair) {
        String path = pair.first;
        Integer posInAssets = pair.second;
        SampleReceiptResultFile file = new SampleReceiptResultFile();
        File downsizedFile = downsizeImage(path);

        File thumbnail = saveThumbnail(downsizedFile);
        file.setThumbnailPath(Uri.fromFile(thumbnail));
        file.setImagePath(Uri.fromFile(downsizedFile));
        file.setMimeType(imageFileHelper.getMimeType(downsizedFile.getAbsolutePath()));

        // optJSONObject gives null when the index is out of range or the entry is not an object,
        // which leads to the default values below.
        JSONObject data = sampleData.optJSONObject(posInAssets);

        if (data != null) {
            file.vendorName = data.optString("vendor_name", "Unknown supplier");
            file.categorySlug = data.optString("category_slug", "other");
            // A missing date key yields the empty string here, which parseDate cannot parse, so
            // the date falls back to the current time.
            file.date = data.optString("date") != null ? parseDate(data.optString("date")) : new Date();
            file.amount = data.optString("amount", "0");
            file.note = data.optString("note", null);
            file.vat = data.optString("vat", null);
        } else {
            file.vendorName = "Unknown supplier";
            file.categorySlug = "other";
            file.date = new Date();
            file.amount = "0";
        }

        return file;
    }

    /**
     * Empty arrays, as delivered when the request is interrupted, are ignored. Only request code
     * GALLERY_PERMISSION_REQUEST_CODE is handled here, but every result is still passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || permissions.length == 0 || grantResults == null || grantResults.length == 0) {
            return;
        }

        // Storage permission request issued from the gallery
        if (requestCode == GALLERY_PERMISSION_REQUEST_CODE) {
            onPermissionResult(grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * On a grant the pending flag is cleared and the loader starts; on a denial the flow goes
     * through onPermissionGranted, which shows the rationale or asks again.
     */
    @SuppressLint("InlinedApi")
    private void onPermissionResult(@NonNull int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionRequested = false;
            initOrRestartLoader();
        } else {
            onPermissionGranted();
        }
    }

    /**
     * Runs in onCreate before the layout is set; a true permissionRequested stops onCreate from
     * starting the loader until the result arrives.
     */
    private void requestStoragePermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermissionToReadExternalStorage()) {
            permissionRequested = true;
            askForPermissionToReadExternalStorage();
        }
    }

    /**
     * The maximum counts only device paths, because processSelection updates progress only while
     * processing those; sample picks are handled first without moving the bar.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(processingMessage);
        progressDialog.setMax(selectedPaths.size());
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Skips rows whose path is null or empty, or whose file is missing or has zero bytes, so the
     * grid never gets an entry it cannot show.
     */
    private boolean hasFileAt(int position) {
        String path = getPathAt(position);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    /**
     * Walks the cursor from its start, keeping pos equal to the row index; hasFileAt and
     * createGalleryImage move back to that same row, so moveToNext still goes on from the right
     * place.
     */
    private void loadImagesFromCursor() {
        int pos = 0;
        while (cursor.moveToNext()) {
            if (hasFileAt(pos)) {
                galleryImages.add(createGalleryImage(pos));
            }
            pos++;
        }
    }

    /**
     * Takes a day/month/year string, appends a fixed 01:00 time and parses the result in UTC; any
     * parse failure gives the current time.
     */
    private Date parseDate(String date) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.parse(date + " 01:00");
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Arguments for the permission rationale dialog: the gallery error title and message plus the
     * label for its settings action.
     */
    private Bundle buildDialogArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("title", errorTitle);
        bundle.putString("message", errorMessage);
        bundle.putString("action", permissionWarningAction);
        return bundle;
    }

    /**
     * Moves the shared cursor to the row before reading it, so callers must not rely on the
     * cursor's position afterwards; read errors are logged and give null.
     */
    @Nullable
    private String getPathAt(int position) {
        if (cursor != null) {
            cursor.moveToPosition(position);
            try {
                return cursor.getString(dataColumnIndex);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }

    /**
     * Reads the JSON file named by the current sample set from assets into a single buffer sized
     * by available(); if the asset cannot be opened or the JSON cannot be parsed, an empty array
     * is returned and every sample then gets default values.
     */
    private JSONArray loadSampleData() {
        InputStream is = null;
        try {
            String dataJsonFileName = sampleImages.getDataJson();
            is = this.getAssets().open(dataJsonFileName);
        } catch (IOException e) {
            e.printStackTrace();
            return new JSONArray();
        }
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new JSONArray(new String(buffer, "UTF-8"));
        } catch (IOException | JSONException e) {
            Timber.e(e, "Failed to create to JSONArray");
        }
        return new JSONArray();
    }

    private Bundle buildMaxImagesDialogArgs() {
        Bundle bundle = new Bundle();
        bundle.putString(WarningDialogFragment.ARGUMENT_TITLE, maxImagesTitle);
        bundle.putString(WarningDialogFragment.ARGUMENT_MESSAGE, maxImagesMessage);
        return bundle;
    }

    /**
     * Keeps the cursor and its column indexes for later reads; the _ID lookup may give -1, but a
     * missing DATA column throws.
     */
    private void handleCursor(Cursor data) {
        this.cursor = data;
        idColumnIndex = data.getColumnIndex(MediaStore.Images.Media._ID);
        dataColumnIndex = data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // An empty cursor gets one retry: the flag makes initOrRestartLoader use restartLoader,
        // and a second empty result is left as it is.
        if (data.getCount() == 0) {

            // On the first empty cursor, reload once
            if (!emptyCursorSeen) {
                emptyCursorSeen = true;
                initOrRestartLoader();
            }
        } else {
            // Only the first non-empty cursor is read; loadGalleryImages closes it, so later
            // deliveries leave the grid unchanged.
            if (!hasImages) {
                hasImages = true;
                loadGalleryImages();
            }
        }
    }

    /**
     * Inflates the scan overlay at the bottom of the container when the params enable it for the
     * gallery and its visibility is not GONE; otherwise the state is HIDDEN and the overlay view
     * stays null. The container must already be found, which setupRecyclerView does.
     */
    private void setupScanOverlay() {
        if (!scanOverlayParams.isEnabledInGallery() || scanOverlayParams.getVisibility().equals(ScanVisibility.GONE)) {
            scanAnimationState = ScanAnimationState.HIDDEN;
            return;
        }

        scanOverlayView = LayoutInflater.from(this).inflate(scanOverlayParams.getLayoutResId(), container, false);
        scanOverlayView.setBackgroundResource(R.drawable.bg_gradient_bottom);
        actionButton = scanOverlayView.findViewById(R.id.action);

        if (actionButton != null) {
            actionButton.setVisibility(scanOverlayParams.isActionButtonVisible() ? View.VISIBLE : View.GONE);

            if (scanOverlayParams.getActionTextResId() != 0) {
                actionButton.setText(scanOverlayParams.getActionTextResId());
            }

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionButtonClicked();
                }
            });
        }

        amountView = scanOverlayView.findViewById(R.id.amount);
        labelView = scanOverlayView.findViewById(R.id.label);
        updateRemainingLabel(maxImagesToTakeWithPlan);

        // In SLIDE_IN mode with more allowance left than the threshold, the overlay starts hidden:
        // alpha 0, its button not clickable, and moved up by its own height once layout gives it a
        // real height.
        if (scanOverlayParams.getVisibility().equals(ScanVisibility.SLIDE_IN) && maxImagesToTakeWithPlan > scanOverlayParams.getSlideInThreshold()) {

            if (actionButton != null) {
                actionButton.setClickable(false);
            }

            scanOverlayView.setAlpha(0f);
            scanOverlayView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The first layout passes can report a height of 0, so the listener stays
                    // attached until a non-zero height can be used as the offset.
                    if (scanOverlayView.getHeight() != 0) {
                        scanOverlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scanOverlayView.setTranslationY(-scanOverlayView.getHeight());
                        scanAnimationState = ScanAnimationState.HIDDEN;
                    }
                }
            });
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scanOverlayView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Inserted at index 1 so it sits above the child at index 0 and below any later children
        // of the container.
        container.addView(scanOverlayView, 1);

        // Refreshes the toolbar subtitle, which is why setupToolbar must run before this method.
        updateSubtitle();
    }

    /**
     * Reads the caller's parameters from the launching intent; the title and color scheme come
     * from the income or expense settings, or from defaults for any other type.
     */
    private void readIntentParams() {
        OneTapCamera.Params params = getIntent().getParcelableExtra("onetap_camera_params");
        scanOverlayParams = params.scanOverlayParams;
        thumbnailSizeDp = params.thumbnailSizeInDp;
        actionBarColor = params.actionBarColor;
        systemBarColor = params.systemBarColor;
        maxImagesToPick = params.maxImagesToPick;
        imageType = params.imageType;

        switch (imageType) {
            case INCOME:
                galleryTitle = params.imageTypeIncomeSettings.getGalleryTitle();
                colorScheme = params.imageTypeIncomeSettings.getColorScheme();
                break;
            case EXPENSE:
                galleryTitle = params.imageTypeExpenseSettings.getGalleryTitle();
                colorScheme = params.imageTypeExpenseSettings.getColorScheme();
                break;
            default:
                galleryTitle = getString(R.string.galleryActivityTitle);
                colorScheme = OneTapCamera.DefaultValues.COLOR_SCHEME;
                break;
        }

        // A type setting may have no title, so the default gallery title is used then as well.
        if (galleryTitle == null) {
            galleryTitle = getString(R.string.galleryActivityTitle);
        }

        comingFromOneTapCamera = getIntent().getBooleanExtra("coming_from_onetap_camera", false);
        megaPixel = params.megaPixel;
        storageThresholdInMb = params.storageThresholdInMb;
        maxImagesToTakeWithPlan = params.maxImagesToTakeWithCurrentPlan;
        showSampleImages = params.showSampleImages;
        blurImages = params.blurImages;
        sampleImages = params.sampleImages;
    }

    /**
     * Records the tap so the result reports it, then takes the same storage check and confirmation
     * path as the Done menu item.
     */
    private void onActionButtonClicked() {
        actionButtonTapped = true;
        checkStorageThenConfirm();
    }

    private void requestStoragePermission() {
        if (isGalleryRationaleShownAlready()) {
            showPermissionRationale();
        } else {
            askForPermissionToReadExternalStorage();
        }
    }

    /**
     * Delays the loader call by 100 ms through a Handler on the calling thread's looper. After an
     * empty cursor has been seen, restartLoader forces a new query; initLoader would reuse the
     * existing loader and hand back the same data.
     */
    public void initOrRestartLoader() {

        LoaderManager.enableDebugLogging(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (emptyCursorSeen) {
                    getLoaderManager().restartLoader(0, null, GalleryActivity.this);
                } else {
                    getLoaderManager().initLoader(0, null, GalleryActivity.this);
                }
            }
        }, 100);
    }

    /**
     * Picks of either kind start background processing; with nothing picked, the activity returns
     * empty lists at once.
     */
    private void confirmSelection() {
        if (!selectedPaths.isEmpty() || !selectedSamplePairs.isEmpty()) {
            processSelection();
        } else {
            returnSelectedFiles(new ArrayList<>(), new ArrayList<>());
        }
    }

    /**
     * Shows the progress dialog and loads the sample JSON on the calling thread, then copies both
     * selection sets on the executor and builds all results there. Each path gets its progress
     * value before it is processed, so for 3 paths the bar goes 0, 1, 2 and the dialog is
     * dismissed when the results are returned.
     */
    private void processSelection() {
        showProgressDialog();
        sampleData = loadSampleData();
        SharedExecutor.executor.submit(new Runnable() {
            @Override
            public void run() {
                List<String> paths = new ArrayList<>(selectedPaths);
                List<Pair<String, Integer>> samplePairs = new ArrayList<>(selectedSamplePairs);
                List<ResultFile> results = new ArrayList<>();
                List<SampleReceiptResultFile> sampleResults = new ArrayList<>();

                for (Pair<String, Integer> pair : samplePairs) {
                    SampleReceiptResultFile sampleResult = createSampleResultFile(pair);
                    sampleResults.add(sampleResult);
                }

                int i = 0;
                for (String path : paths) {
                    updateProgressValue(i);
                    ResultFile file = createResultFile(path);
                    results.add(file);
                    i++;
                }
                returnSelectedFiles(results, sampleResults);
            }
        });
    }

    public void setItemSelected(int position, boolean selected) {
        selectedPositions.put(position, selected);
        updateSubtitle();
    }

    /**
     * Shows the low-storage dialog and tracks the event only once, until onSeenLowStorageWarning
     * clears the flag; this stops repeated loader deliveries from stacking dialogs.
     */
    public void displayLowStorageWarning() {
        if (!lowStorageWarningShown) {
            segmentTracker.trackShownLowStorageWarning();
            lowStorageWarningShown = true;
            showLowStorageDialog(lowStorageMessage);
        }
    }

    /**
     * Does nothing unless the overlay layout has both the amount and label views. The label uses
     * the overlay's plurals resource, or the default one when that id is 0, so the wording matches
     * the count.
     */
    private void updateRemainingLabel(int remaining) {
        if (amountView != null && labelView != null) {
            amountView.setText(String.format(Locale.getDefault(), "%d", remaining));

            @PluralsRes int textRes = scanOverlayParams.getLabelPluralsResId() != 0 ? scanOverlayParams.getLabelPluralsResId() : R.plurals.autoScansLeft;
            labelView.setText(getResources().getQuantityString(textRes, remaining));
        }
    }

    /**
     * Uses the toolbar from the layout as the action bar, with an up arrow, a colored title, the
     * caller's bar color and the status bar color; setContentView and readIntentParams must come
     * first.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarGallery);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setTitle(ActionBarHelper.getColoredTextSuitableForActionBarTitle(galleryTitle));
            actionBar.setBackgroundDrawable(new ColorDrawable(actionBarColor));

            ActionBarHelper.setSystemStatusBarColor(getWindow(), systemBarColor);
        }
    }

    /**
     * The dialog reports back through onUserAgreedToOpenSettings because this activity is set as
     * its listener.
     */
    protected void showPermissionRationale() {
        PermissionsRequestDialog dialog = new PermissionsRequestDialog();
        dialog.setArguments(buildDialogArgs());
        dialog.setCancelable(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), GalleryActivity.class.getSimpleName());
    }

    /**
     * Not cancelable, so the user must acknowledge it, and that resets the shown flag through
     * onSeenLowStorageWarning.
     */
    private void showLowStorageDialog(String message) {
        StorageWarningDialogFragment dialog = new StorageWarningDialogFragment();
        Bundle args = new Bundle();

        args.putString(WarningDialogFragment.ARGUMENT_MESSAGE, message);

        dialog.setArguments(args);
        dialog.setCancelable(false);
        dialog.setListener(this);
        dialog.setButtonTextColor(systemBarColor);
        dialog.show(getSupportFragmentManager(), StorageWarningDialogFragment.class.getSimpleName());
    }

    /**
     * The dialog's OK button clears maxImagesWarningShown, so the next time the limit is hit the
     * warning can show again.
     */
    private void showMaxImagesDialog() {
        WarningDialogFragment dialog = new WarningDialogFragment();
        dialog.setArguments(buildMaxImagesDialogArgs());
        dialog.setCancelable(false);
        dialog.setButtonTextColor(systemBarColor);
        dialog.show(getSupportFragmentManager(), WarningDialogFragment.class.getSimpleName());
    }

    /**
     * Slides the overlay in or out over 375 ms and keeps scanAnimationState up to date. A show
     * request only acts from HIDDEN or SLIDING_OUT and a hide request only from VISIBLE or
     * SLIDING_IN, so repeated calls in the same direction do nothing. Any animation in progress is
     * cancelled first, so the new one starts from the current alpha and offset.
     */
    private void animateScanOverlay(boolean show) {
        if (!scanOverlayParams.isEnabledInGallery()) {
            return;
        }
        if (scanOverlayView != null) {
            if (show && (scanAnimationState.equals(ScanAnimationState.HIDDEN) || scanAnimationState.equals(ScanAnimationState.SLIDING_OUT))) {

                scanOverlayView.animate().cancel();
                scanAnimationState = ScanAnimationState.SLIDING_IN;
                scanOverlayView.animate()
                        .alpha(1f)
                        .translationY(0)
                        .setDuration(375)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                scanAnimationState = ScanAnimationState.VISIBLE;

                                // The action button becomes clickable only once the slide-in has
                                // finished.
                                if (actionButton != null) {
                                    actionButton.setClickable(true);
                                }
                            }
                        })
                        .start();
            } else if (!show && (scanAnimationState.equals(ScanAnimationState.VISIBLE) || scanAnimationState.equals(ScanAnimationState.SLIDING_IN))) {

                // The button is disabled at the start of the slide-out, so it cannot be tapped
                // while the overlay leaves.
                if (actionButton != null) {
                    actionButton.setClickable(false);
                }

                scanOverlayView.animate().cancel();
                scanAnimationState = ScanAnimationState.SLIDING_OUT;
                scanOverlayView.animate()
                        .alpha(0f)
                        .translationY(-scanOverlayView.getHeight())
                        .setDuration(375)
                        .setInterpolator(new FastOutSlowInInterpolator())
                        .setListener(new BaseAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                scanAnimationState = ScanAnimationState.HIDDEN;
                            }
                        })
                        .start();
            }
        }
    }

    /**
     * With low storage the selection is not processed; the warning is shown and the user has to
     * confirm again after dismissing it.
     */
    private void checkStorageThenConfirm() {
        if (StorageCapacityDetector.detectLowStorage(this, storageThresholdInMb)) {
            displayLowStorageWarning();
        } else {
            confirmSelection();
        }
    }

    /**
     * The megapixel setting becomes a pixel count, so 2.5 gives 2,500,000. If downsizing throws or
     * gives a missing or empty file, the original path is used.
     */
    private File downsizeImage(String path) {
        File downsizedFile;
        try {
            downsizedFile = imageFileHelper.downsizeImageToFitMegapixelRequirement(path, (int) (megaPixel * 1000000F));
            if (!isValidFile(downsizedFile)) {
                downsizedFile = new File(path);
            }
        } catch (Exception e) {
            Timber.e(e);
            downsizedFile = new File(path);
        }

        return downsizedFile;
    }

    /**
     * If the thumbnail cannot be saved, the downsized image itself serves as the thumbnail path.
     */
    private File saveThumbnail(File downsizedFile) {
        try {
            return imageFileHelper.saveThumbnailFile(downsizedFile.getAbsolutePath(), dpToPx(thumbnailSizeDp));
        } catch (SaveFileException e) {
            Timber.e(e);
            return downsizedFile;
        }
    }

    /**
     * An IllegalStateException from the default back handling is logged and the activity just
     * finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            Timber.e(e);
            finish();
        }
    }

    /**
     * The order matters: the permission check sets permissionRequested, intent params are read
     * before the toolbar and overlay use them, and setupRecyclerView finds the container that
     * setupScanOverlay adds to. The loader starts here only when no permission request is pending;
     * otherwise onPermissionResult starts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestStoragePermissionIfNeeded();
        loadStrings();

        lockPortraitOrientation();
        setContentView(R.layout.activity_gallery);

        readIntentParams();

        setupToolbar();
        selectedPaths.clear();
        setupRecyclerView();
        setupScanOverlay();

        imageFileHelper = new ImageFileHelper(getApplicationContext(), 0);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !permissionRequested) {
            initOrRestartLoader();
        }

        segmentTracker = new SegmentTracker(this);
    }

    /**
     * Queries external-storage images for id, date taken and file path, newest first. For any id
     * other than 0 the projection is empty, which means all columns.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        List<String> list = new ArrayList<>();

        if (id == 0) {
            list.add(MediaStore.Images.Media._ID);
            list.add(MediaStore.Images.Media.DATE_TAKEN);
            list.add(MediaStore.Images.Media.DATA);
        }

        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, list.toArray(new String[list.size()]), null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
    }

    /**
     * The Done item uses item id 286, which onOptionsItemSelected checks, and is always shown in
     * the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String title = getString(R.string.actionBarDone);
        int groupId = 21;
        int doneItemId = 286;
        MenuItem item = menu.add(groupId, doneItemId, 0, title);
        item.setTitle(ActionBarHelper.getColoredTextSuitableForActionBarTitle(title));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        safeDismissProgressDialog(progressDialog);
        super.onDestroy();
    }

    /**
     * Positions come from the grid's list; the ones before the sample count are sample entries and
     * go into the pair set. The return value is false when the pick was already in its set or the
     * position is out of range.
     */
    @Override
    public boolean onFileSelected(int pos) {
        if (pos < galleryImages.size()) {
            String path = galleryImages.get(pos).path;
            boolean added;
            if (isSampleItem(pos)) {
                added = selectedSamplePairs.add(new Pair<>(path, pos));
            } else {
                added = selectedPaths.add(path);
            }
            updateOverlayState();

            return added;
        }

        return false;
    }

    @Override
    public boolean onFileUnselected(int pos) {
        String path = galleryImages.get(pos).path;
        // Removal matches on the same (path, position) pair that onFileSelected stored, or on the
        // path for device photos.
        if (pos < galleryImages.size()) {
            boolean removed;
            if (isSampleItem(pos)) {
                Pair<String, Integer> samplePair = new Pair<>(path, pos);
                removed = selectedSamplePairs.remove(samplePair);
            } else {
                removed = selectedPaths.remove(path);
            }
            updateOverlayState();
            return removed;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Drops the reference so getPathAt returns null instead of reading a cursor the loader has
     * released.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 0:
                cursor = null;
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 286) {
            checkStorageThenConfirm();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("InlinedApi")
    private void onPermissionGranted() {
        requestStoragePermission();
    }

    /**
     * After a return from settings, the loader is retried only if permission was granted there;
     * the flag is cleared either way, so this happens once per visit.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (settingsReturnPending) {
            settingsReturnPending = false;

            if (hasPermissionToReadExternalStorage()) {
                initOrRestartLoader();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onUserAgreedToOpenSettings() {
        openDeviceSettings();
        settingsReturnPending = true;
    }

    /**
     * synchronized together with the static flag keeps two calls at nearly the same time from both
     * opening the warning.
     */
    public synchronized void showMaxImagesCountReachedWarning() {
        if (!maxImagesWarningShown) {
            maxImagesWarningShown = true;
            showMaxImagesDialog();
        }
    }

    /**
     * Three columns, where items of view type 1 take a whole row of three and every other item
     * takes one cell.
     */
    public void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerViewGallery);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = recyclerView.getAdapter().getItemViewType(position);
                // View type 1 spans the full row
                if (viewType == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }

        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        container = findViewById(R.id.container);
    }

    /**
     * Recomputes the remaining allowance from device picks only, then in SLIDE_IN mode hides the
     * overlay above the threshold and shows it at or below. For example, with an allowance of 10
     * and a threshold of 5, three picks leave 7 and hide it, while five picks leave 5 and show it.
     */
    private void updateOverlayState() {
        if (!scanOverlayParams.isEnabledInGallery() || scanOverlayView == null) {
            return;
        }

        int diff = maxImagesToTakeWithPlan - selectedPaths.size();
        updateRemainingLabel(diff);
        if (scanOverlayParams.getVisibility().equals(ScanVisibility.SLIDE_IN)) {
            if (diff > scanOverlayParams.getSlideInThreshold()) {
                animateScanOverlay(false);
            } else {
                animateScanOverlay(true);
            }
        }
    }

    private void closeCursor() {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
            cursor = null;
        }
    }

    /**
     * Reads the id at the current row, then the path, which moves back to the same row.
     */
    private GalleryImage createGalleryImage(int pos) {
        Integer id = cursor.getInt(idColumnIndex);
        String path = getPathAt(pos);
        return new GalleryImage(path, id);
    }

    /**
     * Sample images, when enabled, are decoded from resources, saved as files, and placed first in
     * the list, which isSampleItem depends on. A sample that fails to decode or save is skipped.
     * Device photos follow, and the cursor is always closed in the finally block, even when
     * reading fails part-way.
     */
    private void loadGalleryImages() {
        if (cursor.getCount() > 0) {
            galleryImages = new ArrayList<>();

            if (showSampleImages) {
                int[] sampleImagesIdList = sampleImages.getSampleImages();

                for (int resId : sampleImagesIdList) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);

                        // The saved file's URI is turned into a plain path by removing the file
                        // scheme prefix, the same form the cursor's DATA column gives.
                        String path = imageFileHelper.createResultFileFromData(bitmap, null).imagePath.toString().replace("file://", "");
                        GalleryImage image = new GalleryImage(path, null);
                        galleryImages.add(image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                loadImagesFromCursor();
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                closeCursor();
            }

            setupAdapter();
        }
    }

    /**
     * Storage is checked on every delivery, even a null cursor, so the warning can appear as soon
     * as the gallery loads.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (StorageCapacityDetector.detectLowStorage(this, storageThresholdInMb)) {
            displayLowStorageWarning();
        }

        if (data == null) {
            return;
        }

        if (loader.getId() == 0) {
            handleCursor(data);
        }
    }

    /**
     * The adapter gets its own ImageFileHelper built from the activity context, separate from the
     * one used to process results.
     */
    private void setupAdapter() {
        GalleryRecyclerViewAdapter adapter = new GalleryRecyclerViewAdapter(galleryImages, colorScheme.checkMark, new ImageFileHelper(this), showSampleImages, blurImages);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Converts dp to pixels with the 160 dpi baseline, cutting off any fraction; for example 48 dp
     * at 480 dpi gives 48 × 3 = 144 px.
     */
    private int dpToPx(float dp) {
        return (int) ((dp) * ((getResources().getDisplayMetrics().densityDpi) / 160f));
    }

    /**
     * Loads the thumbnail for one position on whatever thread runs it, then posts the bitmap to
     * the main thread; weak references keep the view and the helper from being held alive by
     * queued work.
     */
    public static class LoadBitmapRunnable implements Runnable {
        private int pos;
        private WeakReference<SquareImageView> imageViewRef;
        private WeakReference<ImageFileHelper> helperRef;

        public LoadBitmapRunnable(int pos, WeakReference<ImageFileHelper> helperRef, WeakReference<SquareImageView> imageViewRef) {
            this.pos = pos;
            this.imageViewRef = imageViewRef;
            this.helperRef = helperRef;
        }

        @Override
        public void run() {
            ImageFileHelper helper = helperRef.get();
            Bitmap thumbnailBitmap = helper.getThumbnailBitmap(pos);
            if (thumbnailBitmap != null) {
                new Handler(Looper.getMainLooper()).post(new SetBitmapToImageViewRunnable(thumbnailBitmap, imageViewRef));
            }
        }
    }

    /**
     * Runs on the main looper and sets the bitmap only if the image view has not been
     * garbage-collected in the meantime.
     */
    public static class SetBitmapToImageViewRunnable implements Runnable {
        private Bitmap bitmap;
        private WeakReference<SquareImageView> imageViewRef;

        public SetBitmapToImageViewRunnable(Bitmap bitmap, WeakReference<SquareImageView> imageViewRef) {
            this.bitmap = bitmap;
            this.imageViewRef = imageViewRef;
        }

        @Override
        public void run() {
            if (imageViewRef.get() != null) {
                imageViewRef.get().setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Hops to the UI thread because it is called from the executor. It reuses the launching intent
     * as the result data, with device files, sample files, the gallery source, the action-button
     * flag and the image type, then sets result code 2 and finishes. The list casts work because
     * every caller passes an ArrayList.
     */
    private void returnSelectedFiles(final List<ResultFile> files, final List<SampleReceiptResultFile> sampleFiles) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                safeDismissProgressDialog(progressDialog);

                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("onetap_camera_selected_files", (ArrayList<? extends Parcelable>) files);
                intent.putParcelableArrayListExtra("onetap_camera_selected_sample_files", (ArrayList<? extends Parcelable>) sampleFiles);
                intent.putExtra("onetap_camera_source", ResultFileSource.GALLERY);
                intent.putExtra("onetap_camera_tapped_unlimited", actionButtonTapped);
                intent.putExtra("onetap_camera_image_type", imageType);
                setResult(2, intent);
                finish();
                actionButtonTapped = false;
            }
        });
    }

    private boolean isValidFile(File downsizedFile) {
        return downsizedFile.exists() && downsizedFile.length() > 0;
    }

    public boolean isItemSelected(int position) {
        return selectedPositions.get(position);
    }

    /**
     * Samples fill the first positions of the list, so with three sample images positions 0 to 2
     * are samples.
     */
    private boolean isSampleItem(int pos) {
        return showSampleImages && pos < sampleImages.getSampleImages().length;
    }

    private void setSubtitle(String subTitle) {
        actionBar.setSubtitle(subTitle);
    }

    /**
     * The subtitle counts both device and sample picks, unlike the remaining-allowance count.
     */
    private void updateSubtitle() {
        setSubtitle(getString(R.string.selected, selectedPaths.size() + selectedSamplePairs.size()));
    }

    private void lockPortraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getImageCount() {
        return selectedPaths.size();
    }

    /**
     * Compares device picks against the smaller of the two caps; with a pick limit of 20 and a
     * plan allowance of 5, the limit is reached at 5 picks.
     */
    @Override
    public boolean maxImagesReached() {
        return selectedPaths.size() >= maxImagesToPick || selectedPaths.size() >= maxImagesToTakeWithPlan;
    }

    private void updateProgressValue(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void onSeenLowStorageWarning() {
        lowStorageWarningShown = false;
    }

    /**
     * A simple OK-only warning dialog whose button colors can be set and whose OK button re-arms
     * the activity's max-images warning.
     */
    public static class WarningDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

        public static final String ARGUMENT_TITLE = "title";
        public static final String ARGUMENT_MESSAGE = "message";

        String title = "";
        String message = "";
        Integer buttonColor = null;

        private void loadArguments() {
            if (getArguments() != null) {
                if (getArguments().containsKey(ARGUMENT_TITLE)) {
                    title = getArguments().getString(ARGUMENT_TITLE);
                }

                if (getArguments().containsKey(ARGUMENT_MESSAGE)) {
                    message = getArguments().getString(ARGUMENT_MESSAGE);
                }
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            loadArguments();

            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            maxImagesWarningShown = false;
                        }
                    })
                    .create();

            alertDialog.setOnShowListener(this);

            return alertDialog;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // Without a color set, the dialog keeps its default button colors.
            if (buttonColor == null) {
                return;
            }

            AlertDialog alertDialog = (AlertDialog) getDialog();

            final Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(buttonColor);

            final Button neutralButton = alertDialog.getButton(Dialog.BUTTON_NEUTRAL);
            neutralButton.setTextColor(buttonColor);

            final Button negativeButton = alertDialog.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(buttonColor);
        }

        /**
         * Commits with commitAllowingStateLoss, so showing the dialog after the activity's state
         * has been saved does not throw as a normal commit would.
         */
        @Override
        public void show(FragmentManager manager, String tag) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }

        public void setButtonTextColor(int color) {
            buttonColor = color;
        }
    }
}
