package io.realm;

/**
 * Accessor pair per RSubscriptionInfo column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RSubscriptionInfoRealmProxyInterface {
    public String realmGet$expiration_date();
    public void realmSet$expiration_date(String value);
    public Boolean realmGet$is_prime();
    public void realmSet$is_prime(Boolean value);
    public String realmGet$subscription_name();
    public void realmSet$subscription_name(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
