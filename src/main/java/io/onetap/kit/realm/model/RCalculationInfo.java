/*
 * Links two RCalculationInfoDetails records, one for estimated tax and one for estimated profit,
 * and exposes them through CalculationInfo. The interface getters map profit and tax onto the
 * snake_case getters. Those read the fields through realmGet$, so a managed proxy answers from its
 * stored row.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.CalculationInfo;
import io.onetap.kit.data.model.CalculationInfoDetails;
import io.realm.RCalculationInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RCalculationInfo extends RealmObject implements CalculationInfo, RCalculationInfoRealmProxyInterface
{
    /**
     * Either link may be null; the getters return it unchanged.
     */
    public RCalculationInfoDetails estimated_tax;
    public RCalculationInfoDetails estimated_profit;

    public RCalculationInfo()
    {
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RCalculationInfoDetails getEstimated_tax()
    {
        return realmGet$estimated_tax();
    }

    public void setEstimated_tax(RCalculationInfoDetails tax)
    {
        realmSet$estimated_tax(tax);
    }

    public RCalculationInfoDetails getEstimated_profit()
    {
        return realmGet$estimated_profit();
    }

    public void setEstimated_profit(RCalculationInfoDetails profit)
    {
        realmSet$estimated_profit(profit);
    }

    /**
     * Returns the estimated_profit details under the interface type, or null if none was set.
     */
    @Override
    public CalculationInfoDetails getProfitCalculationInfo()
    {
        return getEstimated_profit();
    }

    @Override
    public CalculationInfoDetails getTaxCalculationInfo()
    {
        return getEstimated_tax();
    }

    /**
     * Equality descends into RCalculationInfoDetails.equals. Two infos match when their tax
     * details have the same title and HTML, or are both null, and their profit details match the
     * same way.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        RCalculationInfo other = (RCalculationInfo) o;

        return Objects.equals(realmGet$estimated_tax(), other.realmGet$estimated_tax()) &&
                Objects.equals(realmGet$estimated_profit(), other.realmGet$estimated_profit());
    }

    /**
     * Stays consistent with equals by hashing the two nested objects, whose own hashCode covers
     * title and HTML.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(realmGet$estimated_tax(), realmGet$estimated_profit());
    }

    /**
     * Plain-field accessors; Realm's proxy subclass overrides them on managed objects.
     */
    @Override
    public RCalculationInfoDetails realmGet$estimated_profit()
    {
        return estimated_profit;
    }

    @Override
    public RCalculationInfoDetails realmGet$estimated_tax()
    {
        return estimated_tax;
    }

    @Override
    public void realmSet$estimated_profit(RCalculationInfoDetails estimated_profit)
    {
        this.estimated_profit = estimated_profit;
    }

    @Override
    public void realmSet$estimated_tax(RCalculationInfoDetails estimated_tax)
    {
        this.estimated_tax = estimated_tax;
    }
}
