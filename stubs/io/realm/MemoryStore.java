/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served, so this in-memory store holds the objects of one configuration name.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.modifier.Visibility;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.FieldAccessor;
import net.bytebuddy.implementation.MethodCall;
import net.bytebuddy.implementation.StubMethod;
import net.bytebuddy.implementation.SuperMethodCall;

import static net.bytebuddy.matcher.ElementMatchers.named;
import static net.bytebuddy.matcher.ElementMatchers.nameStartsWith;

/**
 * The objects of one realm name, shared by every {@link Realm} instance on every thread. A stored
 * (managed) object is an instance of a run-time subclass of its model class that implements
 * {@link RealmObjectProxy}, and its fields hold the data. Writes run under one lock per store; a
 * commit records each object's field values, which both tells listeners what changed and lets a
 * cancelled transaction roll back to the last commit. As on a device, an object written through
 * its setters (realmSet$...) in the transaction counts as changed too, whatever the value.
 */
final class MemoryStore {

    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Class<?>> PROXY_CLASSES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** ProxyState.written, which a managed object's realmSet$ methods call after they set. */
    private static final MethodDescription WRITTEN = TypeDescription.ForLoadedType.of(ProxyState.class)
            .getDeclaredMethods().filter(named("written")).getOnly();
    /** Every listener of every store; each is told about every commit on its own looper. */
    static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    final String name;
    final Realm realm;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> committedObjects = new LinkedHashMap<>();
    private Map<Object, Object[]> committedValues = new IdentityHashMap<>();
    /** The objects written through their setters in the open transaction. */
    private final Set<Object> written = Collections.newSetFromMap(new IdentityHashMap<>());
    private long commits;
    /** Counts the commits and rollbacks of every store; results evaluate again when it moves. */
    static volatile long version;

    private MemoryStore(RealmConfiguration configuration) {
        this.name = configuration.getRealmFileName();
        this.realm = new Realm(this, configuration);
    }

