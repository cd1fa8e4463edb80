/*
 * Backs the RStorageFeature model with a Realm row that holds two nullable integer columns,
 * storage_left_mb and storage_limit_mb. The nested column-info class resolves each column's index
 * from the schema once. The getters and setters then read and write the row through those indexes,
 * after realm$injectObjectContext has filled columnInfo and proxyState from the thread's object
 * context. Static helpers build the expected schema, create rows from a JSONObject or a
 * JsonReader, copy unmanaged objects into a Realm, bulk-insert through native table calls and make
 * detached copies. Each copy or insert path uses a cache from the caller, so an object seen twice
 * maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RStorageFeature;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class RStorageFeatureRealmProxy extends RStorageFeature
    implements RealmObjectProxy, RStorageFeatureRealmProxyInterface {

    /**
     * Holds the column indexes of the two fields for one schema as longs, so the accessors never
     * look a column up by name.
     */
    public static final class RStorageFeatureColumnInfo extends ColumnInfo {
        public long storageLeftMbColumn;
        public long storageLimitMbColumn;

        public RStorageFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 sizes the base class for the two columns registered below.
            super(2);
            // Looked up by the bare class name, while getTableName returns the same name with the
            // class_ prefix.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RStorageFeature");
            this.storageLeftMbColumn = addColumnDetails("storage_left_mb", objectSchemaInfo);
            this.storageLimitMbColumn = addColumnDetails("storage_limit_mb", objectSchemaInfo);
        }

        /**
         * The mutable flag goes to ColumnInfo, then copy moves both indexes, so the new instance
         * points at the same columns as src.
         */
        public RStorageFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RStorageFeatureColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if handed the column info of another model.
            final RStorageFeatureColumnInfo src = (RStorageFeatureColumnInfo) rawSrc;
            final RStorageFeatureColumnInfo dst = (RStorageFeatureColumnInfo) rawDst;
            dst.storageLeftMbColumn = src.storageLeftMbColumn;
            dst.storageLimitMbColumn = src.storageLimitMbColumn;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, as is proxyState; both stay null until then.
     */
    public RStorageFeatureColumnInfo columnInfo;
    public ProxyState<RStorageFeature> proxyState;
    /**
     * Kept in the same order as the properties declared in createExpectedObjectSchemaInfo.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fields = new ArrayList<String>();
        fields.add("storage_left_mb");
        fields.add("storage_limit_mb");
        FIELD_NAMES = Collections.unmodifiableList(fields);
    }

    public RStorageFeatureRealmProxy() {
        // Ends the construction phase, after which the setters take the checked path instead of
        // the default-value branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once, because a non-null proxyState returns early. It copies from the
     * per-thread RealmObjectContext the column info, the Realm, the row, whether field-initialiser
     * defaults are kept, and the excluded field names.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RStorageFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RStorageFeature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public Long realmGet$storage_left_mb() {
        // Fails fast if the owning Realm can no longer be used, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getLong returns a primitive and cannot express
        // absence, so a stored null becomes a Java null.
        if (proxyState.getRow$realm().isNull(columnInfo.storageLeftMbColumn)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.storageLeftMbColumn);
    }

    public void realmSet$storage_left_mb(Long value) {
        // During construction, field initialisers reach this setter. Their values are stored only
        // when acceptDefaultValue is set; otherwise they are dropped so values from a copy or from
        // JSON take over. The final true marks these writes as default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageLeftMbColumn, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.storageLeftMbColumn, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction the Realm is checked before writing, and a null argument clears the
        // column rather than storing a number.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageLeftMbColumn);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.storageLeftMbColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$storage_limit_mb() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.storageLimitMbColumn)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.storageLimitMbColumn);
    }

    /**
     * Same two-mode logic as the storage_left_mb setter, applied to storageLimitMbColumn.
     */
    public void realmSet$storage_limit_mb(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageLimitMbColumn, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.storageLimitMbColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageLimitMbColumn);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.storageLimitMbColumn, value);
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RStorageFeature");
        // The three false flags mean not a primary key, not indexed and not required, so the
        // column accepts null, matching the Long type.
        builder.addPersistedProperty("storage_left_mb", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("storage_limit_mb", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    public static RStorageFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RStorageFeatureColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "class_RStorageFeature";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates the row first with acceptDefaultValue true, so field initialisers apply, then
     * overwrites only the keys present in json. An explicit JSON null writes null, while an absent
     * key keeps the default. For example, {"storage_left_mb": 512} sets left to 512 and leaves
     * limit at its default.
     */
    @SuppressWarnings("cast")
    public static RStorageFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RStorageFeature obj = realm.
            createObjectInternal(RStorageFeature.class,
                true, excludeFields);

        if (json.has("storage_left_mb")) {
            if (json.isNull("storage_left_mb")) {
                ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_left_mb(null);
            } else {
                ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_left_mb((long) json.getLong("storage_left_mb"));
            }
        }
        if (json.has("storage_limit_mb")) {
            if (json.isNull("storage_limit_mb")) {
                ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_limit_mb(null);
            } else {
                ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_limit_mb((long) json.getLong("storage_limit_mb"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static RStorageFeature createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object while streaming, then copies it into the Realm in one step at
        // the end.
        RStorageFeature obj = new RStorageFeature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("storage_left_mb")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null has to be consumed with skipValue; otherwise the reader would
                    // stay on the null token and nextName would fail.
                    reader.skipValue();
                    ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_left_mb(null);
                } else {
                    ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_left_mb((long) reader.nextLong());
                }
            } else if (name.equals("storage_limit_mb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_limit_mb(null);
                } else {
                    ((RStorageFeatureRealmProxyInterface) obj).realmSet$storage_limit_mb((long) reader.nextLong());
                }
            } else {
                // Unknown keys and their values, including nested ones, are skipped.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy that copyToRealm creates, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    public static RStorageFeature copyOrUpdate(Realm realm, RStorageFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy with a Realm is already managed. On another thread it is rejected; at the
            // same path it is returned as is, with no copy made.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy already made for this object earlier in the same operation.
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
        if (cachedProxy != null) {
            return (RStorageFeature)cachedProxy;
        }
        return copy(realm, object, update, cache);
    }

    public static RStorageFeature copy(Realm realm, RStorageFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(newObject);
        if (cachedProxy != null) {
            return (RStorageFeature)cachedProxy;
        } else {
            // False skips field-initialiser defaults, since both fields are copied from newObject
            // right after, nulls included.
            RStorageFeature realmObject = (RStorageFeature)realm.createObjectInternal(RStorageFeature.class, false, Collections.<String>emptyList());
            // The cache entry is stored before the fields are copied, so later lookups of the same
            // source object reuse this row.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            realmObject.realmSet$storage_left_mb(newObject.realmGet$storage_left_mb());
            realmObject.realmSet$storage_limit_mb(newObject.realmGet$storage_limit_mb());
            return realmObject;
        }
    }

    public static long insert(Realm realm, RStorageFeature object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path keeps its row, and only its index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(RStorageFeature.class);
            long tableNativePtr = table.getNativePtr();
            RStorageFeatureColumnInfo columnInfo = (RStorageFeatureColumnInfo)realm.getSchema().getColumnInfo(RStorageFeature.class);
            // A new row is created and cached. Only non-null fields are written, so a null field
            // keeps the new row's initial value, and the final false marks each write as not a
            // default.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_left_mb();
            if (value != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, (long)value, false);
            }

            value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_limit_mb();
            if (value != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, (long)value, false);
            }

            return rowIndex;
        }
    }

    /**
     * Like insert, this always creates a new row for an object not managed here. The difference is
     * that null fields are written explicitly with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, RStorageFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(RStorageFeature.class);
            long tableNativePtr = table.getNativePtr();
            RStorageFeatureColumnInfo columnInfo = (RStorageFeatureColumnInfo)realm.getSchema().getColumnInfo(RStorageFeature.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_left_mb();
            if (value != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, (long)value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, false);
            }

            value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_limit_mb();
            if (value != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, (long)value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, false);
            }

            return rowIndex;
        }
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column info are resolved once for the whole batch rather
        // than per object.
        Table table = realm.getTable(RStorageFeature.class);
        long tableNativePtr = table.getNativePtr();
        RStorageFeatureColumnInfo columnInfo = (RStorageFeatureColumnInfo)realm.getSchema().getColumnInfo(RStorageFeature.class);

        while(objects.hasNext()) {
            RStorageFeature object = (RStorageFeature) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator yields one
            // row. The cast throws if the iterator holds another model.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Long value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_left_mb();
                    if (value != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, (long)value, false);
                    }

                    value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_limit_mb();
                    if (value != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, (long)value, false);
                    }
                }
            }
        }

    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Same batch flow as insert, except that null fields are written explicitly.
        Table table = realm.getTable(RStorageFeature.class);
        long tableNativePtr = table.getNativePtr();
        RStorageFeatureColumnInfo columnInfo = (RStorageFeatureColumnInfo)realm.getSchema().getColumnInfo(RStorageFeature.class);

        while(objects.hasNext()) {
            RStorageFeature object = (RStorageFeature) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Long value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_left_mb();
                    if (value != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, (long)value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.storageLeftMbColumn, rowIndex, false);
                    }

                    value = ((RStorageFeatureRealmProxyInterface)object).realmGet$storage_limit_mb();
                    if (value != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, (long)value, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.storageLimitMbColumn, rowIndex, false);
                    }
                }
            }
        }

    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps each copy with the shallowest
     * depth at which it was filled. A copy made at the same or a shallower depth is reused;
     * otherwise it is refilled and minDepth lowered. For example, first filled at depth 3 and
     * reached again at depth 1: since 1 < 3, it is refilled and minDepth becomes 1.
     */
    public static RStorageFeature createDetachedCopy(RStorageFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            RStorageFeature unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new RStorageFeature();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (RStorageFeature)cachedObject.object;
                }

                unmanagedObject = (RStorageFeature)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            // Both values are read through the interface, so this works for any object
            // implementing it.
            unmanagedObject.realmSet$storage_left_mb(((RStorageFeatureRealmProxyInterface)realmObject).realmGet$storage_left_mb());
            unmanagedObject.realmSet$storage_limit_mb(((RStorageFeatureRealmProxyInterface)realmObject).realmGet$storage_limit_mb());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        // An invalid object, such as a deleted row, returns a marker instead of reading columns
        // that would throw. A valid one prints like RStorageFeature =
        // proxy[{storage_left_mb:100},{storage_limit_mb:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RStorageFeature = proxy[");
        stringBuilder.append("{storage_left_mb:");
        stringBuilder.append(realmGet$storage_left_mb() != null ? realmGet$storage_left_mb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storage_limit_mb:");
        stringBuilder.append(realmGet$storage_limit_mb() != null ? realmGet$storage_limit_mb() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built once when the class initialises; getExpectedObjectSchemaInfo returns this same
     * instance.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
}
