/*
 * Covers two flows: reviewing pictures in ImagePreviewActivity, and choosing images in
 * GalleryActivity. The preview is opened from the camera's gallery thumbnail with request 505, and
 * the gallery from a plain caller with request 13. Each is built from the recorded intent, driven
 * through its list or pager and menu items, and its result is read back. For the preview, the test
 * hands that result to the camera's onActivityResult itself, because Robolectric does not deliver
 * it, and then checks the counter. The gallery tests fill the device library with deviceImages
 * first.
 */
package com.norderen.android.rbcamera;

import static com.norderen.android.rbcamera.CameraTestSupport.await;
import static com.norderen.android.rbcamera.CameraTestSupport.caller;
import static com.norderen.android.rbcamera.CameraTestSupport.deviceImages;
import static com.norderen.android.rbcamera.CameraTestSupport.deviceReady;
import static com.norderen.android.rbcamera.CameraTestSupport.jpegFile;
import static com.norderen.android.rbcamera.CameraTestSupport.nextStarted;
import static com.norderen.android.rbcamera.CameraTestSupport.openCamera;
import static com.norderen.android.rbcamera.CameraTestSupport.resultFiles;
import static com.norderen.android.rbcamera.CameraTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.imagepreview.ImagePreviewActivity;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.camera.view.centerviewpager.ViewPager;
import com.norderen.android.rbcamera.gallery.GalleryActivity;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** Reviewing the pictures taken, and picking pictures from the device gallery. */
@RunWith(RobolectricTestRunner.class)
public class PreviewAndGalleryJobsTest {

    @Before
    public void setUp() {
        deviceReady();
    }

    /** Takes the pictures and opens their preview from the gallery button; returns the preview. */
    static ImagePreviewActivity preview(CameraActivity camera, int pictures) {
        for (int i = 0; i < pictures; i++) takePhoto(camera);
        camera.galleryThumbnail.performClick();
        // The thumbnail starts the preview for request 505, and nextStarted fails if no start
        // under that code was recorded.
        return Robolectric.buildActivity(ImagePreviewActivity.class, nextStarted(camera, 505)).setup().get();
    }

    @Test
    public void previewDeletesTheTappedPictureAndTellsTheCamera() {
        CameraActivity camera = openCamera(CameraJobsTest.params(CameraMode.MULTIPLE_SHOT));
        ImagePreviewActivity preview = preview(camera, 3);
        List<ResultFile> files = SharedResultFiles.resultFiles;
        File first = new File(files.get(0).getImagePath().getPath());
        File second = new File(files.get(1).getImagePath().getPath());

        preview.previewList.scrollToPosition(1);
        // Scrolling only queues layout, so the test waits for the view holder to exist before
        // using it.
        await(() -> preview.previewList.findViewHolderForAdapterPosition(1) != null);
        int belowToolbar = preview.findViewById(android.R.id.content).getHeight() - preview.toolbar.getHeight();
        // The item height is expected to equal the content view's height minus the toolbar's.
        assertEquals(belowToolbar, preview.previewList.findViewHolderForAdapterPosition(1).itemView.getHeight()); // one photo fills it
        preview.previewList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteButton).performClick();
        // Clicks menu item 287 on the preview after tapping delete.
        shadowOf(preview).clickMenuItem(287);

        assertFalse(second.exists());
        assertTrue(first.exists());
        // files is the shared list itself, so the deletion shows here without any copy being
        // refreshed.
        assertEquals(2, files.size());
        // Robolectric does not deliver the preview's result, so it is passed to the camera
        // directly under request 505. The await that follows runs one pass of pending work before
        // the counter is read.
        camera.onActivityResult(505, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        await(() -> true);
        assertEquals("2", camera.imageCounter.getText().toString());
    }

    @Test
    public void previewLeftWithUpTellsTheCameraOfTheDeletion() {
        CameraActivity camera = openCamera(CameraJobsTest.params(CameraMode.MULTIPLE_SHOT));
        ImagePreviewActivity preview = preview(camera, 2);

        await(() -> preview.previewList.findViewHolderForAdapterPosition(0) != null);
        preview.previewList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
        // Leaving through the up button still sets a result that tells the camera one of the two
        // pictures is gone, so the counter reads 1.
        shadowOf(preview).clickMenuItem(android.R.id.home);

        camera.onActivityResult(505, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        await(() -> true);
        assertEquals("1", camera.imageCounter.getText().toString());
    }

    @Test
    public void twoSidedPreviewSwipesBetweenPagesAndDeletesOne() {
        CameraActivity camera = openCamera(CameraJobsTest.params(CameraMode.TWO_SIDE));
        ImagePreviewActivity preview = preview(camera, 2);
        ViewPager pager = preview.findViewById(R.id.viewPagerImagePreview);
        File second = new File(SharedResultFiles.resultFiles.get(1).getImagePath().getPath());

        // The pager's page 1 is the second side, and the title is expected to end with 2, counting
        // from one.
        pager.setCurrentItem(1);
        assertEquals(1, preview.currentPosition);
        assertTrue(preview.actionBar.getTitle().toString().endsWith("2"));
        // Pager pages are tagged with their position, which is how the second side's delete button
        // is found.
        pager.findViewWithTag(1).findViewById(R.id.deleteButton).performClick();

        assertFalse(second.exists());
        assertEquals(1, SharedResultFiles.resultFiles.size());
    }

    static GalleryActivity openGallery(OneTapCamera.Params params) {
        Activity caller = caller();
        new OneTapCamera.Builder(caller).openGallery(13, params);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, nextStarted(caller, 13)).setup().get();
        // The adapter is set after the images load, so the test waits for it and then for the
        // first item's holder.
        await(() -> galleryList(gallery).getAdapter() != null);
        await(() -> galleryList(gallery).findViewHolderForAdapterPosition(0) != null);
        return gallery;
    }

