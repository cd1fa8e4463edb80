/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. An in-memory store starts empty at the current schema version, so no migration ever
 * runs; this migration API is here for the project's migration code to compile.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
