/*
 * Runs the runtime permission flows for the camera (together with fine location) and for reading
 * external storage. When the platform says a rationale is due, it shows a dialog first; otherwise
 * it calls requestPermissions directly. The checkingForPermissions flag is set when a flow starts,
 * so a storage request that arrives during a camera check only raises
 * queueGalleryPermissionPromptAfterCameraPermission and opens no second prompt. Rationale dialogs
 * are AlertDialogFragment instances whose Allow button ends in
 * onUserAgreedToReviewPermissionPromptAgain, which issues the request again with the same code.
 * The rationale-shown flags live in the default SharedPreferences, and the dialog texts are loaded
 * in onCreate, so flows must start after it.
 */
package com.norderen.android.rbcamera.permissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norderen.android.rbcamera.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsAwareActivity extends AppCompatActivity implements UserAgreedToGrantPermissionsListener {
    /**
     * The two codes let permission results tell the camera flow, which also carries the fine
     * location request, apart from the storage flow.
     */
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 153;
    public static final int GALLERY_PERMISSION_REQUEST_CODE = 154;
    public static final String SHARED_PREFERENCES_LOCATION_APPENDING_ALLOWED = "locationAppendingAllowed";
    /**
     * Strings
     */
    public String cameraPermissionTitle;
    public String cameraPermissionMessage;
    public String galleryPermissionTitle;
    public String galleryPermissionMessage;
    public String locationPermissionTitle;
    public String locationPermissionMessage;
    /**
     * Booleans required to handle 2 permission prompts for camera grant and gallery grant
     * one after the other
     */
    public boolean queueGalleryPermissionPromptAfterCameraPermission = false;
    /**
     * True from the start of a camera or storage check. Cleared here only when nothing needs
     * requesting, settings are opened or the camera rationale dialog is cancelled.
     */
    public boolean checkingForPermissions;

    /**
     * Creates the arguments for a permission dialog
     */
    public final Bundle createPermissionArguments(String permissionTitle, String permissionMessage) {
        // Only the title and message go in here; callers add the permission array and request
        // code, so a recreated dialog can still request them.
        Bundle arguments = new Bundle();
        arguments.putString(AlertDialogFragment.ARGUMENT_TITLE, permissionTitle);
        arguments.putString(AlertDialogFragment.ARGUMENT_MESSAGE, permissionMessage);
        return arguments;
    }

    /**
     * Gallery Permission Request
     */
    @SuppressLint("NewApi")
    public void askForPermissionToReadExternalStorage() {
        // While another check runs, no dialog or request is made here; only the queue flag is
        // raised, and checkingForPermissions keeps its value.
        if (checkingForPermissions) {
            //queue prompt after the other permission
            queueGalleryPermissionPromptAfterCameraPermission = true;
        } else {
            //set it now directly
            checkingForPermissions = true;
            // The platform reports true when the user denied this permission before without
            // choosing not to be asked again, so the rationale comes first in that case. This
            // method has no SDK check of its own, and these calls exist from API 23.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //we need to show a dialog
                showGalleryPermissionRequestDialog();
            } else {
                //just request it directly
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Helper functions
     */
    public final void loadPermissionStrings() {
        // getString needs the activity's resources, so this runs from onCreate; until then all six
        // texts are null, and a dialog built earlier would get null texts.
        cameraPermissionTitle = getString(R.string.cameraPermissionTitle);
        cameraPermissionMessage = getString(R.string.cameraPermissionMessage);
        galleryPermissionTitle = getString(R.string.galleryPermissionTitle);
        galleryPermissionMessage = getString(R.string.galleryPermissionMessage);
        locationPermissionTitle = getString(R.string.locationPermissionTitle);
        locationPermissionMessage = getString(R.string.locationPermissionMessage);
    }

    /**
     * Only the tag "cameraRequestDialog" records the camera rationale as shown; the gallery dialog
     * writes its own flag in showGalleryPermissionRequestDialog before calling this.
     */
    public final void showPermissionDialog(Bundle arguments, String tag, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Marks the camera rationale as shown only for the camera dialog.
        if ("cameraRequestDialog".equals(tag))
            setCameraRationaleShownAlready();
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(arguments);
        // A back press or an outside touch closes the dialog without running either button
        // listener, so in that case the camera Cancel handler that clears checkingForPermissions
        // does not run.
        dialog.setCancelable(true);
        dialog.setListeners(positiveListener, negativeListener);
        // show is overridden below to commit with state loss allowed, so this call also works
        // after the activity has saved its state.
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Camera Permission Request
     */
    @SuppressLint("NewApi")
    public void checkForCameraPermissions() {
        // Before API 23, permissions are granted at install, so nothing is checked and
        // checkingForPermissions keeps its value.
        if (!isMarshmallowOrNewer())
            return;

        // The flag is set before any branch, so a storage request made during this check is queued
        // rather than prompted.
        checkingForPermissions = true;
        List<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The rationale path returns before location is looked at. For example, if the camera
            // was denied once and location is not granted, only the camera dialog appears;
            // location is not requested in this call, because Allow re-requests only the camera.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                //explicitly ask for the rationale! Create an alert dialog

                // set listeners
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onUserAgreedToReviewPermissionPromptAgain(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
                    }
                };

                // Cancel dismisses the dialog and ends the current check.
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        checkingForPermissions = false;
                    }
                };

                Bundle arguments = createPermissionArguments(cameraPermissionTitle, cameraPermissionMessage);
                // The permission and code also go into the arguments, so a recreated fragment,
                // whose listener fields are gone, can still request the camera again.
                arguments.putStringArray(AlertDialogFragment.ARGUMENT_PERMISSIONS, new String[]{Manifest.permission.CAMERA});
                arguments.putInt(AlertDialogFragment.ARGUMENT_REQUEST_CODE, CAMERA_PERMISSIONS_REQUEST_CODE);
                showPermissionDialog(arguments, "cameraRequestDialog", positiveListener, negativeListener);
                return;
            } else {
                permissions.add(Manifest.permission.CAMERA);
            }
        }

        // Fine location is requested under the camera code even when the camera is already
        // granted. For example, with the camera granted and location missing, the request holds
        // just ACCESS_FINE_LOCATION with code 153.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            // Nothing is missing, so no prompt is shown and no result will arrive; the check ends
            // here.
            checkingForPermissions = false;
        }
    }

    public boolean hasPermissionToReadExternalStorage() {
        // Before API 23 this returns true without asking the system.
        return (!isMarshmallowOrNewer()) || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean isCameraRationaleShownAlready() {
        // Reads the flag that showPermissionDialog writes for the camera dialog; it is false until
        // then.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("cameraRationaleAlreadyShown", false);
    }

    public boolean isGalleryRationaleShownAlready() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("galleryRationaleAlreadyShown", false);
    }

    /**
     * LifeCycle Callbacks
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Strings load right after super.onCreate, so a subclass that calls super first and then
        // starts a check finds them filled.
        loadPermissionStrings();
    }

    public void openDeviceSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Opening settings ends the current check here, since no permission result will arrive for
        // it.
        checkingForPermissions = false;
    }

    /**
     * Permission Requests have been shown already, use this method to be able to decide if we
     * show the rationale dialog or not, depending on if it's shown already before or not.
     */
    public void setCameraRationaleShownAlready() {
        // apply writes to disk in the background, but later reads through the same preferences see
        // true at once.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("cameraRationaleAlreadyShown", true).apply();
    }

    public void setGalleryRationaleShownAlready() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("galleryRationaleAlreadyShown", true).apply();
    }

    public void showGalleryPermissionRequestDialog() {
        // The flag is written before the dialog is added, so it counts as shown even if the
        // fragment transaction is later lost.
        setGalleryRationaleShownAlready();

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onUserAgreedToReviewPermissionPromptAgain(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, GALLERY_PERMISSION_REQUEST_CODE);
            }
        };

        // With no negative listener, Cancel only dismisses, and checkingForPermissions stays true
        // after this dialog.
        DialogInterface.OnClickListener negativeListener = null;

        Bundle arguments = createPermissionArguments(galleryPermissionTitle, galleryPermissionMessage);
        arguments.putStringArray(AlertDialogFragment.ARGUMENT_PERMISSIONS, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        arguments.putInt(AlertDialogFragment.ARGUMENT_REQUEST_CODE, GALLERY_PERMISSION_REQUEST_CODE);
        showPermissionDialog(arguments, "galleryRequestDialog", positiveListener, negativeListener);
    }

    public boolean isMarshmallowOrNewer() {
        // Build.VERSION_CODES.M is API 23, the first level with runtime permissions.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Also called by the dialogs' Allow buttons. The result arrives in the activity's
     * onRequestPermissionsResult with the same request code; no SDK check is made here.
     */
    @SuppressLint("NewApi")
    @Override
    public void onUserAgreedToReviewPermissionPromptAgain(String[] permissions, int requestCode) {
        //reshow the permission prompt again
        requestPermissions(permissions, requestCode);
    }

    /**
     * Helper methods
     */
    public void safeDismissProgressDialog(ProgressDialog progressDialog) {
        // A null dialog is ignored, so callers may pass one that was never created.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * The listeners are plain fields, not arguments. After the fragment is recreated they are
     * null; Allow then requests the permissions kept in the arguments, and Cancel only dismisses.
     */
    public static class AlertDialogFragment extends DialogFragment {
        /**
         * These are plain fields set through setListeners before show; they are not saved, so they
         * are null once the fragment is recreated.
         */
        public DialogInterface.OnClickListener positiveListener, negativeListener;

        /**
         * Arguments
         */
        public static final String ARGUMENT_TITLE = "permissionTitle";
        public static final String ARGUMENT_MESSAGE = "permissionMessage";
        public static final String ARGUMENT_PERMISSIONS = "permissionNames";
        public static final String ARGUMENT_REQUEST_CODE = "permissionRequestCode";

        /**
         * Variables for dialog content
         */
        public String title = "";
        public String message = "";
        /**
         * These are null and 0 when the arguments lack them, and then no fallback Allow action is
         * built.
         */
        public String[] permissions;
        public int requestCode;

        /**
         * Title and message keep their empty defaults when absent, while permissions and
         * requestCode are always read and become null and 0 when missing.
         */
        public final void readArguments() {
            if (getArguments() != null) {
                if (getArguments().containsKey(ARGUMENT_TITLE)) {
                    this.title = getArguments().getString(ARGUMENT_TITLE);
                }
                if (getArguments().containsKey(ARGUMENT_MESSAGE)) {
                    this.message = getArguments().getString(ARGUMENT_MESSAGE);
                }
                this.permissions = getArguments().getStringArray(ARGUMENT_PERMISSIONS);
                this.requestCode = getArguments().getInt(ARGUMENT_REQUEST_CODE);
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            readArguments();
            // The fallback only replaces a missing positive listener, and only when permissions
            // are known. It asks the hosting activity, if that activity implements
            // UserAgreedToGrantPermissionsListener, to request them again; otherwise the tap only
            // dismisses.
            if (positiveListener == null && permissions != null) {
                positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() instanceof UserAgreedToGrantPermissionsListener) {
                            ((UserAgreedToGrantPermissionsListener) getActivity()).onUserAgreedToReviewPermissionPromptAgain(permissions, requestCode);
                        }
                    }
                };
            }
            // A button with a null listener is still shown, and tapping it only dismisses the
            // dialog.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.allow, positiveListener)
                    .setNegativeButton(android.R.string.cancel, negativeListener)
                    .create();
        }

        /**
         * Must be called before show, because onCreateDialog builds the buttons from these fields.
         */
        public void setListeners(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
            this.positiveListener = positiveListener;
            this.negativeListener = negativeListener;
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Committing with state loss allowed avoids an exception when this is shown after the
            // activity saved its state, but the dialog may then be missing after a restore.
            ft.commitAllowingStateLoss();
        }
    }
}
