/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. Sort order of the in-memory store's queries.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
