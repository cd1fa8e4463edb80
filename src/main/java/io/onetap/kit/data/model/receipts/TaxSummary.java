/*
 * Realm-backed tax summary holding periods, a lookup of one period by int order, and the
 * self-assessment due date.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

import java.util.Date;
import java.util.List;

public interface TaxSummary extends RealmModel, Observable<TaxSummary> {

	String PERIODS = "periods";

	<T extends Period> List<T> getPeriods();

	/**
	 * Returns null when no period matches the given order.
	 */
	@Nullable Period getPeriod(int order);

	@Nullable Date getSelfAssessmentDue();

}
