package io.realm;

/**
 * Accessor pair per RAccountantContact column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAccountantContactRealmProxyInterface {
    public String realmGet$email();
    public void realmSet$email(String value);
    public Boolean realmGet$is_default();
    public void realmSet$is_default(Boolean value);
}
