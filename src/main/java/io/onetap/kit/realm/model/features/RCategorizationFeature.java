/*
 * Stores the categorization flag as a Realm object and answers CategorizationFeature from it.
 * allowUncategorized reads through the public getter, which calls the realmGet$ accessor, so a
 * managed proxy can supply the stored value. A missing value reads as false.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RCategorizationFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RCategorizationFeature extends RealmObject
        implements CategorizationFeature, RCategorizationFeatureRealmProxyInterface {

    /**
     * Boxed so the flag can be unset (null). Only the realm accessors below read or write it
     * directly.
     */
    public Boolean allow_uncategorized;

    public RCategorizationFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean allowUncategorized() {
        // Maps null to false, so an unset flag never throws a NullPointerException on unboxing.
        return getAllow_uncategorized() != null ? getAllow_uncategorized() : false;
    }

    public Boolean getAllow_uncategorized() {
        return realmGet$allow_uncategorized();
    }

    public void setAllow_uncategorized(Boolean allow_uncategorized) {
        realmSet$allow_uncategorized(allow_uncategorized);
    }

    @Override
    public Boolean realmGet$allow_uncategorized() {
        return allow_uncategorized;
    }

    @Override
    public void realmSet$allow_uncategorized(Boolean allow_uncategorized) {
        this.allow_uncategorized = allow_uncategorized;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a managed proxy subclass and a plain instance holding the
        // same value are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        RCategorizationFeature that = (RCategorizationFeature) o;
        // Compares the raw Boolean, so null and FALSE are unequal here even though
        // allowUncategorized returns false for both.
        return Objects.equals(realmGet$allow_uncategorized(), that.realmGet$allow_uncategorized());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$allow_uncategorized());
    }
}
