/*
 * Bundles the settings of one camera or gallery session into a Parcelable Params and starts the
 * screen that reads them. A caller creates Params, changes fields directly or through its chaining
 * setters, then hands it to Builder. Builder puts it in the intent under onetap_camera_params and
 * starts the activity for a result. The parcel layout is fixed jointly by writeToParcel and the
 * Parcel constructor, so the two must always change in step. DefaultValues keeps mutable static
 * defaults outside Params, so they are never written into the parcel.
 */
package com.norderen.android.rbcamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.LayoutRes;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.gallery.GalleryActivity;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

/**
 * Entry point of the camera module. The caller fills {@link Params} and starts the camera or the
 * gallery with {@link Builder}; the files come back in onActivityResult with result code 2
 * (success) or 3 (failure), as extras of the returned intent:
 * onetap_camera_selected_files (ArrayList of ResultFile), onetap_camera_selected_sample_files
 * (ArrayList of SampleReceiptResultFile, gallery only), onetap_camera_source (ResultFileSource),
 * onetap_camera_tapped_unlimited, onetap_camera_tapped_action_over_disabled_modes,
 * onetap_camera_image_type (ImageType) and onetap_camera_failure_message (code 3).
 */
public class OneTapCamera {

    /**
     * Values used when the caller sets nothing else.
     */
    public static class DefaultValues {
        /**
         * Public and not final, so any code in the process can reassign it; whatever reads it
         * afterwards sees the new value.
         */
        public static ColorScheme COLOR_SCHEME = ColorScheme.MODERN;

        public static class ScanOverlay {
            @LayoutRes
            public static int LAYOUT_RES_ID = R.layout.scan_overlay;
            public static ScanVisibility SCAN_VISIBILITY = ScanVisibility.PINNED;
        }
    }

    /**
     * Settings of one camera or gallery session. Travels as the extra onetap_camera_params.
     */
    public static class Params implements Parcelable {
        /**
         * Each Params starts with its own overlay settings object; withScanOverlayParams replaces
         * the reference rather than copying into it.
         */
        public ScanOverlayParams scanOverlayParams = new ScanOverlayParams();
        public int maxImagesToTake = 10;
        /**
         * Integer.MAX_VALUE by default, a value no int count can exceed.
         */
        public int maxImagesToTakeWithCurrentPlan = Integer.MAX_VALUE;
        public int maxImagesForDoubleSidedMode = 2;
        public int maxImagesForCombineMode = 10;
        public int maxImagesToPick = 10;
        public int thumbnailSizeInDp = 100;
        /**
         * Set by compressImagesWithQuality, which makes no range check.
         */
        public int quality = 80;
        public int actionBarColor = Color.BLACK;
        public int systemBarColor = Color.BLACK;
        public float megaPixel = 2f;
        public float storageThresholdInMb = 50f;
        public boolean playDeletionSound = true;
        public boolean allowOverlays = true;
        public boolean showInfoButton = true;
        /**
         * The booleans without an initializer start as false.
         */
        public boolean removeIconFromMultiShotButton;
        public boolean flashOverlaysWhenSwitchingModes = true;
        public boolean backupToDevicePicturesDir;
        public boolean imageTypeSwitcher;
        public boolean appendLocation;
        public boolean showSampleImages;
        public boolean blurImages;
        public ReturnPolicy returnPolicy = ReturnPolicy.STITCHED;
        public CameraMode launchInCameraMode = CameraMode.SINGLE_SHOT;
        public ImageType imageType = ImageType.EXPENSE;
        public ImageTypeSettingsParams imageTypeIncomeSettings = new ImageTypeSettingsParams();
        public ImageTypeSettingsParams imageTypeExpenseSettings = new ImageTypeSettingsParams();
        public SampleImages sampleImages = SampleImages.DEFAULT;

