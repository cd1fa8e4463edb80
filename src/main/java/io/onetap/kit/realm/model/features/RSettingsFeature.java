/*
 * Stores three settings flags in a Realm object and implements SettingsFeature over them: sharing
 * with an accountant, income tax, and tax app availability. Each is* method reads its Boolean
 * through the public getter, which calls the realmGet$ accessor, and returns false when the value
 * is null. Setters mirror this through realmSet$, so a managed proxy overriding those accessors
 * handles all reads and writes made through them. equals and hashCode work on the raw values, so
 * an unset flag and a false flag are unequal there even though they read the same through
 * SettingsFeature.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RSettingsFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RSettingsFeature extends RealmObject
        implements SettingsFeature, RSettingsFeatureRealmProxyInterface {

    /**
     * Each of these fields is nullable. Null means unset and reads as false through the is*
     * methods.
     */
    public Boolean share_with_accountant_enabled;
    public Boolean income_tax_enabled;
    public Boolean tax_app_available;

    public RSettingsFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isShareWithAccountantEnabled() {
        // Null-safe unboxing: an unset flag gives false instead of throwing.
        return getShare_with_accountant_enabled() != null
                ? getShare_with_accountant_enabled() : false;
    }

    @Override
    public boolean isIncomeTaxEnabled() {
        return getIncome_tax_enabled() != null
                ? getIncome_tax_enabled() : false;
    }

    @Override
    public boolean isTaxAppAvailable() {
        // Same rule for tax_app_available. For example, null gives false, and TRUE gives true.
        return getTax_app_available() != null
                ? getTax_app_available() : false;
    }

    /**
     * Returns the raw Boolean, null included, unlike isShareWithAccountantEnabled.
     */
    public Boolean getShare_with_accountant_enabled() {
        return realmGet$share_with_accountant_enabled();
    }

    public void setShare_with_accountant_enabled(Boolean share_with_accountant_enabled) {
        realmSet$share_with_accountant_enabled(share_with_accountant_enabled);
    }

    public Boolean getIncome_tax_enabled() {
        return realmGet$income_tax_enabled();
    }

    public void setIncome_tax_enabled(Boolean income_tax_enabled) {
        realmSet$income_tax_enabled(income_tax_enabled);
    }

    public Boolean getTax_app_available() {
        return realmGet$tax_app_available();
    }

    public void setTax_app_available(Boolean tax_app_available) {
        realmSet$tax_app_available(tax_app_available);
    }

    /**
     * Reads the field directly. A managed proxy overrides this accessor, which is why the getters
     * call it instead of touching the field.
     */
    @Override
    public Boolean realmGet$share_with_accountant_enabled() {
        return share_with_accountant_enabled;
    }

    @Override
    public void realmSet$share_with_accountant_enabled(Boolean share_with_accountant_enabled) {
        this.share_with_accountant_enabled = share_with_accountant_enabled;
    }

    @Override
    public Boolean realmGet$income_tax_enabled() {
        return income_tax_enabled;
    }

    @Override
    public void realmSet$income_tax_enabled(Boolean income_tax_enabled) {
        this.income_tax_enabled = income_tax_enabled;
    }

    @Override
    public Boolean realmGet$tax_app_available() {
        return tax_app_available;
    }

    @Override
    public void realmSet$tax_app_available(Boolean tax_app_available) {
        this.tax_app_available = tax_app_available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a managed proxy never equals an unmanaged copy with the
        // same flags.
        if (o == null || getClass() != o.getClass()) return false;
        RSettingsFeature that = (RSettingsFeature) o;
        // Null-aware per flag, so an unset flag differs from FALSE here.
        return Objects.equals(realmGet$share_with_accountant_enabled(), that.realmGet$share_with_accountant_enabled())
                && Objects.equals(realmGet$income_tax_enabled(), that.realmGet$income_tax_enabled())
                && Objects.equals(realmGet$tax_app_available(), that.realmGet$tax_app_available());
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, keeping the two consistent.
        return Objects.hash(
                realmGet$share_with_accountant_enabled(),
                realmGet$income_tax_enabled(),
                realmGet$tax_app_available()
        );
    }
}
