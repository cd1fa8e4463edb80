/*
 * Maps the RReceipt model onto a Realm table. Each persisted property has a column whose index
 * RReceiptColumnInfo resolves once from the schema, and each realmGet$/realmSet$ override reads or
 * writes the backing Row through proxyState instead of a Java field. A proxy takes its Realm, Row
 * and flags from the thread-local object context in realm$injectObjectContext, so a caller sets
 * that context before constructing a proxy and clears it afterwards. The static methods move whole
 * receipts in and out of the Realm: JSON objects and streams, copyOrUpdate with copy and update
 * for unmanaged graphs, insert and insertOrUpdate that write columns directly by row index, and
 * createDetachedCopy back to plain objects. Linked files, statuses, locations, tags, suggested
 * names and warnings are passed to their own proxies' matching static methods, sharing one cache
 * map per call so each source object maps to a single target and cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RCreatedLocation;
import io.onetap.kit.realm.model.RExtractionWarning;
import io.onetap.kit.realm.model.RFile;
import io.onetap.kit.realm.model.RProcessingStatus;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSuggestedTagName;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUserSelectedLocation;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed receipt can be handed out wherever an RReceipt is expected,
 * while every accessor override redirects to the Row. Implementing RealmObjectProxy exposes
 * proxyState, which the link and list setters of other proxies read to check which Realm and row
 * an object belongs to.
 */
