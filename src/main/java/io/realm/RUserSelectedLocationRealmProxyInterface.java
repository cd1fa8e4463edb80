package io.realm;

/**
 * Accessor pair per RUserSelectedLocation column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RUserSelectedLocationRealmProxyInterface {
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lon();
    public void realmSet$lon(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
}
