/*
 * Declares one interface for reading app resources, assets and localized or plural strings, for
 * reaching the files, cache and sharable directories, and for building, opening and decoding file
 * URIs. Callers get strings, colours, dimensions and files through it rather than through an
 * Android Context, although getContext still exposes one.
 */
package io.onetap.app.receipts.uk.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public interface ResourcesProvider {
    int getDimensionPixels(@DimenRes int id);
    String getString(@StringRes int id);
    /**
     * Opening an asset can fail with IOException, which callers must handle, and the returned
     * stream is the caller's to close.
     */
    InputStream openAsset(String propertiesFileName) throws IOException;
    int getColor(@ColorRes int id);
    File getFilesDir();
    Context getContext();
    String getLocalizedString(Locale locale, @StringRes int id);
    String getLocalizedString(Locale locale, @StringRes int id, Object... args);
    String getPluralString(@PluralsRes int id, int quantity);
    String getPluralStringWithQuantity(@PluralsRes int id, int quantity);
    String[] getStringArray(@ArrayRes int id);
    String getString(@StringRes int id, Object... args);
    String getCountryNameFromCountryCode(String countryCode);
    String getLocalCountryCode();
    File getSharableDestination();
    File getExternalCacheDir();
    Uri getUriForFile(String string, File file);
    Uri toUriFromFile(File file);
    InputStream openInputStream(Uri uri) throws IOException;
    Uri decodeUri(Uri uri, String called_from);
}
