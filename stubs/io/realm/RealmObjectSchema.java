/*
 * Stand-in for Realm (io.realm): Realm's native core does not run on the JVM and no Realm 3.x is
 * served. An in-memory store starts empty at the current schema version, so no migration ever
 * runs; this migration API is here for the project's migration code to compile.
 */
package io.realm;

public final class RealmObjectSchema {

    private RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public RealmObjectSchema removeField(String fieldName) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public boolean hasField(String fieldName) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public RealmObjectSchema transform(Function function) {
        throw new UnsupportedOperationException("The in-memory store is never migrated");
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
