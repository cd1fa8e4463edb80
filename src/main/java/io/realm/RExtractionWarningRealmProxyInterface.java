package io.realm;

/**
 * Accessor pair per RExtractionWarning column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RExtractionWarningRealmProxyInterface {
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
