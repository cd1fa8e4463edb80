package io.realm;

import io.onetap.kit.realm.model.RSaving;

import java.util.Date;

/**
 * Accessor pair per RHomeSummary column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RHomeSummaryRealmProxyInterface {
    public RSaving realmGet$current_savings();
    public void realmSet$current_savings(RSaving value);
    public RSaving realmGet$projected_savings();
    public void realmSet$projected_savings(RSaving value);
    public Date realmGet$self_assessment_due();
    public void realmSet$self_assessment_due(Date value);
}
