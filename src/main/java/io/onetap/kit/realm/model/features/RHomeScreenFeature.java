/*
 * Keeps the home-screen flags for tax tips and the first receipt popup in a Realm object and
 * answers HomeScreenFeature with them. Each read goes from the is* method to the public getter and
 * then to the realmGet$ accessor, which a managed proxy overrides. A null flag comes back as
 * false. equals and hashCode use the raw values, so they tell null apart from false.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RHomeScreenFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RHomeScreenFeature extends RealmObject
        implements HomeScreenFeature, RHomeScreenFeatureRealmProxyInterface {

    /**
     * Backs isTaxTipsOptionEnabled. Null means unset and reads as false.
     */
    public Boolean tax_tips_enabled;
    /**
     * Backs isFirstReceiptPopupEnabled, with the same rule that null reads as false.
     */
    public Boolean first_receipt_popup_enabled;

    public RHomeScreenFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isTaxTipsOptionEnabled() {
        // Maps null to false. The getter is called twice, once for the check and once for the
        // value, and on a managed object each call goes through the realm accessor.
        return getTax_tips_enabled() != null ? getTax_tips_enabled() : false;
    }

    @Override
    public boolean isFirstReceiptPopupEnabled() {
        return getFirst_receipt_popup_enabled() != null ? getFirst_receipt_popup_enabled() : false;
    }

    public Boolean getTax_tips_enabled() {
        // Returns the raw Boolean, null included, unlike isTaxTipsOptionEnabled.
        return realmGet$tax_tips_enabled();
    }

    public void setTax_tips_enabled(Boolean tax_tips_enabled) {
        realmSet$tax_tips_enabled(tax_tips_enabled);
    }

    public Boolean getFirst_receipt_popup_enabled() {
        return realmGet$first_receipt_popup_enabled();
    }

    public void setFirst_receipt_popup_enabled(Boolean first_receipt_popup_enabled) {
        realmSet$first_receipt_popup_enabled(first_receipt_popup_enabled);
    }

    @Override
    public Boolean realmGet$tax_tips_enabled() {
        return tax_tips_enabled;
    }

    @Override
    public void realmSet$tax_tips_enabled(Boolean tax_tips_enabled) {
        this.tax_tips_enabled = tax_tips_enabled;
    }

    @Override
    public Boolean realmGet$first_receipt_popup_enabled() {
        return first_receipt_popup_enabled;
    }

    @Override
    public void realmSet$first_receipt_popup_enabled(Boolean first_receipt_popup_enabled) {
        this.first_receipt_popup_enabled = first_receipt_popup_enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a proxy and a plain instance with equal flags are not
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        RHomeScreenFeature that = (RHomeScreenFeature) o;
        // Null-aware per flag, so an unset flag differs from FALSE here.
        return Objects.equals(realmGet$tax_tips_enabled(), that.realmGet$tax_tips_enabled())
                && Objects.equals(realmGet$first_receipt_popup_enabled(), that.realmGet$first_receipt_popup_enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$tax_tips_enabled(),
                realmGet$first_receipt_popup_enabled());
    }
}
