/*
 * Queryable, observable tip with an optional title and HTML content.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface Tip extends Queryable, Observable<Tip> {

	@Nullable String getTitle();

	@Nullable String getHtmlContent();

}
