/*
 * Queryable, observable tag-name suggestion with just a name.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface SuggestedTagName extends Queryable, Observable<SuggestedTagName> {

	String getName();

}
