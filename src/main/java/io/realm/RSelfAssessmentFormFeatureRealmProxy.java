/*
 * Backs the RSelfAssessmentFormFeature model with a database row that holds one nullable boolean
 * column, pdf_export_enabled. The static schema and column-info helpers describe that column and
 * resolve its index. realm$injectObjectContext binds an instance to its realm and row, and from
 * then on the realmGet$/realmSet$ accessors read and write that row directly. The static JSON,
 * copy and insert helpers move values from unmanaged objects or JSON into the table and record
 * each source object in a caller-supplied cache. createDetachedCopy goes the other way and builds
 * unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature;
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
 * This class is a Realm based proxy implementation of the {@link io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature} model class.

 */

@SuppressWarnings("all")

public class RSelfAssessmentFormFeatureRealmProxy extends io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature
    implements RealmObjectProxy, RSelfAssessmentFormFeatureRealmProxyInterface
{

    /**
     * Holds the resolved index of the pdf_export_enabled column so accessors can address the cell
     * without looking the column up by name on every call.
     */
    public static final class RSelfAssessmentFormFeatureColumnInfo extends ColumnInfo
    {

        public long pdfExportEnabledColumn;

        public RSelfAssessmentFormFeatureColumnInfo(OsSchemaInfo schemaInfo)
        {
            super(1);

            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RSelfAssessmentFormFeature");
            
           // Resolves the column named pdf_export_enabled in the RSelfAssessmentFormFeature object
           // schema and keeps the index it returns; the name must match the one declared in
           // createExpectedObjectSchemaInfo.
           this.pdfExportEnabledColumn = addColumnDetails("pdf_export_enabled", objectSchemaInfo);
           
        }
        
        /**
         * Builds a copy of another column-info instance with the requested mutability, then copies
         * the column index across through copy(src, dst).
         */
        public RSelfAssessmentFormFeatureColumnInfo(ColumnInfo src, boolean mutable)
        {
            super(src, mutable);
            copy(src,this);
        }
        
        @Override
        public final ColumnInfo copy(boolean mutable)
        {
            return new RSelfAssessmentFormFeatureColumnInfo(this,mutable);
        }
        
        /**
         * Both arguments are cast to this subclass, so passing column info of any other model
         * throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
        {
            final  RSelfAssessmentFormFeatureColumnInfo src = (RSelfAssessmentFormFeatureColumnInfo) rawSrc;
            final  RSelfAssessmentFormFeatureColumnInfo dst = (RSelfAssessmentFormFeatureColumnInfo) rawDst;
            dst.pdfExportEnabledColumn = src.pdfExportEnabledColumn;
        }
    }
    

    /**
     * Built once at class load and returned unchanged by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public RSelfAssessmentFormFeatureColumnInfo columnInfo;
    public ProxyState<io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature> proxyState;
    /**
     * Unmodifiable, so the list that getFieldNames hands out cannot be altered by callers.
     */
    public static final List<String> FIELD_NAMES;
    static  {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("pdf_export_enabled");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so later realmSet$ calls take the normal validated write path
     * instead of the under-construction branch.
     */
    public RSelfAssessmentFormFeatureRealmProxy()
    {
      proxyState.setConstructionFinished();
    }
    
    /**
     * Captures the realm, row, column info, default-value flag and excluded fields from the
     * current object context into a new ProxyState. Returns at once if a ProxyState already
     * exists, so calling it again is harmless.
     */
    @Override
    public void realm$injectObjectContext() 
    {
        if (proxyState != null)
        {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RSelfAssessmentFormFeatureColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
        
    }

    @Override
    public Boolean realmGet$pdf_export_enabled() 
    {
        // Fails if the realm has been closed or used from the wrong thread, before any cell is
        // read.
        proxyState.getRealm$realm().checkIfValid();
        
           // The column stores nulls, so a null cell comes back as a null Boolean rather than
           // false.
           if (proxyState.getRow$realm().isNull(columnInfo.pdfExportEnabledColumn))
           {
                return null;
           }
           
        return proxyState.getRow$realm().getBoolean(columnInfo.pdfExportEnabledColumn);
    }


    @Override
    public void realmSet$pdf_export_enabled(Boolean value) 
    {
        // While the object is still being constructed, the write is dropped entirely unless the
        // context accepts default values; otherwise it goes through the table-level setters with a
        // final argument of true and returns without the validity check.
        if (proxyState.isUnderConstruction())
        {
            if (!proxyState.getAcceptDefaultValue$realm()) 
            {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) 
            {
                row.getTable().setNull(columnInfo.pdfExportEnabledColumn, row.getIndex(), true);
            }
            else
            {
                row.getTable().setBoolean(columnInfo.pdfExportEnabledColumn, row.getIndex(), value, true);
            }
            return;
        }
        // Past construction, every write first confirms the realm is still valid, then stores
        // either a null cell or the boolean.
        proxyState.getRealm$realm().checkIfValid();
        
        if (value == null) 
        {
            proxyState.getRow$realm().setNull(columnInfo.pdfExportEnabledColumn);
        }
        else
        {
            proxyState.getRow$realm().setBoolean(columnInfo.pdfExportEnabledColumn, value);
        }
    }


    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() 
    {
        // Declares a single BOOLEAN property named pdf_export_enabled; column info and JSON
        // parsing rely on this exact name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RSelfAssessmentFormFeature");
        builder.addPersistedProperty("pdf_export_enabled", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() 
    {
        return expectedObjectSchemaInfo;
    }

    public static RSelfAssessmentFormFeatureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) 
    {
        return new RSelfAssessmentFormFeatureColumnInfo(schemaInfo);
    }

    public static String getTableName() 
    {
        // The table name is the model name with a class_ prefix.
        return "class_RSelfAssessmentFormFeature";
    }

    public static List<String> getFieldNames() 
    {
        return FIELD_NAMES;
    }
    /**
     * Creates the managed object first with an empty exclude list, then fills it from the JSON. A
     * missing key leaves the column as created, an explicit JSON null stores null, and any other
     * value goes through getBoolean. For example, {"pdf_export_enabled": true} stores true and {}
     * changes nothing.
     */
    @SuppressWarnings("cast")
    public static io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException 
    {
        final List<String> excludeFields = Collections.<String> emptyList();
        io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature obj = realm.createObjectInternal(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class, true, excludeFields);

        if (json.has("pdf_export_enabled"))
        {
            if (json.isNull("pdf_export_enabled")) 
            {
                ((RSelfAssessmentFormFeatureRealmProxyInterface) obj).realmSet$pdf_export_enabled(null);
            } 
            else 
            {
                ((RSelfAssessmentFormFeatureRealmProxyInterface) obj).realmSet$pdf_export_enabled((boolean) json.getBoolean("pdf_export_enabled"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a fresh unmanaged instance and only then copies it into the
     * realm, so nothing is written unless the whole object parses.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException 
    {
        io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature obj = new  io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature();

        reader.beginObject();
        while (reader.hasNext()) 
        {
            String name = reader.nextName();
            if (name.equals("pdf_export_enabled"))
            {
                if (reader.peek() == JsonToken.NULL)
                {
                    // The null token must be consumed before the setter runs, otherwise the next
                    // nextName call would land on the value instead of a key.
                    reader.skipValue();
                    ((RSelfAssessmentFormFeatureRealmProxyInterface) obj).realmSet$pdf_export_enabled(null);
                }
                else 
                {
                    ((RSelfAssessmentFormFeatureRealmProxyInterface) obj).realmSet$pdf_export_enabled((boolean) reader.nextBoolean());
                }
            } 
            else
            {
                // Unknown keys and their values are skipped, so extra fields in the stream are
                // ignored rather than causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm on another thread is rejected. One managed by a realm
     * at the same path is returned unchanged. Any other object is looked up in the cache first and
     * copied only if no copy exists yet.
     */
    public static io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature copyOrUpdate(Realm realm, io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature object, boolean update, Map<RealmModel,RealmObjectProxy> cache)
    {
        if (object instanceof RealmObjectProxy) 
        {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null)
            {
                if (otherRealm.threadId != realm.threadId)
                {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } 
                else 
                {
                    if (otherRealm.getPath().equals(realm.getPath()))
                    {
                        return object;
                    }
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmModel realmObject = (RealmModel) cache.get(object);
        return (realmObject != null) 
           ? (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) realmObject 
           : copy(realm, object, update, cache);
    }

    /**
     * Returns the cached copy when this source object was already copied during the same
     * operation. Otherwise it creates a managed object and copies the value across through the
     * accessor interface, which works for both plain and proxy sources.
     */
    public static io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature copy(Realm realm, io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) 
    {
        RealmModel realmObject = (RealmModel) cache.get(newObject);
        if (realmObject != null) 
        {
            return (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) realmObject;
        } 
        else 
        {
            // rejectDefaultValues to don't populate the default values to the original object.
            io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature realmObjectCopy = realm.createObjectInternal(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class, false /* rejectDefaultValues */, Collections.<String>emptyList());
            // The new copy is registered before its fields are filled, so any later encounter of
            // the same source in this operation gets this copy instead of a second row.
            cache.put(newObject, (RealmObjectProxy) realmObjectCopy);
            
            ((RSelfAssessmentFormFeatureRealmProxyInterface) realmObjectCopy).realmSet$pdf_export_enabled(((RSelfAssessmentFormFeatureRealmProxyInterface) newObject).realmGet$pdf_export_enabled());
        
            return realmObjectCopy;
        }
    }

    /**
     * An object already managed by a realm at the same path just reports its existing row index.
     * Otherwise a new row is created and cached, and the boolean is written only when non-null,
     * leaving a null source at the new row's initial cell value.
     */
    public static long insert(Realm realm, io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature object, Map<RealmModel,Long> cache) 
    {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) 
        {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Resolves the table pointer and column index once, ahead of the raw native setters below.
        Table table = realm.getTable(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long tableNativePtr = table.getNativePtr();
        RSelfAssessmentFormFeatureColumnInfo columnInfo = (RSelfAssessmentFormFeatureColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$pdfExportEnabled = ((RSelfAssessmentFormFeatureRealmProxyInterface) object).realmGet$pdf_export_enabled();
        if (realmGet$pdfExportEnabled != null) 
        {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, realmGet$pdfExportEnabled, false);
        }
        return rowIndex;
    }

    /**
     * Same rules as the single-object insert, applied over an iterator. The table and column
     * lookup happens once for the whole batch, and objects already in the cache are skipped, so a
     * repeated object yields only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) 
    {
        Table table = realm.getTable(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long tableNativePtr = table.getNativePtr();
        RSelfAssessmentFormFeatureColumnInfo columnInfo = (RSelfAssessmentFormFeatureColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature object = null;
        while (objects.hasNext()) 
        {
            object = (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) objects.next();
            if (!cache.containsKey(object)) 
            {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) 
                {
                    // An object already stored in this realm is mapped to its existing row instead
                    // of getting a new one.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$pdfExportEnabled = ((RSelfAssessmentFormFeatureRealmProxyInterface) object).realmGet$pdf_export_enabled();
                if (realmGet$pdfExportEnabled != null) 
                {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, realmGet$pdfExportEnabled, false);
                }
            }
        }
    }

    /**
     * Unlike insert, a null source value is written explicitly as a null cell instead of being
     * left at the row's initial value.
     */
    public static long insertOrUpdate(Realm realm, io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature object, Map<RealmModel,Long> cache) 
    {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) 
        {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long tableNativePtr = table.getNativePtr();
        RSelfAssessmentFormFeatureColumnInfo columnInfo = (RSelfAssessmentFormFeatureColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$pdfExportEnabled = ((RSelfAssessmentFormFeatureRealmProxyInterface) object).realmGet$pdf_export_enabled();
        if (realmGet$pdfExportEnabled != null) 
        {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, realmGet$pdfExportEnabled, false);
        }
        else
        {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules for cached objects and objects
     * already in this realm as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) 
    {
        Table table = realm.getTable(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        long tableNativePtr = table.getNativePtr();
        RSelfAssessmentFormFeatureColumnInfo columnInfo = (RSelfAssessmentFormFeatureColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature.class);
        io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature object = null;
        while (objects.hasNext()) 
        {
            object = (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) objects.next();
            if (!cache.containsKey(object)) 
            {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) 
                {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Boolean realmGet$pdfExportEnabled = ((RSelfAssessmentFormFeatureRealmProxyInterface) object).realmGet$pdf_export_enabled();
                if (realmGet$pdfExportEnabled != null) 
                {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, realmGet$pdfExportEnabled, false);
                }
                else
                {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfExportEnabledColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when the object is null or currentDepth is past maxDepth. For example, with
     * maxDepth 0 a call at depth 0 copies, while a call at depth 1 returns null.
     */
    public static io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature createDetachedCopy(io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) 
    {
        if (currentDepth > maxDepth || realmObject == null) 
        {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature unmanagedObject;
        // A cached copy made at depth 2 and met again at depth 1 is reused, its minDepth is
        // lowered to 1, and its value is copied again. Met at depth 3, it is returned as is.
        if (cachedObject != null)
        {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth)
            {
                return (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) cachedObject.object;
            } 
            unmanagedObject = (io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        else
        {
            unmanagedObject = new io.onetap.kit.realm.model.features.RSelfAssessmentFormFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        
            ((RSelfAssessmentFormFeatureRealmProxyInterface) unmanagedObject).realmSet$pdf_export_enabled(((RSelfAssessmentFormFeatureRealmProxyInterface) realmObject).realmGet$pdf_export_enabled());
        
        return unmanagedObject;
    }

    @Override
    public String toString() 
    {
        // Checks validity first, because reading a closed or deleted object through the accessor
        // would throw.
        if (!RealmObject.isValid(this)) 
        {
            return "Invalid object";
        }
        // Produces, for example, RSelfAssessmentFormFeature = proxy[{pdf_export_enabled:true}],
        // with the text null shown for an unset value.
        StringBuilder stringBuilder = new StringBuilder("RSelfAssessmentFormFeature = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("pdf_export_enabled:");
        stringBuilder.append(realmGet$pdf_export_enabled() != null ? realmGet$pdf_export_enabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding, which copyOrUpdate and the insert helpers read to tell
     * whether an object is already managed and where its row is.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() 
    {
        return proxyState;
    }
}
