/*
 * Queryable purchasable item: identifier string, boxed numeric discount and its display text.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Queryable;

public interface Sku extends Queryable {
    String getSku();

    Double getDiscount();

    String getDiscountDisplay();
}
