package io.realm;

import io.onetap.kit.realm.model.RSku;

/**
 * Accessor pair per RPrimeSubscription column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RPrimeSubscriptionRealmProxyInterface {
    public String realmGet$benefits();
    public void realmSet$benefits(String value);
    public String realmGet$content_url();
    public void realmSet$content_url(String value);
    public RSku realmGet$monthly_sku();
    public void realmSet$monthly_sku(RSku value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public RSku realmGet$yearly_sku();
    public void realmSet$yearly_sku(RSku value);
}
