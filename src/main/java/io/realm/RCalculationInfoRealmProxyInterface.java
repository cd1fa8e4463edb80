package io.realm;

import io.onetap.kit.realm.model.RCalculationInfoDetails;

/**
 * Accessor pair per RCalculationInfo column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RCalculationInfoRealmProxyInterface {
    public RCalculationInfoDetails realmGet$estimated_profit();
    public void realmSet$estimated_profit(RCalculationInfoDetails value);
    public RCalculationInfoDetails realmGet$estimated_tax();
    public void realmSet$estimated_tax(RCalculationInfoDetails value);
}
