package io.realm;

import io.onetap.kit.realm.model.RPeriod;

import java.util.Date;

/**
 * Accessor pair per RTaxSummary column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RTaxSummaryRealmProxyInterface {
    public RealmList<RPeriod> realmGet$periods();
    public void realmSet$periods(RealmList<RPeriod> value);
    public Date realmGet$self_assessment_due();
    public void realmSet$self_assessment_due(Date value);
}
