/*
 * Maps the tip model's two string properties, title and html_content, onto rows of a Realm table.
 * It also moves tip data between JSON, unmanaged objects and managed rows. A proxy instance reads
 * and writes its row through proxyState and the column indices in RTipColumnInfo, both filled in
 * by realm$injectObjectContext. The static helpers build managed tips from JSON objects or streams
 * and copy unmanaged objects in through an identity cache, so each source object gets one row.
 * Others bulk-insert rows through native table calls, or copy managed rows back out to unmanaged
 * objects within a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RTip;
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

public class RTipRealmProxy extends io.onetap.kit.realm.model.RTip
    implements RealmObjectProxy {

    /**
     * Holds the table column index of each tip property. The indices are looked up once by
     * property name, so the accessors do no name lookups on each call.
     */
    public static final class RTipColumnInfo extends ColumnInfo {
        public long titleIndex;
        public long htmlContentIndex;

        public RTipColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 passed to super matches the two columns registered by the addColumnDetails
            // calls below.
            super(2);
            // The schema is looked up by the model name RTip, while getTableName returns the same
            // name with a class_ prefix.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RTip");
            this.titleIndex = addColumnDetails("title", objectSchemaInfo);
            // The stored column is named html_content, the same key that JSON parsing and the
            // expected schema use, even though the Java field is htmlContentIndex.
            this.htmlContentIndex = addColumnDetails("html_content", objectSchemaInfo);
        }

        /**
         * Copy constructor: super receives the mutability flag, then copy transfers both indices,
         * so the clone points at the same columns as src.
         */
        public RTipColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RTipColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subtype.
            final RTipColumnInfo src = (RTipColumnInfo) rawSrc;
            final RTipColumnInfo dst = (RTipColumnInfo) rawDst;
            dst.titleIndex = src.titleIndex;
            dst.htmlContentIndex = src.htmlContentIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, and every accessor reads its indices.
     */
    public RTipColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It holds the owning Realm, the backing row and
     * the construction flags that the setters check.
     */
    public ProxyState<io.onetap.kit.realm.model.RTip> proxyState;
    /**
     * This is initialized before the FIELD_NAMES static block runs, which works because
     * createExpectedObjectSchemaInfo never reads FIELD_NAMES. It lists the same two properties as
     * FIELD_NAMES.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("html_content");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RTipRealmProxy() {
        // Marks construction finished, so later setter calls take the checked write path instead
        // of the under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once injected, so repeated calls keep the first Realm, row and column
        // info.
        if (this.proxyState != null) {
            return;
        }
        // Copies the Realm, row, column info, default-value flag and excluded fields out of the
        // current object context into this proxy's own state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RTipColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<io.onetap.kit.realm.model.RTip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$title() {
        // The validity check comes first, so a read on a closed or invalid Realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // During construction the write skips checkIfValid and goes through the table-level setter
        // with true as its last argument. If acceptDefaultValue is false, the assignment is
        // dropped and the column keeps its current contents.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value becomes a null cell, which the schema allows because the column is
            // declared not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction the Realm is validated first, then the write goes through the row
        // accessor.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public String realmGet$html_content() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.htmlContentIndex);
    }

    @Override
    public void realmSet$html_content(String value) {
        // Follows the same construction and normal write paths as realmSet$title, against the
        // html_content column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set to the object
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.htmlContentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.htmlContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.htmlContentIndex, value);
        }
    }

    /**
     * Declares the RTip class with two string properties under the same names that RTipColumnInfo
     * and FIELD_NAMES use.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RTip");
        // The three false flags mean not a primary key, not indexed and not required, so both
        // columns accept null.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("html_content", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RTipColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTipColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The class_ prefix followed by the model name RTip.
        return "class_RTip";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed object and then sets only the keys present in the JSON. A key holding JSON
     * null clears its column, and an absent key leaves the column as the new row created it.
     */
    public static io.onetap.kit.realm.model.RTip createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // true lets the model's field initializers be written into the new row before the JSON
        // values overwrite them.
        io.onetap.kit.realm.model.RTip obj = realm.createObjectInternal(io.onetap.kit.realm.model.RTip.class, true, Collections.<String>emptyList());
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("html_content")) {
            if (json.isNull("html_content")) {
                obj.realmSet$html_content(null);
            } else {
                obj.realmSet$html_content(json.getString("html_content"));
            }
        }
        return obj;
    }

    /**
     * JsonReader and JsonToken exist only from Android API level 11, hence the annotation.
     */
    @TargetApi(11)
    public static io.onetap.kit.realm.model.RTip createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // An unmanaged object is filled first and copied into the Realm only after parsing ends. A
        // malformed stream therefore throws IOException before any row is created.
        io.onetap.kit.realm.model.RTip obj = new io.onetap.kit.realm.model.RTip();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // A JSON null has to be consumed with skipValue; otherwise the next nextName call
                // would meet the null token and fail.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title(null);
                }
            } else if (name.equals("html_content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$html_content(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$html_content(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array value.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument unchanged when it is already managed by a Realm at the same path, and
     * rejects objects managed on another thread. Anything else is copied, reusing a copy already
     * made in this operation.
     */
    @SuppressWarnings("cast")
    public static io.onetap.kit.realm.model.RTip copyOrUpdate(Realm realm, io.onetap.kit.realm.model.RTip object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so even the same file opened on
                // another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this Realm, so nothing is copied. A
                // different path falls through to the copy below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for one copy operation, so a
        // source reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RTip) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row, records it in the cache, then copies both strings from the source; a
     * cached copy is returned without creating anything.
     */
    public static io.onetap.kit.realm.model.RTip copy(Realm realm, io.onetap.kit.realm.model.RTip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (io.onetap.kit.realm.model.RTip) cachedRealmObject;
        }

        // false keeps model field defaults out of the new row, since both fields are set from the
        // source right after.
        io.onetap.kit.realm.model.RTip realmObject = realm.createObjectInternal(io.onetap.kit.realm.model.RTip.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are set, so a later lookup of the same source in
        // this operation returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);


        io.onetap.kit.realm.model.RTip realmObjectSource = newObject;
        io.onetap.kit.realm.model.RTip realmObjectCopy = realmObject;

        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$html_content(realmObjectSource.realmGet$html_content());
        return realmObject;
    }

    /**
     * Writes a new row through native table calls without creating a proxy, and returns its row
     * index. An object already managed by this Realm just returns its existing index.
     */
    public static long insert(Realm realm, io.onetap.kit.realm.model.RTip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RTip.class);
        long tableNativePtr = table.getNativePtr();
        RTipColumnInfo columnInfo = (RTipColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RTip.class);
        // The source is mapped to its new index before the fields are written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // A null string is not written, leaving the new row's cell as created; insertOrUpdate
        // writes an explicit null instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$html_content = object.realmGet$html_content();
        if (realmGet$html_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$html_content, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once for the batch. Each object then
     * takes one of three paths: skipped if already cached, mapped to its index if already in this
     * Realm, or given a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RTip.class);
        long tableNativePtr = table.getNativePtr();
        RTipColumnInfo columnInfo = (RTipColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RTip.class);
        io.onetap.kit.realm.model.RTip object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (io.onetap.kit.realm.model.RTip) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((RTipRealmProxyInterface)object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            }
            String realmGet$html_content = ((RTipRealmProxyInterface)object).realmGet$html_content();
            if (realmGet$html_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$html_content, false);
            }
        }
    }

    /**
     * Works like the single-object insert, except that a null field is written as an explicit null
     * cell instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, io.onetap.kit.realm.model.RTip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RTip.class);
        long tableNativePtr = table.getNativePtr();
        RTipColumnInfo columnInfo = (RTipColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RTip.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$html_content = object.realmGet$html_content();
        if (realmGet$html_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$html_content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Does the same as the bulk insert, with the same cache and same-Realm skips, but writes
     * explicit nulls as insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RTip.class);
        long tableNativePtr = table.getNativePtr();
        RTipColumnInfo columnInfo = (RTipColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RTip.class);
        io.onetap.kit.realm.model.RTip object = null;
        while (objects.hasNext()) {
            object = (io.onetap.kit.realm.model.RTip) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$title = ((RTipRealmProxyInterface)object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$html_content = ((RTipRealmProxyInterface)object).realmGet$html_content();
            if (realmGet$html_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$html_content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed tip into a new unmanaged object. Returns null past maxDepth or for null
     * input, and shares copies through the cache keyed by source object.
     */
    public static io.onetap.kit.realm.model.RTip createDetachedCopy(io.onetap.kit.realm.model.RTip realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        io.onetap.kit.realm.model.RTip unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new io.onetap.kit.realm.model.RTip();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is returned as is; for example, one
                // cached at depth 1 and reached again at depth 2 is returned unchanged.
                return (io.onetap.kit.realm.model.RTip)cachedObject.object;
            }
            // A copy found deeper than now is reused and refilled: cached at depth 3 and reached
            // at depth 1, the same instance is refilled and its minDepth drops to 1.
            unmanagedObject = (io.onetap.kit.realm.model.RTip)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$html_content(realmObject.realmGet$html_content());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Validity is checked first because the getters below call checkIfValid and would throw on
        // an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: title Tip with a null html_content gives RTip =
        // proxy[{title:Tip},{html_content:null}].
        StringBuilder stringBuilder = new StringBuilder("RTip = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{html_content:");
        stringBuilder.append(realmGet$html_content() != null ? realmGet$html_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
