/*
 * Keeps one suggested tag name in Realm, using the name itself as the primary key, so a name is
 * stored at most once. equals and hashCode rest on that name alone.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.SuggestedTagName;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RSuggestedTagNameRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RSuggestedTagName extends RealmObject implements SuggestedTagName, RSuggestedTagNameRealmProxyInterface {

    @PrimaryKey @Unique public String name;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final RSuggestedTagName that = (RSuggestedTagName) o;
        return Objects.equals(realmGet$name(), that.realmGet$name());
    }

    /**
     * Binds the Realm context only when the instance is a managed RealmObjectProxy; plain
     * instances skip this step.
     */
    public RSuggestedTagName() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String getName() {
        return realmGet$name();
    }

    @Override public int hashCode() {
        return Objects.hash(realmGet$name());
    }

    /**
     * Wraps this object in an rx Observable through RealmObject.asObservable.
     */
    @Override public Observable<SuggestedTagName> observe() {
        return asObservable(this);
    }

    @Override public String realmGet$name() {
        return name;
    }

    @Override public void realmSet$name(final String name) {
        this.name = name;
    }
}
