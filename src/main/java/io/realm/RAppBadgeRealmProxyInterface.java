package io.realm;

/**
 * Accessor pair per RAppBadge column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAppBadgeRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