    static synchronized MemoryStore get(RealmConfiguration configuration) {
        MemoryStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new MemoryStore(configuration);
            STORES.put(store.name, store);
        }
        return store;
    }

    static synchronized void reset() {
        STORES.clear();
        LISTENERS.clear();
    }

    /** Something told on its thread's looper after each commit, with the objects it changed. */
    abstract static class Listener {
        final Handler handler;

        Listener() {
            Looper looper = Looper.myLooper();
            handler = looper == null ? null : new Handler(looper);
        }

        abstract void onCommit(Set<Object> changed);

        void post(Set<Object> changed) {
            if (handler == null) {
                onCommit(changed);
            } else {
                handler.post(() -> {
                    if (LISTENERS.contains(this)) {
                        onCommit(changed);
                    }
                });
            }
        }
    }

    // ---- model classes and their fields ----

    static Class<?> modelClass(Class<?> cls) {
        return RealmObjectProxy.class.isAssignableFrom(cls) ? cls.getSuperclass() : cls;
    }

    /** The persisted fields of a model class: not static, transient or @Ignore. */
    static List<Field> fields(Class<?> cls) {
        Class<?> model = modelClass(cls);
        List<Field> fields = FIELDS.get(model);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = model; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isAnnotationPresent(Ignore.class)
                            || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            FIELDS.put(model, fields);
        }
        return fields;
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field, or a dotted path of links ("user.id"); a path through a list gives a list. */
    static Object path(Object o, String path) {
        Object value = o;
        for (String part : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            if (value instanceof List) {
                List<Object> values = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    values.add(path(item, part));
                }
                value = values;
            } else {
                value = read(field(value.getClass(), part), value);
            }
        }
        return value;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + modelClass(cls).getSimpleName());
    }

    static ProxyState<?> state(Object o) {
        return o instanceof RealmObjectProxy ? ((RealmObjectProxy) o).realmGet$proxyState() : null;
    }

    static boolean isManaged(Object o) {
        return state(o) != null;
    }

    /** The run-time subclass of a model class that stands for Realm's generated proxy. */
    @SuppressWarnings("unchecked")
    static <E> Class<? extends E> proxyClass(Class<E> model) {
        return (Class<? extends E>) PROXY_CLASSES.computeIfAbsent(model, m -> new ByteBuddy()
                .subclass(m)
                .implement(RealmObjectProxy.class)
                .defineField("proxyState", ProxyState.class, Visibility.PUBLIC)
                .method(named("realmGet$proxyState")).intercept(FieldAccessor.ofField("proxyState"))
                .method(named("realm$injectObjectContext")).intercept(StubMethod.INSTANCE)
                .method(nameStartsWith("realmSet$")).intercept(SuperMethodCall.INSTANCE.andThen(
                        MethodCall.invoke(WRITTEN).withThis()))
                .make()
                .load(m.getClassLoader(), ClassLoadingStrategy.Default.WRAPPER)
                .getLoaded());
    }

    /** A new proxy instance bound to this store, not yet stored. */
    <E> E newProxy(Class<E> model) {
        try {
            E object = proxyClass(model).getConstructor().newInstance();
            object.getClass().getField("proxyState").set(object, new ProxyState<>(realm));
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a managed " + model.getName(), e);
        }
    }

    // ---- contents ----

    @SuppressWarnings("unchecked")
    synchronized <T> List<T> all(Class<T> cls) {
        List<Object> list = objects.get(modelClass(cls));
        return list == null ? new ArrayList<>() : new ArrayList<>((List<T>) list);
    }

    /** Stores a new object of the model class with default values and managed lists. */
    <E> E create(Class<E> model) {
        E object = newProxy(model);
        for (Field f : fields(model)) {
            if (RealmList.class.isAssignableFrom(f.getType())) {
                write(f, object, new RealmList(realm, f));
            }
        }
        synchronized (this) {
            objects.computeIfAbsent(model, c -> new ArrayList<>()).add(object);
        }
        return object;
    }

    Object find(Class<?> cls, Field key, Object value) {
        for (Object o : all(cls)) {
            if (equal(read(key, o), value)) {
                return o;
            }
        }
        return null;
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Copies an unmanaged object graph into the store, merging by primary key when update is set. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E source, boolean update, Map<Object, Object> done) {
        if (source == null || isManaged(source)) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return (E) copied;
        }
        Class<E> model = (Class<E>) source.getClass();
        Field key = primaryKey(model);
        E target = null;
        if (key != null) {
            target = (E) find(model, key, read(key, source));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, source));
            }
        }
        if (target == null) {
            target = create(model);
        }
        done.put(source, target);
        for (Field f : fields(model)) {
            Object value = read(f, source);
            if (value instanceof RealmList) {
                RealmList list = (RealmList) read(f, target);
                if (list == null || list.realm == null) {
                    list = new RealmList(realm, f);
                    write(f, target, list);
                }
                List<Object> items = new ArrayList<>((RealmList) value);
                list.items.clear();
                for (Object item : items) {
                    list.items.add(copyIn(item, update || primaryKey(item.getClass()) != null, done));
                }
            } else if (value instanceof RealmModel) {
                write(f, target, copyIn(value, update || primaryKey(value.getClass()) != null, done));
            } else if (!RealmList.class.isAssignableFrom(f.getType())) {
                write(f, target, value);
            }
        }
        return target;
    }

    /** Removes an object and unlinks it from every link and list that holds it. */
    void delete(Object object) {
        ProxyState<?> state = state(object);
        if (state == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        synchronized (this) {
            List<Object> list = objects.get(modelClass(object.getClass()));
            if (list != null) {
                list.remove(object);
            }
            state.deleted = true;
            for (List<Object> stored : objects.values()) {
                for (Object o : stored) {
                    for (Field f : fields(o.getClass())) {
                        Object value = read(f, o);
                        if (value == object) {
                            write(f, o, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).items.removeIf(item -> item == object);
                        }
                    }
                }
            }
        }
    }

    synchronized void deleteAll() {
        for (List<Object> list : objects.values()) {
            for (Object o : list) {
                state(o).deleted = true;
            }
        }
        objects.clear();
    }

    // ---- transactions ----

    /** Notes an object written through a setter while this thread holds the write lock. */
    synchronized void written(Object object) {
        if (writeLock.isHeldByCurrentThread()) {
            written.add(object);
        }
    }

    void begin() {
        writeLock.lock();
    }

    void commit() {
        try {
            if (writeLock.getHoldCount() == 1) {
                Set<Object> changed = settle();
                synchronized (this) {
                    commits++;
                    version++;
                    notifyAll();
                }
                for (Listener listener : LISTENERS) {
                    listener.post(changed);
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    void cancel() {
        try {
            if (writeLock.getHoldCount() == 1) {
                rollback();
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Makes every link and list of the stored objects managed (as Realm's proxies do when they are
     * set), then records the field values and returns the objects added, changed, written through
     * a setter or removed since the last commit.
     */
    @SuppressWarnings("unchecked")
    private Set<Object> settle() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Class<?> cls : new ArrayList<>(objects.keySet())) {
            for (Object o : all(cls)) {
                for (Field f : fields(cls)) {
                    Object value = read(f, o);
                    if (RealmList.class.isAssignableFrom(f.getType())) {
                        RealmList list = (RealmList) value;
                        if (list == null || list.realm == null) {
                            // As in Realm, a list set on a stored object fills the managed list it had.
                            Object[] before = committedValues.get(o);
                            Object had = before == null ? null : before[2 * fields(cls).indexOf(f)];
                            RealmList managed = had instanceof RealmList ? (RealmList) had : new RealmList(realm, f);
                            managed.items.clear();
                            if (list != null) {
                                for (Object item : list) {
                                    managed.items.add(copyIn(item, primaryKey(item.getClass()) != null, done));
                                }
                            }
                            write(f, o, managed);
                        } else {
                            list.items.replaceAll(item -> copyIn(item, primaryKey(item.getClass()) != null, done));
                        }
                    } else if (value instanceof RealmModel && !isManaged(value)) {
                        write(f, o, copyIn(value, primaryKey(value.getClass()) != null, done));
                    }
                }
            }
        }
        Map<Object, Object[]> values = new IdentityHashMap<>();
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            for (List<Object> list : objects.values()) {
                for (Object o : list) {
                    Object[] now = snapshot(o);
                    values.put(o, now);
                    Object[] before = committedValues.get(o);
                    if (before == null || !sameValues(before, now)) {
                        changed.add(o);
                    }
                }
            }
            for (Object o : committedValues.keySet()) {
                if (!values.containsKey(o)) {
                    changed.add(o);
                }
            }
            changed.addAll(written);
            written.clear();
            committedValues = values;
            committedObjects = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : objects.entrySet()) {
                committedObjects.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
        return changed;
    }

    /** Field values of an object; a list is held as its instance followed by a copy of its items. */
    private static Object[] snapshot(Object o) {
        List<Field> fields = fields(o.getClass());
        Object[] values = new Object[fields.size() * 2];
        for (int i = 0; i < fields.size(); i++) {
            Object value = read(fields.get(i), o);
            values[2 * i] = value;
            if (value instanceof RealmList) {
                values[2 * i + 1] = new ArrayList<>(((RealmList<?>) value).items);
            }
        }
        return values;
    }

    private static boolean sameValues(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] instanceof List && b[i] instanceof List) {
                List<?> x = (List<?>) a[i];
                List<?> y = (List<?>) b[i];
                if (x.size() != y.size()) {
                    return false;
                }
                for (int j = 0; j < x.size(); j++) {
                    if (x.get(j) != y.get(j)) {
                        return false;
                    }
                }
            } else if (a[i] instanceof RealmModel || b[i] instanceof RealmModel) {
                if (a[i] != b[i]) {
                    return false;
                }
            } else if (!equal(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private synchronized void rollback() {
        written.clear();
        for (List<Object> list : objects.values()) {
            for (Object o : list) {
                if (!committedValues.containsKey(o)) {
                    state(o).deleted = true;
                }
            }
        }
        objects.clear();
        for (Map.Entry<Class<?>, List<Object>> e : committedObjects.entrySet()) {
            objects.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        for (Map.Entry<Object, Object[]> e : committedValues.entrySet()) {
            Object o = e.getKey();
            Object[] values = e.getValue();
            List<Field> fields = fields(o.getClass());
            for (int i = 0; i < fields.size(); i++) {
                write(fields.get(i), o, values[2 * i]);
                if (values[2 * i] instanceof RealmList) {
                    RealmList list = (RealmList) values[2 * i];
                    list.items.clear();
                    list.items.addAll((List<Object>) values[2 * i + 1]);
                }
            }
            state(o).deleted = false;
        }
    }

    /** Blocks until another commit, or until {@code stop} is set; true when a commit came. */
    synchronized boolean waitForCommit(Realm waiting) {
        long seen = commits;
        while (commits == seen && !waiting.stopWaiting) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        boolean changed = commits != seen;
        waiting.stopWaiting = false;
        return changed;
    }

    synchronized void wake() {
        notifyAll();
    }
}
