/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. The state of a managed object of the in-memory store: its realm, and whether it was
 * deleted or (for findFirstAsync) is still loading. Its managed object's realmSet$ methods call
 * {@link #written} after they set.
 */
package io.realm;

public final class ProxyState<E> {

    private final Realm realm;
    volatile boolean deleted;
    volatile boolean loaded = true;
    /** For an object from findFirstAsync: the query whose first match it stands for. */
    RealmQuery<?> pending;

    ProxyState(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm$realm() {
        return realm;
    }

    /** Notes a managed object as written; it has no state yet while its constructor runs. */
    public static void written(Object object) {
        ProxyState<?> state = MemoryStore.state(object);
        if (state != null) {
            state.realm.store.written(object);
        }
    }
}
