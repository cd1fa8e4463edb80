package io.realm;

/**
 * Accessor pair per RSuggestedTagName column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RSuggestedTagNameRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
}
