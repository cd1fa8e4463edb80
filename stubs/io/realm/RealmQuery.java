/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. A query over the objects of the in-memory store (or of a list or results), with the
 * Realm 3.x method names and parameter types this project calls, some of them by reflection.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;

public class RealmQuery<E extends RealmModel> {

    /** One condition on an object. */
    interface Condition {
        boolean test(Object object);
    }

    private final Class<E> clazz;
    private final Callable<List<E>> source;
    /** The realm the objects belong to; null for a query on an unmanaged list. */
    final Realm realm;
    /** Open groups; each is a list of OR-ed terms, each term a list of AND-ed conditions. */
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();

    RealmQuery(Class<E> clazz, Callable<List<E>> source, Realm realm) {
        this.clazz = clazz;
        this.source = source;
        this.realm = realm;
        groups.push(newGroup());
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean test(List<List<Condition>> group, Object object) {
        for (List<Condition> term : group) {
            boolean all = true;
            for (Condition condition : term) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    /** A condition on the value at a field path; through a list it holds for any item. */
    private RealmQuery<E> on(final String fieldName, final Condition onValue) {
        return add(object -> {
            Object value = MemoryStore.path(object, fieldName);
            if (value instanceof List && !(value instanceof RealmList)) {
                for (Object item : (List<?>) value) {
                    if (onValue.test(item)) {
                        return true;
                    }
                }
                return false;
            }
            return onValue.test(value);
        });
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        return on(fieldName, v -> v != null && MemoryStore.equal(v, value));
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        final List<List<Condition>> group = groups.pop();
        return add(object -> test(group, object));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return on(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return on(fieldName, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return on(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return on(fieldName, v -> v != null);
    }

    /** The matching objects, in stored order. */
    List<E> run() {
        List<E> all;
        try {
            all = source.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<List<Condition>> root = groups.peekLast();
        List<E> matches = new ArrayList<>();
        for (E object : all) {
            if (test(root, object)) {
                matches.add(object);
            }
        }
        return matches;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, this::run, realm, true);
    }

    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** Results that load on the calling thread's looper (at once on a thread without one). */
    public RealmResults<E> findAllAsync() {
        return RealmResults.loadLater(new RealmResults<>(clazz, this::run, realm, false));
    }

    public RealmResults<E> findAllSortedAsync(String[] fieldNames, Sort[] sortOrders) {
        return RealmResults.loadLater(new RealmResults<>(clazz, () -> sorted(run(), fieldNames, sortOrders), realm, false));
    }

    /**
     * An object that is not loaded yet; once loaded it stays a placeholder, and its observable
     * hands on the first match (or the placeholder, no longer valid, when nothing matches).
     */
    public E findFirstAsync() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        final E placeholder = realm.store.newProxy(clazz);
        final ProxyState<?> state = MemoryStore.state(placeholder);
        state.pending = this;
        state.loaded = false;
        Looper looper = Looper.myLooper();
        if (looper == null) {
            state.loaded = true;
        } else {
            new Handler(looper).post(() -> {
                state.loaded = true;
                RealmObject.fire(placeholder);
            });
        }
        return placeholder;
    }

    static <T> List<T> sorted(List<T> objects, String[] fieldNames, Sort[] sortOrders) {
        List<T> result = new ArrayList<>(objects);
        Comparator<T> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final String name = fieldNames[i];
            final int sign = sortOrders[i] == Sort.DESCENDING ? -1 : 1;
            Comparator<T> next = (a, b) -> sign * compare(MemoryStore.path(a, name), MemoryStore.path(b, name));
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            Collections.sort(result, order);
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
