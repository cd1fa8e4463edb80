/*
 * Per-tag summary within a period: tag id, name, receipt count and amount, period key and uuid.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface TagSummary extends Queryable, Observable<TagSummary> {

	Long getTagId();

	String getName();

	Long getReceiptsCount();

	String getReceiptsAmount();

	String getPeriodKey();

	String getUuid();

}
