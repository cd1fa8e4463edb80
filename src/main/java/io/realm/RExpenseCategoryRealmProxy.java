/*
 * Maps the RExpenseCategory model onto a Realm table of three nullable string columns: period_key,
 * category_slug and expenses_total. The column info resolves each column's index once from the
 * schema. Each proxy instance holds that column info and a ProxyState carrying its Realm and row,
 * and its getters and setters reach the row through them. Static helpers build the expected schema
 * and create objects from a JSONObject or a streamed JsonReader. Others copy objects into a Realm,
 * write rows straight to the native table in bulk, and build detached copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RExpenseCategory;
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

public class RExpenseCategoryRealmProxy extends RExpenseCategory
    implements RealmObjectProxy, RExpenseCategoryRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up once by property name, so the
     * accessors can address cells without any name lookups.
     */
    public static final class RExpenseCategoryColumnInfo extends ColumnInfo {

        public long periodKeyColumn;
        public long categorySlugColumn;
        public long expensesTotalColumn;

        public RExpenseCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 3 equals the number of addColumnDetails calls below, so adding a field
            // means changing both.
            super(3);
            // Looked up by the class name, not by the table name from getTableName, which carries
            // a class_ prefix.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RExpenseCategory");
            this.periodKeyColumn = addColumnDetails("period_key", objectSchemaInfo);
            this.categorySlugColumn = addColumnDetails("category_slug", objectSchemaInfo);
            this.expensesTotalColumn = addColumnDetails("expenses_total", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the superclass, and copy(ColumnInfo,
         * ColumnInfo) then copies the three indices.
         */
        public RExpenseCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RExpenseCategoryColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another model's column
            // info.
            final RExpenseCategoryColumnInfo src = (RExpenseCategoryColumnInfo) rawSrc;
            final RExpenseCategoryColumnInfo dst = (RExpenseCategoryColumnInfo) rawDst;
            dst.periodKeyColumn = src.periodKeyColumn;
            dst.categorySlugColumn = src.categorySlugColumn;
            dst.expensesTotalColumn = src.expensesTotalColumn;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the thread's object
     * context, and every accessor dereferences them.
     */
    public RExpenseCategoryColumnInfo columnInfo;
    public ProxyState<RExpenseCategory> proxyState;
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo hands out this same
     * instance.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo = buildSchemaInfo();

    /**
     * Property names in the same order as the schema and the column info, wrapped unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("period_key");
        fieldNames.add("category_slug");
        fieldNames.add("expenses_total");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RExpenseCategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a repeated call keeps the first Realm and row.
        if (this.proxyState != null) {
            return;
        }

        // Reads per-thread state that must already be set up before this runs; its column info
        // must belong to this model or the cast fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RExpenseCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RExpenseCategory>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$period_key() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.periodKeyColumn);
    }

    public void realmSet$period_key(String value) {
        // While the object is still under construction, a value is written only when the context
        // accepts default values; otherwise it is dropped without any error.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's index and a
            // final flag of true, rather than through the row-level setters used afterwards.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodKeyColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.periodKeyColumn, row.getIndex(), value, true);
            return;
        }
        // After construction every write first checks that the Realm is valid. Null is stored
        // through setNull because setString is only ever called with a non-null value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodKeyColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.periodKeyColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$category_slug() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categorySlugColumn);
    }

    /**
     * Same construction, default-value and null handling as realmSet$period_key, applied to the
     * category_slug column.
     */
    public void realmSet$category_slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categorySlugColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categorySlugColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categorySlugColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categorySlugColumn, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$expenses_total() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expensesTotalColumn);
    }

    /**
     * Same construction, default-value and null handling as realmSet$period_key, applied to the
     * expenses_total column.
     */
    public void realmSet$expenses_total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expensesTotalColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.expensesTotalColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expensesTotalColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expensesTotalColumn, value);
    }

    /**
     * The flags after the type are primary key, indexed and required. None of the fields is a
     * primary key or required, so all three accept null. Only period_key and category_slug are
     * indexed.
     */
    public static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RExpenseCategory");
        builder.addPersistedProperty("period_key", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("category_slug", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("expenses_total", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    public static RExpenseCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RExpenseCategoryColumnInfo(schemaInfo);
    }

    /**
     * The class_ prefix separates the stored table name from the plain class name used in the
     * schema.
     */
    public static String getTableName() {
        return "class_RExpenseCategory";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Sets only the keys that are present in json: a present key holding JSON null stores null,
     * and an absent key leaves that column as it was created. The update flag is not read, so
     * every call creates a new object. For example, {"category_slug":"food"} sets category_slug
     * alone.
     */
    @SuppressWarnings("cast")
    public static RExpenseCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RExpenseCategory obj = realm.t(RExpenseCategory.class, true, excludeFields);
        final RExpenseCategoryRealmProxyInterface objProxy = (RExpenseCategoryRealmProxyInterface) obj;
        if (json.has("period_key")) {
            if (json.isNull("period_key")) {
                objProxy.realmSet$period_key(null);
            } else {
                objProxy.realmSet$period_key((String) json.getString("period_key"));
            }
        }
        if (json.has("category_slug")) {
            if (json.isNull("category_slug")) {
                objProxy.realmSet$category_slug(null);
            } else {
                objProxy.realmSet$category_slug((String) json.getString("category_slug"));
            }
        }
        if (json.has("expenses_total")) {
            if (json.isNull("expenses_total")) {
                objProxy.realmSet$expenses_total(null);
            } else {
                objProxy.realmSet$expenses_total((String) json.getString("expenses_total"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance and then copies it into the Realm, so the
     * reader must be positioned at the start of an object. Unknown names are skipped with
     * skipValue, so extra keys do not stop the read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RExpenseCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final RExpenseCategory obj = new RExpenseCategory();
        final RExpenseCategoryRealmProxyInterface objProxy = (RExpenseCategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("period_key")) {
                // A JSON null is consumed with skipValue, because nextString would throw on a NULL
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$period_key(null);
                } else {
                    objProxy.realmSet$period_key((String) reader.nextString());
                }
            } else if (name.equals("category_slug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_slug(null);
                } else {
                    objProxy.realmSet$category_slug((String) reader.nextString());
                }
            } else if (name.equals("expenses_total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expenses_total(null);
                } else {
                    objProxy.realmSet$expenses_total((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only the returned object is managed, and obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when a Realm at the same path already manages it. Otherwise it
     * returns the copy already recorded in cache during this operation, or makes a new one.
     */
    public static RExpenseCategory copyOrUpdate(Realm realm, RExpenseCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object whose Realm differs from the target in the field a is rejected
                // before any path comparison.
                if (realm$realm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a Realm at a different path does not return here; it falls
                // through and is copied like an unmanaged one.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RExpenseCategory) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Fields are read through the interface getters, so the source may be managed or unmanaged.
     * The update flag is not read.
     */
    public static RExpenseCategory copy(Realm realm, RExpenseCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RExpenseCategory) cachedRealmObject;
        } else {
            RExpenseCategory realmObject = realm.t(RExpenseCategory.class, false, Collections.<String>emptyList());
            // The new object is recorded before its fields are copied, so a later reference to the
            // same source in this operation resolves to this one row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RExpenseCategoryRealmProxyInterface realmObjectSource = (RExpenseCategoryRealmProxyInterface) newObject;
            RExpenseCategoryRealmProxyInterface realmObjectCopy = (RExpenseCategoryRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$period_key(realmObjectSource.realmGet$period_key());
            realmObjectCopy.realmSet$category_slug(realmObjectSource.realmGet$category_slug());
            realmObjectCopy.realmSet$expenses_total(realmObjectSource.realmGet$expenses_total());
            return realmObject;
        }
    }

    /**
     * Writes one object straight to the native table without building a proxy, and returns its row
     * index. An object already managed by a Realm at this path is not rewritten, and its existing
     * index is returned.
     */
    public static long insert(Realm realm, RExpenseCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RExpenseCategory.class);
        long tableNativePtr = table.getNativePtr();
        RExpenseCategoryColumnInfo columnInfo = (RExpenseCategoryColumnInfo) realm.getSchema().d(RExpenseCategory.class);
        long rowIndex = OsObject.createRow(table);
        // The cache maps the object to its new row so that callers can resolve later references to
        // it.
        cache.put(object, rowIndex);
        String realmGet$period_key = ((RExpenseCategoryRealmProxyInterface)object).realmGet$period_key();
        // Null fields are skipped, leaving the new row's cells as created.
        if (realmGet$period_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, realmGet$period_key, false);
        }
        String realmGet$category_slug = ((RExpenseCategoryRealmProxyInterface)object).realmGet$category_slug();
        if (realmGet$category_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, realmGet$category_slug, false);
        }
        String realmGet$expenses_total = ((RExpenseCategoryRealmProxyInterface)object).realmGet$expenses_total();
        if (realmGet$expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, realmGet$expenses_total, false);
        }
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element, but fetches the table, its native pointer
     * and the column info once for the whole loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RExpenseCategory.class);
        long tableNativePtr = table.getNativePtr();
        RExpenseCategoryColumnInfo columnInfo = (RExpenseCategoryColumnInfo) realm.getSchema().d(RExpenseCategory.class);
        RExpenseCategory object = null;
        while (objects.hasNext()) {
            object = (RExpenseCategory) objects.next();
            // Objects already in cache are skipped, so an object that appears twice gets only one
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path is cached with its existing index,
                    // and its row is not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$period_key = ((RExpenseCategoryRealmProxyInterface)object).realmGet$period_key();
                if (realmGet$period_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, realmGet$period_key, false);
                }
                String realmGet$category_slug = ((RExpenseCategoryRealmProxyInterface)object).realmGet$category_slug();
                if (realmGet$category_slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, realmGet$category_slug, false);
                }
                String realmGet$expenses_total = ((RExpenseCategoryRealmProxyInterface)object).realmGet$expenses_total();
                if (realmGet$expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, realmGet$expenses_total, false);
                }
            }
        }
    }

    /**
     * Differs from insert only in writing null explicitly for null fields instead of skipping
     * them. It still creates a new row each time, because the schema declares no primary key to
     * match on.
     */
    public static long insertOrUpdate(Realm realm, RExpenseCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RExpenseCategory.class);
        long tableNativePtr = table.getNativePtr();
        RExpenseCategoryColumnInfo columnInfo = (RExpenseCategoryColumnInfo) realm.getSchema().d(RExpenseCategory.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$period_key = ((RExpenseCategoryRealmProxyInterface)object).realmGet$period_key();
        if (realmGet$period_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, realmGet$period_key, false);
        } else {
            // Each null field gets an explicit null, whereas insert leaves the cell as created.
            Table.nativeSetNull(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, false);
        }
        String realmGet$category_slug = ((RExpenseCategoryRealmProxyInterface)object).realmGet$category_slug();
        if (realmGet$category_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, realmGet$category_slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, false);
        }
        String realmGet$expenses_total = ((RExpenseCategoryRealmProxyInterface)object).realmGet$expenses_total();
        if (realmGet$expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, realmGet$expenses_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and reuse of managed rows as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.v(RExpenseCategory.class);
        long tableNativePtr = table.getNativePtr();
        RExpenseCategoryColumnInfo columnInfo = (RExpenseCategoryColumnInfo) realm.getSchema().d(RExpenseCategory.class);
        RExpenseCategory object = null;
        while (objects.hasNext()) {
            object = (RExpenseCategory) objects.next();
            // A repeated object within one call, or one cached by an earlier call sharing this
            // map, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$period_key = ((RExpenseCategoryRealmProxyInterface)object).realmGet$period_key();
                if (realmGet$period_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, realmGet$period_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodKeyColumn, rowIndex, false);
                }
                String realmGet$category_slug = ((RExpenseCategoryRealmProxyInterface)object).realmGet$category_slug();
                if (realmGet$category_slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, realmGet$category_slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categorySlugColumn, rowIndex, false);
                }
                String realmGet$expenses_total = ((RExpenseCategoryRealmProxyInterface)object).realmGet$expenses_total();
                if (realmGet$expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, realmGet$expenses_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expensesTotalColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * source to its copy and the smallest depth it was reached at. For example, with maxDepth 2, a
     * source first met at depth 2 and again at depth 1 has its fields copied again and gets
     * minDepth 1.
     */
    public static RExpenseCategory createDetachedCopy(RExpenseCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RExpenseCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RExpenseCategory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RExpenseCategory) cachedObject.object;
            }
            unmanagedObject = (RExpenseCategory) cachedObject.object;
            // The existing copy is reused and its fields refilled below, so earlier references to
            // it see the refreshed values.
            cachedObject.minDepth = currentDepth;
        }
        RExpenseCategoryRealmProxyInterface unmanagedCopy = (RExpenseCategoryRealmProxyInterface) unmanagedObject;
        RExpenseCategoryRealmProxyInterface realmSource = (RExpenseCategoryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$period_key(realmSource.realmGet$period_key());
        unmanagedCopy.realmSet$category_slug(realmSource.realmGet$category_slug());
        unmanagedCopy.realmSet$expenses_total(realmSource.realmGet$expenses_total());
        return unmanagedObject;
    }

    /**
     * Returns Invalid object when RealmObject.isValid reports false, without reading the row.
     * Otherwise it lists the fields in schema order, with null printed as the text null, e.g.
     * RExpenseCategory = proxy[{period_key:a},{category_slug:null},{expenses_total:5}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RExpenseCategory = proxy[");
        stringBuilder.append("{period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_slug:");
        stringBuilder.append(realmGet$category_slug() != null ? realmGet$category_slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses_total:");
        stringBuilder.append(realmGet$expenses_total() != null ? realmGet$expenses_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row, which they use for path
     * checks and row indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
