/*
 * Runs the app's add-receipt flows end to end under Robolectric, from the main screen through the
 * camera, the gallery or the manual form to the receipt lists. mainScreen signs in and builds
 * MainActivity. camera builds each CameraActivity from the start the main screen recorded and
 * keeps that intent in request, so that returnTo can later deliver the camera's result to that
 * same request. lists, refresh and scansLeft then read the results the app's presenter holds.
 * Pictures is a media library provider for the gallery flows, and listShowing finds a list on
 * screen by its adapter.
 */
package io.onetap.app.receipts.uk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.gallery.GalleryActivity;
import com.norderen.android.rbcamera.utilities.SharedExecutor;

import androidx.fragment.app.DialogFragment;

import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.ReceiptsPagerAdapter;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.view.ReceiptImageView;
import io.onetap.app.receipts.uk.view.ReceiptInfoView;

import standin.camera.ShadowDeviceCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding receipts from the main screen: camera, gallery and manual entry, through upload and processing. */
@RunWith(RobolectricTestRunner.class)
public class AddReceiptJobsTest extends JobTestBase {

    @Before
    public void setUp() {
        // Resets the module's static state as CameraTestSupport.deviceReady does, and also grants
        // write access to external storage.
        SharedResultFiles.resultFiles = new ArrayList<>();
        CameraActivity.lowStorageWarningShown = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 128,000 blocks of 4096 bytes make 500 MiB free, well clear of any low-storage warning.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalCacheDir(), 1_000_000, 128_000, 128_000);
        Start.server.setProcessingDelay(0);
    }

    static MainActivity mainScreen(String email) throws Exception {
        Start.signIn(email);
        Activity launcher = Start.launch();
        // The launcher's next started intent is expected to lead to MainActivity, which is built
        // and set up from it.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Start.settle();
        return main;
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Unlike CameraTestSupport.await, this checks the condition first, so a condition that
        // already holds returns at once without running pending work.
        while (!condition.getAsBoolean()) {
            try {
                // Waiting on an empty task on the shared executor lets the camera thread reach
                // that task before the main looper runs; any failure becomes an assertion error.
                SharedExecutor.singleExecutor.submit(() -> { }).get();
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /** The camera the main screen started, running until its preview shows. */
    static CameraActivity camera(Activity main) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The main screen is expected to open the camera under request 10.
        assertEquals(10, started.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        // Only the latest camera's intent is kept, so returnTo answers the most recent camera
        // start.
        request = started.intent;
        await(() -> camera.previewRunning);
        return camera;
    }

    /**
     * Written by camera and read by returnTo; it is static and stays set between tests.
     */
    static Intent request;

    static void returnTo(MainActivity main, Activity from) throws Exception {
        // Robolectric does not deliver results on its own, so the camera's code and intent are
        // passed to the main screen under the recorded request.
        shadowOf(main).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Start.settle();
    }

    static ReceiptsPagerAdapter lists(MainActivity main) {
        return ((ExpensesFragment) main.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG)).pagerAdapter;
    }

    /** What pull to refresh fetches: the launch bundle with the receipts. */
    static void refresh(MainActivity main) throws Exception {
        // Both handlers are empty, so a failed refresh only leaves the lists as they were.
        main.mainPresenter.dataInteractor.refreshHomeData().subscribe(application -> { }, error -> { });
        Start.settle();
    }

    static int scansLeft(MainActivity main) {
        // blockingFirst waits for the first scans-left value to be emitted.
        return main.mainPresenter.dataInteractor.getScansLeft().blockingFirst();
    }

    /** Opens the add-receipt dialog from the summary's add button and taps an option. */
    static void addReceiptOption(MainActivity main, int option) throws Exception {
        main.findViewById(R.id.summary_toolbar_item_add).performClick();
        Start.settle();
        // The add-receipt dialog is found by its tag once the tap on add has settled.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.TAG_ADD_RECEIPT_DIALOG);
        // The option is a view id inside the dialog, such as R.id.option_multiple_expense.
        dialog.getDialog().findViewById(option).performClick();
        Start.settle();
    }

    /** Takes one picture with the main screen's camera button and returns to the main screen. */
    static void singleShot(MainActivity main) throws Exception {
        main.btnCamera.performClick();
        // The camera start is only recorded after the button's animations, so three seconds of
        // looper time are run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the button's path and the circular reveal
        CameraActivity camera = camera(main);
        Start.assertShowsWord(camera.takePhotoButton);
        Start.tap(camera.takePhotoButton);
        // Single shot closes the camera after one picture, so the test waits for it to finish
        // rather than for a counter.
        await(camera::isFinishing);
        returnTo(main, camera);
    }

    @Test
    public void cameraButtonTakesOnePictureThatIsUploadedAndProcessed() throws Exception {
        MainActivity main = mainScreen("camera@example.com");
        int scans = scansLeft(main);

        singleShot(main);

        // Right after the shot the receipt waits in the processing list. Once the server completes
        // processing and the data is refreshed, it moves to the recent list as SUCCESS and one
        // scan is used.
        assertEquals(1, lists(main).processingReceiptsAdapter.items.size());
        Start.server.completeProcessing();
        refresh(main);
        assertEquals(0, lists(main).processingReceiptsAdapter.items.size());
        PReceipt receipt = (PReceipt) lists(main).recentReceiptsAdapter.items.get(0).getItem();
        assertEquals(PReceipt.PReceiptStatus.SUCCESS, receipt.getStatus());
        assertNull(receipt.getCreatedAtLatitude()); // the camera had no location: none went to the server
        assertEquals(scans - 1, scansLeft(main));
    }

    /** Takes two pictures in the mode the add dialog's option starts, after tapping the mode titles given, then taps done. */
    static MainActivity twoPictures(String email, int option, CameraMode... titles) throws Exception {
        MainActivity main = mainScreen(email);
        CameraActivity camera = twoPicturesTaken(main, option, titles);
        Start.assertShowsWord(camera.doneButton);
        Start.tap(camera.doneButton);
        await(camera::isFinishing);
        returnTo(main, camera);
        return main;
    }

    /** Takes two pictures in the camera the add dialog's option starts, after tapping the mode titles given. */
    static CameraActivity twoPicturesTaken(MainActivity main, int option, CameraMode... titles) throws Exception {
        addReceiptOption(main, option);
        CameraActivity camera = camera(main);
        for (CameraMode mode : titles) {
            // Mode titles are tagged with their screen text, so a title is found by that string.
            Start.tap(camera.modeSwitcher.findViewWithTag(camera.getString(mode.getScreenTextResource())));
            Start.settle();
            // Without a drawn frame the titles do not scroll to the tapped mode.
            Start.drawFrame(camera); // a drawn frame scrolls the titles, as on a device
        }
        for (int i = 0; i < 2; i++) {
            int before = SharedResultFiles.resultFiles.size();
            Start.tap(camera.takePhotoButton);
            // An entry appears in the list before its file is saved, so the wait also needs its
            // image path and a re-enabled shutter button before the next shot.
            await(() -> SharedResultFiles.resultFiles.size() > before // saved, not only a reserved spot
                    && SharedResultFiles.resultFiles.get(before).getImagePath() != null && camera.takePhotoButton.isEnabled());
        }
        return camera;
    }

    @Test
    public void multiShotFromTheAddDialogUploadsEachPicture() throws Exception {
        MainActivity main = twoPictures("multi@example.com", R.id.option_multiple_expense);

        // Multiple-shot mode uploads each of the two pictures as its own receipt.
        assertEquals(2, lists(main).processingReceiptsAdapter.items.size());
    }

    @Test
    public void twoSidedFromTheAddDialogUploadsBothSidesAsOneReceipt() throws Exception {
        MainActivity main = twoPictures("twosided@example.com", R.id.option_2sided);

        // Both sides are uploaded together, so only one receipt appears.
        assertEquals(1, lists(main).processingReceiptsAdapter.items.size());
    }

    @Test
    public void twoSidedPreviewDeletesTheSideWhoseDeleteButtonIsTapped() throws Exception {
        CameraActivity camera = twoPicturesTaken(mainScreen("sides@example.com"), R.id.option_2sided);
        File first = new File(SharedResultFiles.resultFiles.get(0).getImagePath().getPath());
        Start.tap(camera.galleryThumbnail);
        Activity preview = PrimeReferShareTest.follow(camera);

        // Pager pages are tagged by position, so tag 0 is the first side, whose file is expected
        // gone with one side left.
        Start.tap(preview.findViewById(R.id.viewPagerImagePreview).findViewWithTag(0).findViewById(R.id.deleteButton));

        assertEquals(1, SharedResultFiles.resultFiles.size());
        assertFalse(first.exists());
    }

    @Test
    public void combineModeReachedByTappingTheCameraModeTitlesUploadsOnePdf() throws Exception {
        // Starting in single-expense mode and tapping the TWO_SIDE and then COMBINE titles reaches
        // combine, where the two pictures become one receipt whose file is a PDF.
        MainActivity main = twoPictures("combine@example.com", R.id.option_single_expense, CameraMode.TWO_SIDE, CameraMode.COMBINE);

        assertEquals(1, lists(main).processingReceiptsAdapter.items.size());
        PReceipt receipt = (PReceipt) lists(main).processingReceiptsAdapter.items.get(0).getItem();
        assertEquals("application/pdf", receipt.getFileContentType());
    }

    @Test
    public void cameraStopsAtTheScansLeftAndSavesToTheCameraRollWhenSet() throws Exception {
        MainActivity main = mainScreen("roll@example.com");
        // With saving as photos turned on, the picture is expected in the public pictures
        // directory as well as uploaded.
        main.mainPresenter.preferences.setSaveReceiptsAsPhotos(true);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        addReceiptOption(main, R.id.option_single_expense);
        CameraActivity camera = camera(main);
        // The camera's picture limit is expected to equal the scans left reported by the data
        // layer.
        assertEquals(scansLeft(main), camera.maxImagesToTakeWithCurrentPlan);
        Start.tap(camera.takePhotoButton);
        await(camera::isFinishing);

        assertEquals(1, pictures.listFiles().length);
    }

    /** The device's picture library: the images handed to it, newest first. */
    public static class Pictures extends ContentProvider {
        static final List<File> images = new ArrayList<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA});
            // Same as CameraTestSupport.MediaProvider: the last image added comes first with the
            // highest DATE_TAKEN. Paths are given as the file's path rather than an absolute one.
            for (int i = images.size() - 1; i >= 0; i--) cursor.addRow(new Object[]{i + 1, i, images.get(i).getPath()});
            return cursor;
        }

        @Override public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts two images in the device's picture library. */
    static void twoImagesOnTheDevice() throws Exception {
        Pictures.images.clear();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // The images go to the app's external files directory, and the provider is registered
            // under MediaStore.AUTHORITY so that gallery queries reach it.
            File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
            Files.write(image.toPath(), ShadowDeviceCamera.jpeg(640, 480));
            Pictures.images.add(image);
        }
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    /** In the gallery that screen started, taps the first images and done; the result goes back to the screen. */
    static void pickImages(Activity from, int count) {
        // from may be the camera or the edit screen; the gallery it started is rebuilt from the
        // recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().get();
        RecyclerView list = gallery.findViewById(com.norderen.android.rbcamera.R.id.recyclerViewGallery);
        for (int position = 0; position < count; position++) {
            // The lambda needs an effectively final copy of the loop position.
            int at = position;
            // Each item is clicked only after its holder is laid out.
            await(() -> list.findViewHolderForAdapterPosition(at) != null);
            list.findViewHolderForAdapterPosition(at).itemView.performClick();
        }
        // Menu item 286, as in the module's gallery tests, ends the selection and sets the
        // gallery's result.
        shadowOf(gallery).clickMenuItem(286);
        await(gallery::isFinishing);
        // The gallery's result is handed back to the screen that started it, under that start's
        // intent.
        shadowOf(from).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    @Test
    public void galleryPicksSeveralImagesThatAreUploaded() throws Exception {
        twoImagesOnTheDevice();
        MainActivity main = mainScreen("gallery@example.com");

        addReceiptOption(main, R.id.option_single_expense);
        CameraActivity camera = camera(main);
        // With no pictures taken, the gallery thumbnail opens the gallery, and two picked images
        // then close the camera with both as results.
        camera.galleryThumbnail.performClick();
        pickImages(camera, 2);
        await(camera::isFinishing);
        returnTo(main, camera);

        // Each picked image is uploaded as its own receipt.
        assertEquals(2, lists(main).processingReceiptsAdapter.items.size());
    }

    /** Opens the manual-entry form from the add dialog. */
    static EditReceiptActivity manualEntry(MainActivity main) throws Exception {
        addReceiptOption(main, R.id.option_manual);
        // Manual entry starts EditReceiptActivity with a plain start, not a start for result.
        Intent next = shadowOf(main).getNextStartedActivity();
        EditReceiptActivity edit = Robolectric.buildActivity(EditReceiptActivity.class, next).setup().get();
        Start.settle();
        return edit;
    }

    static EditFragment editor(EditReceiptActivity edit) {
        return (EditFragment) edit.getSupportFragmentManager().findFragmentByTag(MainActivity.EDIT_RECEIPT_FRAGMENT_TAG);
    }

    /** Taps an item of the edit screen's toolbar menu. */
    static void tap(EditReceiptActivity edit, int item) {
        // The editor's toolbar menu action is run directly, and the main looper is then idled so
        // its effects apply.
        editor(edit).toolbar.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualEntryIsSavedToTheServerAndShownInTheLists() throws Exception {
        MainActivity main = mainScreen("manual@example.com");
        EditReceiptActivity edit = manualEntry(main);
        // blockingFirst waits until the pager has created the info view.
        ReceiptInfoView form = editor(edit).pagerAdapter.getInfoViewObservable().blockingFirst();
        form.supplierInput.setText("Corner Shop");
        // Typing 1, 2, 5, 0, 0 shows 125.00; the backspace drops the last 0, leaving 1250 cents,
        // or 12.50.
        Start.type(form.amountInput, "12500\b"); // digits shift in from the right; backspace takes the last
        assertEquals("12.50", form.amountInput.getText().toString());
        form.dateInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((android.app.DialogFragment)
                edit.getFragmentManager().findFragmentByTag("tag_date_dialog")).getDialog();
        // DatePicker months count from zero, so month index 2 is later formatted as 03.
        picker.updateDate(2026, 2, 14);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        form.categoryInput.performClick();
        ShadowActivity.IntentForResult category = shadowOf(edit).getNextStartedActivityForResult();
        // The category picker's result is delivered by hand with slug travel.
        shadowOf(edit).receiveResult(category.intent, Activity.RESULT_OK, new Intent().putExtra("slug", "travel"));
        tap(edit, R.id.action_add_note);
        Start.settle(); // the keyboard comes up for the note
        form.noteInput.setText("Train to Leeds");
        tap(edit, R.id.action_done);
        await(edit::isFinishing);
        Start.settle();

        PReceipt receipt = (PReceipt) lists(main).recentReceiptsAdapter.items.get(0).getItem();
        assertEquals("Corner Shop", receipt.getVendorName());
        // The receipt carries each field entered: vendor, total, category slug, note as
        // description, and date.
        assertEquals("12.50", receipt.getExpenseTotal());
        assertEquals("travel", receipt.getCategory().getSlug());
        assertEquals("Train to Leeds", receipt.getDescription());
        assertEquals("2026-03-14", new java.text.SimpleDateFormat("yyyy-MM-dd").format(receipt.getDate()));
    }

    @Test
    public void manualEntryWithAnImageUploadsTheImage() throws Exception {
        twoImagesOnTheDevice();
        MainActivity main = mainScreen("manualimage@example.com");
        EditReceiptActivity edit = manualEntry(main);
        ReceiptImageView image = editor(edit).pagerAdapter.getImageViewObservable().blockingFirst();
        image.addImageLayout.performClick();
        // The image area starts the gallery, and one picked image is attached to the form before
        // done is tapped.
        pickImages(edit, 1);
        Start.settle();
        tap(edit, R.id.action_done);
        await(edit::isFinishing);
        Start.settle();

        PReceipt receipt = (PReceipt) lists(main).recentReceiptsAdapter.items.get(0).getItem();
        // An uploaded image's path is expected to start with the server's base URL.
        assertTrue(receipt.getFilePath(), receipt.getFilePath().startsWith(Start.server.baseUrl()));
    }

    /** The list on screen that shows the adapter's rows. */
    static RecyclerView listShowing(android.view.View view, RecyclerView.Adapter<?> adapter) {
        // A depth-first search of the view tree that returns the first RecyclerView holding this
        // exact adapter instance, or null if none does.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) return (RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listShowing(((android.view.ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void failedUploadShowsAsFailedAndRetryUploadsIt() throws Exception {
        MainActivity main = mainScreen("retry@example.com");
        // Refusing one upload makes the first one fail, so the receipt shows UPLOADING_ERROR with
        // the retry icon visible.
        Start.server.refuseUploads(1);
        singleShot(main);
        PReceipt failed = (PReceipt) lists(main).processingReceiptsAdapter.items.get(0).getItem();
        assertEquals(PReceipt.PReceiptStatus.UPLOADING_ERROR, failed.getStatus());

        android.view.View row = listShowing(main.getWindow().getDecorView(), lists(main).processingReceiptsAdapter)
                .findViewHolderForAdapterPosition(0).itemView;
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.image_retry).getVisibility());
        // Tapping the row's image retries the upload, and with no uploads still refused the
        // receipt moves to IN_PROCESSING.
        row.findViewById(R.id.image).performClick();
        Start.settle();

        PReceipt retried = (PReceipt) lists(main).processingReceiptsAdapter.items.get(0).getItem();
        assertEquals(PReceipt.PReceiptStatus.IN_PROCESSING, retried.getStatus());
    }
}
