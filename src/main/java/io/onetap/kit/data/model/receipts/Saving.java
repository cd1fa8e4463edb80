/*
 * Queryable, observable savings figure with amount, currency, text and image URL, each optional.
 */
package io.onetap.kit.data.model.receipts;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface Saving extends Queryable, Observable<Saving> {

	@Nullable String getAmount();

	@Nullable String getCurrency();

	@Nullable String getText();

	@Nullable Uri getImageUrl();

}