        /**
         * Keeps every field initializer's default value.
         */
        public Params() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them.
         */
        public Params(Parcel in) {
            // Field initializers run first and each read then overwrites one field, so a parcel
            // written by writeToParcel restores them all; the class loader lets readParcelable
            // find the nested type's CREATOR.
            scanOverlayParams = in.readParcelable(ScanOverlayParams.class.getClassLoader());
            maxImagesToTake = in.readInt();
            maxImagesToTakeWithCurrentPlan = in.readInt();
            maxImagesForDoubleSidedMode = in.readInt();
            maxImagesForCombineMode = in.readInt();
            maxImagesToPick = in.readInt();
            thumbnailSizeInDp = in.readInt();
            quality = in.readInt();
            actionBarColor = in.readInt();
            systemBarColor = in.readInt();
            megaPixel = in.readFloat();
            storageThresholdInMb = in.readFloat();
            // The ten flags arrive as one array, and indices 0 to 9 must match the array order in
            // writeToParcel; adding a flag anywhere but the end of only one of the two shifts
            // every later value.
            boolean[] flags = in.createBooleanArray();
            playDeletionSound = flags[0];
            allowOverlays = flags[1];
            showInfoButton = flags[2];
            removeIconFromMultiShotButton = flags[3];
            flashOverlaysWhenSwitchingModes = flags[4];
            backupToDevicePicturesDir = flags[5];
            imageTypeSwitcher = flags[6];
            appendLocation = flags[7];
            showSampleImages = flags[8];
            blurImages = flags[9];
            // readSerializable returns Object, so each cast must name the enum written at the same
            // position, or it throws ClassCastException.
            returnPolicy = (ReturnPolicy) in.readSerializable();
            launchInCameraMode = (CameraMode) in.readSerializable();
            imageType = (ImageType) in.readSerializable();
            imageTypeIncomeSettings = in.readParcelable(ImageTypeSettingsParams.class.getClassLoader());
            imageTypeExpenseSettings = in.readParcelable(ImageTypeSettingsParams.class.getClassLoader());
            sampleImages = (SampleImages) in.readSerializable();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in exactly the order the Parcel constructor reads.
            dest.writeParcelable(scanOverlayParams, flags);
            dest.writeInt(maxImagesToTake);
            dest.writeInt(maxImagesToTakeWithCurrentPlan);
            dest.writeInt(maxImagesForDoubleSidedMode);
            dest.writeInt(maxImagesForCombineMode);
            dest.writeInt(maxImagesToPick);
            dest.writeInt(thumbnailSizeInDp);
            dest.writeInt(quality);
            dest.writeInt(actionBarColor);
            dest.writeInt(systemBarColor);
            dest.writeFloat(megaPixel);
            dest.writeFloat(storageThresholdInMb);
            // The booleans travel packed in one array; a default Params writes {true, true, true,
            // false, true, false, false, false, false, false}.
            dest.writeBooleanArray(new boolean[]{playDeletionSound, allowOverlays, showInfoButton,
                    removeIconFromMultiShotButton, flashOverlaysWhenSwitchingModes, backupToDevicePicturesDir,
                    imageTypeSwitcher, appendLocation, showSampleImages, blurImages});
            dest.writeSerializable(returnPolicy);
            dest.writeSerializable(launchInCameraMode);
            dest.writeSerializable(imageType);
            dest.writeParcelable(imageTypeIncomeSettings, flags);
            dest.writeParcelable(imageTypeExpenseSettings, flags);
            dest.writeSerializable(sampleImages);
        }

        /**
         * The platform looks up this public static CREATOR field to rebuild Params from the intent
         * extra.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        /**
         * Each setter returns this so calls chain, e.g. new
         * Params().compressImagesWithQuality(90).selectImagesFromGalleryUpTo(5); fields without a
         * setter are assigned directly.
         */
        public Params compressImagesWithQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Params selectImagesFromGalleryUpTo(int maxImagesToPick) {
            this.maxImagesToPick = maxImagesToPick;
            return this;
        }

        /**
         * Stores the given object itself, so later changes to it also change these Params.
         */
        public Params withScanOverlayParams(ScanOverlayParams scanOverlayParams) {
            this.scanOverlayParams = scanOverlayParams;
            return this;
        }

        public Params playDeletionSound(boolean playDeletionSound) {
            this.playDeletionSound = playDeletionSound;
            return this;
        }

        public Params imageType(ImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        public Params imageTypeExpenseSettings(ImageTypeSettingsParams imageTypeExpenseSettings) {
            this.imageTypeExpenseSettings = imageTypeExpenseSettings;
            return this;
        }

        public Params withDoubleSidedReturnPolicy(ReturnPolicy returnPolicy) {
            this.returnPolicy = returnPolicy;
            return this;
        }

        /**
         * Takes a colour int such as the default Color.BLACK, not a colour resource id.
         */
        public Params colorActionBar(int actionBarColor) {
            this.actionBarColor = actionBarColor;
            return this;
        }

        public Params colorSystemBar(int systemBarColor) {
            this.systemBarColor = systemBarColor;
            return this;
        }
    }

    /**
     * Starts the camera or the gallery for a result in the given activity.
     */
    public static class Builder {
        /**
         * Intents are started from this activity, so the results arrive in its onActivityResult.
         */
        public Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * requestCode comes back with the result, letting the caller tell a camera result from a
         * gallery result.
         */
        public void openCamera(int requestCode, Params params) {
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra("onetap_camera_params", params);
            activity.startActivityForResult(intent, requestCode);
        }

        public void openGallery(int requestCode, Params params) {
            Intent intent = new Intent(activity, GalleryActivity.class);
            intent.putExtra("onetap_camera_params", params);
            // True only when the launching activity is a CameraActivity, so the gallery knows
            // whether it was opened from inside the camera screen.
            intent.putExtra("coming_from_onetap_camera", activity instanceof CameraActivity);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
