package com.norderen.android.rbcamera.utilities.scanoverlay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.norderen.android.rbcamera.OneTapCamera;

/**
 * This DTO class holds parameters connected with the display of the scan overlay.
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public class ScanOverlayParams implements Parcelable {

	/**
	 * Builder for DTO class.
	 */

	public static class Builder {

		/**
		 * The builder fills this one instance in place and build() hands out that same object.
		 * Setters called after build() therefore still change the returned params, and calling
		 * build() twice yields one shared instance, not two.
		 */
		public ScanOverlayParams params = new ScanOverlayParams();


		/**
		 * Sets whether the scan action button is visible. Default is {@code true}.
		 *
		 * @param actionButtonVisible To set the button visible or not.
		 * @return {@code this}
		 */

		public Builder actionButtonVisible(boolean actionButtonVisible) {
			// The static setter's return value is dropped; the builder returns itself so calls can
			// be chained.
			setActionButtonVisible(params, actionButtonVisible);
			return this;
		}

		/**
		 * Allows setting string resource id for the action shown over disabled modes.
		 *
		 * @param actionText String resource id for the action over disabled modes.
		 * @return {@code this}
		 */

		public Builder actionOverDisabledModes(@StringRes int actionText) {
			setActionOverDisabledModes(params, actionText);
			return this;
		}

		/**
		 * Allows setting string resource id for the action button text.
		 *
		 * @param actionText String resource id for action button text.
		 * @return {@code this}
		 */

		public Builder actionText(@StringRes int actionText) {
			setActionTextResId(params, actionText);
			return this;
		}

		/**
		 * Returns the DTO instance with values set on this {@link Builder} instance.
		 *
		 * @return The DTO instance.
		 */

		public ScanOverlayParams build() {
			return params;
		}

		/**
		 * Sets whether the scan overlay is enabled in camera.
		 *
		 * @param enabledInCamera Set to {@code true} if scan part is enabled in camera.
		 * @return {@code this}
		 */

		public Builder enableInCamera(boolean enabledInCamera) {
			setEnabledInCamera(params, enabledInCamera);
			return this;
		}

		/**
		 * Sets whether the scan overlay is enabled in gallery.
		 *
		 * @param enabledInGallery Set to {@code true} if scan part is enabled in gallery.
		 * @return {@code this}
		 */

		public Builder enableInGallery(boolean enabledInGallery) {
			setEnabledInGallery(params, enabledInGallery);
			return this;
		}

		/**
		 * Allows setting string resource id for the label shown over disabled modes.
		 *
		 * @param labelPluralsText String resource id for label text.
		 * @return {@code this}
		 */

		public Builder labelOverDisabledModes(@StringRes int labelPluralsText) {
			setLabelOverDisabledModes(params, labelPluralsText);
			return this;
		}

		/**
		 * Allows setting custom plurals message for the label.
		 *
		 * @param labelPluralsText Plurals resource id for label text.
		 * @return {@code this}
		 */

		public Builder labelPluralsText(@PluralsRes int labelPluralsText) {
			setLabelPluralsResId(params, labelPluralsText);
			return this;
		}

		/**
		 * Sets the layout resource id used as scan overlay.
		 *
		 * @param layoutResId Layout resource id.
		 * @return {@code this}
		 */

		public Builder layout(@LayoutRes int layoutResId) {
			setLayoutResId(params, layoutResId);
			return this;
		}

		/**
		 * Sets the slide-in threshold used with {@link ScanVisibility#SLIDE_IN}.
		 *
		 * @param slideInThreshold Slide-in threshold.
		 * @return {@code this}
		 */

		public Builder slideInThreshold(int slideInThreshold) {
			setSlideInThreshold(params, slideInThreshold);
			return this;
		}

		/**
		 * Sets visibility for the scan overlay, one of {@link ScanVisibility#PINNED} or
		 * {@link ScanVisibility#SLIDE_IN} or {@link ScanVisibility#GONE}.
		 *
		 * @param visibility Visibility for the scan overlay.
		 * @return {@code this}
		 */

		public Builder visibility(ScanVisibility visibility) {
			setVisibility(params, visibility);
			return this;
		}
	}

	/**
	 * {@code true} if the scan action button should be visible.
	 */

	public boolean actionButtonVisible;

	/**
	 * String resource id for the action over disabled modes.
	 */

	@StringRes
	public int actionOverDisabledModes;

	/**
	 * String resource id for action button text.
	 */

	@StringRes
	public int actionTextResId;

	/**
	 * Determines whether the scan overlay is enabled in camera.
	 */

	public boolean enabledInCamera;

	/**
	 * Determines whether the scan overlay is enabled in gallery.
	 */

	public boolean enabledInGallery;

	/**
	 * String resource id for the label over disabled modes.
	 */

	@StringRes
	public int labelOverDisabledModes;

	/**
	 * Plurals resource id for the label.
	 */

	@PluralsRes
	public int labelPluralsResId;

	/**
	 * Resource id of the layout used as scan overlay.
	 */

	@LayoutRes
	public int layoutResId = OneTapCamera.DefaultValues.ScanOverlay.LAYOUT_RES_ID;

	/**
	 * Slide-in threshold used with {@code SLIDE_IN} visibility.
	 */

	public int slideInThreshold;

	/**
	 * Visibility for scan overlay, one of {@link ScanVisibility#PINNED} or
	 * {@link ScanVisibility#SLIDE_IN} or {@link ScanVisibility#GONE}.
	 */

	public ScanVisibility visibility;

	/**
	 * Creates instance with default values:<br>
	 * <ul>
	 * <li>actionButtonVisible - {@code true}</li>
	 * <li>actionOverDisabledModes - {@code 0}</li>
	 * <li>actionTextResId - {@code 0}</li>
	 * <li>enabledInCamera - {@code false}</li>
	 * <li>enabledInGallery - {@code false}</li>
	 * <li>labelOverDisabledModes - {@code 0}</li>
	 * <li>labelPluralsResId - {@code 0}</li>
	 * <li>layoutResId - {@link OneTapCamera.DefaultValues.ScanOverlay#LAYOUT_RES_ID}</li>
	 * <li>slideInThreshold - {@code 5}</li>
	 * <li>visibility - {@link OneTapCamera.DefaultValues.ScanOverlay#SCAN_VISIBILITY}</li>
	 * </ul>
	 */

	public ScanOverlayParams() {
		// layoutResId is left out here because its field initializer has already set the default
		// before this body runs.
		labelPluralsResId = 0;
		actionButtonVisible = true;
		actionTextResId = 0;
		// Five is used when no threshold is set. The setter stores any int, including zero or
		// negative values, without a range check.
		slideInThreshold = 5;
		visibility = OneTapCamera.DefaultValues.ScanOverlay.SCAN_VISIBILITY;
		enabledInCamera = false;
		enabledInGallery = false;
		labelOverDisabledModes = 0;
		actionOverDisabledModes = 0;
	}

	// Returns 0 because the parcel holds only ints, bytes and one Serializable, and no file
	// descriptors.
	@Override
	public int describeContents() {return 0;}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Fields are written in a fixed order that the Parcel constructor reads back in exactly
		// the same order. This order differs from the declaration order, so a field added, removed
		// or moved here must change the same way there, or every later value is read from the
		// wrong position.
		out.writeInt(layoutResId);
		out.writeInt(labelPluralsResId);
		// Booleans go out as one byte, 1 for true and 0 for false, and come back as true for any
		// non-zero byte.
		out.writeByte((byte) (actionButtonVisible ? 1 : 0));
		out.writeInt(actionTextResId);
		out.writeInt(slideInThreshold);
		out.writeByte((byte) (enabledInCamera ? 1 : 0));
		out.writeByte((byte) (enabledInGallery ? 1 : 0));
		out.writeInt(labelOverDisabledModes);
		out.writeInt(actionOverDisabledModes);
		// The enum is written last as a Serializable. Java serializes enum constants by name, so
		// reading it back depends on ScanVisibility keeping the same constant names.
		out.writeSerializable(visibility);
	}

	/**
	 * Creates instance from {@link Parcel}.
	 *
	 * @param in Parcel written by {@link #writeToParcel(Parcel, int)}.
	 */

	public ScanOverlayParams(Parcel in) {
		// The field initializer for layoutResId has already run at this point, and the value read
		// from the parcel replaces it.
		layoutResId = in.readInt();
		labelPluralsResId = in.readInt();
		actionButtonVisible = in.readByte() != 0;
		actionTextResId = in.readInt();
		slideInThreshold = in.readInt();
		enabledInCamera = in.readByte() != 0;
		enabledInGallery = in.readByte() != 0;
		labelOverDisabledModes = in.readInt();
		actionOverDisabledModes = in.readInt();
		// This cast matches the writeSerializable call at the end of writeToParcel; a parcel
		// holding anything else in that slot fails with a ClassCastException.
		visibility = (ScanVisibility) in.readSerializable();
	}

	/**
	 * Called by {@link Builder#actionButtonVisible(boolean)}.<br>
	 * Setter for action button visibility, sets param value to the dto class and returns it.
	 *
	 * @param dto                 The DTO object.
	 * @param actionButtonVisible Visibility of the action button.
	 * @see Builder#actionButtonVisible(boolean)
	 */

	public static boolean setActionButtonVisible(ScanOverlayParams dto, boolean actionButtonVisible) {
		// Each static setter returns the value it was given, not the DTO, so a caller can use the
		// assigned value in the same expression.
		dto.actionButtonVisible = actionButtonVisible;
		return actionButtonVisible;
	}

	/**
	 * Called by {@link Builder#actionOverDisabledModes(int)}.<br>
	 * Setter for the action over disabled modes, sets param value to the dto class and returns it.
	 *
	 * @param dto                    The DTO object.
	 * @param actionOverDisabledMode String resource id for the action over disabled modes.
	 * @see Builder#actionOverDisabledModes(int)
	 */

	@StringRes
	public static int setActionOverDisabledModes(ScanOverlayParams dto, @StringRes int actionOverDisabledMode) {
		dto.actionOverDisabledModes = actionOverDisabledMode;
		return actionOverDisabledMode;
	}

	/**
	 * Called by {@link Builder#actionText(int)}.<br>
	 * Setter for action button text resource, sets param value to the dto class and returns it.
	 *
	 * @param dto                   The DTO object.
	 * @param actionButtonTextResId String resource id for action button text.
	 * @see Builder#actionText(int)
	 */

	@StringRes
	public static int setActionTextResId(ScanOverlayParams dto, @StringRes int actionButtonTextResId) {
		dto.actionTextResId = actionButtonTextResId;
		return actionButtonTextResId;
	}

	/**
	 * Called by {@link Builder#enableInCamera(boolean)}.<br>
	 * Setter for {@code enabledInCamera} boolean, sets param value to the dto class and
	 * returns it.
	 *
	 * @param dto             The DTO object.
	 * @param enabledInCamera Set to {@code true} if scan part is enabled in camera.
	 * @see Builder#enableInCamera(boolean)
	 */

	public static boolean setEnabledInCamera(ScanOverlayParams dto, boolean enabledInCamera) {
		dto.enabledInCamera = enabledInCamera;
		return enabledInCamera;
	}

	/**
	 * Called by {@link Builder#enableInGallery(boolean)}.<br>
	 * Setter for {@code enabledInGallery} boolean, sets param value to the dto class and
	 * returns it.
	 *
	 * @param dto              The DTO object.
	 * @param enabledInGallery Set to {@code true} if scan part is enabled in gallery.
	 * @see Builder#enableInGallery(boolean)
	 */

	public static boolean setEnabledInGallery(ScanOverlayParams dto, boolean enabledInGallery) {
		dto.enabledInGallery = enabledInGallery;
		return enabledInGallery;
	}

	/**
	 * Called by {@link Builder#labelOverDisabledModes(int)}.<br>
	 * Setter for label text resource, sets param value to the dto class and returns it.
	 *
	 * @param dto                         The DTO object.
	 * @param labelOverDisabledModesResId String resource id for label text.
	 * @see Builder#labelOverDisabledModes(int)
	 */

	@StringRes
	public static int setLabelOverDisabledModes(ScanOverlayParams dto, @StringRes int labelOverDisabledModesResId) {
		dto.labelOverDisabledModes = labelOverDisabledModesResId;
		return labelOverDisabledModesResId;
	}

	/**
	 * Called by {@link Builder#labelPluralsText(int)}.<br>
	 * Setter for label plurals resource, sets param value to the dto class and returns it.
	 *
	 * @param dto              The DTO object.
	 * @param labelPluralsText Plurals resource id for the label.
	 * @see Builder#labelPluralsText(int)
	 */

	@PluralsRes
	public static int setLabelPluralsResId(ScanOverlayParams dto, @PluralsRes int labelPluralsText) {
		dto.labelPluralsResId = labelPluralsText;
		return labelPluralsText;
	}

	/**
	 * Called by {@link Builder#layout(int)}.<br>
	 * Setter for layout resource id, sets param value to the dto class and returns it.
	 *
	 * @param dto      The DTO object.
	 * @param isLayout Layout resource id.
	 * @see Builder#layout(int)
	 */

	@LayoutRes
	public static int setLayoutResId(ScanOverlayParams dto, @LayoutRes int isLayout) {
		dto.layoutResId = isLayout;
		return isLayout;
	}

	/**
	 * Called by {@link Builder#slideInThreshold(int)}.<br>
	 * Setter for slide-in threshold, sets param value to the dto class and returns it.
	 *
	 * @param dto              The DTO object.
	 * @param slideInThreshold Slide-in threshold.
	 * @see Builder#slideInThreshold(int)
	 */

	public static int setSlideInThreshold(ScanOverlayParams dto, int slideInThreshold) {
		dto.slideInThreshold = slideInThreshold;
		return slideInThreshold;
	}

	/**
	 * Called by {@link Builder#visibility(ScanVisibility)}.<br>
	 * Setter for visibility, sets param value to the dto class and returns it.
	 *
	 * @param dto        The DTO object.
	 * @param visibility Visibility for the scan overlay.
	 * @see Builder#visibility(ScanVisibility)
	 */

	public static ScanVisibility setVisibility(ScanOverlayParams dto, ScanVisibility visibility) {
		// A null visibility is stored as given; nothing here falls back to the default visibility.
		dto.visibility = visibility;
		return visibility;
	}

	/**
	 * @return {@code actionOverDisabledModes}
	 * @see Builder#actionOverDisabledModes(int)
	 */

	@StringRes
	public int getActionOverDisabledModes() {return actionOverDisabledModes;}

	/**
	 * @return {@code actionTextResId}
	 * @see Builder#actionText(int)
	 */

	@StringRes
	public int getActionTextResId() {return actionTextResId;}

	/**
	 * @return {@code labelOverDisabledModes}
	 * @see Builder#labelOverDisabledModes(int)
	 */

	@StringRes
	public int getLabelOverDisabledModes() {return labelOverDisabledModes;}

	/**
	 * @return {@code labelPluralsResId}
	 * @see Builder#labelPluralsText(int)
	 */

	@PluralsRes
	public int getLabelPluralsResId() {return labelPluralsResId;}

	/**
	 * @return {@code layoutResId}
	 * @see Builder#layout(int)
	 */

	@LayoutRes
	public int getLayoutResId() {return layoutResId;}

	/**
	 * @return {@code slideInThreshold}
	 * @see Builder#slideInThreshold(int)
	 */

	public int getSlideInThreshold() {return slideInThreshold;}

	/**
	 * @return {@code visibility}
	 * @see Builder#visibility(ScanVisibility)
	 */

	public ScanVisibility getVisibility() {return visibility;}

	/**
	 * @return {@code actionButtonVisible}
	 * @see Builder#actionButtonVisible(boolean)
	 */

	public boolean isActionButtonVisible() {return actionButtonVisible;}

	/**
	 * @return {@code enabledInCamera}
	 * @see Builder#enableInCamera(boolean)
	 */

	public boolean isEnabledInCamera() {return enabledInCamera;}

	/**
	 * @return {@code enabledInGallery}
	 * @see Builder#enableInGallery(boolean)
	 */

	public boolean isEnabledInGallery() {return enabledInGallery;}

	/**
	 * Factory, which accepts {@link Parcel} from Android framework and uses appropriate class
	 * constructor to create new instance.
	 */

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ScanOverlayParams> CREATOR = new Creator<ScanOverlayParams>() {

		@Override
		public ScanOverlayParams createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which must read fields in the order
			// writeToParcel wrote them.
			return new ScanOverlayParams(source);
		}

		@Override
		public ScanOverlayParams[] newArray(int size) {
			// Only allocates the array; every element starts as null.
			return new ScanOverlayParams[size];
		}
	};
}
