/*
 * Abstracts checking, explaining, requesting and reading the results of runtime permissions behind
 * one interface.
 */
package io.onetap.app.receipts.uk.permissions;

public interface PermissionsManager {

    boolean hasPermission(String permission);
    boolean shouldShowRequestPermissionRationale(String permission);
    boolean checkGrantedPermissions(int requestCode, int[] grantResults);
    void requestPermission(String permission, int requestCode);

}
