// Stand-in for Firebase Crashlytics' CommonUtils (firebase-crashlytics): only closeQuietly, used by
// app.report.files.
package com.google.firebase.crashlytics.internal.common;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** Closes the given object if it is not null, ignoring an IOException from close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
