/*
 * Observable, queryable record of where a receipt was created, with latitude and longitude held as
 * strings.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface CreatedLocation extends Queryable, Observable<CreatedLocation> {

	void setLatitude(String latitude);

	void setLongitude(String longitude);

	@Nullable String getLatitude();

	@Nullable String getLongitude();

}
