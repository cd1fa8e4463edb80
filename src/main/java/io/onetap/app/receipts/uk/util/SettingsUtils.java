package io.onetap.app.receipts.uk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsUtils {

    private SettingsUtils() {
    }

    /**
     * Opens the system settings page of this app, where denied permissions can be granted.
     */
    public static void goToAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
