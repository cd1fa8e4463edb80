/*
 * Maps the RSettingsFeature model onto a Realm table with three nullable boolean columns.
 * SettingsFeatureColumnInfo looks up each property's column index in the schema. The proxy's
 * getters and setters then read and write the bound row through proxyState, checking first that
 * the Realm is still valid. Static helpers move data between unmanaged objects and the table:
 * copyOrUpdate and copy build managed objects, insert and insertOrUpdate write rows through native
 * table calls, and createDetachedCopy builds unmanaged copies. The JSON factories parse a
 * JSONObject or a stream into a managed object. The copy, insert and detach paths take a
 * caller-supplied cache map, so an object seen twice in one call maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RSettingsFeature;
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

/**
 * Managed view of one RSettingsFeature row: it overrides the model's accessors so every read and
 * write goes to the database row held in proxyState, not to Java fields.
 */
public class RSettingsFeatureRealmProxy extends RSettingsFeature
        implements RealmObjectProxy {

    /**
     * Holds the runtime column index of each of the three properties, looked up by property name,
     * so accessors never depend on a fixed column order.
     */
    public static final class SettingsFeatureColumnInfo extends ColumnInfo {
        public long shareWithAccountantColumn;
        public long incomeTaxColumn;
        public long taxAppColumn;

        public SettingsFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity three matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RSettingsFeature");
            // addColumnDetails finds the property by its stored name in the schema and returns its
            // column index, which the Row and Table calls take as their column argument.
            this.shareWithAccountantColumn = addColumnDetails("share_with_accountant_enabled", objectSchemaInfo);
            this.incomeTaxColumn = addColumnDetails("income_tax_enabled", objectSchemaInfo);
            this.taxAppColumn = addColumnDetails("tax_app_available", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor cannot know the subclass
         * fields, so the three indices are copied explicitly afterwards.
         */
        public SettingsFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new SettingsFeatureColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SettingsFeatureColumnInfo src = (SettingsFeatureColumnInfo) rawSrc;
            final SettingsFeatureColumnInfo dst = (SettingsFeatureColumnInfo) rawDst;
            dst.shareWithAccountantColumn = src.shareWithAccountantColumn;
            dst.incomeTaxColumn = src.incomeTaxColumn;
            dst.taxAppColumn = src.taxAppColumn;
        }
    }

    /**
     * Column indices for this proxy's table, set in realm$injectObjectContext; every accessor
     * reads through them.
     */
    public SettingsFeatureColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm, row, default-value flag and excluded fields; null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<RSettingsFeature> proxyState;

    /**
     * Schema this class expects, with the same property names and order as FIELD_NAMES below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Read-only list of the three persisted property names, in schema order.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("share_with_accountant_enabled");
        fieldNames.add("income_tax_enabled");
        fieldNames.add("tax_app_available");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RSettingsFeatureRealmProxy() {
        // After this, setters take the normal write path instead of the under-construction branch
        // that honours the accept-default-value flag.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SettingsFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$share_with_accountant_enabled() {
        // Throws if the Realm is closed or used from the wrong thread, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.shareWithAccountantColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shareWithAccountantColumn);
    }

    @Override
    public void realmSet$share_with_accountant_enabled(Boolean value) {
        // Dropping writes here keeps construction-time assignments from overwriting data when the
        // context does not accept defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shareWithAccountantColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.shareWithAccountantColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell instead of storing false.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shareWithAccountantColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.shareWithAccountantColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$income_tax_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.incomeTaxColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.incomeTaxColumn);
    }

    @Override
    public void realmSet$income_tax_enabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.incomeTaxColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.incomeTaxColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.incomeTaxColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.incomeTaxColumn, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$tax_app_available() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.taxAppColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.taxAppColumn);
    }

    @Override
    public void realmSet$tax_app_available(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taxAppColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.taxAppColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.taxAppColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.taxAppColumn, value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed object returns a fixed text instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RSettingsFeature = proxy[");
        stringBuilder.append("{share_with_accountant_enabled:");
        // The getter runs twice per field, once for the null test and once for the value; each run
        // re-checks validity.
        stringBuilder.append(realmGet$share_with_accountant_enabled() != null ? realmGet$share_with_accountant_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{income_tax_enabled:");
        stringBuilder.append(realmGet$income_tax_enabled() != null ? realmGet$income_tax_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax_app_available:");
        stringBuilder.append(realmGet$tax_app_available() != null ? realmGet$tax_app_available() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table layout Realm checks this class against. The properties must keep the
     * names used by SettingsFeatureColumnInfo and FIELD_NAMES.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RSettingsFeature");
        // None of the three boolean properties is primary key, indexed or required, which leaves
        // them nullable as the getters expect.
        builder.addPersistedProperty("share_with_accountant_enabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("income_tax_enabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("tax_app_available", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SettingsFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingsFeatureColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the class name with the "class_" prefix.
        return "class_RSettingsFeature";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns a managed object for the given model. An object already managed by a Realm at the
     * same path is returned as is, one cached by this call is reused, and anything else is copied
     * in.
     */
    public static RSettingsFeature copyOrUpdate(Realm realm, RSettingsFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Mixing objects across threads is refused outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reusing the cache keeps one input object from becoming two rows within a single call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RSettingsFeature) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed object and copies the three values into it, nulls included.
     */
    public static RSettingsFeature copy(Realm realm, RSettingsFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RSettingsFeature) cachedRealmObject;
        }

        RSettingsFeature realmObject = realm.createObjectInternal(RSettingsFeature.class, false, Collections.<String>emptyList());
        // The cache entry is added before the fields are set, so any later lookup of the same
        // input in this call finds this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$share_with_accountant_enabled(newObject.realmGet$share_with_accountant_enabled());
        realmObject.realmSet$income_tax_enabled(newObject.realmGet$income_tax_enabled());
        realmObject.realmSet$tax_app_available(newObject.realmGet$tax_app_available());
        return realmObject;
    }

    /**
     * Writes one object to a new row through native table calls without building a proxy, and
     * returns the row index. An object already managed by this Realm returns its existing index
     * and nothing is written.
     */
    public static long insert(Realm realm, RSettingsFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RSettingsFeature.class);
        long tableNativePtr = table.getNativePtr();
        SettingsFeatureColumnInfo columnInfo = (SettingsFeatureColumnInfo) realm.getSchema().getColumnInfo(RSettingsFeature.class);
        // A new row is created for every unmanaged object; there is no lookup for an existing row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$share_with_accountant_enabled = object.realmGet$share_with_accountant_enabled();
        // Only non-null values are written here; a null leaves the cell as the new row holds it.
        if (realmGet$share_with_accountant_enabled != null) {
            // The trailing false marks the write as a normal value rather than a default.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, realmGet$share_with_accountant_enabled, false);
        }
        Boolean realmGet$income_tax_enabled = object.realmGet$income_tax_enabled();
        if (realmGet$income_tax_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, realmGet$income_tax_enabled, false);
        }
        Boolean realmGet$tax_app_available = object.realmGet$tax_app_available();
        if (realmGet$tax_app_available != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.taxAppColumn, rowIndex, realmGet$tax_app_available, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer and column info are fetched once for the whole iterator.
     * Objects already in the cache are skipped, so a duplicate in the iterator yields a single
     * row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RSettingsFeature.class);
        long tableNativePtr = table.getNativePtr();
        SettingsFeatureColumnInfo columnInfo = (SettingsFeatureColumnInfo) realm.getSchema().getColumnInfo(RSettingsFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RSettingsFeature) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm only records its existing row index and
                // is not rewritten.
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$share_with_accountant_enabled = ((RSettingsFeatureRealmProxyInterface) object).realmGet$share_with_accountant_enabled();
                if (realmGet$share_with_accountant_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, realmGet$share_with_accountant_enabled, false);
                }
                Boolean realmGet$income_tax_enabled = ((RSettingsFeatureRealmProxyInterface) object).realmGet$income_tax_enabled();
                if (realmGet$income_tax_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, realmGet$income_tax_enabled, false);
                }
                Boolean realmGet$tax_app_available = ((RSettingsFeatureRealmProxyInterface) object).realmGet$tax_app_available();
                if (realmGet$tax_app_available != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.taxAppColumn, rowIndex, realmGet$tax_app_available, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that null values are written as explicit nulls instead of being
     * skipped.
     */
    public static long insertOrUpdate(Realm realm, RSettingsFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RSettingsFeature.class);
        long tableNativePtr = table.getNativePtr();
        SettingsFeatureColumnInfo columnInfo = (SettingsFeatureColumnInfo) realm.getSchema().getColumnInfo(RSettingsFeature.class);
        // As in insert, every unmanaged object gets a new row; nothing is matched against existing
        // rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$share_with_accountant_enabled = object.realmGet$share_with_accountant_enabled();
        if (realmGet$share_with_accountant_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, realmGet$share_with_accountant_enabled, false);
        } else {
            // The explicit null makes the cell state match the object even for null values.
            Table.nativeSetNull(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, false);
        }
        Boolean realmGet$income_tax_enabled = object.realmGet$income_tax_enabled();
        if (realmGet$income_tax_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, realmGet$income_tax_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, false);
        }
        Boolean realmGet$tax_app_available = object.realmGet$tax_app_available();
        if (realmGet$tax_app_available != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.taxAppColumn, rowIndex, realmGet$tax_app_available, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taxAppColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping of duplicates and managed
     * objects as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RSettingsFeature.class);
        long tableNativePtr = table.getNativePtr();
        SettingsFeatureColumnInfo columnInfo = (SettingsFeatureColumnInfo) realm.getSchema().getColumnInfo(RSettingsFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RSettingsFeature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$share_with_accountant_enabled = ((RSettingsFeatureRealmProxyInterface) object).realmGet$share_with_accountant_enabled();
                if (realmGet$share_with_accountant_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, realmGet$share_with_accountant_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shareWithAccountantColumn, rowIndex, false);
                }
                Boolean realmGet$income_tax_enabled = ((RSettingsFeatureRealmProxyInterface) object).realmGet$income_tax_enabled();
                if (realmGet$income_tax_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, realmGet$income_tax_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.incomeTaxColumn, rowIndex, false);
                }
                Boolean realmGet$tax_app_available = ((RSettingsFeatureRealmProxyInterface) object).realmGet$tax_app_available();
                if (realmGet$tax_app_available != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.taxAppColumn, rowIndex, realmGet$tax_app_available, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taxAppColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or null past maxDepth or for a null input. The
     * cache records the shallowest depth at which each source object has been copied.
     */
    public static RSettingsFeature createDetachedCopy(RSettingsFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RSettingsFeature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RSettingsFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. Example: first seen at depth
            // 2 gives minDepth 2; a later visit at depth 3 returns the cached copy, while a visit
            // at depth 1 refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RSettingsFeature)cachedObject.object;
            }
            unmanagedObject = (RSettingsFeature) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$share_with_accountant_enabled(realmObject.realmGet$share_with_accountant_enabled());
        unmanagedObject.realmSet$income_tax_enabled(realmObject.realmGet$income_tax_enabled());
        unmanagedObject.realmSet$tax_app_available(realmObject.realmGet$tax_app_available());
        return unmanagedObject;
    }

    /**
     * Creates a managed object and sets only the keys present in the JSON. A missing key leaves
     * the column untouched, while an explicit JSON null stores null.
     */
    public static RSettingsFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The true flag lets the under-construction setters keep default values written during
        // creation.
        RSettingsFeature obj = realm.createObjectInternal(RSettingsFeature.class, true, Collections.<String>emptyList());
        if (json.has("share_with_accountant_enabled")) {
            if (json.isNull("share_with_accountant_enabled")) {
                obj.realmSet$share_with_accountant_enabled(null);
            } else {
                // getBoolean throws JSONException when the value is not a boolean or a
                // "true"/"false" string.
                obj.realmSet$share_with_accountant_enabled((boolean) json.getBoolean("share_with_accountant_enabled"));
            }
        }
        if (json.has("income_tax_enabled")) {
            if (json.isNull("income_tax_enabled")) {
                obj.realmSet$income_tax_enabled(null);
            } else {
                obj.realmSet$income_tax_enabled((boolean) json.getBoolean("income_tax_enabled"));
            }
        }
        if (json.has("tax_app_available")) {
            if (json.isNull("tax_app_available")) {
                obj.realmSet$tax_app_available(null);
            } else {
                obj.realmSet$tax_app_available((boolean) json.getBoolean("tax_app_available"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RSettingsFeature createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RSettingsFeature obj = new RSettingsFeature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("share_with_accountant_enabled")) {
                // Peeking first separates a JSON null from a boolean; nextBoolean would throw on a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$share_with_accountant_enabled((boolean) reader.nextBoolean());
                } else {
                    // The null token must still be consumed, or the next nextName call would fail.
                    reader.skipValue();
                    obj.realmSet$share_with_accountant_enabled(null);
                }
            } else if (name.equals("income_tax_enabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$income_tax_enabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$income_tax_enabled(null);
                }
            } else if (name.equals("tax_app_available")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tax_app_available((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    obj.realmSet$tax_app_available(null);
                }
            } else {
                // Unknown keys are skipped, value included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject();
        return realm.copyToRealm(obj);
    }
}
