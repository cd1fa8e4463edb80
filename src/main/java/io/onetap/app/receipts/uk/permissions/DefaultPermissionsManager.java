/*
 * Wraps an Activity so callers can check, explain and request single runtime permissions through
 * the AndroidX compat helpers, then read the result callback. A caller passes one of the four
 * request codes below to requestPermission. When the platform reports back with that code,
 * checkGrantedPermissions reads the grant result, and any other code yields false.
 */
package io.onetap.app.receipts.uk.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DefaultPermissionsManager implements PermissionsManager {

    /**
     * These request codes tag each request so its result can be matched later;
     * checkGrantedPermissions accepts only these four values.
     */
    public static final int WRITE_CONTACTS_PERMISSION_REQUEST_CODE = 1001;
    public static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 1002;
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1003;
    public static final int ACCESS_FINE_LOCATION_REQUEST_CODE = 1004;

    public Activity activity;

    public DefaultPermissionsManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public boolean checkGrantedPermissions(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case WRITE_CONTACTS_PERMISSION_REQUEST_CODE:
            case READ_CONTACTS_PERMISSION_REQUEST_CODE:
            case WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
            // Only the first entry is read, which matches the one-element array that
            // requestPermission sends; an empty array counts as denied.
            case ACCESS_FINE_LOCATION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public void requestPermission(String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }
}
