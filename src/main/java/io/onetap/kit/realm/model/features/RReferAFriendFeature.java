/*
 * Wraps a single nullable enabled flag in a Realm object and implements ReferAFriendFeature with
 * it. isEnabled reads through getEnabled and realmGet$enabled and returns false when the flag is
 * null. equals and hashCode compare the raw Boolean.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RReferAFriendFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RReferAFriendFeature extends RealmObject
        implements ReferAFriendFeature, RReferAFriendFeatureRealmProxyInterface {

    public Boolean enabled;

    public RReferAFriendFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isEnabled() {
        // Null-safe unboxing: an unset flag gives false instead of a NullPointerException.
        return getEnabled() != null
                ? getEnabled()
                : false;
    }

    public Boolean getEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(Boolean enabled) {
        realmSet$enabled(enabled);
    }

    @Override
    public Boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a proxy and a plain copy with the same flag are unequal.
        if (o == null || getClass() != o.getClass()) return false;
        RReferAFriendFeature that = (RReferAFriendFeature) o;
        // A null flag equals only another null flag, not FALSE.
        return Objects.equals(realmGet$enabled(), that.realmGet$enabled());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$enabled());
    }
}
