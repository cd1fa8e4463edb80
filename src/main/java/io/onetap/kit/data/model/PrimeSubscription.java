/*
 * Queryable premium plan with name, content URL, benefits text and monthly and yearly Skus.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Queryable;

public interface PrimeSubscription extends Queryable {
    String getName();

    String getContentUrl();

    String getBenefits();

    Sku getMonthlySku();

    Sku getYearlySku();
}
