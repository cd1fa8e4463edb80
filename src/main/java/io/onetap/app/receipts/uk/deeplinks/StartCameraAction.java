/*
 * Action for camera links; run opens the main screen in the stored camera mode, which createAction
 * picks from single shot, multiple shot or two-sided.
 */
package io.onetap.app.receipts.uk.deeplinks;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class StartCameraAction implements Action {

  public Navigator navigator;
  public CameraMode cameraMode;

  public StartCameraAction(Navigator navigator, CameraMode cameraMode) {
    this.navigator = navigator;
    this.cameraMode = cameraMode;
  }

  @Override
  public void run() {
    navigator.startMainActivityWithCameraMode(cameraMode);
  }
}
