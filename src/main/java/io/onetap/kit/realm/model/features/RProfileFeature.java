/*
 * Stores two visibility flags, show_states and show_suburb, as a Realm object behind
 * ProfileFeature. isStateVisible and isSuburbVisible read through the getters and the realmGet$
 * accessors, and a null flag reports not visible. equals and hashCode work on the raw Booleans, so
 * an unset flag and a false flag compare unequal.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RProfileFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RProfileFeature extends RealmObject
        implements ProfileFeature, RProfileFeatureRealmProxyInterface {

    /**
     * Backs isStateVisible. Null reads as not visible.
     */
    public Boolean show_states;
    /**
     * Backs isSuburbVisible. Null reads as not visible.
     */
    public Boolean show_suburb;

    public RProfileFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean isStateVisible() {
        // Maps null to false so that unboxing cannot throw. For example, show_states null with
        // show_suburb TRUE gives isStateVisible false and isSuburbVisible true.
        return getShow_states() != null ? getShow_states() : false;
    }

    @Override
    public boolean isSuburbVisible() {
        return getShow_suburb() != null ? getShow_suburb() : false;
    }

    public Boolean getShow_states() {
        return realmGet$show_states();
    }

    public void setShow_states(Boolean show_states) {
        realmSet$show_states(show_states);
    }

    public Boolean getShow_suburb() {
        return realmGet$show_suburb();
    }

    public void setShow_suburb(Boolean show_suburb) {
        realmSet$show_suburb(show_suburb);
    }

    @Override
    public Boolean realmGet$show_states() {
        return show_states;
    }

    @Override
    public void realmSet$show_states(Boolean show_states) {
        this.show_states = show_states;
    }

    @Override
    public Boolean realmGet$show_suburb() {
        return show_suburb;
    }

    @Override
    public void realmSet$show_suburb(Boolean show_suburb) {
        this.show_suburb = show_suburb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a managed proxy subclass never equals an unmanaged
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        RProfileFeature that = (RProfileFeature) o;
        // Compares the raw values, null included, so this can disagree with what the visibility
        // methods report.
        return Objects.equals(realmGet$show_states(), that.realmGet$show_states())
                && Objects.equals(realmGet$show_suburb(), that.realmGet$show_suburb());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$show_states(), realmGet$show_suburb());
    }
}
