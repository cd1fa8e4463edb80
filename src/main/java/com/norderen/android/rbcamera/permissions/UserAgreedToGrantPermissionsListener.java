/*
 * Callback through which a host issues a permission request again after a rationale.
 */
package com.norderen.android.rbcamera.permissions;

public interface UserAgreedToGrantPermissionsListener {
    void onUserAgreedToReviewPermissionPromptAgain(String[] permissions, int requestCode);
}
