/*
 * Callback run when the user accepts the prompt to open the settings.
 */
package com.norderen.android.rbcamera.permissions;

public interface UserAgreedToGrantPermissionsManuallyListener {
    void onUserAgreedToOpenSettings();
}
