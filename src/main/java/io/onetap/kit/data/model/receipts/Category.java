/*
 * Store-backed, observable category: name, image and thumbnail, slug, and the receipts filed under
 * it.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;

import java.net.URL;

public interface Category extends Queryable, Observable<Category> {

	/**
	 * Field-name constant for the slug column.
	 */
	String SLUG = "slug";

	@Nullable String getName();

	URL getImageUrl();
	String getThumbnailUrl();
	String getSlug();

	StoreList<? extends Receipt> getReceipts();

}
