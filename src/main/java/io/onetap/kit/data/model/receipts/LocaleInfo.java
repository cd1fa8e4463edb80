/*
 * Queryable, observable locale record exposing a uuid and a VAT name, both optional.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface LocaleInfo extends Queryable, Observable<LocaleInfo> {

	@Nullable String getUuid();

	@Nullable String getVatName();

}
