/*
 * Checks the camera module's rules one at a time: which modes the swipe and type switches reach,
 * the fallback when a mode is disabled, the plan limit for two-sided shots, what done and back
 * leave on disk, and the low-storage threshold. Each test first resets shared state through
 * deviceReady, then opens a CameraActivity with parameters from CameraJobsTest.params. It then
 * drives the activity and checks fields on the activity, the shared result list, or the files on
 * disk.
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
import static org.junit.Assert.assertTrue;

import com.norderen.android.rbcamera.camera.CameraActivity;
import com.norderen.android.rbcamera.camera.SharedResultFiles;
import com.norderen.android.rbcamera.camera.modes.CameraMode;
import com.norderen.android.rbcamera.utilities.ImageTypeSettingsParams;
import com.norderen.android.rbcamera.utilities.StorageCapacityDetector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.EnumSet;

/** The rules the camera's jobs rest on: mode switching, result building, storage checks. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    @Before
    public void setUp() {
        deviceReady();
    }

    @Test
    public void swipingAfterATypeSwitchOnlyReachesThatTypesModes() {
        OneTapCamera.Params params = CameraJobsTest.params(CameraMode.MULTIPLE_SHOT);
        // With the type switcher on, tapping typeIncome moves to the income settings, where
        // TWO_SIDE and COMBINE are hidden. The income modes that stay reachable end at
        // MULTIPLE_SHOT, so next stays put and previous steps back to SINGLE_SHOT.
        params.imageTypeSwitcher = true;
        params.imageTypeIncomeSettings = new ImageTypeSettingsParams.Builder()
                .hideModes(EnumSet.of(CameraMode.TWO_SIDE, CameraMode.COMBINE)).build();
        CameraActivity camera = openCamera(params);
        camera.typeIncome.performClick();

        camera.selectNextMode();
        assertEquals(CameraMode.MULTIPLE_SHOT, camera.currentMode);
        camera.selectPreviousMode();
        assertEquals(CameraMode.SINGLE_SHOT, camera.currentMode);
    }

    @Test
    public void firstEnabledModeIsSelectedWhenSingleShotIsDisabled() {
        OneTapCamera.Params params = CameraJobsTest.params(CameraMode.SINGLE_SHOT);
        // SINGLE_SHOT is requested but disabled for expenses, so the camera is expected to open on
        // the first mode still enabled, MULTIPLE_SHOT.
        params.imageTypeExpenseSettings = new ImageTypeSettingsParams.Builder()
                .disableModes(EnumSet.of(CameraMode.SINGLE_SHOT)).build();

        CameraActivity camera = openCamera(params);

        assertEquals(CameraMode.MULTIPLE_SHOT, camera.currentMode);
    }

    @Test
    public void secondSideMayBeTakenPastThePlanLimit() {
        OneTapCamera.Params params = CameraJobsTest.params(CameraMode.TWO_SIDE);
        // A limit of 1 uses up the plan with the front side. The test expects the back side to be
        // allowed anyway, and nothing more after it, leaving two result files.
        params.maxImagesToTakeWithCurrentPlan = 1;
        CameraActivity camera = openCamera(params);

        takePhoto(camera);
        assertTrue(camera.canTakePicture());
        takePhoto(camera);

        assertFalse(camera.canTakePicture());
        assertEquals(2, SharedResultFiles.resultFiles.size());
    }

    @Test
    public void onePageCombineReturnsThePictureAndKeepsItForTheCaller() {
        CameraActivity camera = openCamera(CameraJobsTest.params(CameraMode.COMBINE));
        takePhoto(camera);
        camera.doneButton.performClick();
        await(camera::isFinishing);
        // The returned file's path is read before a new session opens, because that session clears
        // the shared results.
        File returned = new File(resultFiles(camera).get(0).getImagePath().getPath());

        // the next camera session starts by clearing what the last one left behind
        openCamera(CameraJobsTest.params(CameraMode.COMBINE));

        // resultFiles(camera) reads the first activity's result intent, which still holds a JPEG:
        // one page in combine mode stays a picture.
        assertEquals("image/jpeg", resultFiles(camera).get(0).getMimeType());
        assertTrue(returned.exists());
    }

    @Test
    public void cancelDeletesThePicturesTaken() {
        CameraActivity camera = openCamera(CameraJobsTest.params(CameraMode.MULTIPLE_SHOT));
        takePhoto(camera);
        // The path is captured before back is pressed, since cancelling removes the file and its
        // entry.
        File taken = new File(SharedResultFiles.resultFiles.get(0).getImagePath().getPath());

        camera.onBackPressed();

        assertTrue(camera.isFinishing());
        assertFalse(taken.exists());
    }

    @Test
    public void storageIsLowOnlyBelowTheThreshold() {
        freeSpaceInMb(50);

        // With 50 MB free, a threshold of 51 reports low storage and a threshold of exactly 50
        // does not, so only a free space strictly below the threshold counts as low.
        assertTrue(StorageCapacityDetector.detectLowStorage(CameraTestSupport.app(), 51f));
        assertFalse(StorageCapacityDetector.detectLowStorage(CameraTestSupport.app(), 50f));
    }
}
