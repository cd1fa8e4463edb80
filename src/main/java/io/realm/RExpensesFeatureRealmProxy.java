/*
 * Maps the four nullable boolean export flags of RExpensesFeature onto columns of a Realm table
 * and moves their values between plain objects, managed rows and JSON. Column indices are resolved
 * once per schema into RExpensesFeatureColumnInfo and shared through the columnInfo field.
 * proxyState carries the realm, the row and the construction flags set by
 * realm$injectObjectContext. The realmGet$/realmSet$ accessors read and write the bound row, while
 * the static helpers build managed objects from JSON, copy plain objects in, insert rows through
 * native table calls and detach managed data into plain objects. The caches passed to those
 * helpers key each source object, so one source maps to one row or one copy per call chain.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RExpensesFeature;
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
public class RExpensesFeatureRealmProxy extends RExpensesFeature
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the four flag columns. The indices are resolved by
     * property name against the live schema, so accessors never look names up per call.
     */
    public static final class RExpensesFeatureColumnInfo extends ColumnInfo {
        public long basicCsvExportEnabledIndex;
        public long basicPdfExportEnabledIndex;
        public long comprehensiveCsvExportEnabledIndex;
        public long comprehensivePdfExportEnabledIndex;

        /**
         * super(4) sizes the base for four columns. Each addColumnDetails call looks up a property
         * of the "RExpensesFeature" object schema and returns the column index kept in the
         * matching field.
         */
        public RExpensesFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RExpensesFeature");
            this.basicCsvExportEnabledIndex = addColumnDetails("basic_csv_export_enabled", objectSchemaInfo);
            this.basicPdfExportEnabledIndex = addColumnDetails("basic_pdf_export_enabled", objectSchemaInfo);
            this.comprehensiveCsvExportEnabledIndex = addColumnDetails("comprehensive_csv_export_enabled", objectSchemaInfo);
            this.comprehensivePdfExportEnabledIndex = addColumnDetails("comprehensive_pdf_export_enabled", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state and the mutable flag, then copy(src, this)
         * transfers the four indices. src must be an RExpensesFeatureColumnInfo, or the cast in
         * copy fails.
         */
        public RExpensesFeatureColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a separate snapshot, mutable or not as requested, through the copy constructor.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RExpensesFeatureColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RExpensesFeatureColumnInfo src = (RExpensesFeatureColumnInfo) rawSrc;
            final RExpensesFeatureColumnInfo dst = (RExpensesFeatureColumnInfo) rawDst;
            dst.basicCsvExportEnabledIndex = src.basicCsvExportEnabledIndex;
            dst.basicPdfExportEnabledIndex = src.basicPdfExportEnabledIndex;
            dst.comprehensiveCsvExportEnabledIndex = src.comprehensiveCsvExportEnabledIndex;
            dst.comprehensivePdfExportEnabledIndex = src.comprehensivePdfExportEnabledIndex;
        }
    }

    /**
     * Built during class initialization, before FIELD_NAMES is filled, because static initializers
     * run in textual order. getExpectedObjectSchemaInfo hands out this same instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public static final List<String> FIELD_NAMES;

    static {
        // Property names in the same order as the schema builder uses. The list is wrapped
        // read-only, so callers of getFieldNames can't change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("basic_csv_export_enabled");
        fieldNames.add("basic_pdf_export_enabled");
        fieldNames.add("comprehensive_csv_export_enabled");
        fieldNames.add("comprehensive_pdf_export_enabled");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor uses it to
     * map a property to its column.
     */
    public RExpensesFeatureColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Once set, it ties this proxy to one realm and one
     * row, and records whether default values are accepted and which fields are excluded.
     */
    public ProxyState<RExpensesFeature> proxyState;

    /**
     * Relies on proxyState having been set by realm$injectObjectContext before this body runs;
     * otherwise this line throws NullPointerException. Marking construction finished moves the
     * setters out of their under-construction branch.
     */
    public RExpensesFeatureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when already injected, so repeated calls keep the first realm and row.
     * Otherwise it reads the column info, realm, row, default-value flag and excluded fields from
     * the current thread's BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RExpensesFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RExpensesFeature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so a read on an invalid realm fails before any row access. A null
     * cell returns null; otherwise the stored boolean is boxed.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$basic_csv_export_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.basicCsvExportEnabledIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.basicCsvExportEnabledIndex);
    }

    /**
     * There are two paths. While under construction, a write happens only if the context accepts
     * defaults, and it goes through the table by row index with a trailing true argument;
     * otherwise the value is dropped. After construction the realm is validated and the row cell
     * is set, with null kept as a null cell.
     */
    public void realmSet$basic_csv_export_enabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.basicCsvExportEnabledIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.basicCsvExportEnabledIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only once construction is finished, so this is the normal write path.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.basicCsvExportEnabledIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.basicCsvExportEnabledIndex, (boolean) value);
        }
    }

    /**
     * Same read pattern as realmGet$basic_csv_export_enabled, against the basic PDF column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$basic_pdf_export_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.basicPdfExportEnabledIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.basicPdfExportEnabledIndex);
    }

    /**
     * Same two-path write as realmSet$basic_csv_export_enabled. A value dropped while defaults are
     * not accepted leaves the column as the row was created.
     */
    public void realmSet$basic_pdf_export_enabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.basicPdfExportEnabledIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.basicPdfExportEnabledIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.basicPdfExportEnabledIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.basicPdfExportEnabledIndex, (boolean) value);
        }
    }

    /**
     * Same read pattern as the other getters, against the comprehensive CSV column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$comprehensive_csv_export_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.comprehensiveCsvExportEnabledIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.comprehensiveCsvExportEnabledIndex);
    }

    /**
     * Same two-path write as the other setters, against the comprehensive CSV column.
     */
    public void realmSet$comprehensive_csv_export_enabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comprehensiveCsvExportEnabledIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.comprehensiveCsvExportEnabledIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.comprehensiveCsvExportEnabledIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.comprehensiveCsvExportEnabledIndex, (boolean) value);
        }
    }

    /**
     * Same read pattern as the other getters, against the comprehensive PDF column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$comprehensive_pdf_export_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.comprehensivePdfExportEnabledIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.comprehensivePdfExportEnabledIndex);
    }

    /**
     * Same two-path write as the other setters, against the comprehensive PDF column.
     */
    public void realmSet$comprehensive_pdf_export_enabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comprehensivePdfExportEnabledIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.comprehensivePdfExportEnabledIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.comprehensivePdfExportEnabledIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.comprehensivePdfExportEnabledIndex, (boolean) value);
        }
    }

    /**
     * Describes the expected object as four BOOLEAN properties. Each has its primary-key, indexed
     * and required flags set to false, so every column may hold null and the getters return
     * Boolean.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RExpensesFeature");
        builder.addPersistedProperty("basic_csv_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("basic_pdf_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("comprehensive_csv_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("comprehensive_pdf_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loads rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema. Call it again for a changed schema.
     */
    public static RExpensesFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RExpensesFeatureColumnInfo(schemaInfo);
    }

    /**
     * Realm table name, made of the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_RExpensesFeature";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and then applies each of the four keys. An absent key leaves
     * the column untouched, JSON null stores null, and any other value goes through getBoolean,
     * which throws JSONException unless the value is a boolean or the string "true" or "false".
     * Example: {"basic_csv_export_enabled":true,"basic_pdf_export_enabled":null} sets CSV to true
     * and PDF to null, and leaves both comprehensive flags as created.
     */
    @SuppressWarnings("cast")
    public static RExpensesFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list, so no field of the new object is excluded from default-value handling.
        final List<String> excludeFields = Collections.emptyList();
        RExpensesFeature obj = realm.createObjectInternal(RExpensesFeature.class, true, excludeFields);
        // has is checked before isNull because isNull also returns true for a missing key. Without
        // it, absent fields would be stored as null.
        if (json.has("basic_csv_export_enabled")) {
            if (json.isNull("basic_csv_export_enabled")) {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_csv_export_enabled(null);
            } else {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_csv_export_enabled((boolean) json.getBoolean("basic_csv_export_enabled"));
            }
        }
        if (json.has("basic_pdf_export_enabled")) {
            if (json.isNull("basic_pdf_export_enabled")) {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_pdf_export_enabled(null);
            } else {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_pdf_export_enabled((boolean) json.getBoolean("basic_pdf_export_enabled"));
            }
        }
        if (json.has("comprehensive_csv_export_enabled")) {
            if (json.isNull("comprehensive_csv_export_enabled")) {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_csv_export_enabled(null);
            } else {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_csv_export_enabled((boolean) json.getBoolean("comprehensive_csv_export_enabled"));
            }
        }
        if (json.has("comprehensive_pdf_export_enabled")) {
            if (json.isNull("comprehensive_pdf_export_enabled")) {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_pdf_export_enabled(null);
            } else {
                ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_pdf_export_enabled((boolean) json.getBoolean("comprehensive_pdf_export_enabled"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain RExpensesFeature and copies it into the realm only at the
     * end, so a parse error partway through leaves the realm unchanged. The reader must sit at the
     * start of an object. Keys are matched exactly, and each known key's value must be a boolean
     * or null, else nextBoolean throws.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RExpensesFeature createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RExpensesFeature obj = new RExpensesFeature();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("basic_csv_export_enabled")) {
                // A null token must still be consumed with skipValue; otherwise the next nextName
                // call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_csv_export_enabled(null);
                } else {
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_csv_export_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("basic_pdf_export_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_pdf_export_enabled(null);
                } else {
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$basic_pdf_export_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("comprehensive_csv_export_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_csv_export_enabled(null);
                } else {
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_csv_export_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("comprehensive_pdf_export_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_pdf_export_enabled(null);
                } else {
                    ((RExpensesFeatureRealmProxyInterface) obj).realmSet$comprehensive_pdf_export_enabled((boolean) reader.nextBoolean());
                }
            } else {
                // Skips the whole value of an unknown key, including a nested object or array, so
                // extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // copyToRealm returns the managed counterpart; that object, not obj, is the one backed by
        // the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * An object managed by a realm on another thread throws IllegalArgumentException. One managed
     * by a realm at the same path is returned unchanged. Otherwise a copy cached earlier in the
     * same operation is reused, and only then is a new managed object built by copy.
     */
    public static RExpensesFeature copyOrUpdate(Realm realm, RExpensesFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // The same path means the same realm file, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (RExpensesFeature) realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Checks the cache again, so direct callers also get at most one managed object per source.
     * The source goes into the cache before its fields are read, so later lookups in the same
     * cache find the new managed object.
     */
    public static RExpensesFeature copy(Realm realm, RExpensesFeature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmModel realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (RExpensesFeature) realmObject;
        } else {
            RExpensesFeature managedObject = realm.createObjectInternal(RExpensesFeature.class, false, Collections.emptyList());
            cache.put(newObject, (RealmObjectProxy) managedObject);
            ((RExpensesFeatureRealmProxyInterface) managedObject).realmSet$basic_csv_export_enabled(((RExpensesFeatureRealmProxyInterface) newObject).realmGet$basic_csv_export_enabled());
            ((RExpensesFeatureRealmProxyInterface) managedObject).realmSet$basic_pdf_export_enabled(((RExpensesFeatureRealmProxyInterface) newObject).realmGet$basic_pdf_export_enabled());
            ((RExpensesFeatureRealmProxyInterface) managedObject).realmSet$comprehensive_csv_export_enabled(((RExpensesFeatureRealmProxyInterface) newObject).realmGet$comprehensive_csv_export_enabled());
            ((RExpensesFeatureRealmProxyInterface) managedObject).realmSet$comprehensive_pdf_export_enabled(((RExpensesFeatureRealmProxyInterface) newObject).realmGet$comprehensive_pdf_export_enabled());
            return managedObject;
        }
    }

    /**
     * Returns the existing row index when the object is already managed by a realm at the same
     * path. Otherwise it creates one new row, records it in the cache and writes each flag through
     * the native table pointer. Null flags are skipped, so those cells keep whatever the new row
     * starts with. Nothing here looks up an existing row, so each call adds a row.
     */
    public static long insert(Realm realm, RExpensesFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RExpensesFeature.class);
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the realm's current schema rather than from a proxy, because
        // the source object may be plain.
        RExpensesFeatureColumnInfo columnInfo = (RExpensesFeatureColumnInfo) realm.getSchema().getColumnInfo(RExpensesFeature.class);
        // The row is created before any flag is read, so it exists even when all four flags are
        // null.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$basic_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_csv_export_enabled();
        if (realmGet$basic_csv_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, realmGet$basic_csv_export_enabled, false);
        }
        Boolean realmGet$basic_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_pdf_export_enabled();
        if (realmGet$basic_pdf_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, realmGet$basic_pdf_export_enabled, false);
        }
        Boolean realmGet$comprehensive_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_csv_export_enabled();
        if (realmGet$comprehensive_csv_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, realmGet$comprehensive_csv_export_enabled, false);
        }
        Boolean realmGet$comprehensive_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_pdf_export_enabled();
        if (realmGet$comprehensive_pdf_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, realmGet$comprehensive_pdf_export_enabled, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, pointer and column info once for the whole batch. Objects already in the
     * cache are skipped, so a duplicate in the iterator yields one row. Each element is cast to
     * RExpensesFeature, so another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RExpensesFeature.class);
        long tableNativePtr = table.getNativePtr();
        RExpensesFeatureColumnInfo columnInfo = (RExpensesFeatureColumnInfo) realm.getSchema().getColumnInfo(RExpensesFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RExpensesFeature) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a realm at the same path is only recorded with its
                // existing row index, and no new row is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$basic_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_csv_export_enabled();
                if (realmGet$basic_csv_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, realmGet$basic_csv_export_enabled, false);
                }
                Boolean realmGet$basic_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_pdf_export_enabled();
                if (realmGet$basic_pdf_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, realmGet$basic_pdf_export_enabled, false);
                }
                Boolean realmGet$comprehensive_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_csv_export_enabled();
                if (realmGet$comprehensive_csv_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, realmGet$comprehensive_csv_export_enabled, false);
                }
                Boolean realmGet$comprehensive_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_pdf_export_enabled();
                if (realmGet$comprehensive_pdf_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, realmGet$comprehensive_pdf_export_enabled, false);
                }
            }
        }
    }

    /**
     * Works like the single insert, except that null flags are written as explicit null cells, so
     * all four columns are set on the new row. It does no lookup of an existing row, so it also
     * adds one row per call.
     */
    public static long insertOrUpdate(Realm realm, RExpensesFeature object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RExpensesFeature.class);
        long tableNativePtr = table.getNativePtr();
        RExpensesFeatureColumnInfo columnInfo = (RExpensesFeatureColumnInfo) realm.getSchema().getColumnInfo(RExpensesFeature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$basic_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_csv_export_enabled();
        if (realmGet$basic_csv_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, realmGet$basic_csv_export_enabled, false);
        } else {
            // Writes null here instead of skipping the column, which is the only difference from
            // insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, false);
        }
        Boolean realmGet$basic_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_pdf_export_enabled();
        if (realmGet$basic_pdf_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, realmGet$basic_pdf_export_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, false);
        }
        Boolean realmGet$comprehensive_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_csv_export_enabled();
        if (realmGet$comprehensive_csv_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, realmGet$comprehensive_csv_export_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, false);
        }
        Boolean realmGet$comprehensive_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_pdf_export_enabled();
        if (realmGet$comprehensive_pdf_export_enabled != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, realmGet$comprehensive_pdf_export_enabled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already cached and records managed objects
     * from a same-path realm by their row index. For every other object it adds a row with all
     * four cells set, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RExpensesFeature.class);
        long tableNativePtr = table.getNativePtr();
        RExpensesFeatureColumnInfo columnInfo = (RExpensesFeatureColumnInfo) realm.getSchema().getColumnInfo(RExpensesFeature.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RExpensesFeature) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$basic_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_csv_export_enabled();
                if (realmGet$basic_csv_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, realmGet$basic_csv_export_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.basicCsvExportEnabledIndex, rowIndex, false);
                }
                Boolean realmGet$basic_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$basic_pdf_export_enabled();
                if (realmGet$basic_pdf_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, realmGet$basic_pdf_export_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.basicPdfExportEnabledIndex, rowIndex, false);
                }
                Boolean realmGet$comprehensive_csv_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_csv_export_enabled();
                if (realmGet$comprehensive_csv_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, realmGet$comprehensive_csv_export_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comprehensiveCsvExportEnabledIndex, rowIndex, false);
                }
                Boolean realmGet$comprehensive_pdf_export_enabled = ((RExpensesFeatureRealmProxyInterface) object).realmGet$comprehensive_pdf_export_enabled();
                if (realmGet$comprehensive_pdf_export_enabled != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, realmGet$comprehensive_pdf_export_enabled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comprehensivePdfExportEnabledIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed object. Returns null for a null object or when the depth
     * limit is passed, e.g. maxDepth 0 with currentDepth 1. The cache keeps one copy per source
     * with the smallest depth seen. An object first copied at depth 2 and met again at depth 3
     * returns the cached copy; met at depth 1, it reuses the copy, lowers minDepth to 1 and copies
     * the fields again.
     */
    public static RExpensesFeature createDetachedCopy(RExpensesFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RExpensesFeature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RExpensesFeature();
            // Cached before its fields are copied, tagged with the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RExpensesFeature)cachedObject.object;
            }
            unmanagedObject = (RExpensesFeature)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RExpensesFeatureRealmProxyInterface) unmanagedObject).realmSet$basic_csv_export_enabled(((RExpensesFeatureRealmProxyInterface) realmObject).realmGet$basic_csv_export_enabled());
        ((RExpensesFeatureRealmProxyInterface) unmanagedObject).realmSet$basic_pdf_export_enabled(((RExpensesFeatureRealmProxyInterface) realmObject).realmGet$basic_pdf_export_enabled());
        ((RExpensesFeatureRealmProxyInterface) unmanagedObject).realmSet$comprehensive_csv_export_enabled(((RExpensesFeatureRealmProxyInterface) realmObject).realmGet$comprehensive_csv_export_enabled());
        ((RExpensesFeatureRealmProxyInterface) unmanagedObject).realmSet$comprehensive_pdf_export_enabled(((RExpensesFeatureRealmProxyInterface) realmObject).realmGet$comprehensive_pdf_export_enabled());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a proxy that RealmObject.isValid rejects, without reading any
     * field. Otherwise it gives, e.g., "RExpensesFeature =
     * proxy[{basic_csv_export_enabled:true},{basic_pdf_export_enabled:null},{comprehensive_csv_export_enabled:false},{comprehensive_pdf_export_enabled:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RExpensesFeature = proxy[");
        stringBuilder.append("{basic_csv_export_enabled:");
        // Each getter runs twice here, once for the null test and once for the value, and each run
        // checks the realm.
        stringBuilder.append(realmGet$basic_csv_export_enabled() != null ? realmGet$basic_csv_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basic_pdf_export_enabled:");
        stringBuilder.append(realmGet$basic_pdf_export_enabled() != null ? realmGet$basic_pdf_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comprehensive_csv_export_enabled:");
        stringBuilder.append(realmGet$comprehensive_csv_export_enabled() != null ? realmGet$comprehensive_csv_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comprehensive_pdf_export_enabled:");
        stringBuilder.append(realmGet$comprehensive_pdf_export_enabled() != null ? realmGet$comprehensive_pdf_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the injected state, so the static helpers can tell whether an object is managed and
     * by which realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
