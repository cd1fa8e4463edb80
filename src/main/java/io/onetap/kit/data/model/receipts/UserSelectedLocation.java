/*
 * Queryable, observable location picked by the user, with a name, an address and string
 * coordinates. Each field has a setter and a nullable getter.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.Nullable;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface UserSelectedLocation extends Queryable, Observable<UserSelectedLocation> {

	void setName(String name);

	@Nullable String getName();

	void setAddress(String address);

	@Nullable String getAddress();

	void setLatitude(String latitude);

	@Nullable String getLatitude();

	void setLongitude(String longitude);

	@Nullable String getLongitude();

}
