package io.realm;

/**
 * Accessor pair per RAppBackgroundColors column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAppBackgroundColorsRealmProxyInterface {
    public String realmGet$end();
    public void realmSet$end(String value);
    public String realmGet$start();
    public void realmSet$start(String value);
}
