/*
 * Provides the activity-scoped settings object for the OneTapCamera gallery used while editing.
 * One builder chain sets compression, a one-image selection limit, an overlay config that is
 * turned off, no deletion sound, the EXPENSE image type with its theme and gallery title, a
 * double-sided return policy, and bar colours. Text and colours come from the injected
 * ResourcesProvider.
 */
package io.onetap.app.receipts.uk.inject.module;

import com.norderen.android.rbcamera.ColorScheme;
import com.norderen.android.rbcamera.OneTapCamera;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;

import dagger.Provides;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

@dagger.Module
public class EditModule {

    /**
     * Activity scope means one Params object per activity; resource lookups happen once, when it
     * is created.
     */
    @Scopes.ActivityScoped
    @Provides
    public OneTapCamera.Params provideGalleryParams(ResourcesProvider resourcesProvider) {
        // The chain passes 60 as the compression quality, allows one gallery image, builds a scan
        // overlay that is off in both camera and gallery, asks for double-sided results as
        // LIST_OF_FILES, and reads the title and two colours through resourcesProvider.
        return new OneTapCamera.Params()
                .compressImagesWithQuality(60)
                .selectImagesFromGalleryUpTo(1)
                .withScanOverlayParams(
                        new ScanOverlayParams.Builder()
                                .enableInCamera(false)
                                .enableInGallery(false)
                                .labelPluralsText(R.plurals.scans_left)
                                .build())
                .playDeletionSound(false)
                .imageType(ImageType.EXPENSE)
                .imageTypeExpenseSettings(
                        new ImageTypeSettingsParams.Builder()
                                .withColorScheme(ColorScheme.MODERN)
                                .withGalleryTitle(resourcesProvider.getString(R.string.galleryActivityTitle))
                                .build())
                .withDoubleSidedReturnPolicy(ReturnPolicy.LIST_OF_FILES)
                .colorActionBar(resourcesProvider.getColor(R.color.color_primary_main))
                .colorSystemBar(resourcesProvider.getColor(R.color.color_primary_main_dark));
    }
}
