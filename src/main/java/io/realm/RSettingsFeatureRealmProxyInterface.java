/*
 * Declares the null-aware accessors for the three boolean columns that the proxy casts to during
 * bulk inserts.
 */
package io.realm;

public interface RSettingsFeatureRealmProxyInterface {
    public Boolean realmGet$share_with_accountant_enabled();
    public void realmSet$share_with_accountant_enabled(Boolean value);
    public Boolean realmGet$income_tax_enabled();
    public void realmSet$income_tax_enabled(Boolean value);
    public Boolean realmGet$tax_app_available();
    public void realmSet$tax_app_available(Boolean value);
}
