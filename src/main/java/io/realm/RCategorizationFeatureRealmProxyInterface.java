package io.realm;

/**
 * Accessor pair per RCategorizationFeature column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RCategorizationFeatureRealmProxyInterface {
    public Boolean realmGet$allow_uncategorized();
    public void realmSet$allow_uncategorized(Boolean value);
}
