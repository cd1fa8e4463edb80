package io.realm;

/**
 * Accessor pair per RAppAction column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAppActionRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
