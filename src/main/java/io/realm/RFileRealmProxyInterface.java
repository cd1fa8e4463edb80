package io.realm;

/**
 * Accessor pair per RFile column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RFileRealmProxyInterface {
    public String realmGet$_thumb_url();
    public void realmSet$_thumb_url(String value);
    public String realmGet$_url();
    public void realmSet$_url(String value);
    public String realmGet$content_type();
    public void realmSet$content_type(String value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
