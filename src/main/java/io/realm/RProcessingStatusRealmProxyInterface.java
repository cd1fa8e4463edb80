package io.realm;

/**
 * Accessor pair per RProcessingStatus column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RProcessingStatusRealmProxyInterface {
    public String realmGet$internal_status();
    public void realmSet$internal_status(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
