package io.realm;

/**
 * Accessor pair per RHomeScreenFeature column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RHomeScreenFeatureRealmProxyInterface {
    public Boolean realmGet$tax_tips_enabled();
    public void realmSet$tax_tips_enabled(Boolean value);
    public Boolean realmGet$first_receipt_popup_enabled();
    public void realmSet$first_receipt_popup_enabled(Boolean value);
}
