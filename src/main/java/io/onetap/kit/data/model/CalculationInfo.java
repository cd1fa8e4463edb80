/*
 * Queryable holder for two explanation entries, one on profit calculation and one on tax.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Queryable;

public interface CalculationInfo extends Queryable {

    CalculationInfoDetails getProfitCalculationInfo();

    CalculationInfoDetails getTaxCalculationInfo();

}
