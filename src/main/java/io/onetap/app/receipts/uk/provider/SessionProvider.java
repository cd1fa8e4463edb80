/*
 * Reads an account from another app's content provider and turns it into a PUserAccount. It falls
 * back to PUserAccount.NONE when no provider answers, no row comes back or access is refused.
 * getExistingReceiptsAccount wraps the blocking queryAccount so that it runs on an I/O thread and
 * delivers its result on the main thread. The column constants expect the same row layout that
 * DataProvider exposes.
 */
package io.onetap.app.receipts.uk.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import io.onetap.app.receipts.uk.presentation.model.PUserAccount;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SessionProvider {

    public ContentResolver resolver;

    public SessionProvider(Context context) {
        // The application context is used so that the resolver is not tied to a single activity.
        resolver = context.getApplicationContext().getContentResolver();
    }

    public Observable<PUserAccount> getExistingReceiptsAccount() {
        // fromCallable defers the query until subscription, and any exception other than
        // SecurityException reaches the subscriber as onError.
        return Observable.fromCallable(this::queryAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This blocks on the provider query, so it is meant to run off the main thread, as
     * getExistingReceiptsAccount arranges.
     */
    public final PUserAccount queryAccount() {
        PUserAccount account = PUserAccount.NONE;
        // A SecurityException, raised when the other provider denies access, is swallowed, so the
        // result stays NONE.
        try {
            // resolver.query returns null when no provider serves this authority, which leaves
            // account as NONE.
            Cursor cursor = resolver.query(TAX_CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                // An empty cursor also leaves account as NONE.
                if (cursor.moveToFirst()) {
                    // For example, "  Ann Lee " becomes "Ann Lee", while a null name stays null.
                    String userName = cursor.getString(NAME_COLUMN);
                    if (userName != null) { // remove first and last whitespaces
                        userName = userName.trim();
                    }

                    account = new PUserAccount(
                            cursor.getString(CROSS_APP_TOKEN_COLUMN),
                            userName,
                            cursor.getString(EMAIL_COLUMN),
                            cursor.getString(IMAGE_URL_COLUMN)
                    );
                }
                cursor.close();
            }
        } catch (SecurityException ignored) {}

        return account;
    }

    public static final Uri TAX_CONTENT_URI = Uri.parse("content://io.onetap.app.tax.provider.data");

    /**
     * These must follow the column order of the provider being queried, and they hold the same
     * values as DataProvider's constants.
     */
    private static final int CROSS_APP_TOKEN_COLUMN = 0;
    private static final int NAME_COLUMN = 1;
    private static final int EMAIL_COLUMN = 2;
    private static final int IMAGE_URL_COLUMN = 3;
}
