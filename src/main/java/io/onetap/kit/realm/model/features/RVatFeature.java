/*
 * Stores the VAT field state as a raw string and a boxed flag in Realm, and presents them through
 * VatFeature. getState maps the string with State.fromString and falls back to HIDDEN when it is
 * null. isVatRegisteredEnabled treats null as false. equals and hashCode work on the raw stored
 * values, so two objects whose strings differ but map to the same State are unequal.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RealmObject;

import java.util.Objects;

public class RVatFeature extends RealmObject implements VatFeature {
    public String field_state;
    public Boolean vat_registered_enabled;

    @Override
    public State getState() {
        // The null check is needed because State.fromString calls equals on its argument.
        if (getField_state() != null) {
            return State.fromString(getField_state());
        } else {
            return State.HIDDEN;
        }
    }

    @Override
    public boolean isVatRegisteredEnabled() {
        return getVat_registered_enabled() != null ? getVat_registered_enabled() : false;
    }

    public String getField_state() {
        return field_state;
    }

    public Boolean getVat_registered_enabled() {
        return vat_registered_enabled;
    }

    public void setField_state(String field_state) {
        this.field_state = field_state;
    }

    public void setVat_registered_enabled(Boolean vat_registered_enabled) {
        this.vat_registered_enabled = vat_registered_enabled;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RVatFeature that = (RVatFeature) o;
        return !(!Objects.equals(field_state, that.field_state)
            || !Objects.equals(vat_registered_enabled, that.vat_registered_enabled));
    }

    @Override public int hashCode() {
        return Objects.hash(field_state, vat_registered_enabled);
    }
}
