/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. The live result of a query on the in-memory store: it runs the query again after each
 * commit, and tells its listeners and subscribers (on their threads' loopers) when it changed.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final Callable<List<E>> query;
    private final Realm realm;
    private volatile boolean loaded;
    private long evaluatedAt = -1;
    private List<E> rows = Collections.emptyList();

    RealmResults(Class<E> clazz, Callable<List<E>> query, Realm realm, boolean loaded) {
        this.clazz = clazz;
        this.query = query;
        this.realm = realm;
        this.loaded = loaded;
    }

    static <E extends RealmModel> RealmResults<E> loadLater(final RealmResults<E> results) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            results.loaded = true;
        } else {
            new Handler(looper).post(() -> {
                results.loaded = true;
                for (MemoryStore.Listener listener : MemoryStore.LISTENERS) {
                    if (listener instanceof Watch && ((Watch<?>) listener).results == results) {
                        ((Watch<?>) listener).fire();
                    }
                }
            });
        }
        return results;
    }

    /** The current rows: the query runs again when a commit happened since it last ran. */
    synchronized List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        long version = MemoryStore.version;
        if (version != evaluatedAt) {
            try {
                rows = query.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            evaluatedAt = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they were when the iteration began. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean load() {
        loaded = true;
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(clazz, () -> new ArrayList<>(rows()), realm);
    }

    public boolean deleteAllFromRealm() {
        List<E> current = new ArrayList<>(rows());
        for (E object : current) {
            MemoryStore.state(object).getRealm$realm().store.delete(object);
        }
        return !current.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        MemoryStore.LISTENERS.add(new Watch<>(this, listener));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        for (MemoryStore.Listener l : MemoryStore.LISTENERS) {
            if (l instanceof Watch && ((Watch<?>) l).results == this && (Object) ((Watch<?>) l).listener == listener) {
                MemoryStore.LISTENERS.remove(l);
            }
        }
    }

    /** Emits these results now and again after each commit that changes them. */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            final Watch<E> watch = new Watch<>(this, element -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(RealmResults.this);
                }
            });
            MemoryStore.LISTENERS.add(watch);
            subscriber.add(Subscriptions.create(() -> MemoryStore.LISTENERS.remove(watch)));
            subscriber.onNext(RealmResults.this);
        });
    }

    /** Whether the object, or an object it links to (as Realm, up to four links deep), changed. */
    private static boolean touched(Object o, Set<Object> changed, int depth) {
        if (changed.contains(o)) {
            return true;
        }
        for (java.lang.reflect.Field f : depth > 0 ? MemoryStore.fields(o.getClass()) : Collections.<java.lang.reflect.Field>emptyList()) {
            Object value = MemoryStore.read(f, o);
            for (Object link : value instanceof RealmList ? (RealmList<?>) value : Collections.singletonList(value)) {
                if (link instanceof RealmModel && touched(link, changed, depth - 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A listener of these results; it fires when their rows, or any of those rows or the objects they link to, changed. */
    private static final class Watch<E extends RealmModel> extends MemoryStore.Listener {
        final RealmResults<E> results;
        final RealmChangeListener<RealmResults<E>> listener;
        private List<E> seen;

        Watch(RealmResults<E> results, RealmChangeListener<RealmResults<E>> listener) {
            this.results = results;
            this.listener = listener;
            this.seen = new ArrayList<>(results.rows());
        }

        void fire() {
            seen = new ArrayList<>(results.rows());
            listener.onChange(results);
        }

        @Override
        void onCommit(Set<Object> changed) {
            if (!results.loaded) {
                return;
            }
            List<E> now = results.rows();
            boolean fire = now.size() != seen.size();
            for (int i = 0; !fire && i < now.size(); i++) {
                fire = now.get(i) != seen.get(i) || touched(now.get(i), changed, 4);
            }
            if (fire) {
                fire();
            }
        }
    }
}
