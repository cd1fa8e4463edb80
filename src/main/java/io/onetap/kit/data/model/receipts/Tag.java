/*
 * Queryable, observable receipt tag with an id and a name. Its receipts are an rx stream of a
 * StoreList, and edit may return null.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;

public interface Tag extends Queryable, Observable<Tag> {

	Long getId();

	String getName();

	@NonNull
	@Override
	String toString();

	rx.Observable<? extends StoreList<? extends Receipt>> getReceipts();

	@Nullable
	Tag edit();
}