public class RReceiptRealmProxy
        extends io.onetap.kit.realm.model.RReceipt
        implements RealmObjectProxy {

    /**
     * Holds the native column index of each of the 29 RReceipt properties, so accessors use a
     * stored long instead of looking a column up by name on every call. An instance is built from
     * a live schema or copied from another instance, and both copy methods move every index field
     * one by one.
     */
    public static final class RReceiptColumnInfo
            extends ColumnInfo {

        /**
         * Index of the string primary key column; the lookups in insert, copyOrUpdate and the JSON
         * path reach the same column through table.getPrimaryKey instead of this field.
         */
        public long uuidIndex;
        /**
         * Nullable integer column that the schema also indexes for searching; it is separate from
         * the uuid primary key.
         */
        public long idIndex;
        public long upload_uuidIndex;
        public long vendor_nameIndex;
        public long category_slugIndex;
        /**
         * Timestamp column; the accessors convert it to and from java.util.Date.
         */
        public long dateIndex;
        public long currencyIndex;
        /**
         * String column: amounts are stored as text, so no numeric rounding happens in this class.
         */
        public long expense_totalIndex;
        public long expense_claimableIndex;
        public long unclaimableIndex;
        public long descriptionIndex;
        public long submission_methodIndex;
        public long user_idIndex;
        public long created_atIndex;
        public long deleted_atIndex;
        public long createdAtLocalIndex;
        /**
         * Object-link column: the cell holds the row index of one RFile or a null link.
         */
        public long fileIndex;
        public long period_keyIndex;
        public long split_stringIndex;
        public long currency_convertedIndex;
        /**
         * Object-link column to one RProcessingStatus row, handled the same way as fileIndex.
         */
        public long processing_statusIndex;
        /**
         * Integer column read back as an Integer; values are stored as 64-bit longs.
         */
        public long periodOrderIndex;
        public long uploadStatusIndex;
        public long created_locationIndex;
        public long user_selected_locationIndex;
        /**
         * List column: the cell holds an ordered list of RTag row indices, reached through OsList.
         */
        public long tagsIndex;
        public long suggested_tag_namesIndex;
        public long context_extract_warningsIndex;
        /**
         * Last of the 29 indices, in the same order as FIELD_NAMES and the schema builder.
         */
        public long sales_tax_totalIndex;

        /**
         * Resolves each index by name from the "RReceipt" entry of the live schema, so the numbers
         * reflect the opened file rather than fixed positions. The 29 passed to super equals the
         * number of addColumnDetails calls that follow, one per persisted field.
         */
        public RReceiptColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            // All 29 lookups below read from this one object schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RReceipt");
            this.uuidIndex = addColumnDetails("uuid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.upload_uuidIndex = addColumnDetails("upload_uuid", objectSchemaInfo);
            this.vendor_nameIndex = addColumnDetails("vendor_name", objectSchemaInfo);
            this.category_slugIndex = addColumnDetails("category_slug", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", objectSchemaInfo);
            this.currencyIndex = addColumnDetails("currency", objectSchemaInfo);
            this.expense_totalIndex = addColumnDetails("expense_total", objectSchemaInfo);
            this.expense_claimableIndex = addColumnDetails("expense_claimable", objectSchemaInfo);
            this.unclaimableIndex = addColumnDetails("unclaimable", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", objectSchemaInfo);
            this.submission_methodIndex = addColumnDetails("submission_method", objectSchemaInfo);
            this.user_idIndex = addColumnDetails("user_id", objectSchemaInfo);
            this.created_atIndex = addColumnDetails("created_at", objectSchemaInfo);
            this.deleted_atIndex = addColumnDetails("deleted_at", objectSchemaInfo);
            this.createdAtLocalIndex = addColumnDetails("createdAtLocal", objectSchemaInfo);
            this.fileIndex = addColumnDetails("file", objectSchemaInfo);
            this.period_keyIndex = addColumnDetails("period_key", objectSchemaInfo);
            this.split_stringIndex = addColumnDetails("split_string", objectSchemaInfo);
            this.currency_convertedIndex = addColumnDetails("currency_converted", objectSchemaInfo);
            this.processing_statusIndex = addColumnDetails("processing_status", objectSchemaInfo);
            this.periodOrderIndex = addColumnDetails("periodOrder", objectSchemaInfo);
            this.uploadStatusIndex = addColumnDetails("uploadStatus", objectSchemaInfo);
            this.created_locationIndex = addColumnDetails("created_location", objectSchemaInfo);
            this.user_selected_locationIndex = addColumnDetails("user_selected_location", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", objectSchemaInfo);
            this.suggested_tag_namesIndex = addColumnDetails("suggested_tag_names", objectSchemaInfo);
            this.context_extract_warningsIndex = addColumnDetails("context_extract_warnings", objectSchemaInfo);
            this.sales_tax_totalIndex = addColumnDetails("sales_tax_total", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The superclass takes the shared details and the
         * mutable flag, and copy(src, this) then fills the typed index fields, which the
         * superclass does not know about.
         */
        public RReceiptColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field of the new instance would stay 0 and point at
            // the first column.
            copy(src, this);
        }

        /**
         * Returns a new, separate RReceiptColumnInfo holding the same indices; the mutable flag
         * goes to the superclass unchanged.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RReceiptColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments, so passing column info that belongs to another model fails with
         * ClassCastException before any field is copied. Each index is then assigned from src to
         * dst; src is only read.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RReceiptColumnInfo src = (RReceiptColumnInfo) rawSrc;
            final RReceiptColumnInfo dst = (RReceiptColumnInfo) rawDst;
            dst.uuidIndex = src.uuidIndex;
            dst.idIndex = src.idIndex;
            dst.upload_uuidIndex = src.upload_uuidIndex;
            dst.vendor_nameIndex = src.vendor_nameIndex;
            dst.category_slugIndex = src.category_slugIndex;
            dst.dateIndex = src.dateIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.expense_totalIndex = src.expense_totalIndex;
            dst.expense_claimableIndex = src.expense_claimableIndex;
            dst.unclaimableIndex = src.unclaimableIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.submission_methodIndex = src.submission_methodIndex;
            dst.user_idIndex = src.user_idIndex;
            dst.created_atIndex = src.created_atIndex;
            dst.deleted_atIndex = src.deleted_atIndex;
            dst.createdAtLocalIndex = src.createdAtLocalIndex;
            dst.fileIndex = src.fileIndex;
            dst.period_keyIndex = src.period_keyIndex;
            dst.split_stringIndex = src.split_stringIndex;
            dst.currency_convertedIndex = src.currency_convertedIndex;
            dst.processing_statusIndex = src.processing_statusIndex;
            dst.periodOrderIndex = src.periodOrderIndex;
            dst.uploadStatusIndex = src.uploadStatusIndex;
            dst.created_locationIndex = src.created_locationIndex;
            dst.user_selected_locationIndex = src.user_selected_locationIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.suggested_tag_namesIndex = src.suggested_tag_namesIndex;
            dst.context_extract_warningsIndex = src.context_extract_warningsIndex;
            dst.sales_tax_totalIndex = src.sales_tax_totalIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It is set
     * before the FIELD_NAMES block runs, which works because createExpectedObjectSchemaInfo does
     * not read FIELD_NAMES.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in the same order as the schema builder and the column-info constructor. The
     * static block fills it and wraps it unmodifiable, so callers of getFieldNames cannot add or
     * remove names.
     */
    public static final List<String> FIELD_NAMES;
    static {
        // Filled in declaration order: 29 names, uuid first and sales_tax_total last.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("id");
        fieldNames.add("upload_uuid");
        fieldNames.add("vendor_name");
        fieldNames.add("category_slug");
        fieldNames.add("date");
        fieldNames.add("currency");
        fieldNames.add("expense_total");
        fieldNames.add("expense_claimable");
        fieldNames.add("unclaimable");
        fieldNames.add("description");
        fieldNames.add("submission_method");
        fieldNames.add("user_id");
        fieldNames.add("created_at");
        fieldNames.add("deleted_at");
        fieldNames.add("createdAtLocal");
        fieldNames.add("file");
        fieldNames.add("period_key");
        fieldNames.add("split_string");
        fieldNames.add("currency_converted");
        fieldNames.add("processing_status");
        fieldNames.add("periodOrder");
        fieldNames.add("uploadStatus");
        fieldNames.add("created_location");
        fieldNames.add("user_selected_location");
        fieldNames.add("tags");
        fieldNames.add("suggested_tag_names");
        fieldNames.add("context_extract_warnings");
        fieldNames.add("sales_tax_total");
        // The unmodifiable wrapper makes add or remove through getFieldNames throw
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in realm$injectObjectContext from the object context; every accessor reads its
     * column index here, so an accessor that runs before injection fails on null.
     */
    public RReceiptColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, Row, acceptDefaultValue flag, excluded field names and
     * construction state; every setter branches on isUnderConstruction to choose between a default
     * write and a normal write.
     */
    public ProxyState<io.onetap.kit.realm.model.RReceipt> proxyState;
    /**
     * Created on the first realmGet$tags call and reused afterwards, so repeated calls return the
     * same RealmList over the same OsList.
     */
    public RealmList<io.onetap.kit.realm.model.RTag> tagsRealmList;
    /**
     * Cache for realmGet$suggested_tag_names, filled on its first call in the same way as
     * tagsRealmList.
     */
    public RealmList<io.onetap.kit.realm.model.RSuggestedTagName> suggested_tag_namesRealmList;
    /**
     * Cache for realmGet$context_extract_warnings; it stays null until that getter is first
     * called.
     */
    public RealmList<io.onetap.kit.realm.model.RExtractionWarning> context_extract_warningsRealmList;

    public RReceiptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState already exists, so a second call keeps the first Realm and
     * Row. Otherwise it copies column info, Realm, Row, acceptDefaultValue and excludeFields from
     * the current thread's object context. A caller must set that context before constructing the
     * proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do with objectContext.set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Thread-local, so the context has to be set on the same thread that builds the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this model's column-info type; context column info from another model would
        // throw ClassCastException here.
        this.columnInfo = ((RReceiptColumnInfo)context.getColumnInfo());
        this.proxyState = new ProxyState<io.onetap.kit.realm.model.RReceipt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid so that a closed Realm or a wrong-thread access is
     * reported before the Row is touched. uuid may be null because the schema does not mark it as
     * required.
     */
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidIndex);
    }

    /**
     * While the object is being built, the call returns without writing. Once construction has
     * finished, every call throws RealmException, even one that passes the current value, so a
     * stored receipt keeps the uuid it was created with.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        // The validity check runs before the throw, so a closed Realm is reported as that instead
        // of as the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Nullable integer: isNull is tested first because getLong returns a primitive, then the long
     * is boxed into a Long.
     */
    @Override
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Two write paths. During construction, the value is stored only if the context accepts
     * default values, through the Table setter with a trailing true that flags it as a default;
     * otherwise the call is dropped. After construction the Realm is checked and the value goes
     * straight to the Row. In both paths null clears the nullable column.
     */
    @Override
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // copy and the update branches of copyOrUpdate and createOrUpdateUsingJsonObject use
            // false, so any value the model constructor assigns is dropped here and cannot
            // overwrite data. The JSON create path passes true, keeping such values as defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The proxy is not finished yet, so the write goes through the row's Table with the
            // row index instead of through the Row accessor.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }
        // From here on the object is live: checkIfValid runs first, then the Row is written in
        // place.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Returns getString's result directly; unlike the boxed numeric and boolean getters, there is
     * no separate isNull test.
     */
    @Override
    public String realmGet$upload_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.upload_uuidIndex);
    }

    /**
     * Same two-path pattern as realmSet$id, but with setString. The column has no index and no
     * uniqueness rule, so two receipts may store the same upload_uuid.
     */
    @Override
    public void realmSet$upload_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.upload_uuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.upload_uuidIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.upload_uuidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.upload_uuidIndex, value);
        }
    }

    /**
     * Plain nullable string read after the validity check.
     */
    @Override
    public String realmGet$vendor_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vendor_nameIndex);
    }

    /**
     * Stores the given text unchanged; an empty string stays an empty string and is not turned
     * into null.
     */
    @Override
    public void realmSet$vendor_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendor_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.vendor_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendor_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vendor_nameIndex, value);
        }
    }

    /**
     * Nullable string column read the same way as vendor_name.
     */
    @Override
    public String realmGet$category_slug() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_slugIndex);
    }

    /**
     * Null clears the column in both paths, and any non-null string, including an empty one, is
     * stored as given.
     */
    @Override
    public void realmSet$category_slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_slugIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.category_slugIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_slugIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.category_slugIndex, value);
        }
    }

    /**
     * Timestamp getter: a null cell returns null before getDate runs, and the cast on the result
     * does not convert anything.
     */
    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    /**
     * setDate stores the Date's instant; the caller's Date instance is not kept by this proxy.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateIndex, value);
        }
    }

    /**
     * The currency is kept as free text; this class does not check its form.
     */
    @Override
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyIndex);
    }

    /**
     * Same two-path write as the other string setters; null clears the column.
     */
    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currencyIndex, value);
        }
    }

    /**
     * Amounts come back exactly as stored, for example "12.50" stays "12.50" with its trailing
     * zero, because the column holds text, not a number.
     */
    @Override
    public String realmGet$expense_total() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expense_totalIndex);
    }

    /**
     * No parsing or validation: "12.5", "12.50" and "abc" are all stored as given.
     */
    @Override
    public void realmSet$expense_total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expense_totalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expense_totalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expense_totalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expense_totalIndex, value);
        }
    }

    /**
     * Read the same way as expense_total and kept as text.
     */
    @Override
    public String realmGet$expense_claimable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expense_claimableIndex);
    }

    /**
     * Stored as text, separately from expense_total; this class does not enforce any relation
     * between the two amounts.
     */
    @Override
    public void realmSet$expense_claimable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expense_claimableIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expense_claimableIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expense_claimableIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expense_claimableIndex, value);
        }
    }

    /**
     * Three states: null when the cell is null, otherwise the stored true or false boxed into a
     * Boolean.
     */
    @Override
    public Boolean realmGet$unclaimable() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unclaimableIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.unclaimableIndex);
    }

    /**
     * A null Boolean writes a null cell rather than false, so "unknown" and "false" stay distinct.
     */
    @Override
    public void realmSet$unclaimable(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unclaimableIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.unclaimableIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unclaimableIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.unclaimableIndex, value);
        }
    }

    /**
     * Free-text description, read directly as a nullable string.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Null clears the column; any other string is written as given.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Nullable string read after the validity check.
     */
    @Override
    public String realmGet$submission_method() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.submission_methodIndex);
    }

    /**
     * Same two-path write; the value is stored without any check against a fixed set of methods.
     */
    @Override
    public void realmSet$submission_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.submission_methodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.submission_methodIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.submission_methodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.submission_methodIndex, value);
        }
    }

    /**
     * Nullable integer like id, but its column has no search index.
     */
    @Override
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.user_idIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * The boxed Long is unboxed for setLong only after the null branch, so null never reaches the
     * unboxing.
     */
    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
        }
    }

    /**
     * Timestamp read with a null check, like date.
     */
    @Override
    public Date realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.created_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.created_atIndex);
    }

    /**
     * Null clears created_at; this class does not derive it from any other field.
     */
    @Override
    public void realmSet$created_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.created_atIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.created_atIndex, value);
        }
    }

    /**
     * A null deleted_at comes back as null.
     */
    @Override
    public Date realmGet$deleted_at() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.deleted_atIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.deleted_atIndex);
    }

    /**
     * Stores or clears the deletion timestamp; this class does not delete the row or the receipt's
     * links when it is set.
     */
    @Override
    public void realmSet$deleted_at(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleted_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.deleted_atIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleted_atIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.deleted_atIndex, value);
        }
    }

    /**
     * Nullable timestamp separate from created_at, read the same way.
     */
    @Override
    public Date realmGet$createdAtLocal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtLocalIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtLocalIndex);
    }

    /**
     * Same two-path write with setDate and setNull.
     */
    @Override
    public void realmSet$createdAtLocal(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtLocalIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtLocalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtLocalIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdAtLocalIndex, value);
        }
    }

    /**
     * Unlike the list getters, each call makes a new RFile proxy for the linked row through
     * Realm.get, with acceptDefaultValue false and no excluded fields. A null link returns null
     * without reading the RFile table.
     */
    @Override
    public RFile realmGet$file() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.fileIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RFile.class, proxyState.getRow$realm().getLink(columnInfo.fileIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is skipped if defaults are not accepted or if "file" is in
     * excludeFields; otherwise an unmanaged RFile is first copied into this Realm with copyToRealm
     * and then linked. After construction the value must already be managed, valid and from the
     * same Realm instance, or IllegalArgumentException is thrown; null clears the link.
     */
    @Override
    public void realmSet$file(RFile value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "file" here whenever its JSON has that key, so
            // the JSON value applied later is not preceded by a copy of a constructor default.
            if (proxyState.getExcludeFields$realm().contains("file")) {
                return;
            }
            // The cast needs the typed Realm class for copyToRealm, so this branch expects a
            // Realm, not another BaseRealm type.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((RFile) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.fileIndex);
            } else {
                // Checked even after copyToRealm, since a value that was already managed may
                // belong to a deleted row.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Compares BaseRealm instances by identity, so an object from another Realm
                // instance is rejected even if that instance opened the same file.
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes the link through the Table with the default flag set, as the scalar
                // setters do during construction.
                row.getTable().setLink(columnInfo.fileIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.fileIndex);
            return;
        }
        // This path does not copy unmanaged objects: callers such as copy and update pass managed
        // objects that copyOrUpdate has already produced.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the RFile's row index; the linked RFile row is not changed.
        proxyState.getRow$realm().setLink(columnInfo.fileIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string read after the validity check.
     */
    @Override
    public String realmGet$period_key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.period_keyIndex);
    }

    /**
     * Stored as given; this class does not derive it from date or created_at.
     */
    @Override
    public void realmSet$period_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.period_keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.period_keyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.period_keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.period_keyIndex, value);
        }
    }

    /**
     * Read as plain text; this class does not split or parse it.
     */
    @Override
    public String realmGet$split_string() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.split_stringIndex);
    }

    /**
     * The whole string is stored as one value; null clears the column.
     */
    @Override
    public void realmSet$split_string(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.split_stringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.split_stringIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.split_stringIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.split_stringIndex, value);
        }
    }

    /**
     * Three-state Boolean read like unclaimable.
     */
    @Override
    public Boolean realmGet$currency_converted() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.currency_convertedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currency_convertedIndex);
    }

    /**
     * Null writes a null cell, kept apart from false.
     */
    @Override
    public void realmSet$currency_converted(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_convertedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.currency_convertedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currency_convertedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.currency_convertedIndex, value);
        }
    }

    /**
     * Each call returns a new RProcessingStatus proxy for the linked row, or null when the link is
     * empty.
     */
    @Override
    public RProcessingStatus realmGet$processing_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.processing_statusIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RProcessingStatus.class, proxyState.getRow$realm().getLink(columnInfo.processing_statusIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$file for RProcessingStatus: during construction it honors
     * acceptDefaultValue and the "processing_status" exclusion and copies an unmanaged value into
     * the Realm. Afterwards it needs a managed, valid value from this Realm instance, and null
     * clears the link.
     */
    @Override
    public void realmSet$processing_status(RProcessingStatus value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded by createOrUpdateUsingJsonObject when its JSON carries processing_status,
            // so only the JSON value is linked.
            if (proxyState.getExcludeFields$realm().contains("processing_status")) {
                return;
            }
            // An unmanaged status is stored as a new row before the link is made.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((RProcessingStatus) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.processing_statusIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.processing_statusIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.processing_statusIndex);
            return;
        }
        // A status that is not managed, or whose row was deleted, is rejected with
        // IllegalArgumentException.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links to the status row by index; the status row itself is not written.
        proxyState.getRow$realm().setLink(columnInfo.processing_statusIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The column stores a 64-bit long and the (int) cast keeps its low 32 bits. Every value
     * written through the setter started as an int, so it reads back unchanged, for example -3
     * stays -3.
     */
    @Override
    public Integer realmGet$periodOrder() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.periodOrderIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.periodOrderIndex);
    }

    /**
     * (long) (int) unboxes the Integer and widens it, so -3 is stored as -3L; null clears the
     * column.
     */
    @Override
    public void realmSet$periodOrder(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodOrderIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.periodOrderIndex, row.getIndex(), (long) (int) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodOrderIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.periodOrderIndex, (long) (int) value);
        }
    }

    /**
     * Returns a new RUploadStatus proxy for the linked row, or null for an empty link.
     */
    @Override
    public RUploadStatus realmGet$uploadStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.uploadStatusIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RUploadStatus.class, proxyState.getRow$realm().getLink(columnInfo.uploadStatusIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link rules as realmSet$file for RUploadStatus: the exclusion key is "uploadStatus", an
     * unmanaged value is copied in only during construction, and afterwards the value must be
     * managed, valid and from this Realm instance.
     */
    @Override
    public void realmSet$uploadStatus(RUploadStatus value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded key is the camel-case property name "uploadStatus", matching the schema
            // and the JSON key.
            if (proxyState.getExcludeFields$realm().contains("uploadStatus")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((RUploadStatus) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.uploadStatusIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.uploadStatusIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.uploadStatusIndex);
            return;
        }
        // An object from another Realm instance, or a deleted one, fails here before any link
        // changes.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.uploadStatusIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns a new RCreatedLocation proxy for the linked row, or null.
     */
    @Override
    public RCreatedLocation realmGet$created_location() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.created_locationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RCreatedLocation.class, proxyState.getRow$realm().getLink(columnInfo.created_locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for RCreatedLocation with the same construction and after-construction rules;
     * the exclusion key is "created_location".
     */
    @Override
    public void realmSet$created_location(RCreatedLocation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("created_location")) {
                return;
            }
            // An unmanaged location becomes a new managed row through copyToRealm before it is
            // linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((RCreatedLocation) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.created_locationIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.created_locationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.created_locationIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the row index is stored, so later changes to that location row show through this
        // link.
        proxyState.getRow$realm().setLink(columnInfo.created_locationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns a new RUserSelectedLocation proxy for the linked row, or null.
     */
    @Override
    public RUserSelectedLocation realmGet$user_selected_location() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.user_selected_locationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RUserSelectedLocation.class, proxyState.getRow$realm().getLink(columnInfo.user_selected_locationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for RUserSelectedLocation; it is independent of created_location, and setting
     * one does not change the other.
     */
    @Override
    public void realmSet$user_selected_location(RUserSelectedLocation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON create path has listed "user_selected_location".
            if (proxyState.getExcludeFields$realm().contains("user_selected_location")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm((RUserSelectedLocation) value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.user_selected_locationIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.user_selected_locationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.user_selected_locationIndex);
            return;
        }
        // Both managed and valid are required; a plain RUserSelectedLocation is rejected here
        // instead of being copied.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.user_selected_locationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Builds the RealmList over the row's link list on first use and keeps it in tagsRealmList.
     * The list is live, so changes made to the row's links later show up through the same
     * instance.
     */
    @Override
    public RealmList<RTag> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getLinkList reads the list column of this row; it does not copy the elements.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.tagsIndex);
            tagsRealmList = new RealmList<RTag>(RTag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    /**
     * Replaces the whole list. During construction, when defaults are accepted and "tags" is not
     * excluded, an unmanaged list is rebuilt with each unmanaged element copied in by copyToRealm.
     * Unlike the scalar setters this branch does not return, so the write below always runs. That
     * write removes the old links, leaves the list empty on null, and requires every element to be
     * managed, valid and from this Realm instance.
     */
    @Override
    public void realmSet$tags(RealmList<RTag> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // A managed list is used unchanged; only an unmanaged list is rebuilt element by
            // element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RTag> original = value;
                value = new RealmList<RTag>();
                for (RTag item : original) {
                    // Null entries and already managed entries are added unchanged; only unmanaged
                    // entries are copied into the Realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths, during and after construction, end in this shared write.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.tagsIndex);
        // Clearing first makes this a replacement, not an append: writing [a, b] over a stored [c]
        // leaves [a, b].
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Duplicates are kept: a tag that appears twice in value adds its row index twice.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Identity comparison of the Realm instances, as in the link setters.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached live RealmList over the suggested_tag_names column, created on first call like
     * realmGet$tags.
     */
    @Override
    public RealmList<RSuggestedTagName> realmGet$suggested_tag_names() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (suggested_tag_namesRealmList != null) {
            return suggested_tag_namesRealmList;
        } else {
            // Wraps the row's list column as RSuggestedTagName elements.
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.suggested_tag_namesIndex);
            suggested_tag_namesRealmList = new RealmList<RSuggestedTagName>(RSuggestedTagName.class, osList, proxyState.getRealm$realm());
            return suggested_tag_namesRealmList;
        }
    }

    /**
     * Whole-list replacement for suggested names with the same rules as realmSet$tags; the
     * exclusion key is "suggested_tag_names". The construction branch also falls through to the
     * write below.
     */
    @Override
    public void realmSet$suggested_tag_names(RealmList<RSuggestedTagName> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("suggested_tag_names")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list from any source goes straight to
            // the checks below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RSuggestedTagName> original = value;
                value = new RealmList<RSuggestedTagName>();
                for (RSuggestedTagName item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.suggested_tag_namesIndex);
        // Old entries are removed even when value is null, so a null value leaves the list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // An unmanaged entry that reaches this loop outside construction is rejected, not
            // copied.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Entries are appended in value's order and duplicates stay.
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached live RealmList over the warnings column, created on first call.
     */
    @Override
    public RealmList<RExtractionWarning> realmGet$context_extract_warnings() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (context_extract_warningsRealmList != null) {
            return context_extract_warningsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.context_extract_warningsIndex);
            context_extract_warningsRealmList = new RealmList<RExtractionWarning>(RExtractionWarning.class, osList, proxyState.getRealm$realm());
            return context_extract_warningsRealmList;
        }
    }

    /**
     * Whole-list replacement for extraction warnings, with the same construction copy step,
     * exclusion check on "context_extract_warnings", and final clear-and-append write as the other
     * list setters.
     */
    @Override
    public void realmSet$context_extract_warnings(RealmList<RExtractionWarning> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("context_extract_warnings")) {
                return;
            }
            // Unmanaged warnings are copied into the Realm one by one while the list is rebuilt.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RExtractionWarning> original = value;
                value = new RealmList<RExtractionWarning>();
                for (RExtractionWarning item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.context_extract_warningsIndex);
        // Clearing first means an empty value list leaves no warnings stored.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Every element must be managed and valid here, whether or not the object is still
            // being built.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each warning is linked by row index in list order.
            osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Nullable text read after the validity check; like the other amounts, it is stored as text.
     */
    @Override
    public String realmGet$sales_tax_total() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sales_tax_totalIndex);
    }

    /**
     * Last property setter, with the usual two-path string write; null clears the column.
     */
    @Override
    public void realmSet$sales_tax_total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sales_tax_totalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sales_tax_totalIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sales_tax_totalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sales_tax_totalIndex, value);
        }
    }

    /**
     * Describes the schema this proxy expects. The three booleans of addPersistedProperty are
     * primary key, indexed and required, so uuid is a nullable, indexed primary key, id a nullable
     * indexed integer, and every other scalar nullable and unindexed. Link properties name their
     * target class, with OBJECT for a single link and LIST for an ordered list.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RReceipt");
        // Primary key column; findFirstString and findFirstNull on table.getPrimaryKey search this
        // column throughout the class.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        // Indexed but not a primary key, so several receipts may share an id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, true, false);
        builder.addPersistedProperty("upload_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vendor_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category_slug", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expense_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expense_claimable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unclaimable", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("submission_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("created_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("deleted_at", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("createdAtLocal", RealmFieldType.DATE, false, false, false);
        // Single link to one RFile row; no nullability flag is given here and the link can hold
        // null.
        builder.addPersistedLinkProperty("file", RealmFieldType.OBJECT, "RFile");
        builder.addPersistedProperty("period_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("split_string", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currency_converted", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("processing_status", RealmFieldType.OBJECT, "RProcessingStatus");
        // Stored as INTEGER; the accessors narrow it to an int.
        builder.addPersistedProperty("periodOrder", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("uploadStatus", RealmFieldType.OBJECT, "RUploadStatus");
        builder.addPersistedLinkProperty("created_location", RealmFieldType.OBJECT, "RCreatedLocation");
        builder.addPersistedLinkProperty("user_selected_location", RealmFieldType.OBJECT, "RUserSelectedLocation");
        // Ordered list of RTag rows; it can hold zero or more entries and repeat a row.
        builder.addPersistedLinkProperty("tags", RealmFieldType.LIST, "RTag");
        builder.addPersistedLinkProperty("suggested_tag_names", RealmFieldType.LIST, "RSuggestedTagName");
        builder.addPersistedLinkProperty("context_extract_warnings", RealmFieldType.LIST, "RExtractionWarning");
        builder.addPersistedProperty("sales_tax_total", RealmFieldType.STRING, false, false, false);
        // The order of these calls matches FIELD_NAMES and RReceiptColumnInfo.
        return builder.build();
    }

    /**
     * Returns the instance built at class load, not a new one for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info from a live schema, so the indices reflect the opened file.
     */
    public static RReceiptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RReceiptColumnInfo(schemaInfo);
    }

    /**
     * The "class_" prefix followed by the schema name "RReceipt" used in
     * createExpectedObjectSchemaInfo.
     */
    public static String getTableName() {
        return "class_RReceipt";
    }

    /**
     * Returns the shared unmodifiable list in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Works in two phases: first it finds or creates the managed receipt for the JSON's uuid, then
     * it applies each key the JSON has through the proxy setters. With update true, an existing
     * row is wrapped and only the keys present change, while absent keys keep their stored values.
     * Without a match, or with update false, a new row is created, and a JSON object with no uuid
     * key throws IllegalArgumentException. Nested objects and arrays are created or updated
     * through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static io.onetap.kit.realm.model.RReceipt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 8 fits the eight link and list keys that can be added below.
        final List<String> excludeFields = new ArrayList<String>(8);
        io.onetap.kit.realm.model.RReceipt obj = null;
        if (update) {
            Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
            // Index of the primary key column, searched by uuid below.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null uuid is looked up as a null key, which the nullable primary key column
            // allows.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // NO_MATCH falls through to the create branch, so update mode also creates receipts it
            // has not stored before.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context; the finally block clears
                // it so a later construction on this thread does not pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false and no excluded fields: the existing row keeps its
                    // values until the JSON overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RReceiptRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has this uuid.
        if (obj == null) {
            // Each link or list key that appears in the JSON is excluded, so a value assigned for
            // it in the model constructor is not stored during creation; the JSON value is applied
            // below instead.
            if (json.has("file")) {
                excludeFields.add("file");
            }
            if (json.has("processing_status")) {
                excludeFields.add("processing_status");
            }
            if (json.has("uploadStatus")) {
                excludeFields.add("uploadStatus");
            }
            if (json.has("created_location")) {
                excludeFields.add("created_location");
            }
            if (json.has("user_selected_location")) {
                excludeFields.add("user_selected_location");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("suggested_tag_names")) {
                excludeFields.add("suggested_tag_names");
            }
            if (json.has("context_extract_warnings")) {
                excludeFields.add("context_extract_warnings");
            }
            // The key must be present, though a null value is allowed.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // acceptDefaultValue true: fields set in the model constructor and not
                    // excluded are stored as defaults on the new row.
                    obj = (io.realm.RReceiptRealmProxy) realm.createObjectInternal(io.onetap.kit.realm.model.RReceipt.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RReceiptRealmProxy) realm.createObjectInternal(io.onetap.kit.realm.model.RReceipt.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // No row has been created when this is thrown.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // From here each key is applied only if present. JSON null writes null, and other values
        // go through the JSONObject getter, which throws JSONException when it cannot convert, for
        // example "abc" for id.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$id((long) json.getLong("id"));
            }
        }
        // getString returns text for a string value; null is handled by the isNull branch first.
        if (json.has("upload_uuid")) {
            if (json.isNull("upload_uuid")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$upload_uuid(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$upload_uuid((String) json.getString("upload_uuid"));
            }
        }
        if (json.has("vendor_name")) {
            if (json.isNull("vendor_name")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$vendor_name(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$vendor_name((String) json.getString("vendor_name"));
            }
        }
        if (json.has("category_slug")) {
            if (json.isNull("category_slug")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$category_slug(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$category_slug((String) json.getString("category_slug"));
            }
        }
        // Dates accept two forms, handled below.
        if (json.has("date")) {
            if (json.isNull("date")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$date(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate; anything else is read with getLong
                // as epoch milliseconds, so 1000 becomes new Date(1000).
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$currency(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("expense_total")) {
            if (json.isNull("expense_total")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$expense_total(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$expense_total((String) json.getString("expense_total"));
            }
        }
        if (json.has("expense_claimable")) {
            if (json.isNull("expense_claimable")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$expense_claimable(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$expense_claimable((String) json.getString("expense_claimable"));
            }
        }
        // getBoolean accepts JSON true or false and throws JSONException for other values.
        if (json.has("unclaimable")) {
            if (json.isNull("unclaimable")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$unclaimable(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$unclaimable((boolean) json.getBoolean("unclaimable"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("submission_method")) {
            if (json.isNull("submission_method")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$submission_method(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$submission_method((String) json.getString("submission_method"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$user_id(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        // Same string-or-number handling as date.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                Object timestamp = json.get("created_at");
                if (timestamp instanceof String) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_at(new Date(json.getLong("created_at")));
                }
            }
        }
        // A JSON null clears deleted_at; a value sets it through the same two forms as date.
        if (json.has("deleted_at")) {
            if (json.isNull("deleted_at")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(null);
            } else {
                Object timestamp = json.get("deleted_at");
                if (timestamp instanceof String) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(new Date(json.getLong("deleted_at")));
                }
            }
        }
        // The key is the camel-case createdAtLocal, not snake case like created_at.
        if (json.has("createdAtLocal")) {
            if (json.isNull("createdAtLocal")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(null);
            } else {
                Object timestamp = json.get("createdAtLocal");
                if (timestamp instanceof String) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(new Date(json.getLong("createdAtLocal")));
                }
            }
        }
        // The nested receipt file is handled before the link is set.
        if (json.has("file")) {
            if (json.isNull("file")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$file(null);
            } else {
                // The nested object is created or updated with the same update flag first, so its
                // own primary-key lookup applies, and the managed result is then linked.
                RFile fileObj = RFileRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("file"), update);
                ((RReceiptRealmProxyInterface) obj).realmSet$file(fileObj);
            }
        }
        if (json.has("period_key")) {
            if (json.isNull("period_key")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$period_key(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$period_key((String) json.getString("period_key"));
            }
        }
        if (json.has("split_string")) {
            if (json.isNull("split_string")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$split_string(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$split_string((String) json.getString("split_string"));
            }
        }
        // Three-state Boolean: JSON null writes a null cell, not false.
        if (json.has("currency_converted")) {
            if (json.isNull("currency_converted")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$currency_converted(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$currency_converted((boolean) json.getBoolean("currency_converted"));
            }
        }
        // Same nested create-or-update step for the processing status.
        if (json.has("processing_status")) {
            if (json.isNull("processing_status")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$processing_status(null);
            } else {
                io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = RProcessingStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("processing_status"), update);
                ((RReceiptRealmProxyInterface) obj).realmSet$processing_status(processing_statusObj);
            }
        }
        // getInt converts the JSON number to an int before the setter widens it for storage.
        if (json.has("periodOrder")) {
            if (json.isNull("periodOrder")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$periodOrder(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$periodOrder((int) json.getInt("periodOrder"));
            }
        }
        // Uses the camel-case key "uploadStatus", matching the schema.
        if (json.has("uploadStatus")) {
            if (json.isNull("uploadStatus")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$uploadStatus(null);
            } else {
                io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = RUploadStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("uploadStatus"), update);
                ((RReceiptRealmProxyInterface) obj).realmSet$uploadStatus(uploadStatusObj);
            }
        }
        // Location objects are resolved through their own proxy, then linked.
        if (json.has("created_location")) {
            if (json.isNull("created_location")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$created_location(null);
            } else {
                io.onetap.kit.realm.model.RCreatedLocation created_locationObj = RCreatedLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("created_location"), update);
                ((RReceiptRealmProxyInterface) obj).realmSet$created_location(created_locationObj);
            }
        }
        // Handled independently of created_location; either may be present alone.
        if (json.has("user_selected_location")) {
            if (json.isNull("user_selected_location")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$user_selected_location(null);
            } else {
                io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = RUserSelectedLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user_selected_location"), update);
                ((RReceiptRealmProxyInterface) obj).realmSet$user_selected_location(user_selected_locationObj);
            }
        }
        // A present array replaces the list: the list is cleared, then each element's created or
        // updated object is appended in array order. An empty array leaves the list empty, and
        // JSON null removes every entry through realmSet$tags(null).
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$tags(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                // array.length() is read on each pass; each index is read as a JSON object, and a
                // non-object element throws JSONException.
                for (int i = 0; i < array.length(); i++) {
                    io.onetap.kit.realm.model.RTag item = RTagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RReceiptRealmProxyInterface) obj).realmGet$tags().add(item);
                }
            }
        }
        // Suggested names follow the same clear-then-append rule as tags.
        if (json.has("suggested_tag_names")) {
            if (json.isNull("suggested_tag_names")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$suggested_tag_names(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmGet$suggested_tag_names().clear();
                JSONArray array = json.getJSONArray("suggested_tag_names");
                // Each element goes through the suggested-name proxy with the same update flag.
                for (int i = 0; i < array.length(); i++) {
                    io.onetap.kit.realm.model.RSuggestedTagName item = RSuggestedTagNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RReceiptRealmProxyInterface) obj).realmGet$suggested_tag_names().add(item);
                }
            }
        }
        // Warnings are cleared and refilled in array order, like tags.
        if (json.has("context_extract_warnings")) {
            if (json.isNull("context_extract_warnings")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$context_extract_warnings(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmGet$context_extract_warnings().clear();
                JSONArray array = json.getJSONArray("context_extract_warnings");
                for (int i = 0; i < array.length(); i++) {
                    io.onetap.kit.realm.model.RExtractionWarning item = RExtractionWarningRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RReceiptRealmProxyInterface) obj).realmGet$context_extract_warnings().add(item);
                }
            }
        }
        // Last property, stored as text like the other amounts.
        if (json.has("sales_tax_total")) {
            if (json.isNull("sales_tax_total")) {
                ((RReceiptRealmProxyInterface) obj).realmSet$sales_tax_total(null);
            } else {
                ((RReceiptRealmProxyInterface) obj).realmSet$sales_tax_total((String) json.getString("sales_tax_total"));
            }
        }
        // obj is the managed proxy, either found by uuid or newly created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain RReceipt, then stores it with copyToRealm.
     * Keys may come in any order and unknown keys are skipped. The uuid key must appear, even with
     * a null value, or IllegalArgumentException is thrown after the closing brace has been read.
     * JsonReader needs API level 11, which the annotation declares.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static io.onetap.kit.realm.model.RReceipt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks only whether a uuid key appeared, not whether its value was null.
        boolean jsonHasPrimaryKey = false;
        // A plain model object that collects values before the final copyToRealm.
        final io.onetap.kit.realm.model.RReceipt obj = new io.onetap.kit.realm.model.RReceipt();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek separates a JSON null, which still has to be consumed with skipValue, from
                // a string value.
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$uuid(null);
                }
                // Set for a null value too, so {"uuid": null} passes the final check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // nextLong throws if the token is neither a number nor a string that parses as a
                // long.
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$id(null);
                }
            } else if (name.equals("upload_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$upload_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$upload_uuid(null);
                }
            } else if (name.equals("vendor_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$vendor_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$vendor_name(null);
                }
            } else if (name.equals("category_slug")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$category_slug((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$category_slug(null);
                }
            } else if (name.equals("date")) {
                // Dates accept null, a number or a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A number is epoch milliseconds: -1 or lower is consumed but leaves date
                    // unset, and 0 or above becomes a Date, for example 0 becomes new Date(0).
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RReceiptRealmProxyInterface) obj).realmSet$date(new Date(timestamp));
                    }
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$currency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$currency(null);
                }
            } else if (name.equals("expense_total")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$expense_total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$expense_total(null);
                }
            } else if (name.equals("expense_claimable")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$expense_claimable((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$expense_claimable(null);
                }
            } else if (name.equals("unclaimable")) {
                // nextBoolean expects a JSON true or false token.
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$unclaimable((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$unclaimable(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$description(null);
                }
            } else if (name.equals("submission_method")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$submission_method((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$submission_method(null);
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$user_id(null);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same number rule as date: negative values leave created_at unset.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RReceiptRealmProxyInterface) obj).realmSet$created_at(new Date(timestamp));
                    }
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("deleted_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same number rule for deleted_at.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(new Date(timestamp));
                    }
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$deleted_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("createdAtLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same number rule for createdAtLocal.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(new Date(timestamp));
                    }
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$createdAtLocal(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("file")) {
                // A null still has to be skipped so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$file(null);
                } else {
                    // The nested call consumes the whole nested object, leaving the reader at the
                    // next key.
                    RFile fileObj = RFileRealmProxy.createUsingJsonStream(realm, reader);
                    ((RReceiptRealmProxyInterface) obj).realmSet$file(fileObj);
                }
            } else if (name.equals("period_key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$period_key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$period_key(null);
                }
            } else if (name.equals("split_string")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$split_string((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$split_string(null);
                }
            } else if (name.equals("currency_converted")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$currency_converted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$currency_converted(null);
                }
            } else if (name.equals("processing_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$processing_status(null);
                } else {
                    // The status proxy reads its nested object from the same reader.
                    io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = RProcessingStatusRealmProxy.createUsingJsonStream(realm, reader);
                    ((RReceiptRealmProxyInterface) obj).realmSet$processing_status(processing_statusObj);
                }
            } else if (name.equals("periodOrder")) {
                // nextInt throws NumberFormatException for a number outside int range, for example
                // 3000000000.
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$periodOrder((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$periodOrder(null);
                }
            } else if (name.equals("uploadStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$uploadStatus(null);
                } else {
                    // Consumes the nested uploadStatus object in place.
                    io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = RUploadStatusRealmProxy.createUsingJsonStream(realm, reader);
                    ((RReceiptRealmProxyInterface) obj).realmSet$uploadStatus(uploadStatusObj);
                }
            } else if (name.equals("created_location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_location(null);
                } else {
                    // Nested created_location read from the same stream.
                    io.onetap.kit.realm.model.RCreatedLocation created_locationObj = RCreatedLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((RReceiptRealmProxyInterface) obj).realmSet$created_location(created_locationObj);
                }
            } else if (name.equals("user_selected_location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$user_selected_location(null);
                } else {
                    // Nested user_selected_location read from the same stream.
                    io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = RUserSelectedLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((RReceiptRealmProxyInterface) obj).realmSet$user_selected_location(user_selected_locationObj);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$tags(null);
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$tags(new RealmList<io.onetap.kit.realm.model.RTag>());
                    // A fresh unmanaged list has just been set, so realmGet$tags returns it for
                    // the appends; elements are read in array order and endArray consumes the
                    // closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the RTag proxy from the shared reader.
                        io.onetap.kit.realm.model.RTag item = RTagRealmProxy.createUsingJsonStream(realm, reader);
                        ((RReceiptRealmProxyInterface) obj).realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("suggested_tag_names")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$suggested_tag_names(null);
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$suggested_tag_names(new RealmList<io.onetap.kit.realm.model.RSuggestedTagName>());
                    // Same array handling for suggested names, into a fresh list set just before.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        io.onetap.kit.realm.model.RSuggestedTagName item = RSuggestedTagNameRealmProxy.createUsingJsonStream(realm, reader);
                        ((RReceiptRealmProxyInterface) obj).realmGet$suggested_tag_names().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("context_extract_warnings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$context_extract_warnings(null);
                } else {
                    ((RReceiptRealmProxyInterface) obj).realmSet$context_extract_warnings(new RealmList<io.onetap.kit.realm.model.RExtractionWarning>());
                    // Same array handling for warnings; an empty array leaves an empty list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        io.onetap.kit.realm.model.RExtractionWarning item = RExtractionWarningRealmProxy.createUsingJsonStream(realm, reader);
                        ((RReceiptRealmProxyInterface) obj).realmGet$context_extract_warnings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sales_tax_total")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RReceiptRealmProxyInterface) obj).realmSet$sales_tax_total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RReceiptRealmProxyInterface) obj).realmSet$sales_tax_total(null);
                }
            } else {
                // Unknown keys are consumed without error, including nested objects and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace before the primary key check.
        reader.endObject();
        // Checked only after the whole object has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // copyToRealm stores the collected receipt and returns its managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Objects already managed by a Realm at the same path are returned unchanged, and objects from
     * a Realm on another thread are rejected. The cache returns a target already made for this
     * source during the current call. With update true, an existing row with the same uuid is
     * wrapped and overwritten by update; otherwise, or when no such row exists, copy creates a new
     * row.
     */
    public static io.onetap.kit.realm.model.RReceipt copyOrUpdate(Realm realm, io.onetap.kit.realm.model.RReceipt object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy attached to a Realm takes this branch; a plain RReceipt goes straight to
        // the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A different threadId raises IllegalArgumentException; this runs before the path
            // test, so even the same file opened on another thread is refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread: the object is already stored and is returned without
            // copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keyed by the source object, so a receipt reached twice in one graph maps to one row.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (io.onetap.kit.realm.model.RReceipt) realmObject;
        }

        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The source's uuid, possibly null, is the key for the lookup.
            String value = ((RReceiptRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue false with no excluded fields, as in the JSON update
                    // path.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RReceiptRealmProxy();
                    // Cached before update runs, so a cycle back to this receipt through its links
                    // or lists resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Always cleared, even if the proxy constructor throws, so the context does
                    // not leak to the next construction on this thread.
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the call falls back to a plain copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, (RReceiptRealmProxy) realmObject, object, cache);
        } else {
            // The update flag is still passed on so that the linked objects inside copy can be
            // updated by key.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's uuid and copies every field through the setters.
     * Linked objects and list elements are taken from the cache or copied with their proxies'
     * copyOrUpdate using the same update flag. A cache hit returns the earlier target without
     * writing anything.
     */
    public static io.onetap.kit.realm.model.RReceipt copy(Realm realm, io.onetap.kit.realm.model.RReceipt newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (io.onetap.kit.realm.model.RReceipt) realmObject;
        }

        // The row is created with acceptDefaultValue false and no excluded fields. Registering it
        // in the cache straight away lets cycles back to this receipt reuse it.
        io.onetap.kit.realm.model.RReceipt realmObject2 = realm.createObjectInternal(io.onetap.kit.realm.model.RReceipt.class, ((RReceiptRealmProxyInterface) newObject).realmGet$uuid(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject2);
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$id(((RReceiptRealmProxyInterface) newObject).realmGet$id());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$upload_uuid(((RReceiptRealmProxyInterface) newObject).realmGet$upload_uuid());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$vendor_name(((RReceiptRealmProxyInterface) newObject).realmGet$vendor_name());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$category_slug(((RReceiptRealmProxyInterface) newObject).realmGet$category_slug());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$date(((RReceiptRealmProxyInterface) newObject).realmGet$date());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$currency(((RReceiptRealmProxyInterface) newObject).realmGet$currency());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$expense_total(((RReceiptRealmProxyInterface) newObject).realmGet$expense_total());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$expense_claimable(((RReceiptRealmProxyInterface) newObject).realmGet$expense_claimable());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$unclaimable(((RReceiptRealmProxyInterface) newObject).realmGet$unclaimable());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$description(((RReceiptRealmProxyInterface) newObject).realmGet$description());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$submission_method(((RReceiptRealmProxyInterface) newObject).realmGet$submission_method());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$user_id(((RReceiptRealmProxyInterface) newObject).realmGet$user_id());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$created_at(((RReceiptRealmProxyInterface) newObject).realmGet$created_at());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$deleted_at(((RReceiptRealmProxyInterface) newObject).realmGet$deleted_at());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$createdAtLocal(((RReceiptRealmProxyInterface) newObject).realmGet$createdAtLocal());

        // Link handling: null clears, a cached target is reused, and otherwise the linked object
        // is copied or updated first and its managed result is linked.
        io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) newObject).realmGet$file();
        if (fileObj == null) {
            ((RReceiptRealmProxyInterface) realmObject2).realmSet$file(null);
        } else {
            // The cache maps sources to managed proxies, so a hit is already in this Realm and
            // passes the setter's checks.
            io.onetap.kit.realm.model.RFile cachefile = (io.onetap.kit.realm.model.RFile) cache.get(fileObj);
            if (cachefile != null) {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$file(cachefile);
            } else {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$file(RFileRealmProxy.copyOrUpdate(realm, (RFile) fileObj, update, cache));
            }
        }
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$period_key(((RReceiptRealmProxyInterface) newObject).realmGet$period_key());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$split_string(((RReceiptRealmProxyInterface) newObject).realmGet$split_string());
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$currency_converted(((RReceiptRealmProxyInterface) newObject).realmGet$currency_converted());

        // Same cache-first link copy for the processing status.
        io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) newObject).realmGet$processing_status();
        if (processing_statusObj == null) {
            ((RReceiptRealmProxyInterface) realmObject2).realmSet$processing_status(null);
        } else {
            io.onetap.kit.realm.model.RProcessingStatus cacheprocessing_status = (io.onetap.kit.realm.model.RProcessingStatus) cache.get(processing_statusObj);
            if (cacheprocessing_status != null) {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$processing_status(cacheprocessing_status);
            } else {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$processing_status(RProcessingStatusRealmProxy.copyOrUpdate(realm, (RProcessingStatus) processing_statusObj, update, cache));
            }
        }
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$periodOrder(((RReceiptRealmProxyInterface) newObject).realmGet$periodOrder());

        // Same cache-first link copy for the upload status.
        io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) newObject).realmGet$uploadStatus();
        if (uploadStatusObj == null) {
            ((RReceiptRealmProxyInterface) realmObject2).realmSet$uploadStatus(null);
        } else {
            io.onetap.kit.realm.model.RUploadStatus cacheuploadStatus = (io.onetap.kit.realm.model.RUploadStatus) cache.get(uploadStatusObj);
            if (cacheuploadStatus != null) {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$uploadStatus(cacheuploadStatus);
            } else {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$uploadStatus(RUploadStatusRealmProxy.copyOrUpdate(realm, (RUploadStatus) uploadStatusObj, update, cache));
            }
        }

        // Same cache-first link copy for the created location.
        io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) newObject).realmGet$created_location();
        if (created_locationObj == null) {
            ((RReceiptRealmProxyInterface) realmObject2).realmSet$created_location(null);
        } else {
            io.onetap.kit.realm.model.RCreatedLocation cachecreated_location = (io.onetap.kit.realm.model.RCreatedLocation) cache.get(created_locationObj);
            if (cachecreated_location != null) {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$created_location(cachecreated_location);
            } else {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$created_location(RCreatedLocationRealmProxy.copyOrUpdate(realm, (RCreatedLocation) created_locationObj, update, cache));
            }
        }

        // Same cache-first link copy for the user-selected location.
        io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) newObject).realmGet$user_selected_location();
        if (user_selected_locationObj == null) {
            ((RReceiptRealmProxyInterface) realmObject2).realmSet$user_selected_location(null);
        } else {
            io.onetap.kit.realm.model.RUserSelectedLocation cacheuser_selected_location = (io.onetap.kit.realm.model.RUserSelectedLocation) cache.get(user_selected_locationObj);
            if (cacheuser_selected_location != null) {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$user_selected_location(cacheuser_selected_location);
            } else {
                ((RReceiptRealmProxyInterface) realmObject2).realmSet$user_selected_location(RUserSelectedLocationRealmProxy.copyOrUpdate(realm, (RUserSelectedLocation) user_selected_locationObj, update, cache));
            }
        }

        // A list is rebuilt only when the source list is non-null. The new row's list is cleared
        // and then filled in source order, each element resolved through the cache first.
        RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) newObject).realmGet$tags();
        if (tagsList != null) {
            RealmList<RTag> tagsRealmList = ((RReceiptRealmProxyInterface) realmObject2).realmGet$tags();
            // The new row's list may hold entries from default handling during creation; clearing
            // keeps only the source's elements.
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                RTag itemtags = tagsList.get(i);
                RTag cachetags = (RTag) cache.get(itemtags);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    // A non-cached tag is copied or updated by its own proxy, and the managed
                    // result is appended.
                    tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, (RTag) itemtags, update, cache));
                }
            }
        }

        // Same rebuild for suggested names; a null source list leaves the new row's list as
        // created.
        RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) newObject).realmGet$suggested_tag_names();
        if (suggested_tag_namesList != null) {
            RealmList<RSuggestedTagName> suggested_tag_namesRealmList = ((RReceiptRealmProxyInterface) realmObject2).realmGet$suggested_tag_names();
            suggested_tag_namesRealmList.clear();
            for (int i = 0; i < suggested_tag_namesList.size(); i++) {
                RSuggestedTagName itemsuggested_tag_names = suggested_tag_namesList.get(i);
                RSuggestedTagName cachesuggested_tag_names = (RSuggestedTagName) cache.get(itemsuggested_tag_names);
                if (cachesuggested_tag_names != null) {
                    suggested_tag_namesRealmList.add(cachesuggested_tag_names);
                } else {
                    suggested_tag_namesRealmList.add(RSuggestedTagNameRealmProxy.copyOrUpdate(realm, (RSuggestedTagName) itemsuggested_tag_names, update, cache));
                }
            }
        }

        // Same rebuild for warnings, in source order.
        RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) newObject).realmGet$context_extract_warnings();
        if (context_extract_warningsList != null) {
            RealmList<RExtractionWarning> context_extract_warningsRealmList = ((RReceiptRealmProxyInterface) realmObject2).realmGet$context_extract_warnings();
            context_extract_warningsRealmList.clear();
            for (int i = 0; i < context_extract_warningsList.size(); i++) {
                RExtractionWarning itemcontext_extract_warnings = context_extract_warningsList.get(i);
                RExtractionWarning cachecontext_extract_warnings = (RExtractionWarning) cache.get(itemcontext_extract_warnings);
                if (cachecontext_extract_warnings != null) {
                    context_extract_warningsRealmList.add(cachecontext_extract_warnings);
                } else {
                    context_extract_warningsRealmList.add(RExtractionWarningRealmProxy.copyOrUpdate(realm, (RExtractionWarning) itemcontext_extract_warnings, update, cache));
                }
            }
        }
        ((RReceiptRealmProxyInterface) realmObject2).realmSet$sales_tax_total(((RReceiptRealmProxyInterface) newObject).realmGet$sales_tax_total());
        // The new managed receipt, also stored in the cache under newObject.
        return realmObject2;
    }

    /**
     * Bulk write that skips proxies: it looks up the uuid with native find calls, creates the row
     * with OsObject.createRowWithPrimaryKey, and writes only non-null fields, since a new row
     * starts with null cells. An existing row with the same uuid raises the duplicate primary-key
     * exception instead of being updated. It returns the new row index, which the cache stores per
     * source so linked objects are inserted once.
     */
    public static long insert(Realm realm, io.onetap.kit.realm.model.RReceipt object, Map<RealmModel,Long> cache) {
        // A managed object from a Realm at the same path is not inserted again; its own row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
        // The native pointer lets the static Table.native* setters write without creating Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        RReceiptColumnInfo columnInfo = (RReceiptColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RReceiptRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid is searched as a null key, so at most one receipt can have a null uuid.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // The existing row is not reused; the duplicate primary-key exception is raised here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a linked object that points back to this receipt
        // finds this row index.
        cache.put(object, rowIndex);
        Long realmGet$id = ((RReceiptRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            // The trailing false marks the write as a normal value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$upload_uuid = ((RReceiptRealmProxyInterface) object).realmGet$upload_uuid();
        if (realmGet$upload_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, realmGet$upload_uuid, false);
        }
        String realmGet$vendor_name = ((RReceiptRealmProxyInterface) object).realmGet$vendor_name();
        if (realmGet$vendor_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, realmGet$vendor_name, false);
        }
        String realmGet$category_slug = ((RReceiptRealmProxyInterface) object).realmGet$category_slug();
        if (realmGet$category_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_slugIndex, rowIndex, realmGet$category_slug, false);
        }
        java.util.Date realmGet$date = ((RReceiptRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // Dates are written as epoch milliseconds from getTime(), so new Date(1000) writes
            // 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        }
        String realmGet$currency = ((RReceiptRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        }
        String realmGet$expense_total = ((RReceiptRealmProxyInterface) object).realmGet$expense_total();
        if (realmGet$expense_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, realmGet$expense_total, false);
        }
        String realmGet$expense_claimable = ((RReceiptRealmProxyInterface) object).realmGet$expense_claimable();
        if (realmGet$expense_claimable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, realmGet$expense_claimable, false);
        }
        Boolean realmGet$unclaimable = ((RReceiptRealmProxyInterface) object).realmGet$unclaimable();
        if (realmGet$unclaimable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, realmGet$unclaimable, false);
        }
        String realmGet$description = ((RReceiptRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$submission_method = ((RReceiptRealmProxyInterface) object).realmGet$submission_method();
        if (realmGet$submission_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, realmGet$submission_method, false);
        }
        Long realmGet$user_id = ((RReceiptRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        }
        java.util.Date realmGet$created_at = ((RReceiptRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        }
        java.util.Date realmGet$deleted_at = ((RReceiptRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        }
        java.util.Date realmGet$createdAtLocal = ((RReceiptRealmProxyInterface) object).realmGet$createdAtLocal();
        if (realmGet$createdAtLocal != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, realmGet$createdAtLocal.getTime(), false);
        }

        // Links are written depth first: a cached row index is reused; otherwise RFile's insert
        // runs and returns the new index, which is then linked.
        io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) object).realmGet$file();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                // The nested insert may itself throw on a duplicate RFile key, leaving this
                // receipt's row already created.
                cachefile = RFileRealmProxy.insert(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        }
        String realmGet$period_key = ((RReceiptRealmProxyInterface) object).realmGet$period_key();
        if (realmGet$period_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.period_keyIndex, rowIndex, realmGet$period_key, false);
        }
        String realmGet$split_string = ((RReceiptRealmProxyInterface) object).realmGet$split_string();
        if (realmGet$split_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.split_stringIndex, rowIndex, realmGet$split_string, false);
        }
        Boolean realmGet$currency_converted = ((RReceiptRealmProxyInterface) object).realmGet$currency_converted();
        if (realmGet$currency_converted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, realmGet$currency_converted, false);
        }

        io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) object).realmGet$processing_status();
        if (processing_statusObj != null) {
            // Same lookup-or-insert step for the processing status before linking.
            Long cacheprocessing_status = cache.get(processing_statusObj);
            if (cacheprocessing_status == null) {
                cacheprocessing_status = RProcessingStatusRealmProxy.insert(realm, processing_statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.processing_statusIndex, rowIndex, cacheprocessing_status, false);
        }
        Integer realmGet$periodOrder = ((RReceiptRealmProxyInterface) object).realmGet$periodOrder();
        if (realmGet$periodOrder != null) {
            // The Integer is unboxed and widened to long for nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, realmGet$periodOrder, false);
        }

        io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) object).realmGet$uploadStatus();
        if (uploadStatusObj != null) {
            // Same lookup-or-insert step for the upload status.
            Long cacheuploadStatus = cache.get(uploadStatusObj);
            if (cacheuploadStatus == null) {
                cacheuploadStatus = RUploadStatusRealmProxy.insert(realm, uploadStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uploadStatusIndex, rowIndex, cacheuploadStatus, false);
        }

        io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$created_location();
        if (created_locationObj != null) {
            // Same lookup-or-insert step for the created location.
            Long cachecreated_location = cache.get(created_locationObj);
            if (cachecreated_location == null) {
                cachecreated_location = RCreatedLocationRealmProxy.insert(realm, created_locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.created_locationIndex, rowIndex, cachecreated_location, false);
        }

        io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$user_selected_location();
        if (user_selected_locationObj != null) {
            // Same lookup-or-insert step for the user-selected location.
            Long cacheuser_selected_location = cache.get(user_selected_locationObj);
            if (cacheuser_selected_location == null) {
                cacheuser_selected_location = RUserSelectedLocationRealmProxy.insert(realm, user_selected_locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_selected_locationIndex, rowIndex, cacheuser_selected_location, false);
        }

        RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            // The OsList is opened on the new row, whose list is still empty, so items are
            // appended without clearing.
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
            for (RTag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = RTagRealmProxy.insert(realm, tagsItem, cache);
                }
                // Appends a row index; a tag listed twice in the source yields two entries
                // pointing at one row.
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) object).realmGet$suggested_tag_names();
        if (suggested_tag_namesList != null) {
            // Same append-only fill for suggested names on the fresh row.
            OsList suggested_tag_namesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.suggested_tag_namesIndex);
            for (RSuggestedTagName suggested_tag_namesItem : suggested_tag_namesList) {
                Long cacheItemIndexsuggested_tag_names = cache.get(suggested_tag_namesItem);
                if (cacheItemIndexsuggested_tag_names == null) {
                    // Each suggested name not yet in the cache is inserted with its own proxy's
                    // insert.
                    cacheItemIndexsuggested_tag_names = RSuggestedTagNameRealmProxy.insert(realm, suggested_tag_namesItem, cache);
                }
                suggested_tag_namesOsList.addRow(cacheItemIndexsuggested_tag_names);
            }
        }

        RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) object).realmGet$context_extract_warnings();
        if (context_extract_warningsList != null) {
            // Same append-only fill for warnings.
            OsList context_extract_warningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.context_extract_warningsIndex);
            for (RExtractionWarning context_extract_warningsItem : context_extract_warningsList) {
                Long cacheItemIndexcontext_extract_warnings = cache.get(context_extract_warningsItem);
                if (cacheItemIndexcontext_extract_warnings == null) {
                    cacheItemIndexcontext_extract_warnings = RExtractionWarningRealmProxy.insert(realm, context_extract_warningsItem, cache);
                }
                context_extract_warningsOsList.addRow(cacheItemIndexcontext_extract_warnings);
            }
        }
        String realmGet$sales_tax_total = ((RReceiptRealmProxyInterface) object).realmGet$sales_tax_total();
        if (realmGet$sales_tax_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, realmGet$sales_tax_total, false);
        }
        // Index of the row just created, which callers can use to link to this receipt.
        return rowIndex;
    }

    /**
     * Same as the single-object insert, for many receipts: the table, pointer, column info and
     * primary-key column are fetched once before the loop. Objects already in the cache are
     * skipped, managed objects at the same path are only cached with their row index, and the rest
     * are written with the same rules, including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
        long tableNativePtr = table.getNativePtr();
        RReceiptColumnInfo columnInfo = (RReceiptColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            // Each item is cast to RReceipt, so an iterator holding another model type throws
            // ClassCastException.
            io.onetap.kit.realm.model.RReceipt object = (io.onetap.kit.realm.model.RReceipt) objects.next();
            // Skips receipts already written in this call, for example through a link from an
            // earlier item.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same path is only cached; nothing is written for
                    // it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RReceiptRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // As in the single insert, an existing key raises the duplicate-key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its links, so later items or back-references reuse this row.
                cache.put(object, rowIndex);
                Long realmGet$id = ((RReceiptRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$upload_uuid = ((RReceiptRealmProxyInterface) object).realmGet$upload_uuid();
                if (realmGet$upload_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, realmGet$upload_uuid, false);
                }
                String realmGet$vendor_name = ((RReceiptRealmProxyInterface) object).realmGet$vendor_name();
                if (realmGet$vendor_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, realmGet$vendor_name, false);
                }
                String realmGet$category_slug = ((RReceiptRealmProxyInterface) object).realmGet$category_slug();
                if (realmGet$category_slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_slugIndex, rowIndex, realmGet$category_slug, false);
                }
                java.util.Date realmGet$date = ((RReceiptRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                }
                String realmGet$currency = ((RReceiptRealmProxyInterface) object).realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
                }
                String realmGet$expense_total = ((RReceiptRealmProxyInterface) object).realmGet$expense_total();
                if (realmGet$expense_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, realmGet$expense_total, false);
                }
                String realmGet$expense_claimable = ((RReceiptRealmProxyInterface) object).realmGet$expense_claimable();
                if (realmGet$expense_claimable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, realmGet$expense_claimable, false);
                }
                Boolean realmGet$unclaimable = ((RReceiptRealmProxyInterface) object).realmGet$unclaimable();
                if (realmGet$unclaimable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, realmGet$unclaimable, false);
                }
                String realmGet$description = ((RReceiptRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$submission_method = ((RReceiptRealmProxyInterface) object).realmGet$submission_method();
                if (realmGet$submission_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, realmGet$submission_method, false);
                }
                Long realmGet$user_id = ((RReceiptRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                }
                java.util.Date realmGet$created_at = ((RReceiptRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                }
                java.util.Date realmGet$deleted_at = ((RReceiptRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                }
                java.util.Date realmGet$createdAtLocal = ((RReceiptRealmProxyInterface) object).realmGet$createdAtLocal();
                if (realmGet$createdAtLocal != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, realmGet$createdAtLocal.getTime(), false);
                }

                io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) object).realmGet$file();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = RFileRealmProxy.insert(realm, fileObj, cache);
                    }
                    // Links here go through table.setLink instead of nativeSetLink, again flagged
                    // as a normal value.
                    table.setLink(columnInfo.fileIndex, rowIndex, cachefile, false);
                }
                String realmGet$period_key = ((RReceiptRealmProxyInterface) object).realmGet$period_key();
                if (realmGet$period_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.period_keyIndex, rowIndex, realmGet$period_key, false);
                }
                String realmGet$split_string = ((RReceiptRealmProxyInterface) object).realmGet$split_string();
                if (realmGet$split_string != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.split_stringIndex, rowIndex, realmGet$split_string, false);
                }
                Boolean realmGet$currency_converted = ((RReceiptRealmProxyInterface) object).realmGet$currency_converted();
                if (realmGet$currency_converted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, realmGet$currency_converted, false);
                }

                io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) object).realmGet$processing_status();
                if (processing_statusObj != null) {
                    Long cacheprocessing_status = cache.get(processing_statusObj);
                    if (cacheprocessing_status == null) {
                        cacheprocessing_status = RProcessingStatusRealmProxy.insert(realm, processing_statusObj, cache);
                    }
                    table.setLink(columnInfo.processing_statusIndex, rowIndex, cacheprocessing_status, false);
                }
                Integer realmGet$periodOrder = ((RReceiptRealmProxyInterface) object).realmGet$periodOrder();
                if (realmGet$periodOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, realmGet$periodOrder, false);
                }

                io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) object).realmGet$uploadStatus();
                if (uploadStatusObj != null) {
                    Long cacheuploadStatus = cache.get(uploadStatusObj);
                    if (cacheuploadStatus == null) {
                        cacheuploadStatus = RUploadStatusRealmProxy.insert(realm, uploadStatusObj, cache);
                    }
                    table.setLink(columnInfo.uploadStatusIndex, rowIndex, cacheuploadStatus, false);
                }

                io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$created_location();
                if (created_locationObj != null) {
                    Long cachecreated_location = cache.get(created_locationObj);
                    if (cachecreated_location == null) {
                        cachecreated_location = RCreatedLocationRealmProxy.insert(realm, created_locationObj, cache);
                    }
                    table.setLink(columnInfo.created_locationIndex, rowIndex, cachecreated_location, false);
                }

                io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$user_selected_location();
                if (user_selected_locationObj != null) {
                    Long cacheuser_selected_location = cache.get(user_selected_locationObj);
                    if (cacheuser_selected_location == null) {
                        cacheuser_selected_location = RUserSelectedLocationRealmProxy.insert(realm, user_selected_locationObj, cache);
                    }
                    table.setLink(columnInfo.user_selected_locationIndex, rowIndex, cacheuser_selected_location, false);
                }

                RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    // A new row's list is empty, so items are appended without removeAll.
                    OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                    for (RTag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            // The nested insert shares this loop's cache, so a tag already written
                            // for an earlier receipt is linked, not inserted again.
                            cacheItemIndextags = RTagRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }

                RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) object).realmGet$suggested_tag_names();
                if (suggested_tag_namesList != null) {
                    OsList suggested_tag_namesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.suggested_tag_namesIndex);
                    for (RSuggestedTagName suggested_tag_namesItem : suggested_tag_namesList) {
                        Long cacheItemIndexsuggested_tag_names = cache.get(suggested_tag_namesItem);
                        if (cacheItemIndexsuggested_tag_names == null) {
                            cacheItemIndexsuggested_tag_names = RSuggestedTagNameRealmProxy.insert(realm, suggested_tag_namesItem, cache);
                        }
                        suggested_tag_namesOsList.addRow(cacheItemIndexsuggested_tag_names);
                    }
                }

                RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) object).realmGet$context_extract_warnings();
                if (context_extract_warningsList != null) {
                    OsList context_extract_warningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.context_extract_warningsIndex);
                    for (RExtractionWarning context_extract_warningsItem : context_extract_warningsList) {
                        Long cacheItemIndexcontext_extract_warnings = cache.get(context_extract_warningsItem);
                        if (cacheItemIndexcontext_extract_warnings == null) {
                            cacheItemIndexcontext_extract_warnings = RExtractionWarningRealmProxy.insert(realm, context_extract_warningsItem, cache);
                        }
                        context_extract_warningsOsList.addRow(cacheItemIndexcontext_extract_warnings);
                    }
                }
                String realmGet$sales_tax_total = ((RReceiptRealmProxyInterface) object).realmGet$sales_tax_total();
                if (realmGet$sales_tax_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, realmGet$sales_tax_total, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uuid is reused and overwritten. Every
     * nullable column is written, null included, every link is set or nullified, and every list is
     * cleared before it is refilled. A field left null on the source therefore clears the stored
     * value, whereas insert leaves the new row's cell untouched.
     */
    public static long insertOrUpdate(Realm realm, io.onetap.kit.realm.model.RReceipt object, Map<RealmModel,Long> cache) {
        // A managed object at the same path keeps its row and is returned without being rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
        long tableNativePtr = table.getNativePtr();
        RReceiptColumnInfo columnInfo = (RReceiptColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RReceiptRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only an unknown key creates a row; a found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // Cached before the nested writes so that back-references resolve to this row.
        cache.put(object, rowIndex);
        Long realmGet$id = ((RReceiptRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Explicit null write, needed because a reused row may hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$upload_uuid = ((RReceiptRealmProxyInterface) object).realmGet$upload_uuid();
        if (realmGet$upload_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, realmGet$upload_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, false);
        }
        String realmGet$vendor_name = ((RReceiptRealmProxyInterface) object).realmGet$vendor_name();
        if (realmGet$vendor_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, realmGet$vendor_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, false);
        }
        String realmGet$category_slug = ((RReceiptRealmProxyInterface) object).realmGet$category_slug();
        if (realmGet$category_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_slugIndex, rowIndex, realmGet$category_slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_slugIndex, rowIndex, false);
        }
        java.util.Date realmGet$date = ((RReceiptRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        String realmGet$currency = ((RReceiptRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
        }
        String realmGet$expense_total = ((RReceiptRealmProxyInterface) object).realmGet$expense_total();
        if (realmGet$expense_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, realmGet$expense_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, false);
        }
        String realmGet$expense_claimable = ((RReceiptRealmProxyInterface) object).realmGet$expense_claimable();
        if (realmGet$expense_claimable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, realmGet$expense_claimable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, false);
        }
        Boolean realmGet$unclaimable = ((RReceiptRealmProxyInterface) object).realmGet$unclaimable();
        if (realmGet$unclaimable != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, realmGet$unclaimable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, false);
        }
        String realmGet$description = ((RReceiptRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$submission_method = ((RReceiptRealmProxyInterface) object).realmGet$submission_method();
        if (realmGet$submission_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, realmGet$submission_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, false);
        }
        Long realmGet$user_id = ((RReceiptRealmProxyInterface) object).realmGet$user_id();
        if (realmGet$user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
        }
        java.util.Date realmGet$created_at = ((RReceiptRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$deleted_at = ((RReceiptRealmProxyInterface) object).realmGet$deleted_at();
        if (realmGet$deleted_at != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
        }
        java.util.Date realmGet$createdAtLocal = ((RReceiptRealmProxyInterface) object).realmGet$createdAtLocal();
        if (realmGet$createdAtLocal != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, realmGet$createdAtLocal.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, false);
        }

        io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) object).realmGet$file();
        if (fileObj != null) {
            Long cachefile = cache.get(fileObj);
            if (cachefile == null) {
                // Nested objects also use insertOrUpdate, so their existing rows are updated by
                // key.
                cachefile = RFileRealmProxy.insertOrUpdate(realm, fileObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
        } else {
            // Clears the link when the source has no file, so a reused row drops its old link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
        }
        String realmGet$period_key = ((RReceiptRealmProxyInterface) object).realmGet$period_key();
        if (realmGet$period_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.period_keyIndex, rowIndex, realmGet$period_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.period_keyIndex, rowIndex, false);
        }
        String realmGet$split_string = ((RReceiptRealmProxyInterface) object).realmGet$split_string();
        if (realmGet$split_string != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.split_stringIndex, rowIndex, realmGet$split_string, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.split_stringIndex, rowIndex, false);
        }
        Boolean realmGet$currency_converted = ((RReceiptRealmProxyInterface) object).realmGet$currency_converted();
        if (realmGet$currency_converted != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, realmGet$currency_converted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, false);
        }

        io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) object).realmGet$processing_status();
        if (processing_statusObj != null) {
            Long cacheprocessing_status = cache.get(processing_statusObj);
            if (cacheprocessing_status == null) {
                cacheprocessing_status = RProcessingStatusRealmProxy.insertOrUpdate(realm, processing_statusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.processing_statusIndex, rowIndex, cacheprocessing_status, false);
        } else {
            // Clears an old processing-status link on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.processing_statusIndex, rowIndex);
        }
        Integer realmGet$periodOrder = ((RReceiptRealmProxyInterface) object).realmGet$periodOrder();
        if (realmGet$periodOrder != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, realmGet$periodOrder, false);
        } else {
            // Null clears a periodOrder left on the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, false);
        }

        io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) object).realmGet$uploadStatus();
        if (uploadStatusObj != null) {
            Long cacheuploadStatus = cache.get(uploadStatusObj);
            if (cacheuploadStatus == null) {
                cacheuploadStatus = RUploadStatusRealmProxy.insertOrUpdate(realm, uploadStatusObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uploadStatusIndex, rowIndex, cacheuploadStatus, false);
        } else {
            // Clears an old upload-status link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uploadStatusIndex, rowIndex);
        }

        io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$created_location();
        if (created_locationObj != null) {
            Long cachecreated_location = cache.get(created_locationObj);
            if (cachecreated_location == null) {
                cachecreated_location = RCreatedLocationRealmProxy.insertOrUpdate(realm, created_locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.created_locationIndex, rowIndex, cachecreated_location, false);
        } else {
            // Clears an old created-location link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.created_locationIndex, rowIndex);
        }

        io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$user_selected_location();
        if (user_selected_locationObj != null) {
            Long cacheuser_selected_location = cache.get(user_selected_locationObj);
            if (cacheuser_selected_location == null) {
                cacheuser_selected_location = RUserSelectedLocationRealmProxy.insertOrUpdate(realm, user_selected_locationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_selected_locationIndex, rowIndex, cacheuser_selected_location, false);
        } else {
            // Clears an old user-selected-location link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.user_selected_locationIndex, rowIndex);
        }

        // The list is cleared even when the source list is null, so a null list ends up empty; a
        // source list [a, b] over a stored [c] gives [a, b].
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
        tagsOsList.removeAll();
        RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) object).realmGet$tags();
        if (tagsList != null) {
            for (RTag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    // Each tag not yet in the cache is written with insertOrUpdate, updating any
                    // existing tag row with its key.
                    cacheItemIndextags = RTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cacheItemIndextags);
            }
        }

        OsList suggested_tag_namesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.suggested_tag_namesIndex);
        // Cleared before the null check, like tags.
        suggested_tag_namesOsList.removeAll();
        RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) object).realmGet$suggested_tag_names();
        if (suggested_tag_namesList != null) {
            for (RSuggestedTagName suggested_tag_namesItem : suggested_tag_namesList) {
                Long cacheItemIndexsuggested_tag_names = cache.get(suggested_tag_namesItem);
                if (cacheItemIndexsuggested_tag_names == null) {
                    cacheItemIndexsuggested_tag_names = RSuggestedTagNameRealmProxy.insertOrUpdate(realm, suggested_tag_namesItem, cache);
                }
                suggested_tag_namesOsList.addRow(cacheItemIndexsuggested_tag_names);
            }
        }

        OsList context_extract_warningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.context_extract_warningsIndex);
        // Warnings are replaced the same way; a null source list leaves none stored.
        context_extract_warningsOsList.removeAll();
        RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) object).realmGet$context_extract_warnings();
        if (context_extract_warningsList != null) {
            for (RExtractionWarning context_extract_warningsItem : context_extract_warningsList) {
                Long cacheItemIndexcontext_extract_warnings = cache.get(context_extract_warningsItem);
                if (cacheItemIndexcontext_extract_warnings == null) {
                    cacheItemIndexcontext_extract_warnings = RExtractionWarningRealmProxy.insertOrUpdate(realm, context_extract_warningsItem, cache);
                }
                context_extract_warningsOsList.addRow(cacheItemIndexcontext_extract_warnings);
            }
        }
        String realmGet$sales_tax_total = ((RReceiptRealmProxyInterface) object).realmGet$sales_tax_total();
        if (realmGet$sales_tax_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, realmGet$sales_tax_total, false);
        } else {
            // Null clears a stored sales_tax_total on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, false);
        }
        // The reused or newly created row index.
        return rowIndex;
    }

    /**
     * Loop version of insertOrUpdate with the setup moved out of the loop. Skip and cache rules
     * match insert(Iterator); the writes match the single-object insertOrUpdate, including the
     * explicit null writes and list clearing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(io.onetap.kit.realm.model.RReceipt.class);
        long tableNativePtr = table.getNativePtr();
        RReceiptColumnInfo columnInfo = (RReceiptColumnInfo) realm.getSchema().getColumnInfo(io.onetap.kit.realm.model.RReceipt.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            io.onetap.kit.realm.model.RReceipt object = (io.onetap.kit.realm.model.RReceipt) objects.next();
            // Objects already handled in this call, directly or through a link, are not written a
            // second time.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RReceiptRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing key reuses its row; only an unknown key creates one.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long realmGet$id = ((RReceiptRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    // Explicit null so that a reused row loses an old id.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$upload_uuid = ((RReceiptRealmProxyInterface) object).realmGet$upload_uuid();
                if (realmGet$upload_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, realmGet$upload_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.upload_uuidIndex, rowIndex, false);
                }
                String realmGet$vendor_name = ((RReceiptRealmProxyInterface) object).realmGet$vendor_name();
                if (realmGet$vendor_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, realmGet$vendor_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vendor_nameIndex, rowIndex, false);
                }
                String realmGet$category_slug = ((RReceiptRealmProxyInterface) object).realmGet$category_slug();
                if (realmGet$category_slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_slugIndex, rowIndex, realmGet$category_slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_slugIndex, rowIndex, false);
                }
                java.util.Date realmGet$date = ((RReceiptRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
                }
                String realmGet$currency = ((RReceiptRealmProxyInterface) object).realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
                }
                String realmGet$expense_total = ((RReceiptRealmProxyInterface) object).realmGet$expense_total();
                if (realmGet$expense_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, realmGet$expense_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expense_totalIndex, rowIndex, false);
                }
                String realmGet$expense_claimable = ((RReceiptRealmProxyInterface) object).realmGet$expense_claimable();
                if (realmGet$expense_claimable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, realmGet$expense_claimable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expense_claimableIndex, rowIndex, false);
                }
                Boolean realmGet$unclaimable = ((RReceiptRealmProxyInterface) object).realmGet$unclaimable();
                if (realmGet$unclaimable != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, realmGet$unclaimable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unclaimableIndex, rowIndex, false);
                }
                String realmGet$description = ((RReceiptRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
                }
                String realmGet$submission_method = ((RReceiptRealmProxyInterface) object).realmGet$submission_method();
                if (realmGet$submission_method != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, realmGet$submission_method, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.submission_methodIndex, rowIndex, false);
                }
                Long realmGet$user_id = ((RReceiptRealmProxyInterface) object).realmGet$user_id();
                if (realmGet$user_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, realmGet$user_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_idIndex, rowIndex, false);
                }
                java.util.Date realmGet$created_at = ((RReceiptRealmProxyInterface) object).realmGet$created_at();
                if (realmGet$created_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$deleted_at = ((RReceiptRealmProxyInterface) object).realmGet$deleted_at();
                if (realmGet$deleted_at != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, realmGet$deleted_at.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleted_atIndex, rowIndex, false);
                }
                java.util.Date realmGet$createdAtLocal = ((RReceiptRealmProxyInterface) object).realmGet$createdAtLocal();
                if (realmGet$createdAtLocal != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, realmGet$createdAtLocal.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtLocalIndex, rowIndex, false);
                }

                io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) object).realmGet$file();
                if (fileObj != null) {
                    Long cachefile = cache.get(fileObj);
                    if (cachefile == null) {
                        cachefile = RFileRealmProxy.insertOrUpdate(realm, fileObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fileIndex, rowIndex, cachefile, false);
                } else {
                    // Nullifies the file link of a reused row when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fileIndex, rowIndex);
                }
                String realmGet$period_key = ((RReceiptRealmProxyInterface) object).realmGet$period_key();
                if (realmGet$period_key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.period_keyIndex, rowIndex, realmGet$period_key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.period_keyIndex, rowIndex, false);
                }
                String realmGet$split_string = ((RReceiptRealmProxyInterface) object).realmGet$split_string();
                if (realmGet$split_string != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.split_stringIndex, rowIndex, realmGet$split_string, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.split_stringIndex, rowIndex, false);
                }
                Boolean realmGet$currency_converted = ((RReceiptRealmProxyInterface) object).realmGet$currency_converted();
                if (realmGet$currency_converted != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, realmGet$currency_converted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currency_convertedIndex, rowIndex, false);
                }

                io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) object).realmGet$processing_status();
                if (processing_statusObj != null) {
                    Long cacheprocessing_status = cache.get(processing_statusObj);
                    if (cacheprocessing_status == null) {
                        cacheprocessing_status = RProcessingStatusRealmProxy.insertOrUpdate(realm, processing_statusObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.processing_statusIndex, rowIndex, cacheprocessing_status, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.processing_statusIndex, rowIndex);
                }
                Integer realmGet$periodOrder = ((RReceiptRealmProxyInterface) object).realmGet$periodOrder();
                if (realmGet$periodOrder != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, realmGet$periodOrder, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodOrderIndex, rowIndex, false);
                }

                io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) object).realmGet$uploadStatus();
                if (uploadStatusObj != null) {
                    Long cacheuploadStatus = cache.get(uploadStatusObj);
                    if (cacheuploadStatus == null) {
                        cacheuploadStatus = RUploadStatusRealmProxy.insertOrUpdate(realm, uploadStatusObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uploadStatusIndex, rowIndex, cacheuploadStatus, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uploadStatusIndex, rowIndex);
                }

                io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$created_location();
                if (created_locationObj != null) {
                    Long cachecreated_location = cache.get(created_locationObj);
                    if (cachecreated_location == null) {
                        cachecreated_location = RCreatedLocationRealmProxy.insertOrUpdate(realm, created_locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.created_locationIndex, rowIndex, cachecreated_location, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.created_locationIndex, rowIndex);
                }

                io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) object).realmGet$user_selected_location();
                if (user_selected_locationObj != null) {
                    Long cacheuser_selected_location = cache.get(user_selected_locationObj);
                    if (cacheuser_selected_location == null) {
                        cacheuser_selected_location = RUserSelectedLocationRealmProxy.insertOrUpdate(realm, user_selected_locationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.user_selected_locationIndex, rowIndex, cacheuser_selected_location, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.user_selected_locationIndex, rowIndex);
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                // Clears old tags even when the source list is null.
                tagsOsList.removeAll();
                RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) object).realmGet$tags();
                if (tagsList != null) {
                    for (RTag tagsItem : tagsList) {
                        Long cacheItemIndextags = cache.get(tagsItem);
                        if (cacheItemIndextags == null) {
                            cacheItemIndextags = RTagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemIndextags);
                    }
                }

                OsList suggested_tag_namesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.suggested_tag_namesIndex);
                // Clears old suggested names before appending the source's.
                suggested_tag_namesOsList.removeAll();
                RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) object).realmGet$suggested_tag_names();
                if (suggested_tag_namesList != null) {
                    for (RSuggestedTagName suggested_tag_namesItem : suggested_tag_namesList) {
                        Long cacheItemIndexsuggested_tag_names = cache.get(suggested_tag_namesItem);
                        if (cacheItemIndexsuggested_tag_names == null) {
                            cacheItemIndexsuggested_tag_names = RSuggestedTagNameRealmProxy.insertOrUpdate(realm, suggested_tag_namesItem, cache);
                        }
                        suggested_tag_namesOsList.addRow(cacheItemIndexsuggested_tag_names);
                    }
                }

                OsList context_extract_warningsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.context_extract_warningsIndex);
                // Clears old warnings before appending the source's.
                context_extract_warningsOsList.removeAll();
                RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) object).realmGet$context_extract_warnings();
                if (context_extract_warningsList != null) {
                    for (RExtractionWarning context_extract_warningsItem : context_extract_warningsList) {
                        Long cacheItemIndexcontext_extract_warnings = cache.get(context_extract_warningsItem);
                        if (cacheItemIndexcontext_extract_warnings == null) {
                            cacheItemIndexcontext_extract_warnings = RExtractionWarningRealmProxy.insertOrUpdate(realm, context_extract_warningsItem, cache);
                        }
                        context_extract_warningsOsList.addRow(cacheItemIndexcontext_extract_warnings);
                    }
                }
                String realmGet$sales_tax_total = ((RReceiptRealmProxyInterface) object).realmGet$sales_tax_total();
                if (realmGet$sales_tax_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, realmGet$sales_tax_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sales_tax_totalIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed receipt into a plain RReceipt, following links and lists up to maxDepth.
     * Depth 0 is the object itself, linked objects are copied at currentDepth + 1, and a call with
     * currentDepth above maxDepth returns null. With maxDepth 1 from depth 0, file and the lists
     * are filled with detached copies whose own links are null, since their children would sit at
     * depth 2. The cache maps each managed object to its copy and the shallowest depth at which it
     * was filled.
     */
    public static io.onetap.kit.realm.model.RReceipt createDetachedCopy(io.onetap.kit.realm.model.RReceipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also returns null for a null input, so an absent link detaches to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final io.onetap.kit.realm.model.RReceipt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new io.onetap.kit.realm.model.RReceipt();
            // Registered before its fields are copied, so a cycle back to this receipt returns
            // this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at least this deep, for example cached at depth 1 and reached
                // again at depth 2, so the same instance is returned unchanged.
                return (io.onetap.kit.realm.model.RReceipt)cachedObject.object;
            }
            unmanagedObject = (io.onetap.kit.realm.model.RReceipt)cachedObject.object;
            // Reached shallower than before, for example cached at 2 and now at 1: the same
            // instance is refilled and its recorded depth lowered, so its links may now be
            // followed one level further.
            cachedObject.minDepth = currentDepth;
        }
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$uuid(((RReceiptRealmProxyInterface)realmObject).realmGet$uuid());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$id(((RReceiptRealmProxyInterface)realmObject).realmGet$id());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$upload_uuid(((RReceiptRealmProxyInterface)realmObject).realmGet$upload_uuid());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$vendor_name(((RReceiptRealmProxyInterface)realmObject).realmGet$vendor_name());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$category_slug(((RReceiptRealmProxyInterface)realmObject).realmGet$category_slug());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$date(((RReceiptRealmProxyInterface)realmObject).realmGet$date());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$currency(((RReceiptRealmProxyInterface)realmObject).realmGet$currency());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$expense_total(((RReceiptRealmProxyInterface)realmObject).realmGet$expense_total());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$expense_claimable(((RReceiptRealmProxyInterface)realmObject).realmGet$expense_claimable());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$unclaimable(((RReceiptRealmProxyInterface)realmObject).realmGet$unclaimable());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$description(((RReceiptRealmProxyInterface)realmObject).realmGet$description());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$submission_method(((RReceiptRealmProxyInterface)realmObject).realmGet$submission_method());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$user_id(((RReceiptRealmProxyInterface)realmObject).realmGet$user_id());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$created_at(((RReceiptRealmProxyInterface)realmObject).realmGet$created_at());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$deleted_at(((RReceiptRealmProxyInterface)realmObject).realmGet$deleted_at());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$createdAtLocal(((RReceiptRealmProxyInterface)realmObject).realmGet$createdAtLocal());

        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$file(RFileRealmProxy.createDetachedCopy(((RReceiptRealmProxyInterface)realmObject).realmGet$file(), currentDepth + 1, maxDepth, cache));
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$period_key(((RReceiptRealmProxyInterface)realmObject).realmGet$period_key());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$split_string(((RReceiptRealmProxyInterface)realmObject).realmGet$split_string());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$currency_converted(((RReceiptRealmProxyInterface)realmObject).realmGet$currency_converted());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$processing_status(RProcessingStatusRealmProxy.createDetachedCopy(((RReceiptRealmProxyInterface)realmObject).realmGet$processing_status(), currentDepth + 1, maxDepth, cache));
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$periodOrder(((RReceiptRealmProxyInterface)realmObject).realmGet$periodOrder());
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$uploadStatus(RUploadStatusRealmProxy.createDetachedCopy(((RReceiptRealmProxyInterface)realmObject).realmGet$uploadStatus(), currentDepth + 1, maxDepth, cache));
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$created_location(RCreatedLocationRealmProxy.createDetachedCopy(((RReceiptRealmProxyInterface)realmObject).realmGet$created_location(), currentDepth + 1, maxDepth, cache));
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$user_selected_location(RUserSelectedLocationRealmProxy.createDetachedCopy(((RReceiptRealmProxyInterface)realmObject).realmGet$user_selected_location(), currentDepth + 1, maxDepth, cache));
        // At maxDepth the lists are set to null rather than to empty lists; single links at this
        // depth become null through the depth check in the child calls.
        if (currentDepth == maxDepth) {
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$tags(null);
        } else {
            // Read through the managed getter, so this is the live list of the source row.
            RealmList<RTag> managedtagsList = ((RReceiptRealmProxyInterface)realmObject).realmGet$tags();
            RealmList<RTag> unmanagedtagsList = new RealmList<RTag>();
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$tags(unmanagedtagsList);
            int nextDepth = currentDepth + 1;
            // The size is read once, and elements are detached one by one in list order at
            // nextDepth.
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                // A tag already copied elsewhere in the graph comes back from the cache, so shared
                // tags stay shared in the copy.
                RTag item = RTagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }
        // Same depth rule for suggested names.
        if (currentDepth == maxDepth) {
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$suggested_tag_names(null);
        } else {
            RealmList<RSuggestedTagName> managedsuggested_tag_namesList = ((RReceiptRealmProxyInterface)realmObject).realmGet$suggested_tag_names();
            RealmList<RSuggestedTagName> unmanagedsuggested_tag_namesList = new RealmList<RSuggestedTagName>();
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$suggested_tag_names(unmanagedsuggested_tag_namesList);
            int nextDepth = currentDepth + 1;
            int size = managedsuggested_tag_namesList.size();
            for (int i = 0; i < size; i++) {
                // Each suggested name is detached one level deeper through its own proxy.
                RSuggestedTagName item = RSuggestedTagNameRealmProxy.createDetachedCopy(managedsuggested_tag_namesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsuggested_tag_namesList.add(item);
            }
        }
        // Same depth rule for warnings.
        if (currentDepth == maxDepth) {
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$context_extract_warnings(null);
        } else {
            RealmList<RExtractionWarning> managedcontext_extract_warningsList = ((RReceiptRealmProxyInterface)realmObject).realmGet$context_extract_warnings();
            RealmList<RExtractionWarning> unmanagedcontext_extract_warningsList = new RealmList<RExtractionWarning>();
            ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$context_extract_warnings(unmanagedcontext_extract_warningsList);
            int nextDepth = currentDepth + 1;
            int size = managedcontext_extract_warningsList.size();
            for (int i = 0; i < size; i++) {
                // Warnings are detached in order, and each takes its own cache entry.
                RExtractionWarning item = RExtractionWarningRealmProxy.createDetachedCopy(managedcontext_extract_warningsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontext_extract_warningsList.add(item);
            }
        }
        ((RReceiptRealmProxyInterface)unmanagedObject).realmSet$sales_tax_total(((RReceiptRealmProxyInterface)realmObject).realmGet$sales_tax_total());
        // A plain object that does not follow later changes to the stored receipt.
        return unmanagedObject;
    }

    /**
     * Overwrites a managed receipt with newObject's values, except uuid, which is the key the row
     * was found by. Links and list elements follow copy's cache-first rule, but the nested
     * copyOrUpdate calls always get update true. Each list on the target is cleared first, so a
     * null source list leaves it empty.
     */
    public static io.onetap.kit.realm.model.RReceipt update(Realm realm, io.onetap.kit.realm.model.RReceipt realmObject, io.onetap.kit.realm.model.RReceipt newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RReceiptRealmProxyInterface) realmObject).realmSet$id(((RReceiptRealmProxyInterface) newObject).realmGet$id());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$upload_uuid(((RReceiptRealmProxyInterface) newObject).realmGet$upload_uuid());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$vendor_name(((RReceiptRealmProxyInterface) newObject).realmGet$vendor_name());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$category_slug(((RReceiptRealmProxyInterface) newObject).realmGet$category_slug());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$date(((RReceiptRealmProxyInterface) newObject).realmGet$date());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$currency(((RReceiptRealmProxyInterface) newObject).realmGet$currency());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$expense_total(((RReceiptRealmProxyInterface) newObject).realmGet$expense_total());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$expense_claimable(((RReceiptRealmProxyInterface) newObject).realmGet$expense_claimable());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$unclaimable(((RReceiptRealmProxyInterface) newObject).realmGet$unclaimable());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$description(((RReceiptRealmProxyInterface) newObject).realmGet$description());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$submission_method(((RReceiptRealmProxyInterface) newObject).realmGet$submission_method());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$user_id(((RReceiptRealmProxyInterface) newObject).realmGet$user_id());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$created_at(((RReceiptRealmProxyInterface) newObject).realmGet$created_at());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$deleted_at(((RReceiptRealmProxyInterface) newObject).realmGet$deleted_at());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$createdAtLocal(((RReceiptRealmProxyInterface) newObject).realmGet$createdAtLocal());
        // null clears the file link; otherwise the cached or copied-and-updated RFile is linked.
        io.onetap.kit.realm.model.RFile fileObj = ((RReceiptRealmProxyInterface) newObject).realmGet$file();
        if (fileObj == null) {
            ((RReceiptRealmProxyInterface) realmObject).realmSet$file(null);
        } else {
            io.onetap.kit.realm.model.RFile cachefile = (io.onetap.kit.realm.model.RFile) cache.get(fileObj);
            if (cachefile != null) {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$file(cachefile);
            } else {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$file(RFileRealmProxy.copyOrUpdate(realm, (RFile) fileObj, true, cache));
            }
        }
        ((RReceiptRealmProxyInterface) realmObject).realmSet$period_key(((RReceiptRealmProxyInterface) newObject).realmGet$period_key());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$split_string(((RReceiptRealmProxyInterface) newObject).realmGet$split_string());
        ((RReceiptRealmProxyInterface) realmObject).realmSet$currency_converted(((RReceiptRealmProxyInterface) newObject).realmGet$currency_converted());
        // Same link rule for the processing status, with update true for the nested call.
        io.onetap.kit.realm.model.RProcessingStatus processing_statusObj = ((RReceiptRealmProxyInterface) newObject).realmGet$processing_status();
        if (processing_statusObj == null) {
            ((RReceiptRealmProxyInterface) realmObject).realmSet$processing_status(null);
        } else {
            io.onetap.kit.realm.model.RProcessingStatus cacheprocessing_status = (io.onetap.kit.realm.model.RProcessingStatus) cache.get(processing_statusObj);
            if (cacheprocessing_status != null) {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$processing_status(cacheprocessing_status);
            } else {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$processing_status(RProcessingStatusRealmProxy.copyOrUpdate(realm, (RProcessingStatus) processing_statusObj, true, cache));
            }
        }
        ((RReceiptRealmProxyInterface) realmObject).realmSet$periodOrder(((RReceiptRealmProxyInterface) newObject).realmGet$periodOrder());
        // Same link rule for the upload status.
        io.onetap.kit.realm.model.RUploadStatus uploadStatusObj = ((RReceiptRealmProxyInterface) newObject).realmGet$uploadStatus();
        if (uploadStatusObj == null) {
            ((RReceiptRealmProxyInterface) realmObject).realmSet$uploadStatus(null);
        } else {
            io.onetap.kit.realm.model.RUploadStatus cacheuploadStatus = (io.onetap.kit.realm.model.RUploadStatus) cache.get(uploadStatusObj);
            if (cacheuploadStatus != null) {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$uploadStatus(cacheuploadStatus);
            } else {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$uploadStatus(RUploadStatusRealmProxy.copyOrUpdate(realm, (RUploadStatus) uploadStatusObj, true, cache));
            }
        }
        // Same link rule for the created location.
        io.onetap.kit.realm.model.RCreatedLocation created_locationObj = ((RReceiptRealmProxyInterface) newObject).realmGet$created_location();
        if (created_locationObj == null) {
            ((RReceiptRealmProxyInterface) realmObject).realmSet$created_location(null);
        } else {
            io.onetap.kit.realm.model.RCreatedLocation cachecreated_location = (io.onetap.kit.realm.model.RCreatedLocation) cache.get(created_locationObj);
            if (cachecreated_location != null) {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$created_location(cachecreated_location);
            } else {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$created_location(RCreatedLocationRealmProxy.copyOrUpdate(realm, (RCreatedLocation) created_locationObj, true, cache));
            }
        }
        // Same link rule for the user-selected location.
        io.onetap.kit.realm.model.RUserSelectedLocation user_selected_locationObj = ((RReceiptRealmProxyInterface) newObject).realmGet$user_selected_location();
        if (user_selected_locationObj == null) {
            ((RReceiptRealmProxyInterface) realmObject).realmSet$user_selected_location(null);
        } else {
            io.onetap.kit.realm.model.RUserSelectedLocation cacheuser_selected_location = (io.onetap.kit.realm.model.RUserSelectedLocation) cache.get(user_selected_locationObj);
            if (cacheuser_selected_location != null) {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$user_selected_location(cacheuser_selected_location);
            } else {
                ((RReceiptRealmProxyInterface) realmObject).realmSet$user_selected_location(RUserSelectedLocationRealmProxy.copyOrUpdate(realm, (RUserSelectedLocation) user_selected_locationObj, true, cache));
            }
        }
        RealmList<RTag> tagsList = ((RReceiptRealmProxyInterface) newObject).realmGet$tags();
        RealmList<RTag> tagsRealmList = ((RReceiptRealmProxyInterface) realmObject).realmGet$tags();
        // Cleared before the null check, so a null tags list on newObject empties the stored tags.
        tagsRealmList.clear();
        if (tagsList != null) {
            for (int i = 0; i < tagsList.size(); i++) {
                RTag itemtags = tagsList.get(i);
                RTag cachetags = (RTag) cache.get(itemtags);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    // Passes update true to the nested copyOrUpdate, whatever flag the original
                    // caller used.
                    tagsRealmList.add(RTagRealmProxy.copyOrUpdate(realm, (RTag) itemtags, true, cache));
                }
            }
        }
        RealmList<RSuggestedTagName> suggested_tag_namesList = ((RReceiptRealmProxyInterface) newObject).realmGet$suggested_tag_names();
        RealmList<RSuggestedTagName> suggested_tag_namesRealmList = ((RReceiptRealmProxyInterface) realmObject).realmGet$suggested_tag_names();
        // Suggested names are replaced wholesale, like tags.
        suggested_tag_namesRealmList.clear();
        if (suggested_tag_namesList != null) {
            for (int i = 0; i < suggested_tag_namesList.size(); i++) {
                RSuggestedTagName itemsuggested_tag_names = suggested_tag_namesList.get(i);
                RSuggestedTagName cachesuggested_tag_names = (RSuggestedTagName) cache.get(itemsuggested_tag_names);
                if (cachesuggested_tag_names != null) {
                    suggested_tag_namesRealmList.add(cachesuggested_tag_names);
                } else {
                    suggested_tag_namesRealmList.add(RSuggestedTagNameRealmProxy.copyOrUpdate(realm, (RSuggestedTagName) itemsuggested_tag_names, true, cache));
                }
            }
        }
        RealmList<RExtractionWarning> context_extract_warningsList = ((RReceiptRealmProxyInterface) newObject).realmGet$context_extract_warnings();
        RealmList<RExtractionWarning> context_extract_warningsRealmList = ((RReceiptRealmProxyInterface) realmObject).realmGet$context_extract_warnings();
        // Warnings are replaced wholesale; an empty source list leaves none.
        context_extract_warningsRealmList.clear();
        if (context_extract_warningsList != null) {
            for (int i = 0; i < context_extract_warningsList.size(); i++) {
                RExtractionWarning itemcontext_extract_warnings = context_extract_warningsList.get(i);
                RExtractionWarning cachecontext_extract_warnings = (RExtractionWarning) cache.get(itemcontext_extract_warnings);
                if (cachecontext_extract_warnings != null) {
                    context_extract_warningsRealmList.add(cachecontext_extract_warnings);
                } else {
                    context_extract_warningsRealmList.add(RExtractionWarningRealmProxy.copyOrUpdate(realm, (RExtractionWarning) itemcontext_extract_warnings, true, cache));
                }
            }
        }
        ((RReceiptRealmProxyInterface) realmObject).realmSet$sales_tax_total(((RReceiptRealmProxyInterface) newObject).realmGet$sales_tax_total());
        // Returns the same managed proxy that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * file at the same path, so separate proxy instances for one receipt compare equal. Objects of
     * another class, including a plain RReceipt, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality also rejects subclasses, keeping equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RReceiptRealmProxy otherProxy = (RReceiptRealmProxy) o;

        // Compared null-safely: two null paths count as a match.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        // Table names are compared too, since row indices repeat across tables.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Row index equality decides after path and table match.
        return proxyState.getRow$realm().getIndex() == otherProxy.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines path, table name and row index with the 17 and 31 scheme, so equal proxies hash
     * alike. The result starts at 17, becomes 31*17 + pathHash = 527 + pathHash, then 31 times
     * that plus tableHash; a row index of 5 adds 5 at the end because 5 ^ (5 >>> 32) is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high half into its low half before the
        // int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" for a deleted receipt or a closed Realm instead of letting the
     * getters throw. Otherwise fields appear in schema order as {name:value}, separated by commas,
     * between "RReceipt = proxy[" and "]". Links show only their class name or null, and lists
     * show their size, for example {tags:RealmList<RTag>[2]}.
     */
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RReceipt = proxy[");
        stringBuilder.append("{uuid:");
        // Getters are called twice per field, once for the null test and once for the value.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upload_uuid:");
        stringBuilder.append(realmGet$upload_uuid() != null ? realmGet$upload_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendor_name:");
        stringBuilder.append(realmGet$vendor_name() != null ? realmGet$vendor_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_slug:");
        stringBuilder.append(realmGet$category_slug() != null ? realmGet$category_slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expense_total:");
        stringBuilder.append(realmGet$expense_total() != null ? realmGet$expense_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expense_claimable:");
        stringBuilder.append(realmGet$expense_claimable() != null ? realmGet$expense_claimable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unclaimable:");
        stringBuilder.append(realmGet$unclaimable() != null ? realmGet$unclaimable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submission_method:");
        stringBuilder.append(realmGet$submission_method() != null ? realmGet$submission_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted_at:");
        stringBuilder.append(realmGet$deleted_at() != null ? realmGet$deleted_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAtLocal:");
        stringBuilder.append(realmGet$createdAtLocal() != null ? realmGet$createdAtLocal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        // Only the class name is printed, which avoids recursing into the linked object.
        stringBuilder.append(realmGet$file() != null ? "RFile" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period_key:");
        stringBuilder.append(realmGet$period_key() != null ? realmGet$period_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{split_string:");
        stringBuilder.append(realmGet$split_string() != null ? realmGet$split_string() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_converted:");
        stringBuilder.append(realmGet$currency_converted() != null ? realmGet$currency_converted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{processing_status:");
        stringBuilder.append(realmGet$processing_status() != null ? "RProcessingStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periodOrder:");
        stringBuilder.append(realmGet$periodOrder() != null ? realmGet$periodOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploadStatus:");
        stringBuilder.append(realmGet$uploadStatus() != null ? "RUploadStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_location:");
        stringBuilder.append(realmGet$created_location() != null ? "RCreatedLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_selected_location:");
        stringBuilder.append(realmGet$user_selected_location() != null ? "RUserSelectedLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Prints the live size; the getter also creates and caches the list if this is its first
        // use.
        stringBuilder.append("RealmList<RTag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggested_tag_names:");
        stringBuilder.append("RealmList<RSuggestedTagName>[").append(realmGet$suggested_tag_names().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{context_extract_warnings:");
        stringBuilder.append("RealmList<RExtractionWarning>[").append(realmGet$context_extract_warnings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales_tax_total:");
        stringBuilder.append(realmGet$sales_tax_total() != null ? realmGet$sales_tax_total() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened at the start of the string.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hands this proxy's state to the link and list setters and to the copy and insert paths,
     * which read its Realm and Row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
