/*
 * Publishes the user's cross-app token, name, email and image URL to other apps as a single-row
 * cursor, reading the values from the app's default shared preferences. query builds the row on
 * each call, so it reflects the preference values at that moment. getType, insert, delete and
 * update change nothing. The index constants give each column's position in that row for callers
 * that read by index.
 */
package io.onetap.app.receipts.uk.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataProvider extends ContentProvider {

    /**
     * Same authority as AUTHORITY, in URI form.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://io.onetap.app.receipts.uk.provider.data");

    public static final String AUTHORITY = "io.onetap.app.receipts.uk.provider.data";

    /**
     * These indexes match the order of the columns array built in query.
     */
    public static final int CROSS_APP_TOKEN_COLUMN = 0;
    public static final int NAME_COLUMN = 1;
    public static final int EMAIL_COLUMN = 2;
    public static final int IMAGE_URL_COLUMN = 3;

    @Override
    public boolean onCreate() {
        // No setup is needed because preferences are read only when query runs.
        return true;
    }

    /**
     * The uri, projection, selection, selectionArgs and sortOrder are all ignored, so the cursor
     * always has the same four columns and exactly one row.
     */
    @Override
    public @Nullable
    Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                 @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(getContext());

        String[] columns = new String[] {
                "cross_app_token",
                "name",
                "email",
                "image_uri"
        };
        // A missing preference key gives a null cell rather than an empty cursor, so a caller
        // still sees one row when no user is stored.
        Object[] row = new Object[] {
                preferences.getString("key_cross_app_token", null),
                preferences.getString("key_user_name", null),
                preferences.getString("key_user_email", null),
                preferences.getString("key_user_image_url", null)
        };
        // The initial capacity of 1 matches the single row added next.
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);

        return cursor;
    }

    /**
     * No MIME type is declared, and insert, delete and update below likewise store nothing,
     * reporting null or zero rows.
     */
    @Override
    public @Nullable
    String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public @Nullable
    Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
