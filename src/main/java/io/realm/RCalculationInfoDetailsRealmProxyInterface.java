package io.realm;

/**
 * Accessor pair per RCalculationInfoDetails column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RCalculationInfoDetailsRealmProxyInterface {
    public String realmGet$html_content();
    public void realmSet$html_content(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
