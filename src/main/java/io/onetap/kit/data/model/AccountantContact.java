/*
 * Queryable, observable accountant contact holding an email address and whether it is the default
 * contact.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

public interface AccountantContact extends Queryable, Observable<AccountantContact> {

    String getEmail();

    boolean isDefault();

}
