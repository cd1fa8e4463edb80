/*
 * Checks free space on external storage in megabytes and compares it with a required amount.
 */
package com.norderen.android.rbcamera.utilities;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

/**
 * Helper class for detecting persisted storage space.
 */
public class StorageCapacityDetector {

    public static boolean detectLowStorage(Context context, float requiredMegabytes) {
        String path;
        // Prefers the app's external cache directory and falls back to the shared external storage
        // root when it is missing or its path is empty.
        if (context.getExternalCacheDir() != null
                && !TextUtils.isEmpty(context.getExternalCacheDir().getPath())) {
            path = context.getExternalCacheDir().getPath();
        } else {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        float megabytesAvailable = megabytesAvailable(new File(path));
        return megabytesAvailable < requiredMegabytes;
    }

    public static float megabytesAvailable(File f) {
        StatFs stat = new StatFs(f.getPath());
        // Free bytes divided by 1,048,576, so 4096-byte blocks times 25,600 free blocks gives 100
        // MB.
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong() / (1024 * 1024f);
    }
}
