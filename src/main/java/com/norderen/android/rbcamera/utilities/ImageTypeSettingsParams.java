/*
 * Holds camera display settings and carries them between Android components as a Parcelable: a
 * color scheme, two sets of camera modes and a gallery title. The nested Builder fills one
 * instance through chained calls and returns that same instance from build. Writing and reading
 * the parcel must keep the same field order, since the parcel carries no field names.
 */
package com.norderen.android.rbcamera.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.camera.modes.CameraMode;

import java.util.EnumSet;

/**
 * Basic setting parameters for the camera, created with {@link Builder}.
 */
public class ImageTypeSettingsParams implements Parcelable {

    /**
     * Defaults: no modes hidden or disabled, and no gallery title (null).
     */
    public ColorScheme colorScheme = OneTapCamera.DefaultValues.COLOR_SCHEME;
    public EnumSet<CameraMode> hiddenCameraModes = EnumSet.noneOf(CameraMode.class);
    public EnumSet<CameraMode> disabledCameraModes = EnumSet.noneOf(CameraMode.class);

    public String galleryTitle;

    public ImageTypeSettingsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum and both EnumSets go through Java serialization, and this order must match the
        // reading constructor below.
        dest.writeSerializable(colorScheme);
        dest.writeSerializable(hiddenCameraModes);
        dest.writeSerializable(disabledCameraModes);
        dest.writeString(galleryTitle);
    }

    public ImageTypeSettingsParams(Parcel parcel) {
        colorScheme = (ColorScheme) parcel.readSerializable();
        // Unchecked cast: the parcel returns whatever set was written at this position.
        hiddenCameraModes = (EnumSet<CameraMode>) parcel.readSerializable();
        disabledCameraModes = (EnumSet<CameraMode>) parcel.readSerializable();
        galleryTitle = parcel.readString();
    }

    public static final Creator<ImageTypeSettingsParams> CREATOR = new Creator<ImageTypeSettingsParams>() {
        @Override
        public ImageTypeSettingsParams createFromParcel(Parcel source) {
            return new ImageTypeSettingsParams(source);
        }

        @Override
        public ImageTypeSettingsParams[] newArray(int size) {
            return new ImageTypeSettingsParams[size];
        }
    };

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public EnumSet<CameraMode> getDisabledCameraModes() {
        return disabledCameraModes;
    }

    public String getGalleryTitle() {
        return galleryTitle;
    }

    public EnumSet<CameraMode> getHiddenCameraModes() {
        return hiddenCameraModes;
    }

    /**
     * Use this to create an instance of {@link ImageTypeSettingsParams}.
     */
    public static class Builder {

        /**
         * build returns this very object, so builder calls made after build still change the
         * returned settings.
         */
        public ImageTypeSettingsParams settings = new ImageTypeSettingsParams();

        public Builder withColorScheme(ColorScheme colorScheme) {
            settings.colorScheme = colorScheme;
            return this;
        }

        /**
         * Rejects a set as large as CameraMode's value count, meaning one holding every mode; an
         * empty set is accepted. The set is stored by reference, not copied.
         */
        public Builder hideModes(EnumSet<CameraMode> hiddenCameraModes) {
            if (hiddenCameraModes.size() == CameraMode.values().length) {
                throw new IllegalStateException("There should be at least 1 CameraMode enabled");
            }
            settings.hiddenCameraModes = hiddenCameraModes;
            return this;
        }

        /**
         * Same rule as hideModes, checked only against this set and not combined with the hidden
         * modes.
         */
        public Builder disableModes(EnumSet<CameraMode> disabledCameraModes) {
            if (disabledCameraModes.size() == CameraMode.values().length) {
                throw new IllegalStateException("There should be at least 1 CameraMode enabled");
            }
            settings.disabledCameraModes = disabledCameraModes;
            return this;
        }

        public Builder withGalleryTitle(String title) {
            settings.galleryTitle = title;
            return this;
        }

        public ImageTypeSettingsParams build() {
            return settings;
        }
    }
}
