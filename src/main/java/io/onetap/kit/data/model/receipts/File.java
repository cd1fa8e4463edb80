/*
 * Realm-backed, observable file reference: a URL, plus an optional thumbnail and content type.
 */
package io.onetap.kit.data.model.receipts;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

public interface File extends RealmModel, Observable<File> {

	Uri getUrl();

	@Nullable Uri getThumbUrl();

	@Nullable String getContentType();

}
