package com.norderen.android.rbcamera.utilities;

/**
 * Listener for when the user clicks the warning dialog's "ok" button.
 */
public interface UserSeenTheLowStorageWarningListener {

    /**
     * Called when OK is clicked, and only if a listener was set on the dialog.
     */
    void onSeenLowStorageWarning();
}
