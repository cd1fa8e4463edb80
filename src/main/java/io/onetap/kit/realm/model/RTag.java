/*
 * Stores a tag in Realm with its id, its name and the receipts it is attached to. getReceipts
 * serves those receipts as an observable StoreList, and edit hands off to RealmStore for an
 * editable copy. Fields are read and written only through the realmGet$/realmSet$ accessors, so
 * managed and unmanaged instances share the same getters.
 */
package io.onetap.kit.realm.model;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.RealmStoreList;
import io.realm.RTagRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RTag extends RealmObject implements Tag, RTagRealmProxyInterface {

    /**
     * getReceipts calls where() on this list directly, so it needs the list to be non-null.
     */
    public RealmList<RReceipt> _receipts;
    /**
     * Indexed for lookups but not a primary key, so nothing in the table stops two rows from
     * sharing an id.
     */
    @Index public Long id;
    public String name;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final RTag tag = (RTag) o;
        // The receipt lists are compared as well, so equality depends on each RealmList's own
        // equals.
        return Objects.equals(realmGet$id(), tag.realmGet$id()) &&
            Objects.equals(realmGet$name(), tag.realmGet$name()) &&
            Objects.equals(realmGet$_receipts(), tag.realmGet$_receipts());
    }

    /**
     * Starts an asynchronous findAll query over the tag's receipt list. It wraps the list and the
     * query result in a RealmStoreList typed as Receipt and returns that store list's observable.
     * A new wrapper is built on every call.
     */
    @Override public Observable<? extends StoreList<? extends Receipt>> getReceipts() {
        final RealmList<RReceipt> receipts = get_receipts();
        return new RealmStoreList<>(
            receipts, receipts.where().findAllAsync(), Receipt.class).observe();
    }

    public RTag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Can return null, as the Nullable annotation declares. The copy comes from
     * RealmStore.editableCopy.
     */
    @Nullable @Override public Tag edit() {
        return RealmStore.editableCopy(this);
    }

    @Override public Long getId() {
        return realmGet$id();
    }

    @Override public String getName() {
        return realmGet$name();
    }

    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    @Override public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$name(), realmGet$_receipts());
    }

    @Override public Observable<Tag> observe() {
        return asObservable(this);
    }

    @Override public RealmList realmGet$_receipts() {
        return _receipts;
    }

    @Override public Long realmGet$id() {
        return id;
    }

    @Override public String realmGet$name() {
        return name;
    }

    @Override public void realmSet$_receipts(final RealmList _receipts) {
        this._receipts = _receipts;
    }

    @Override public void realmSet$id(final Long id) {
        this.id = id;
    }

    @Override public void realmSet$name(final String name) {
        this.name = name;
    }

    public void setId(final Long id) {
        realmSet$id(id);
    }

    public void setName(final String name) {
        realmSet$name(name);
    }

    public void set_receipts(final RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }
}
