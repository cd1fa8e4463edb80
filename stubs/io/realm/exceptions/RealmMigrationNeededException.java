/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. An in-memory store always starts at the current schema version, so it never throws this.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
