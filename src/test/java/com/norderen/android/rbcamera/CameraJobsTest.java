/*
 * Drives CameraActivity through each capture mode under Robolectric, using CameraTestSupport
 * helpers to open the camera, take photos, wait on conditions and read result files. Each test
 * builds Params with params(mode), overrides a few fields, and opens the camera. It then clicks
 * the activity's public views and checks whether the activity is finishing, the result intent's
 * extras and the files on disk. setUp calls deviceReady before every test. Several tests read the
 * static SharedResultFiles.resultFiles list directly, so their counts depend on what that shared
 * list holds at that moment.
 */
package com.norderen.android.rbcamera;

import static com.norderen.android.rbcamera.CameraTestSupport.await;
import static com.norderen.android.rbcamera.CameraTestSupport.deviceReady;
import static com.norderen.android.rbcamera.CameraTestSupport.freeSpaceInMb;
import static com.norderen.android.rbcamera.CameraTestSupport.openCamera;
import static com.norderen.android.rbcamera.CameraTestSupport.resultFiles;
import static com.norderen.android.rbcamera.CameraTestSupport.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.ImageType;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.camera.modes.doubleside.ReturnPolicy;
import com.norderen.android.rbcamera.permissions.PermissionsAwareActivity;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.StorageWarningDialogFragment;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanOverlayParams;
import com.norderen.android.rbcamera.utilities.scanoverlay.ScanVisibility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** The camera's jobs, each started through OneTapCamera.Builder as MainActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

    @Before
    public void setUp() {
        // deviceReady runs before every test, so each camera opens on the same prepared device
        // state.
        deviceReady();
    }

    /**
     * Only the launch mode is set here. Every other field keeps the Params default until a test
     * changes it.
     */
    static OneTapCamera.Params params(CameraMode mode) {
        OneTapCamera.Params params = new OneTapCamera.Params();
        params.launchInCameraMode = mode;
        return params;
    }

    @Test
    public void singleShotReturnsOnePictureToTheCaller() {
        CameraActivity camera = openCamera(params(CameraMode.SINGLE_SHOT));

        // In SINGLE_SHOT mode one photo is enough to finish the activity; no done button is
        // clicked.
        takePhoto(camera);

        assertTrue(camera.isFinishing());
        assertEquals(2, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(ResultFileSource.CAMERA_SINGLE, result.getSerializableExtra("onetap_camera_source"));
        assertEquals(ImageType.EXPENSE, result.getSerializableExtra("onetap_camera_image_type"));
        List<ResultFile> files = resultFiles(camera);
        assertEquals(1, files.size());
        assertEquals("image/jpeg", files.get(0).getMimeType());
        // A length above zero shows that image data was actually written to the returned path, not
        // just that a file exists.
        assertTrue(new File(files.get(0).getImagePath().getPath()).length() > 0);
    }

    @Test
    public void multiShotKeepsSeveralPicturesAndDeletesTheLast() {
        CameraActivity camera = openCamera(params(CameraMode.MULTIPLE_SHOT));
        // currentMode confirms that the launch mode in Params was applied.
        assertEquals(CameraMode.MULTIPLE_SHOT, camera.currentMode);

        takePhoto(camera);
        takePhoto(camera);
        takePhoto(camera);
        // Index 2 is the third photo. Its path is kept before the delete so the file can still be
        // checked afterwards.
        File third = new File(com.norderen.android.rbcamera.camera.SharedResultFiles.resultFiles.get(2).getImagePath().getPath());
        camera.deleteLastImageButton.performClick();
        await(() -> true);
        camera.doneButton.performClick();
        await(camera::isFinishing);

        assertFalse(third.exists());
        assertEquals(ResultFileSource.CAMERA_MULTI, shadowOf(camera).getResultIntent().getSerializableExtra("onetap_camera_source"));
        // Three photos minus the deleted last one leaves two result files.
        assertEquals(2, resultFiles(camera).size());
    }

    @Test
    public void twoSidedStitchesBothSidesIntoOnePicture() {
        CameraActivity camera = openCamera(params(CameraMode.TWO_SIDE));

        takePhoto(camera);
        // After the first side the counter reads 1/2, meaning one of the two sides has been taken.
        assertEquals("1/2", camera.imageCounter.getText().toString());
        takePhoto(camera);
        camera.doneButton.performClick();
        await(camera::isFinishing);

        List<ResultFile> files = resultFiles(camera);
        assertEquals(1, files.size());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills in the width and height without
        // decoding any pixels.
        BitmapFactory.decodeFile(files.get(0).getImagePath().getPath(), bounds);
        // Two sides joined into one picture give an image wider than it is tall, which is what
        // this assertion checks.
        assertTrue(bounds.outWidth > bounds.outHeight);
        assertEquals(ResultFileSource.CAMERA_2_SIDE, shadowOf(camera).getResultIntent().getSerializableExtra("onetap_camera_source"));
    }

    @Test
    public void twoSidedReturnsBothSidesAsAListWhenAsked() {
        // LIST_OF_FILES makes TWO_SIDE return each side as its own file instead of one combined
        // picture.
        OneTapCamera.Params params = params(CameraMode.TWO_SIDE).withDoubleSidedReturnPolicy(ReturnPolicy.LIST_OF_FILES);
        CameraActivity camera = openCamera(params);

        takePhoto(camera);
        takePhoto(camera);
        camera.doneButton.performClick();
        await(camera::isFinishing);

        List<ResultFile> files = resultFiles(camera);
        assertEquals(2, files.size());
        assertTrue(new File(files.get(0).getImagePath().getPath()).exists());
        assertTrue(new File(files.get(1).getImagePath().getPath()).exists());
    }

    @Test
    public void combineMakesOnePdfOfAllPages() throws Exception {
        CameraActivity camera = openCamera(params(CameraMode.COMBINE));

        takePhoto(camera);
        takePhoto(camera);
        camera.doneButton.performClick();
        await(camera::isFinishing);

        List<ResultFile> files = resultFiles(camera);
        assertEquals(1, files.size());
        assertEquals("application/pdf", files.get(0).getMimeType());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF bytes survive as a
        // searchable String.
        String pdf = new String(java.nio.file.Files.readAllBytes(new File(files.get(0).getImagePath().getPath()).toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF"));
        // Splitting on "/Type /Page /" and subtracting one counts its occurrences. For example,
        // two pages give three pieces and 3 - 1 = 2. The trailing " /" keeps the pattern from
        // matching "/Type /Pages".
        assertEquals(2, pdf.split("/Type /Page /").length - 1);
        assertTrue(new File(files.get(0).getThumbnailPath().getPath()).exists());
        assertEquals(ResultFileSource.CAMERA_COMBINE, shadowOf(camera).getResultIntent().getSerializableExtra("onetap_camera_source"));
    }

    @Test
    public void flashToggleTurnsTheCameraFlashOnAndIsRemembered() {
        CameraActivity camera = openCamera(params(CameraMode.SINGLE_SHOT));
        // The stored flash setting is read first, so the test works whichever value the
        // preferences start with.
        boolean before = camera.cameraPreferences.isUseFlash();

        camera.flashButton.performClick();
        await(() -> true);

        assertEquals(!before, camera.cameraPreferences.isUseFlash());
        io.onetap.app.receipts.uk.Start.assertShowsWord(camera.flashButton);
        Camera.Parameters parameters = camera.cameraPreview.camera.getParameters();
        // If before was true, one click turns the flash off and the mode must be FLASH_MODE_OFF.
        // Otherwise it must be FLASH_MODE_ON.
        assertEquals(before ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_ON, parameters.getFlashMode());
    }

    @Test
    public void switchingToIncomeAppliesTheIncomeSettingsAndTagsTheResult() {
        OneTapCamera.Params params = params(CameraMode.SINGLE_SHOT);
        // Turning on the type switcher and giving income settings that hide COMBINE and TWO_SIDE
        // means the list of modes changes when the user picks income.
        params.imageTypeSwitcher = true;
        params.imageTypeIncomeSettings = new ImageTypeSettingsParams.Builder()
                .hideModes(EnumSet.of(CameraMode.COMBINE, CameraMode.TWO_SIDE)).build();
        CameraActivity camera = openCamera(params);
        LinearLayout modes = camera.findViewById(R.id.cameraModesHolder);
        // While the default expense type is active, the combine mode is still listed.
        assertTrue(modeTitles(modes).contains(camera.getString(R.string.combineModeName)));

        camera.typeIncome.performClick();

        assertTrue(camera.typeIncome.isActivated());
        // After switching to income, the hidden combine mode no longer appears among the mode
        // titles.
        assertFalse(modeTitles(modes).contains(camera.getString(R.string.combineModeName)));
        takePhoto(camera);
        assertEquals(ImageType.INCOME, shadowOf(camera).getResultIntent().getSerializableExtra("onetap_camera_image_type"));
    }

    /**
     * Every child of the modes holder is cast to TextView, so any other kind of child view would
     * make this helper throw.
     */
    static List<String> modeTitles(LinearLayout modes) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < modes.getChildCount(); i++) {
            titles.add(((TextView) modes.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void scansLeftBannerCountsDownAndItsActionIsReported() {
        OneTapCamera.Params params = params(CameraMode.MULTIPLE_SHOT);
        // With a limit of 3 the banner starts at 3 and drops to 2 after one photo.
        params.maxImagesToTakeWithCurrentPlan = 3;
        params.scanOverlayParams = new ScanOverlayParams.Builder().enableInCamera(true)
                .visibility(ScanVisibility.PINNED).build();
        CameraActivity camera = openCamera(params);
        assertEquals("3", camera.scanOverlayAmount.getText().toString());

        takePhoto(camera);
        assertEquals("2", camera.scanOverlayAmount.getText().toString());
        camera.scanOverlayAction.performClick();
        await(camera::isFinishing);

        Intent result = shadowOf(camera).getResultIntent();
        // Tapping the banner action finishes the activity with the tapped-unlimited flag set to
        // true. The one photo already taken is still returned.
        assertTrue(result.getBooleanExtra("onetap_camera_tapped_unlimited", false));
        assertEquals(1, resultFiles(camera).size());
    }

    @Test
    public void lowStorageWarnsAndKeepsNoPicture() {
        CameraActivity camera = openCamera(params(CameraMode.MULTIPLE_SHOT));
        // Free space is lowered after the camera has opened, so the low-storage state applies when
        // the shutter is pressed.
        freeSpaceInMb(10);

        // The shutter is clicked directly rather than through takePhoto, because no picture should
        // be kept.
        camera.takePhotoButton.performClick();
        await(() -> camera.getSupportFragmentManager()
                .findFragmentByTag(StorageWarningDialogFragment.class.getSimpleName()) != null);

        DialogFragment warning = (DialogFragment) camera.getSupportFragmentManager()
                .findFragmentByTag(StorageWarningDialogFragment.class.getSimpleName());
        assertNotNull(warning.getDialog());
        assertFalse(camera.takePhotoButton.isEnabled());
        // The warning leaves the shared result list empty and the shutter disabled.
        assertEquals(0, com.norderen.android.rbcamera.camera.SharedResultFiles.resultFiles.size());
    }

    @Test
    public void planLimitStopsTheShutterAfterTheLastScan() {
        OneTapCamera.Params params = params(CameraMode.MULTIPLE_SHOT);
        // With a limit of 1, the first photo is kept and the second shutter press must not add
        // another.
        params.maxImagesToTakeWithCurrentPlan = 1;
        CameraActivity camera = openCamera(params);

        takePhoto(camera);
        camera.takePhotoButton.performClick();
        await(() -> true);

        assertEquals(1, com.norderen.android.rbcamera.camera.SharedResultFiles.resultFiles.size());
    }

    @Test
    public void refusedCameraPermissionShowsTheModulesExplanation() {
        // Camera permission is denied before the camera opens, so the activity has to request it.
        shadowOf(CameraTestSupport.app()).denyPermissions(Manifest.permission.CAMERA);
        Activity caller = CameraTestSupport.caller();
        // The same request code, 10, is given to openCamera and to nextStarted so the test picks
        // up the intent the builder started.
        new OneTapCamera.Builder(caller).openCamera(10, params(CameraMode.SINGLE_SHOT));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                CameraTestSupport.nextStarted(caller, 10)).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission the preview never starts.
        assertFalse(camera.previewRunning);

        // the user refuses; the system now asks apps to explain before asking again
        shadowOf(camera.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The user's refusal is simulated by calling onRequestPermissionsResult directly with
        // PERMISSION_DENIED for the camera request code.
        camera.onRequestPermissionsResult(PermissionsAwareActivity.CAMERA_PERMISSIONS_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> true);

        Fragment explanation = camera.getSupportFragmentManager().findFragmentByTag("cameraRequestDialog");
        assertNotNull(explanation);
        android.app.Dialog dialog = ((DialogFragment) explanation).getDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The explanation dialog found under the cameraRequestDialog tag must show the module's
        // cameraPermissionMessage string.
        assertEquals(camera.getString(R.string.cameraPermissionMessage), message.getText().toString());
    }
}
