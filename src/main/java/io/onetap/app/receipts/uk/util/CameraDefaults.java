package io.onetap.app.receipts.uk.util;

import com.norderen.android.rbcamera.camera.modes.CameraMode;

public final class CameraDefaults {

    /**
     * The mode the camera button and the onboarding's last page open.
     */
    public static final CameraMode MODE = CameraMode.SINGLE_SHOT;

    private CameraDefaults() {
    }
}
