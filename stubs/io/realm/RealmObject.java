/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. Base class of the model classes; a managed object is an instance of a run-time subclass
 * of its model class made by the in-memory store.
 */
package io.realm;

import java.util.Set;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isLoaded() {
        return isLoaded(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Observable<E> asObservable() {
        return (Observable<E>) asObservable(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        ProxyState<?> state = MemoryStore.state(object);
        if (state == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        state.getRealm$realm().store.delete(object);
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        ProxyState<?> state = MemoryStore.state(object);
        return state == null || (!state.deleted && state.pending == null);
    }

    public static <E extends RealmModel> boolean isLoaded(E object) {
        ProxyState<?> state = MemoryStore.state(object);
        return state == null || state.loaded;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return MemoryStore.isManaged(object);
    }

    /**
     * Emits the object now and again after each commit that changes it. An object from
     * findFirstAsync emits its query's first match once loaded, or itself when nothing matches.
     */
    public static <E extends RealmModel> Observable<E> asObservable(final E object) {
        final ProxyState<?> state = MemoryStore.state(object);
        if (state == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        return Observable.create(subscriber -> {
            final Watch<E> watch = new Watch<E>(object) {
                @Override
                void emit(E current) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(current);
                    }
                }
            };
            MemoryStore.LISTENERS.add(watch);
            subscriber.add(Subscriptions.create(() -> MemoryStore.LISTENERS.remove(watch)));
            watch.emit(watch.current());
        });
    }

    /** Tells the watchers of an object from findFirstAsync that it has loaded. */
    static void fire(Object object) {
        for (MemoryStore.Listener listener : MemoryStore.LISTENERS) {
            if (listener instanceof Watch && ((Watch<?>) listener).object == object) {
                ((Watch<?>) listener).fire();
            }
        }
    }

    private abstract static class Watch<E> extends MemoryStore.Listener {
        final E object;
        private final ProxyState<?> state;

        Watch(E object) {
            this.object = object;
            this.state = MemoryStore.state(object);
        }

        abstract void emit(E current);

        @SuppressWarnings("unchecked")
        E current() {
            if (state.pending != null && state.loaded) {
                E match = (E) state.pending.findFirst();
                return match != null ? match : object;
            }
            return object;
        }

        void fire() {
            emit(current());
        }

        @Override
        void onCommit(Set<Object> changed) {
            if (state.pending != null ? state.loaded : changed.contains(object)) {
                fire();
            }
        }
    }
}
