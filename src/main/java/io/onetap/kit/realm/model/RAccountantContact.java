/*
 * Realm model for one accountant contact, holding an email and a nullable default flag and exposed
 * through the AccountantContact interface. Getters and setters route through the
 * realmGet$/realmSet$ accessors, and equals and hashCode both use the email together with the
 * flag.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.AccountantContact;
import io.realm.RAccountantContactRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Objects;

import rx.Observable;

public class RAccountantContact extends RealmObject implements AccountantContact, RAccountantContactRealmProxyInterface {
    public Boolean is_default;
    public String email;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RAccountantContact that = (RAccountantContact) o;
        // Two contacts are equal only when both the email and the flag match; a null flag matches
        // only another null flag.
        return !Objects.equals(this.realmGet$email(), that.realmGet$email()) ||
                !Objects.equals(this.realmGet$is_default(), that.realmGet$is_default()) ? false : true;
    }

    @Override
    public String getEmail() {
        return realmGet$email();
    }

    public Boolean getIs_default() {
        return realmGet$is_default();
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal contacts hash alike.
        return Objects.hash(realmGet$email(), realmGet$is_default());
    }

    @Override
    public boolean isDefault() {
        // Maps a null flag to false, so callers of isDefault never see the unset state that
        // getIs_default returns as null.
        return realmGet$is_default() != null ? realmGet$is_default() : false;
    }

    @Override
    public Observable<AccountantContact> observe() {
        return RealmObject.asObservable(this);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setIs_default(Boolean is_default) {
        realmSet$is_default(is_default);
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public Boolean realmGet$is_default() {
        return is_default;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$is_default(Boolean is_default) {
        this.is_default = is_default;
    }
}
