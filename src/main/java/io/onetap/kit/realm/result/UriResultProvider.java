/*
 * Converts a Uri to its string form and back with Uri.parse; it needs no Realm, so it implements
 * ResultProvider directly.
 */
package io.onetap.kit.realm.result;

import android.net.Uri;

import androidx.annotation.Nullable;

public class UriResultProvider implements ResultProvider<Uri> {
    @Override public String convertResult(Uri value) {
        return value.toString();
    }

    @Nullable @Override public Uri provideResult(String value) throws Throwable {
        return Uri.parse(value);
    }
}
