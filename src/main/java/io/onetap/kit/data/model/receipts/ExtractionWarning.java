/*
 * Realm-backed, observable warning with an optional title and description.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

public interface ExtractionWarning extends RealmModel, Observable<ExtractionWarning> {

	@Nullable String getTitle();

	@Nullable String getDescription();

}
