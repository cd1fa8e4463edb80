/*
 * Per-category expense total within one period; PERIOD_KEY and CATEGORY_SLUG name the fields that
 * link it to a Period and a Category.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface ExpenseCategory extends Queryable, Observable<ExpenseCategory> {

	String PERIOD_KEY = "period_key";
	String CATEGORY_SLUG = "category_slug";

	@Nullable String getTotalExpenses();

	@Nullable Category getCategory();

	@Nullable Period getPeriod();

}
