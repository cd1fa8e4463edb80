/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. The marker interface of classes the in-memory store can hold.
 */
package io.realm;

public interface RealmModel {
}
