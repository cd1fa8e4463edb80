/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served, so a Realm here is a handle on an in-memory store (one per configuration name), with the
 * Realm 3.x members this project calls.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each handle passes queries, transactions and copies to the one in-memory store of its
 * configuration name; getInstance makes a new handle on every call, unlike Realm, which returns a
 * reference-counted instance cached per thread and configuration.
 */
public class Realm implements java.io.Closeable {

    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;

    final MemoryStore store;
    private final RealmConfiguration configuration;
    private boolean closed;
    volatile boolean stopWaiting;

    Realm(MemoryStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    private static Context application;

    /**
     * Realm.init sets up the default configuration. The stores live as long as their process: a new
     * application (under Robolectric, each test has its own) starts with empty ones.
     */
    public static synchronized void init(Context context) {
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            MemoryStore.reset();
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(MemoryStore.get(configuration), configuration);
    }

    /** Empties the store of that configuration. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // In this stub the store is emptied in a transaction and true is returned even while
        // instances are open; Realm deletes the files and throws IllegalStateException while any
        // instance of the configuration is open.
        MemoryStore store = MemoryStore.get(configuration);
        store.begin();
        store.deleteAll();
        store.commit();
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void close() {
        // Only sets the flag read by isClosed; Realm also releases the instance, and a closed
        // Realm throws IllegalStateException when used again.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, () -> store.all(clazz), store.realm);
    }

    // ---- transactions ----

    public void beginTransaction() {
        store.begin();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the transaction on a worker, then calls back on the calling thread's looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Realm realm = getInstance(configuration);
            Runnable callback;
            try {
                realm.executeTransaction(transaction);
                callback = onSuccess == null ? null : onSuccess::onSuccess;
            } catch (Throwable e) {
                if (onError == null) {
                    Log.w("Realm", "Async transaction failed", e);
                }
                callback = onError == null ? null : () -> onError.onError(e);
            } finally {
                realm.close();
            }
            if (callback != null) {
                if (handler == null) {
                    callback.run();
                } else {
                    handler.post(callback);
                }
            }
        });
    }

    /** Blocks until a transaction is committed on this realm elsewhere; false if stopped first. */
    public boolean waitForChange() {
        return store.waitForCommit(this);
    }

    public void stopWaitForChange() {
        stopWaiting = true;
        store.wake();
    }

    // ---- objects ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (MemoryStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    /** A detached copy; links and lists deeper than maxDepth are left null. */
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (!RealmObject.isValid(object) || !RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return detach(object, 0, maxDepth, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <E> E detach(E object, int depth, int maxDepth, Map<Object, Object> done) {
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<E> model = (Class<E>) MemoryStore.modelClass(object.getClass());
        E copy;
        try {
            copy = model.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + model.getName(), e);
        }
        done.put(object, copy);
        for (Field f : MemoryStore.fields(model)) {
            Object value = MemoryStore.read(f, object);
            if (value instanceof RealmList) {
                RealmList list = null;
                if (depth < maxDepth) {
                    list = new RealmList();
                    for (Object item : (RealmList) value) {
                        list.add(detach(item, depth + 1, maxDepth, done));
                    }
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = depth < maxDepth ? detach(value, depth + 1, maxDepth, done) : null;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            MemoryStore.write(f, copy, value);
        }
        return copy;
    }

    public void deleteAll() {
        // No transaction check in this stub; Realm throws IllegalStateException when this runs
        // outside a write transaction.
        store.deleteAll();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
