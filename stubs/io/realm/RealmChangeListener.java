/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. Called on the registering thread's looper after a commit that changed what it watches.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