    static RecyclerView galleryList(GalleryActivity gallery) {
        return gallery.findViewById(R.id.recyclerViewGallery);
    }

    static void tap(GalleryActivity gallery, int position) {
        // The holder for a position exists only once it has been laid out, so tap scrolls to the
        // position and waits before clicking.
        galleryList(gallery).scrollToPosition(position);
        await(() -> galleryList(gallery).findViewHolderForAdapterPosition(position) != null);
        galleryList(gallery).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void galleryPicksOneImageForTheEditScreen() throws Exception {
        // The provider lists the last file first, so position 0 is newest.jpg.
        deviceImages(jpegFile("older.jpg", 640, 480), jpegFile("newest.jpg", 640, 480));
        // the edit screen's parameters (EditModule)
        OneTapCamera.Params params = new OneTapCamera.Params()
                .compressImagesWithQuality(60)
                .selectImagesFromGalleryUpTo(1)
                .withScanOverlayParams(new ScanOverlayParams.Builder().enableInCamera(false).enableInGallery(false).build())
                .playDeletionSound(false)
                .imageType(ImageType.EXPENSE)
                .imageTypeExpenseSettings(new ImageTypeSettingsParams.Builder().withColorScheme(ColorScheme.MODERN)
                        .withGalleryTitle("Receipt image").build())
                .withDoubleSidedReturnPolicy(ReturnPolicy.LIST_OF_FILES)
                .colorActionBar(Color.BLUE)
                .colorSystemBar(Color.DKGRAY);
        GalleryActivity gallery = openGallery(params);
        assertEquals("Receipt image", gallery.getSupportActionBar().getTitle().toString());

        tap(gallery, 0);
        // Clicks gallery menu item 286 after one image is chosen.
        shadowOf(gallery).clickMenuItem(286);
        await(gallery::isFinishing);

        // The test expects result code 2, with the source extra marking the files as coming from
        // the gallery.
        assertEquals(2, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(ResultFileSource.GALLERY, result.getSerializableExtra("onetap_camera_source"));
        List<ResultFile> files = resultFiles(gallery);
        assertEquals(1, files.size());
        // Each returned file carries a thumbnail path that exists on disk.
        assertTrue(new File(files.get(0).getThumbnailPath().getPath()).exists());
    }

    @Test
    public void galleryPicksSeveralImagesWithASample() throws Exception {
        deviceImages(jpegFile("a.jpg", 640, 480), jpegFile("b.jpg", 640, 480));
        OneTapCamera.Params params = new OneTapCamera.Params();
        params.showSampleImages = true;
        GalleryActivity gallery = openGallery(params);
        // With sample images shown, position 0 is tapped as a sample, and the two device images
        // are expected at positions samples + 1 and samples + 2.
        int samples = SampleImages.DEFAULT.getSampleImages().length;

        tap(gallery, 0);
        tap(gallery, samples + 1);
        tap(gallery, samples + 2);
        shadowOf(gallery).clickMenuItem(286);
        await(gallery::isFinishing);

        Intent result = shadowOf(gallery).getResultIntent();
        // The result keeps the sample apart from the two device files: two in the selected files,
        // one in the sample list with a vendor name and a date filled in.
        assertEquals(2, resultFiles(gallery).size());
        List<SampleReceiptResultFile> sampleFiles = result.getParcelableArrayListExtra("onetap_camera_selected_sample_files");
        assertEquals(1, sampleFiles.size());
        assertNotNull(sampleFiles.get(0).vendorName);
        assertNotNull(sampleFiles.get(0).date);
    }

    @Test
    public void galleryWarnsWhenMoreImagesThanAllowedArePicked() throws Exception {
        deviceImages(jpegFile("a.jpg", 640, 480), jpegFile("b.jpg", 640, 480));
        GalleryActivity gallery = openGallery(new OneTapCamera.Params().selectImagesFromGalleryUpTo(1));

        tap(gallery, 0);
        tap(gallery, 1);
        // One pass of pending work lets the warning dialog be added before the fragment manager is
        // queried.
        await(() -> true);

        assertNotNull(gallery.getSupportFragmentManager()
                .findFragmentByTag(GalleryActivity.WarningDialogFragment.class.getSimpleName()));
        // The second pick over the limit of 1 is refused, so the count stays 1.
        assertEquals(1, gallery.getImageCount());
    }

    @Test
    public void galleryBannerCountsScansLeftWhenEnabledForTheGalleryOnly() throws Exception {
        deviceImages(jpegFile("a.jpg", 640, 480));
        OneTapCamera.Params params = new OneTapCamera.Params().withScanOverlayParams(new ScanOverlayParams.Builder()
                .enableInGallery(true).visibility(ScanVisibility.PINNED).build());
        params.maxImagesToTakeWithCurrentPlan = 3;
        GalleryActivity gallery = openGallery(params);
        TextView amount = gallery.findViewById(R.id.amount);
        assertEquals("3", amount.getText().toString());

        tap(gallery, 0);

        assertEquals("2", amount.getText().toString());
    }
}
