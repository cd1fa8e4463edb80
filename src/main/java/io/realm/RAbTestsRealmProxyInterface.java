package io.realm;

/**
 * Accessor pair per RAbTests column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAbTestsRealmProxyInterface {
    public Long realmGet$accountant_sharing();
    public void realmSet$accountant_sharing(Long value);
}
