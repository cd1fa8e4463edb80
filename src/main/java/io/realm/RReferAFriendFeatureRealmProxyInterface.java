package io.realm;

/**
 * Accessor pair per RReferAFriendFeature column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RReferAFriendFeatureRealmProxyInterface {
    public Boolean realmGet$enabled();
    public void realmSet$enabled(Boolean value);
}
