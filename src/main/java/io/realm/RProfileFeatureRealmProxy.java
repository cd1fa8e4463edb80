/*
 * Maps the two nullable Boolean fields of RProfileFeature, show_states and show_suburb, onto
 * columns of the class_RProfileFeature table. RProfileFeatureColumnInfo resolves the column
 * indices from the schema. A proxy receives that column info, its realm and its row through
 * realm$injectObjectContext, and its accessors then read and write the row directly. The static
 * methods build managed objects from JSON, copy unmanaged objects into a Realm, insert rows in
 * bulk with or without explicit nulls, and make detached unmanaged copies. The copy and insert
 * paths share a caller-supplied cache so that each source object maps to a single result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RProfileFeature;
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
 * Every realmGet$/realmSet$ override here works on the backing row through proxyState and
 * columnInfo, not on superclass fields, so both must be set before any accessor runs.
 */
@SuppressWarnings("all")
public class RProfileFeatureRealmProxy extends RProfileFeature
    implements RealmObjectProxy {

    /**
     * Holds the native column index of each persisted field, resolved by property name against the
     * schema of the opened Realm.
     */
    public static final class RProfileFeatureColumnInfo extends ColumnInfo {
        public long showStatesColumn;
        public long showSuburbColumn;

        public RProfileFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 2 matches the two columns registered just below.
            super(2);
            // Column indices come from looking up each property name in the RProfileFeature object
            // schema, so these names must match those in createExpectedObjectSchemaInfo and
            // FIELD_NAMES.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RProfileFeature");
            this.showStatesColumn = addColumnDetails("show_states", objectSchemaInfo);
            this.showSuburbColumn = addColumnDetails("show_suburb", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the mutable flag, then
         * both column indices are copied from src.
         */
        public RProfileFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RProfileFeatureColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RProfileFeatureColumnInfo, so passing column info of another
         * model throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RProfileFeatureColumnInfo src = (RProfileFeatureColumnInfo) rawSrc;
            final RProfileFeatureColumnInfo dst = (RProfileFeatureColumnInfo) rawDst;
            dst.showStatesColumn = src.showStatesColumn;
            dst.showSuburbColumn = src.showSuburbColumn;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<String>();
        field_names.add("show_states");
        field_names.add("show_suburb");
        // The list is unmodifiable, so callers of getFieldNames cannot change it; its order
        // matches the column registration order.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them.
     */
    public RProfileFeatureColumnInfo columnInfo;
    public ProxyState<RProfileFeature> proxyState;

    public RProfileFeatureRealmProxy() {
        // From here on, setters skip the under-construction branch and write through the row after
        // a validity check.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning when proxyState is already set makes repeated calls harmless and keeps the
        // first binding.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RProfileFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RProfileFeature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$show_states() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showStatesColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showStatesColumn);
    }

    /**
     * During construction the value goes straight to the table, and only if default values are
     * accepted. Afterwards the realm is checked and the row updated, with null clearing the cell.
     */
    public void realmSet$show_states(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, an assignment made while the object is still
            // being built is dropped and the row is left untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showStatesColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.showStatesColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showStatesColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.showStatesColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$show_suburb() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.showSuburbColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showSuburbColumn);
    }

    public void realmSet$show_suburb(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showSuburbColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.showSuburbColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showSuburbColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.showSuburbColumn, value);
        }
    }

    /**
     * Declares both fields as BOOLEAN properties of RProfileFeature; names and order must agree
     * with RProfileFeatureColumnInfo and FIELD_NAMES.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RProfileFeature");
        builder.addPersistedProperty("show_states", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("show_suburb", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RProfileFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RProfileFeatureColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "class_RProfileFeature";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and sets only the keys present in json. An absent key leaves
     * the column as created, an explicit JSON null stores null, and getBoolean throws
     * JSONException for a value it cannot read as a boolean.
     */
    @SuppressWarnings("cast")
    public static RProfileFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RProfileFeature obj = realm.createObjectInternal(RProfileFeature.class, true, excludeFields);
        if (json.has("show_states")) {
            if (json.isNull("show_states")) {
                ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_states(null);
            } else {
                ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_states((boolean) json.getBoolean("show_states"));
            }
        }
        if (json.has("show_suburb")) {
            if (json.isNull("show_suburb")) {
                ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_suburb(null);
            } else {
                ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_suburb((boolean) json.getBoolean("show_suburb"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged RProfileFeature and copies it into realm only after
     * the whole object has been read. The managed copy is returned, not the local object.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static RProfileFeature createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RProfileFeature obj = new RProfileFeature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("show_states")) {
                // The null token is consumed with skipValue before null is stored; otherwise the
                // reader would still sit on the value and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_states(null);
                } else {
                    ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_states((boolean) reader.nextBoolean());
                }
            } else if (name.equals("show_suburb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_suburb(null);
                } else {
                    ((RProfileFeatureRealmProxyInterface) obj).realmSet$show_suburb((boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects
                // included, so extra input fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already managed by a Realm at the same path on this
     * thread. Otherwise a cached copy of the same source is reused if there is one, and only then
     * is copy called.
     */
    public static RProfileFeature copyOrUpdate(Realm realm, RProfileFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from a Realm at the same path but on
                // another thread throws IllegalArgumentException instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RProfileFeature) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies both Boolean fields, nulls included, from newObject
     * through the accessor interface.
     */
    public static RProfileFeature copy(Realm realm, RProfileFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (RProfileFeature) realmObjectProxy;
        }

        RProfileFeature realmObject = realm.createObjectInternal(RProfileFeature.class, false, Collections.<String>emptyList());
        // The copy is cached under the source object before its fields are filled, so later
        // lookups of the same source return this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RProfileFeatureRealmProxyInterface) realmObject).realmSet$show_states(((RProfileFeatureRealmProxyInterface) newObject).realmGet$show_states());
        ((RProfileFeatureRealmProxyInterface) realmObject).realmSet$show_suburb(((RProfileFeatureRealmProxyInterface) newObject).realmGet$show_suburb());
        return realmObject;
    }

    /**
     * Returns the existing row index if object is already managed by a Realm at the same path.
     * Otherwise it writes a new row and returns that row's index. Null fields are not written.
     */
    public static long insert(Realm realm, RProfileFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RProfileFeature.class);
        long tableNativePtr = table.getNativePtr();
        RProfileFeatureColumnInfo columnInfo = (RProfileFeatureColumnInfo) realm.getSchema().getColumnInfo(RProfileFeature.class);
        // The row index is cached right after creation so the caller can map the source object to
        // its row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$show_states = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_states();
        if (realmGet$show_states != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatesColumn, rowIndex, realmGet$show_states, false);
        }
        Boolean realmGet$show_suburb = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_suburb();
        if (realmGet$show_suburb != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, realmGet$show_suburb, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that fetches the table, native pointer and column info once. Objects
     * already in the cache are skipped, so a duplicate produces only one row. Objects managed by
     * this Realm only record their existing index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RProfileFeature.class);
        long tableNativePtr = table.getNativePtr();
        RProfileFeatureColumnInfo columnInfo = (RProfileFeatureColumnInfo) realm.getSchema().getColumnInfo(RProfileFeature.class);
        RProfileFeature object = null;
        while (objects.hasNext()) {
            object = (RProfileFeature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                Boolean realmGet$show_states = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_states();
                if (realmGet$show_states != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatesColumn, rowIndex, realmGet$show_states, false);
                }
                Boolean realmGet$show_suburb = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_suburb();
                if (realmGet$show_suburb != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, realmGet$show_suburb, false);
                }
            }
        }
    }

    /**
     * No existing row is looked up by key. Like insert, this creates a new row for any object not
     * already managed by this Realm, but a null field is written as an explicit null.
     */
    public static long insertOrUpdate(Realm realm, RProfileFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RProfileFeature.class);
        long tableNativePtr = table.getNativePtr();
        RProfileFeatureColumnInfo columnInfo = (RProfileFeatureColumnInfo) realm.getSchema().getColumnInfo(RProfileFeature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$show_states = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_states();
        if (realmGet$show_states != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatesColumn, rowIndex, realmGet$show_states, false);
        } else {
            // Writing null explicitly sets every cell of the new row, whether or not the source
            // field was null.
            Table.nativeSetNull(tableNativePtr, columnInfo.showStatesColumn, rowIndex, false);
        }
        Boolean realmGet$show_suburb = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_suburb();
        if (realmGet$show_suburb != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, realmGet$show_suburb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache-based skipping as the bulk insert; null
     * fields are written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RProfileFeature.class);
        long tableNativePtr = table.getNativePtr();
        RProfileFeatureColumnInfo columnInfo = (RProfileFeatureColumnInfo) realm.getSchema().getColumnInfo(RProfileFeature.class);
        RProfileFeature object = null;
        while (objects.hasNext()) {
            object = (RProfileFeature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                Boolean realmGet$show_states = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_states();
                if (realmGet$show_states != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.showStatesColumn, rowIndex, realmGet$show_states, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showStatesColumn, rowIndex, false);
                }
                Boolean realmGet$show_suburb = ((RProfileFeatureRealmProxyInterface) object).realmGet$show_suburb();
                if (realmGet$show_suburb != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, realmGet$show_suburb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showSuburbColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null realmObject or when currentDepth exceeds maxDepth. For example,
     * maxDepth 1 allows depths 0 and 1, and depth 2 yields null. The cache keeps one copy per
     * source object, tagged with the smallest depth it was reached at.
     */
    public static RProfileFeature createDetachedCopy(RProfileFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RProfileFeature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RProfileFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source reached again at the same or a deeper level, say minDepth 1 and
                // currentDepth 2, gets its cached copy back unchanged.
                return (RProfileFeature) cachedObject.object;
            }
            unmanagedObject = (RProfileFeature) cachedObject.object;
            // A source reached at a shallower level, say minDepth 2 and currentDepth 1, keeps the
            // same instance, has its recorded depth lowered to 1 and gets its fields copied again
            // below.
            cachedObject.minDepth = currentDepth;
        }
        ((RProfileFeatureRealmProxyInterface) unmanagedObject).realmSet$show_states(((RProfileFeatureRealmProxyInterface) realmObject).realmGet$show_states());
        ((RProfileFeatureRealmProxyInterface) unmanagedObject).realmSet$show_suburb(((RProfileFeatureRealmProxyInterface) realmObject).realmGet$show_suburb());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise each field is printed in braces,
     * with a null cell shown as null; for example, show_states true and show_suburb unset give
     * RProfileFeature = proxy[{show_states:true},{show_suburb:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RProfileFeature = proxy[");
        stringBuilder.append("{show_states:");
        // Each getter runs twice, once for the null test and once for the value, and each call
        // repeats the validity check.
        stringBuilder.append(realmGet$show_states() != null ? realmGet$show_states() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_suburb:");
        stringBuilder.append(realmGet$show_suburb() != null ? realmGet$show_suburb() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before that call.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
