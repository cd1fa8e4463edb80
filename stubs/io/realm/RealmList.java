/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. A list of model objects; the list of a managed object (it has a realm) stores the
 * unmanaged objects added to it, as Realm does.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final List<E> items = Collections.synchronizedList(new ArrayList<>());
    /** Null while unmanaged. */
    final Realm realm;
    /** The model class of the items, as the managed object's field declares it; null while unmanaged. */
    final Class<E> clazz;

    public RealmList() {
        this.realm = null;
        this.clazz = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this.realm = null;
        this.clazz = null;
        Collections.addAll(items, objects);
    }

    @SuppressWarnings("unchecked")
    RealmList(Realm realm, java.lang.reflect.Field field) {
        this.realm = realm;
        this.clazz = (Class<E>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }

    private E stored(E object) {
        if (realm == null || object == null || MemoryStore.isManaged(object)) {
            return object;
        }
        return realm.store.copyIn(object, MemoryStore.primaryKey(object.getClass()) != null,
                new IdentityHashMap<>());
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, stored(object));
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, stored(object));
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        return true;
    }

    private Realm owner() {
        if (realm != null) {
            return realm;
        }
        for (E item : new ArrayList<>(items)) {
            if (MemoryStore.isManaged(item)) {
                return MemoryStore.state(item).getRealm$realm();
            }
        }
        return null;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, () -> new ArrayList<>(items), owner());
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(clazz, () -> RealmQuery.sorted(new ArrayList<>(items),
                new String[]{fieldName}, new Sort[]{sortOrder}), owner(), true);
    }

    /** Deletes every object of the list from the realm, which also empties the list. */
    public void deleteAllFromRealm() {
        for (E item : new ArrayList<>(items)) {
            MemoryStore.state(item).getRealm$realm().store.delete(item);
        }
        items.clear();
    }
}
