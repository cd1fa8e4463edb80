/*
 * Maps the RSku model, with its nullable string sku, nullable double discount and nullable string
 * discount_display, onto a Realm table. RSkuColumnInfo resolves each property's column index from
 * the schema once, and the instance accessors use those indices to read and write the row held by
 * proxyState. realm$injectObjectContext must fill columnInfo and proxyState before the constructor
 * or any accessor runs. The static helpers build managed objects from JSON, copy unmanaged objects
 * in, write rows directly through the native Table calls, and make detached copies. Each of these
 * helpers takes a caller-owned cache map so that one source object maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Each instance is bound to one row of the RSku table. Both instance fields stay null until
 * realm$injectObjectContext runs, so every accessor depends on that call having happened first.
 */
public class RSkuRealmProxy extends io.onetap.kit.realm.model.RSku
    implements RealmObjectProxy {

    // Column indices of the RSku table
    public static final class RSkuColumnInfo extends ColumnInfo {
        /**
         * Each field holds the column index that addColumnDetails resolved for the property of the
         * same name; the accessors and the insert helpers index rows only through these values.
         */
        public long skuColumn;
        public long discountColumn;
        public long discount_displayColumn;

        /**
         * Looks up the RSku entry of the schema and resolves the three columns by name. super(3)
         * sizes the info for exactly the three columns added below, so adding a property means
         * changing that count as well.
         */
        public RSkuColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RSku");
            this.skuColumn = addColumnDetails("sku", objectSchemaInfo);
            this.discountColumn = addColumnDetails("discount", objectSchemaInfo);
            this.discount_displayColumn = addColumnDetails("discount_display", objectSchemaInfo);
        }

        /**
         * super records the mutability flag, then copy(src, this) transfers the three indices, so
         * the new info starts out equal to src.
         */
        public RSkuColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent RSkuColumnInfo, so later changes to the copy's indices do not
         * reach this instance.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RSkuColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be RSkuColumnInfo, or the casts throw ClassCastException; the
         * indices are copied one field at a time.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RSkuColumnInfo src = (RSkuColumnInfo) rawSrc;
            final RSkuColumnInfo dst = (RSkuColumnInfo) rawDst;
            dst.skuColumn = src.skuColumn;
            dst.discountColumn = src.discountColumn;
            dst.discount_displayColumn = src.discount_displayColumn;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller shares this one instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; a fresh unmanaged RSku does not go through this proxy
     * class at all.
     */
    public RSkuColumnInfo columnInfo;
    public ProxyState<io.onetap.kit.realm.model.RSku> proxyState;
    public static final List<String> FIELD_NAMES;
    static {
        // The names are in the same order as the properties declared in
        // createExpectedObjectSchemaInfo. Wrapping the list as unmodifiable means callers of
        // getFieldNames cannot change this shared list.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("sku");
        fieldNames.add("discount");
        fieldNames.add("discount_display");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already have been set by realm$injectObjectContext when this body runs, or
     * this call throws NullPointerException. Marking construction finished switches every setter
     * from the default-value path to the validated write path.
     */
    public RSkuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the proxy keeps its first row and Realm and is never
        // rebound to whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // Copies the realm, row, default-value flag and excluded fields from
        // BaseRealm.objectContext into a new ProxyState. The columnInfo in that context must be an
        // RSkuColumnInfo, or the cast fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RSkuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<io.onetap.kit.realm.model.RSku>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$sku() {
        // The Realm is checked before the row is read, so access through an unusable Realm fails
        // here instead of inside the native read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skuColumn);
    }

    public void realmSet$sku(String value) {
        // While the object is still being built, a write is either dropped or stored on the
        // construction path. Once construction has finished, every write goes through the checked
        // path further below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the context refused default values, a value assigned during construction is
                // dropped and the column keeps what the row already holds.
                return;
            }
            // This path writes through the Table with the row index and a trailing true. After
            // construction, the plain Row setters below are used without that flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.skuColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.skuColumn, row.getIndex(), value, true);
            }
            return;
        }

        // Every write after construction checks the Realm first, so writing through a closed or
        // invalid Realm fails before the row changes.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skuColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.skuColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$discount() {
        proxyState.getRealm$realm().checkIfValid();
        // getDouble returns a primitive and cannot express null, so the null check must come
        // first; a null column yields null rather than 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.discountColumn)) {
            return null;
        }
        // The (double) cast leaves a primitive that Java then autoboxes into the Double return
        // value.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.discountColumn);
    }

    /**
     * Uses the same two-phase write as realmSet$sku. A non-null Double is unboxed for setDouble,
     * and null goes to setNull instead.
     */
    public void realmSet$discount(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discountColumn, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.discountColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discountColumn);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.discountColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$discount_display() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discount_displayColumn);
    }

    /**
     * Uses the same pattern as realmSet$sku, but on the discount_display column.
     */
    public void realmSet$discount_display(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discount_displayColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.discount_displayColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discount_displayColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.discount_displayColumn, value);
        }
    }

    /**
     * The three false flags on each property mean it is not a primary key, not indexed and not
     * required. That keeps all three columns nullable, which matches the null branches in every
     * setter.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RSku");
        builder.addPersistedProperty("sku", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("discount_display", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema, which must contain an RSku entry.
     */
    public static RSkuColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RSkuColumnInfo(schemaInfo);
    }

    /**
     * The table name is the class name with the "class_" prefix.
     */
    public static String getTableName() {
        return "class_RSku";
    }

    /**
     * Returns the shared unmodifiable list itself, so callers must not try to add to it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates the managed object first and then applies only the keys present in json. The update
     * flag takes no part in how the object is filled.
     */
    @SuppressWarnings("cast")
    public static io.onetap.kit.realm.model.RSku createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true accepts default values, so values set by the model's constructor are stored before
        // the JSON is applied.
        io.onetap.kit.realm.model.RSku obj = realm.createObjectInternal(io.onetap.kit.realm.model.RSku.class, true, excludeFields);
        // The two checks separate three cases. A missing key leaves the field as created, an
        // explicit JSON null writes null, and any other value is written.
        if (json.has("sku")) {
            if (json.isNull("sku")) {
                ((RSkuRealmProxyInterface) obj).realmSet$sku(null);
            } else {
                ((RSkuRealmProxyInterface) obj).realmSet$sku((String) json.getString("sku"));
            }
        }
        // A non-null discount is read with getDouble, and any JSONException it raises propagates
        // to the caller after the object has already been created.
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                ((RSkuRealmProxyInterface) obj).realmSet$discount(null);
            } else {
                ((RSkuRealmProxyInterface) obj).realmSet$discount((double) json.getDouble("discount"));
            }
        }
        if (json.has("discount_display")) {
            if (json.isNull("discount_display")) {
                ((RSkuRealmProxyInterface) obj).realmSet$discount_display(null);
            } else {
                ((RSkuRealmProxyInterface) obj).realmSet$discount_display((String) json.getString("discount_display"));
            }
        }
        return obj;
    }

    /**
     * Reads a single JSON object in any key order and adds it to the Realm in one copy at the end.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static io.onetap.kit.realm.model.RSku createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The fields are set on an unmanaged RSku, so if reading fails part way, this method adds
        // nothing to the Realm because copyToRealm is never reached.
        io.onetap.kit.realm.model.RSku obj = new io.onetap.kit.realm.model.RSku();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sku")) {
                // A null token still has to be consumed with skipValue; if it is left unread, the
                // following nextName call finds a NULL instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RSkuRealmProxyInterface) obj).realmSet$sku(null);
                } else {
                    ((RSkuRealmProxyInterface) obj).realmSet$sku((String) reader.nextString());
                }
            } else if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RSkuRealmProxyInterface) obj).realmSet$discount(null);
                } else {
                    ((RSkuRealmProxyInterface) obj).realmSet$discount((double) reader.nextDouble());
                }
            } else if (name.equals("discount_display")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RSkuRealmProxyInterface) obj).realmSet$discount_display(null);
                } else {
                    ((RSkuRealmProxyInterface) obj).realmSet$discount_display((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed counterpart of obj, and that is the object the caller
        // receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Gives back a managed RSku for object and copies only when it has to. Objects that already
     * belong to this Realm come back as they are, and the cache stops one source object from being
     * copied twice.
     */
    public static io.onetap.kit.realm.model.RSku copyOrUpdate(Realm realm, io.onetap.kit.realm.model.RSku object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread cannot be copied, so the call
                // fails at once.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Matching paths mean the object already lives in this Realm and is returned as
                // is; a managed object from a Realm at a different path is copied like an
                // unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object that was already copied during this operation resolves to its earlier
        // copy.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (io.onetap.kit.realm.model.RSku) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies the three fields over from newObject, unless the cache
     * already holds a copy of it.
     */
    public static io.onetap.kit.realm.model.RSku copy(Realm realm, io.onetap.kit.realm.model.RSku newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (io.onetap.kit.realm.model.RSku) realmObjectProxy;
        }

        // false refuses default values, so values set by the model's constructor during creation
        // are not stored, and the fields are filled from newObject right after.
        io.onetap.kit.realm.model.RSku realmObject = realm.createObjectInternal(io.onetap.kit.realm.model.RSku.class, false, Collections.emptyList());
        // The cache entry is added before the fields are copied, so any later lookup of newObject
        // within the same operation finds this copy instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RSkuRealmProxyInterface) realmObject).realmSet$sku(((RSkuRealmProxyInterface) newObject).realmGet$sku());
        ((RSkuRealmProxyInterface) realmObject).realmSet$discount(((RSkuRealmProxyInterface) newObject).realmGet$discount());
        ((RSkuRealmProxyInterface) realmObject).realmSet$discount_display(((RSkuRealmProxyInterface) newObject).realmGet$discount_display());
        return realmObject;
    }

    /**
     * Writes object as a new row and returns that row's index, without creating a proxy.
     */
    public static long insert(Realm realm, io.onetap.kit.realm.model.RSku object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object already managed by this Realm is not written again; its existing row index
            // is returned.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RSku.class);
        long tableNativePtr = table.getNativePtr();
        RSkuColumnInfo columnInfo = (RSkuColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RSku.class);
        // The cache entry is recorded before the fields are written, which matches the order used
        // in the bulk version below.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$sku = ((RSkuRealmProxyInterface) object).realmGet$sku();
        // Null fields are not written, so those columns keep whatever the new row started with.
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuColumn, rowIndex, realmGet$sku, false);
        }
        Double realmGet$discount = ((RSkuRealmProxyInterface) object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountColumn, rowIndex, realmGet$discount, false);
        }
        String realmGet$discount_display = ((RSkuRealmProxyInterface) object).realmGet$discount_display();
        if (realmGet$discount_display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, realmGet$discount_display, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are resolved once, outside the loop, and shared by
     * every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RSku.class);
        long tableNativePtr = table.getNativePtr();
        RSkuColumnInfo columnInfo = (RSkuColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RSku.class);
        while (objects.hasNext()) {
            io.onetap.kit.realm.model.RSku object = (io.onetap.kit.realm.model.RSku) objects.next();
            // The cache skips repeats. For example, an iterator that yields a, b, a creates two
            // rows, and the cache ends up holding keys a and b.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                            && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is only recorded with its existing row
                        // index, and none of its fields are written.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$sku = ((RSkuRealmProxyInterface) object).realmGet$sku();
                if (realmGet$sku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuColumn, rowIndex, realmGet$sku, false);
                }
                Double realmGet$discount = ((RSkuRealmProxyInterface) object).realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.discountColumn, rowIndex, realmGet$discount, false);
                }
                String realmGet$discount_display = ((RSkuRealmProxyInterface) object).realmGet$discount_display();
                if (realmGet$discount_display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, realmGet$discount_display, false);
                }
            }
        }
    }

    /**
     * Any object not already in this Realm always gets a new row, because there is no key to look
     * up an existing one. Unlike insert, it writes null explicitly for every null field.
     */
    public static long insertOrUpdate(Realm realm, io.onetap.kit.realm.model.RSku object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RSku.class);
        long tableNativePtr = table.getNativePtr();
        RSkuColumnInfo columnInfo = (RSkuColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RSku.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$sku = ((RSkuRealmProxyInterface) object).realmGet$sku();
        if (realmGet$sku != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.skuColumn, rowIndex, realmGet$sku, false);
        } else {
            // An explicit null is written here, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.skuColumn, rowIndex, false);
        }
        Double realmGet$discount = ((RSkuRealmProxyInterface) object).realmGet$discount();
        if (realmGet$discount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountColumn, rowIndex, realmGet$discount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountColumn, rowIndex, false);
        }
        String realmGet$discount_display = ((RSkuRealmProxyInterface) object).realmGet$discount_display();
        if (realmGet$discount_display != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, realmGet$discount_display, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Works like the bulk insert, with the same cache and same-Realm skips, but writes nulls
     * explicitly the way the single insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RSku.class);
        long tableNativePtr = table.getNativePtr();
        RSkuColumnInfo columnInfo = (RSkuColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RSku.class);
        while (objects.hasNext()) {
            io.onetap.kit.realm.model.RSku object = (io.onetap.kit.realm.model.RSku) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                            && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$sku = ((RSkuRealmProxyInterface) object).realmGet$sku();
                if (realmGet$sku != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.skuColumn, rowIndex, realmGet$sku, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.skuColumn, rowIndex, false);
                }
                Double realmGet$discount = ((RSkuRealmProxyInterface) object).realmGet$discount();
                if (realmGet$discount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.discountColumn, rowIndex, realmGet$discount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discountColumn, rowIndex, false);
                }
                String realmGet$discount_display = ((RSkuRealmProxyInterface) object).realmGet$discount_display();
                if (realmGet$discount_display != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, realmGet$discount_display, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.discount_displayColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RSku holding the current values of realmObject. The depth arguments and
     * the cache stop the copy at maxDepth and keep each source object to a single copy.
     */
    public static io.onetap.kit.realm.model.RSku createDetachedCopy(io.onetap.kit.realm.model.RSku realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit the result is null. For example, with maxDepth 0, a call at
        // currentDepth 1 returns null, while one at depth 0 copies normally.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        io.onetap.kit.realm.model.RSku unmanagedObject;
        if (cachedObject == null) {
            // Reference to an object we haven't cached yet
            unmanagedObject = new io.onetap.kit.realm.model.RSku();
            // The cache entry records the depth at which this copy was first made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reference to an object we have cached already
            if (currentDepth >= cachedObject.minDepth) {
                // When the object was already copied at this depth or a shallower one, that
                // existing copy is enough and is returned unchanged.
                return (io.onetap.kit.realm.model.RSku) cachedObject.object;
            } else {
                unmanagedObject = (io.onetap.kit.realm.model.RSku) cachedObject.object;
                // When the object is reached again at a shallower depth, for example at depth 1
                // after first being copied at depth 2, the same copy is reused. Its minDepth drops
                // to 1 and its fields are filled again below.
                cachedObject.minDepth = currentDepth;
            }
        }
        ((RSkuRealmProxyInterface) unmanagedObject).realmSet$sku(((RSkuRealmProxyInterface) realmObject).realmGet$sku());
        ((RSkuRealmProxyInterface) unmanagedObject).realmSet$discount(((RSkuRealmProxyInterface) realmObject).realmGet$discount());
        ((RSkuRealmProxyInterface) unmanagedObject).realmSet$discount_display(((RSkuRealmProxyInterface) realmObject).realmGet$discount_display());
        // The result is a plain unmanaged object and stays unchanged when the row changes later.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object prints only "Invalid object", so no getter can throw while printing
        // it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For sku "abc", discount 0.1 and a null discount_display, this builds "RSku =
        // proxy[{sku:abc},{discount:0.1},{discount_display:null}]".
        StringBuilder stringBuilder = new StringBuilder("RSku = proxy[");
        stringBuilder.append("{sku:");
        stringBuilder.append(realmGet$sku() != null ? realmGet$sku() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount:");
        stringBuilder.append(realmGet$discount() != null ? realmGet$discount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_display:");
        stringBuilder.append(realmGet$discount_display() != null ? realmGet$discount_display() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
