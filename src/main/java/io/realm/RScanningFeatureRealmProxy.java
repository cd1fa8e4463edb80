/*
 * Backs the RScanningFeature model with a Realm table of three nullable integer columns, so that
 * on a managed instance each getter and setter reads or writes the stored row instead of a Java
 * field. The nested column-info class looks up each column's index once from the schema, and the
 * accessors use those indices through the shared ProxyState. realm$injectObjectContext must fill
 * that state before the constructor or any accessor runs. The static helpers declare the expected
 * schema, build objects from a JSONObject or a JsonReader stream, copy plain objects into a Realm,
 * insert rows in bulk through the native table, and make detached copies. Each copy or insert
 * helper takes a caller-supplied map from source object to result, so an object met twice in one
 * operation is handled only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RScanningFeature;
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

public class RScanningFeatureRealmProxy extends RScanningFeature
        implements RealmObjectProxy, RScanningFeatureRealmProxyInterface {

    /**
     * Holds the table column index of each persisted field, resolved by column name from the
     * object schema, so the accessors never search by name on each call.
     */
    public static final class RScanningFeatureColumnInfo extends ColumnInfo {
        public long receiptScansLeftIndex;
        public long receiptScansLimitIndex;
        public long showCounterFromIndex;

        public RScanningFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            // Three is the number of columns this info registers; it matches the three
            // addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RScanningFeature");
            this.receiptScansLeftIndex = addColumnDetails("receipt_scans_left", objectSchemaInfo);
            this.receiptScansLimitIndex = addColumnDetails("receipt_scans_limit", objectSchemaInfo);
            this.showCounterFromIndex = addColumnDetails("show_counter_from", objectSchemaInfo);
        }

        /**
         * Builds the info for copy(boolean): mutable is handed to the base class, then the indices
         * are taken from src.
         */
        public RScanningFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RScanningFeatureColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RScanningFeatureColumnInfo src = (RScanningFeatureColumnInfo) rawSrc;
            final RScanningFeatureColumnInfo dst = (RScanningFeatureColumnInfo) rawDst;
            dst.receiptScansLeftIndex = src.receiptScansLeftIndex;
            dst.receiptScansLimitIndex = src.receiptScansLimitIndex;
            dst.showCounterFromIndex = src.showCounterFromIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
     * without a null check.
     */
    public RScanningFeatureColumnInfo columnInfo;
    public ProxyState<RScanningFeature> proxyState;
    /**
     * Column names in declaration order, wrapped as an unmodifiable view so callers of
     * getFieldNames cannot change it.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("receipt_scans_left");
        fieldNames.add("receipt_scans_limit");
        fieldNames.add("show_counter_from");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this line runs, or it throws NullPointerException.
     * Marking construction finished moves the setters from the default-value path onto the normal
     * checked path.
     */
    public RScanningFeatureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RScanningFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RScanningFeature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$receipt_scans_left() {
        // Fails if the Realm is closed or used from the wrong thread, before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getLong returns a primitive and cannot report a
        // missing value; a stored null comes back as null and anything else as a boxed Long.
        if (proxyState.getRow$realm().isNull(columnInfo.receiptScansLeftIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.receiptScansLeftIndex);
    }

    @Override
    public void realmSet$receipt_scans_left(Long value) {
        // While construction is still running, a value is written only if the context accepts
        // default values; otherwise the call does nothing. Writes here go through the row's Table
        // with true as the final flag, not through Row, and they skip the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptScansLeftIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.receiptScansLeftIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, the validity check runs first. A null value clears the column, and
        // any other value is stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptScansLeftIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.receiptScansLeftIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$receipt_scans_limit() {
        // Reads the same way as realmGet$receipt_scans_left, but from the limit column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.receiptScansLimitIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.receiptScansLimitIndex);
    }

    @Override
    public void realmSet$receipt_scans_limit(Long value) {
        // Follows the same construction and null rules as realmSet$receipt_scans_left, applied to
        // the limit column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.receiptScansLimitIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.receiptScansLimitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.receiptScansLimitIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.receiptScansLimitIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$show_counter_from() {
        // Reads the same way as the other getters, from the show_counter_from column.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showCounterFromIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.showCounterFromIndex);
    }

    @Override
    public void realmSet$show_counter_from(Long value) {
        // Follows the same construction and null rules as the other setters, applied to the
        // show_counter_from column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showCounterFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.showCounterFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showCounterFromIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.showCounterFromIndex, value);
    }

    /**
     * Declares all three fields as INTEGER. The three false flags give each property no primary
     * key, no index and no required constraint, which is why the accessors can store and return
     * null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RScanningFeature");
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.addPersistedProperty("receipt_scans_left", type, false, false, false);
        builder.addPersistedProperty("receipt_scans_limit", type, false, false, false);
        builder.addPersistedProperty("show_counter_from", type, false, false, false);
        return builder.build();
    }

    public static String getTableName() {
        // The stored table name is the model name with the "class_" prefix.
        return "class_RScanningFeature";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object with default values accepted and no fields excluded, then
     * overwrites only the keys present in json. For example,
     * {"receipt_scans_left":5,"show_counter_from":null} sets left to 5, clears show_counter_from,
     * and leaves limit as it was at creation.
     */
    @SuppressWarnings("cast")
    public static RScanningFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RScanningFeature obj = realm.createObjectInternal(RScanningFeature.class, true, excludeFields);
        // has() and isNull() are checked separately: an absent key leaves the field untouched,
        // while an explicit JSON null stores null. getLong throws JSONException if the value
        // cannot be read as a number.
        if (json.has("receipt_scans_left")) {
            if (json.isNull("receipt_scans_left")) {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_left(null);
            } else {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_left((long) json.getLong("receipt_scans_left"));
            }
        }
        if (json.has("receipt_scans_limit")) {
            if (json.isNull("receipt_scans_limit")) {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_limit(null);
            } else {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_limit((long) json.getLong("receipt_scans_limit"));
            }
        }
        if (json.has("show_counter_from")) {
            if (json.isNull("show_counter_from")) {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$show_counter_from(null);
            } else {
                ((RScanningFeatureRealmProxyInterface) obj).realmSet$show_counter_from((long) json.getLong("show_counter_from"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain, unmanaged RScanningFeature from the stream and only at the end copies it into
     * the Realm. The reader must be positioned at the start of an object; beginObject and
     * endObject consume its braces.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static RScanningFeature createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        RScanningFeature obj = new RScanningFeature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("receipt_scans_left")) {
                // skipValue consumes the null token so the next nextName call stays in step; the
                // field is then set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_left(null);
                } else {
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_left((long) reader.nextLong());
                }
            } else if (name.equals("receipt_scans_limit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_limit(null);
                } else {
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$receipt_scans_limit((long) reader.nextLong());
                }
            } else if (name.equals("show_counter_from")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$show_counter_from(null);
                } else {
                    ((RScanningFeatureRealmProxyInterface) obj).realmSet$show_counter_from((long) reader.nextLong());
                }
            } else {
                // Unknown keys have their value skipped so that parsing continues with the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // object is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm with the same path is returned as is. One managed on
     * another thread throws IllegalArgumentException. One managed by a Realm at another path, or
     * an unmanaged one, is copied after a cache lookup. For example, an object from a second Realm
     * file on the same thread gets a new row here.
     */
    public static RScanningFeature copyOrUpdate(Realm realm, RScanningFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RScanningFeature) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * A cached result is reused. Otherwise a new managed row is created with default values
     * refused, so nothing set while it is being built is kept. Each of the three values, nulls
     * included, is then copied from newObject.
     */
    public static RScanningFeature copy(Realm realm, RScanningFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RScanningFeature) cachedRealmObject;
        }
        RScanningFeature realmObject = realm.createObjectInternal(RScanningFeature.class, false, Collections.<String>emptyList());
        // The new object is put in the cache before its fields are set, so a later lookup of
        // newObject in the same operation finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RScanningFeatureRealmProxyInterface) realmObject).realmSet$receipt_scans_left(((RScanningFeatureRealmProxyInterface) newObject).realmGet$receipt_scans_left());
        ((RScanningFeatureRealmProxyInterface) realmObject).realmSet$receipt_scans_limit(((RScanningFeatureRealmProxyInterface) newObject).realmGet$receipt_scans_limit());
        ((RScanningFeatureRealmProxyInterface) realmObject).realmSet$show_counter_from(((RScanningFeatureRealmProxyInterface) newObject).realmGet$show_counter_from());
        return realmObject;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RScanningFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RScanningFeatureColumnInfo(schemaInfo);
    }

    /**
     * Returns the existing row index if the object is already managed by a Realm at this path.
     * Otherwise it creates a row and writes the values directly through the table's native
     * pointer. Null fields are not written, so those columns keep whatever value the new row
     * started with.
     */
    public static long insert(Realm realm, RScanningFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RScanningFeature.class);
        long tableNativePtr = table.getNativePtr();
        RScanningFeatureColumnInfo columnInfo = (RScanningFeatureColumnInfo) realm.getSchema().getColumnInfo(RScanningFeature.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is recorded before any field is written, so the caller's map links this
        // object to its row.
        cache.put(object, rowIndex);
        Long realmGet$receipt_scans_left = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_left();
        if (realmGet$receipt_scans_left != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, realmGet$receipt_scans_left, false);
        }
        Long realmGet$receipt_scans_limit = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_limit();
        if (realmGet$receipt_scans_limit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, realmGet$receipt_scans_limit, false);
        }
        Long realmGet$show_counter_from = ((RScanningFeatureRealmProxyInterface) object).realmGet$show_counter_from();
        if (realmGet$show_counter_from != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, realmGet$show_counter_from, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table and column info once for the whole batch. An object already in the cache
     * is skipped, so an iterator that yields the same instance twice inserts it only once. An
     * element that is not an RScanningFeature fails the cast with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RScanningFeature.class);
        long tableNativePtr = table.getNativePtr();
        RScanningFeatureColumnInfo columnInfo = (RScanningFeatureColumnInfo) realm.getSchema().getColumnInfo(RScanningFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RScanningFeature) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is recorded with its existing row index
                    // instead of being copied.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long realmGet$receipt_scans_left = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_left();
            if (realmGet$receipt_scans_left != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, realmGet$receipt_scans_left, false);
            }
            Long realmGet$receipt_scans_limit = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_limit();
            if (realmGet$receipt_scans_limit != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, realmGet$receipt_scans_limit, false);
            }
            Long realmGet$show_counter_from = ((RScanningFeatureRealmProxyInterface) object).realmGet$show_counter_from();
            if (realmGet$show_counter_from != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, realmGet$show_counter_from, false);
            }
        }
    }

    /**
     * Works like the single-object insert, except that null fields are written explicitly with
     * nativeSetNull. The schema declares no primary key, so an unmanaged object always gets a new
     * row rather than updating an existing one.
     */
    public static long insertOrUpdate(Realm realm, RScanningFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RScanningFeature.class);
        long tableNativePtr = table.getNativePtr();
        RScanningFeatureColumnInfo columnInfo = (RScanningFeatureColumnInfo) realm.getSchema().getColumnInfo(RScanningFeature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Long realmGet$receipt_scans_left = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_left();
        if (realmGet$receipt_scans_left != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, realmGet$receipt_scans_left, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, false);
        }
        Long realmGet$receipt_scans_limit = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_limit();
        if (realmGet$receipt_scans_limit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, realmGet$receipt_scans_limit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, false);
        }
        Long realmGet$show_counter_from = ((RScanningFeatureRealmProxyInterface) object).realmGet$show_counter_from();
        if (realmGet$show_counter_from != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, realmGet$show_counter_from, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Does the batch work of the bulk insert, but with insertOrUpdate's rule of writing nulls
     * explicitly for every field.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RScanningFeature.class);
        long tableNativePtr = table.getNativePtr();
        RScanningFeatureColumnInfo columnInfo = (RScanningFeatureColumnInfo) realm.getSchema().getColumnInfo(RScanningFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RScanningFeature) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Long realmGet$receipt_scans_left = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_left();
            if (realmGet$receipt_scans_left != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, realmGet$receipt_scans_left, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.receiptScansLeftIndex, rowIndex, false);
            }
            Long realmGet$receipt_scans_limit = ((RScanningFeatureRealmProxyInterface) object).realmGet$receipt_scans_limit();
            if (realmGet$receipt_scans_limit != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, realmGet$receipt_scans_limit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.receiptScansLimitIndex, rowIndex, false);
            }
            Long realmGet$show_counter_from = ((RScanningFeatureRealmProxyInterface) object).realmGet$show_counter_from();
            if (realmGet$show_counter_from != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, realmGet$show_counter_from, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.showCounterFromIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input, so with maxDepth 0 a call at depth 0 copies
     * and one at depth 1 returns null. An object already copied at the same or a shallower depth
     * is returned from the cache. One first copied deeper is reused, its minDepth lowered, and its
     * fields refilled.
     */
    public static RScanningFeature createDetachedCopy(RScanningFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RScanningFeature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RScanningFeature();
            // The cache entry stores the depth of this first visit, which later calls compare
            // against minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RScanningFeature) cachedObject.object;
            } else {
                unmanagedObject = (RScanningFeature) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        ((RScanningFeatureRealmProxyInterface) unmanagedObject).realmSet$receipt_scans_left(((RScanningFeatureRealmProxyInterface) realmObject).realmGet$receipt_scans_left());
        ((RScanningFeatureRealmProxyInterface) unmanagedObject).realmSet$receipt_scans_limit(((RScanningFeatureRealmProxyInterface) realmObject).realmGet$receipt_scans_limit());
        ((RScanningFeatureRealmProxyInterface) unmanagedObject).realmSet$show_counter_from(((RScanningFeatureRealmProxyInterface) realmObject).realmGet$show_counter_from());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Reading a deleted or closed object through the getters would throw, so a fixed string is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, RScanningFeature =
        // proxy[{receipt_scans_left:3},{receipt_scans_limit:10},{show_counter_from:null}], with
        // each field wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("RScanningFeature = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("receipt_scans_left:");
        stringBuilder.append(realmGet$receipt_scans_left() != null ? realmGet$receipt_scans_left() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("receipt_scans_limit:");
        stringBuilder.append(realmGet$receipt_scans_limit() != null ? realmGet$receipt_scans_limit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("show_counter_from:");
        stringBuilder.append(realmGet$show_counter_from() != null ? realmGet$show_counter_from() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
