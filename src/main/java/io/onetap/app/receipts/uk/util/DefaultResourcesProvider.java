/*
 * Answers the ResourcesProvider calls by delegating to the stored Context. Strings, plurals,
 * colours, dimensions and assets come from its resources; files and URIs come from its cache and
 * files directories, FileProvider and the content resolver. Strings for a specific locale go
 * through a configuration context built on each call, so the shared context's locale stays as it
 * is. decodeUri ties these together: it opens the URI, decodes a bitmap and writes it to the
 * directory that getExternalCacheDir chooses.
 */
package io.onetap.app.receipts.uk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * ResourcesProvider over the application context.
 */
public class DefaultResourcesProvider implements ResourcesProvider {

    public final Context context;

    public DefaultResourcesProvider(Context context) {
        this.context = context;
    }

    @Override public int getDimensionPixels(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    @Override public String getString(int id) {
        return context.getString(id);
    }

    @Override public InputStream openAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    @Override public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    @Override public File getFilesDir() {
        return context.getFilesDir();
    }

    @Override public Context getContext() {
        return context;
    }

    @Override public String getLocalizedString(Locale locale, int id) {
        return localized(locale).getString(id);
    }

    @Override public String getLocalizedString(Locale locale, int id, Object... args) {
        return localized(locale).getString(id, args);
    }

    /**
     * The resources of the given locale, e.g. "VAT" for a UK user whatever the device language.
     */
    private Context localized(Locale locale) {
        // The configuration is copied before setLocale, so the context's own configuration is not
        // changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @Override public String getPluralString(int id, int quantity) {
        return context.getResources().getQuantityString(id, quantity);
    }

    @Override public String getPluralStringWithQuantity(int id, int quantity) {
        // quantity is passed twice, once to pick the plural form and once as the format argument.
        // For example, 3 picks the "other" form with 3 filled in.
        return context.getResources().getQuantityString(id, quantity, quantity);
    }

    @Override public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    @Override public String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    @Override public String getCountryNameFromCountryCode(String countryCode) {
        // Empty language plus the given country; the name comes out in the device's default
        // locale, and a null code becomes the text "null".
        return new Locale("", String.valueOf(countryCode)).getDisplayCountry();
    }

    @Override public String getLocalCountryCode() {
        // Country of the resources' current configuration, which may be empty.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    @Override public File getSharableDestination() {
        File dir = new File(context.getCacheDir(), "shared");
        // The mkdirs result is ignored; after the first call the directory usually already exists.
        dir.mkdirs();
        return dir;
    }

    @Override public File getExternalCacheDir() {
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when no external cache directory is available.
        return dir != null ? dir : context.getCacheDir();
    }

    @Override public Uri getUriForFile(String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }

    @Override public Uri toUriFromFile(File file) {
        return Uri.fromFile(file);
    }

    @Override public InputStream openInputStream(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // The resolver can return null; that case becomes an IOException, so callers handle a
        // single failure type.
        if (in == null) throw new FileNotFoundException(String.valueOf(uri));
        return in;
    }

    /**
     * Decodes the image at uri and writes it as a JPEG named after calledFrom into the cache.
     */
    @Override public Uri decodeUri(Uri uri, String calledFrom) {
        try (InputStream in = openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Data that cannot be decoded gives null and writes no file.
            if (bitmap == null) return null;
            // Calls with the same calledFrom overwrite the earlier file.
            File file = new File(getExternalCacheDir(), calledFrom + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            // Failures to open, read or write all give null instead of an exception.
            return null;
        }
    }
}
