package io.realm;

/**
 * Accessor pair per RCreatedLocation column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RCreatedLocationRealmProxyInterface {
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lon();
    public void realmSet$lon(String value);
}
