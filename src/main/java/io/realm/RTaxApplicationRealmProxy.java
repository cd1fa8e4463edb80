/*
 * Binds the RTaxApplication model to one row of a Realm table, so that each realmGet$ and
 * realmSet$ override reads or writes the row held in proxyState. Column indices come from
 * RTaxApplicationColumnInfo, which looks them up by the same property names that
 * buildObjectSchemaInfo declares. realm$injectObjectContext fills proxyState from
 * BaseRealm.objectContext, and copyOrUpdate and createOrUpdateUsingJsonObject set that context
 * just before `new RTaxApplicationRealmProxy()` and clear it in a finally block. The static
 * methods bring data in from a JSONObject, a JsonReader, an unmanaged object or a direct table
 * insert, recursing into the proxies of the linked types. They share a cache map so an object
 * reached twice is written once. createDetachedCopy goes the other way, building unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTaxSummary;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so it can stand wherever an RTaxApplication is expected, and implements
 * RealmObjectProxy so that code holding any model can reach this object's proxyState through
 * realmGet$proxyState. The setters of this class and of other proxies use that to compare realms
 * before linking rows.
 */
public class RTaxApplicationRealmProxy extends RTaxApplication implements RealmObjectProxy {

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call instead of rebuilding the schema.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo = buildObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext assigns it. Every getter and setter dereferences
     * it without a check, so a proxy used before injection fails with a NullPointerException.
     */
    public ProxyState<RTaxApplication> proxyState;
    /**
     * These four fields cache the RealmList wrappers. Each is created by its getter on the first
     * call and returned on every later call. The setters write through a fresh OsList and never
     * reset these fields.
     */
    public RealmList<RCategory> categoriesList;
    public RealmList<RReceipt> recentReceiptsList;
    public RealmList<RInvoice> recentInvoicesList;
    public RealmList<RInvoice> invoicesList;

    /**
     * The body dereferences proxyState, so the field must already be non-null when it runs.
     * realm$injectObjectContext is the only method here that assigns it. Marking construction
     * finished moves the setters off their construction path, which honours default values and
     * excluded fields, and onto the path that requires managed values.
     */
    public RTaxApplicationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: the null check makes later calls no-ops, so a proxy stays bound
     * to the first row and realm it was given. The row, realm, column info and flags are read from
     * BaseRealm.objectContext. Callers therefore have to set that context before constructing the
     * proxy, as copyOrUpdate does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with the column info for RTaxApplication. Another
        // ColumnInfo subclass would throw ClassCastException here.
        RTaxApplicationColumnInfo columnInfo = (RTaxApplicationColumnInfo) context.getColumnInfo();
        this.columnInfo = columnInfo;
        proxyState = new ProxyState<RTaxApplication>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // These two flags only matter while the proxy is under construction. A false
        // accept-default flag makes every setter return without writing, and a field named in the
        // exclude list makes that field's link or list setter skip it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Holds one column index for each of the twelve persisted properties. Every accessor reads its
     * index from here rather than resolving property names, so this object must match the table
     * the row belongs to.
     */
    public static final class RTaxApplicationColumnInfo extends ColumnInfo {
        public long uuidColumn;
        public long userIdColumn;
        public long accountantColumn;
        public long taxSummaryColumn;
        public long inProcessingItemsCountColumn;
        public long categoriesColumn;
        public long recentReceiptsColumn;
        public long recentInvoicesColumn;
        public long invoicesColumn;
        public long subscriptionInfoColumn;
        public long featuresColumn;
        public long newMonthlyPrimeSubscribersColumn;

        /**
         * Resolves each index by its stored property name in the schema entry "RTaxApplication".
         * The 12 passed to super equals the number of addColumnDetails calls below; adding a
         * property means raising both.
         */
        public RTaxApplicationColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RTaxApplication");
            this.uuidColumn = addColumnDetails("uuid", objectSchemaInfo);
            // The Java field names drop the underscores and leading underscores of the stored
            // names, for example userIdColumn for "user_id" and recentReceiptsColumn for
            // "_recent_receipts". Lookups go by the quoted string, so that string must match
            // buildObjectSchemaInfo exactly.
            this.userIdColumn = addColumnDetails("user_id", objectSchemaInfo);
            this.accountantColumn = addColumnDetails("accountant", objectSchemaInfo);
            this.taxSummaryColumn = addColumnDetails("tax_summary", objectSchemaInfo);
            this.inProcessingItemsCountColumn = addColumnDetails("in_processing_items_count", objectSchemaInfo);
            this.categoriesColumn = addColumnDetails("categories", objectSchemaInfo);
            this.recentReceiptsColumn = addColumnDetails("_recent_receipts", objectSchemaInfo);
            this.recentInvoicesColumn = addColumnDetails("_recent_invoices", objectSchemaInfo);
            this.invoicesColumn = addColumnDetails("_invoices", objectSchemaInfo);
            this.subscriptionInfoColumn = addColumnDetails("subscription_info", objectSchemaInfo);
            this.featuresColumn = addColumnDetails("features", objectSchemaInfo);
            this.newMonthlyPrimeSubscribersColumn = addColumnDetails("new_monthly_prime_subscribers", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class receives the mutability flag, and
         * the twelve indices are then transferred by copy(src, this).
         */
        public RTaxApplicationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RTaxApplicationColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RTaxApplicationColumnInfo src = (RTaxApplicationColumnInfo) rawSrc;
            final RTaxApplicationColumnInfo dst = (RTaxApplicationColumnInfo) rawDst;
            dst.uuidColumn = src.uuidColumn;
            dst.userIdColumn = src.userIdColumn;
            dst.accountantColumn = src.accountantColumn;
            dst.taxSummaryColumn = src.taxSummaryColumn;
            dst.inProcessingItemsCountColumn = src.inProcessingItemsCountColumn;
            dst.categoriesColumn = src.categoriesColumn;
            dst.recentReceiptsColumn = src.recentReceiptsColumn;
            dst.recentInvoicesColumn = src.recentInvoicesColumn;
            dst.invoicesColumn = src.invoicesColumn;
            dst.subscriptionInfoColumn = src.subscriptionInfoColumn;
            dst.featuresColumn = src.featuresColumn;
            dst.newMonthlyPrimeSubscribersColumn = src.newMonthlyPrimeSubscribersColumn;
        }
    }

    /**
     * Assigned by realm$injectObjectContext from the object context, and by nothing else in this
     * class. The static insert methods do not use it; they fetch their own column info.
     */
    public RTaxApplicationColumnInfo columnInfo;

    /**
     * Lists the twelve stored property names in the same order buildObjectSchemaInfo declares
     * them. The list is wrapped unmodifiable, so callers of getFieldNames cannot alter it.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("user_id");
        fieldNames.add("accountant");
        fieldNames.add("tax_summary");
        fieldNames.add("in_processing_items_count");
        fieldNames.add("categories");
        fieldNames.add("_recent_receipts");
        fieldNames.add("_recent_invoices");
        fieldNames.add("_invoices");
        fieldNames.add("subscription_info");
        fieldNames.add("features");
        fieldNames.add("new_monthly_prime_subscribers");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColumn);
    }

    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdColumn)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.userIdColumn);
    }

    @Override
    public void realmSet$user_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default off, the construction-time write is skipped entirely, so the row
            // keeps whatever value it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdColumn, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RAccountant realmGet$accountant() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.accountantColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().e(RAccountant.class, proxyState.getRow$realm().getLink(columnInfo.accountantColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$accountant(RAccountant value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "accountant" in the exclude list when the JSON
            // carries that key, so the creation-time default is skipped and the JSON value set
            // afterwards is the only write.
            if (proxyState.getExcludeFields$realm().contains("accountant")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.accountantColumn);
                return;
            }

            // Reached with a managed value, either given by the caller or returned by copyToRealm
            // just above. An invalid one, for example already deleted, is refused before any link
            // is written.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }

            // Compares realm instances by reference, so an object from another Realm instance is
            // refused even if both open the same file.
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.accountantColumn, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null nullifies the link. A non-null value must be managed, valid
        // and owned by this exact realm instance, or an IllegalArgumentException is thrown. Only
        // then is its row index written into the accountant column.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.accountantColumn);
            return;
        }
        if (!RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (RealmObject.isValid(value)) {
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        } else {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.getRow$realm().setLink(columnInfo.accountantColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public RTaxSummary realmGet$tax_summary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.taxSummaryColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().e(RTaxSummary.class, proxyState.getRow$realm().getLink(columnInfo.taxSummaryColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$tax_summary(RTaxSummary value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tax_summary")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.taxSummaryColumn);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }

            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.taxSummaryColumn, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.taxSummaryColumn);
            return;
        }
        if (!RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (RealmObject.isValid(value)) {
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        } else {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.getRow$realm().setLink(columnInfo.taxSummaryColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$in_processing_items_count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inProcessingItemsCountColumn)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.inProcessingItemsCountColumn);
    }

    @Override
    public void realmSet$in_processing_items_count(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inProcessingItemsCountColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.inProcessingItemsCountColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inProcessingItemsCountColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.inProcessingItemsCountColumn, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RCategory> realmGet$categories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoriesList != null) {
            return categoriesList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.categoriesColumn);
            categoriesList = new RealmList<RCategory>(RCategory.class, osList, proxyState.getRealm$realm());
            return categoriesList;
        }
    }

    @Override
    public void realmSet$categories(RealmList<RCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categories")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RCategory> original = value;
                value = new RealmList<RCategory>();
                for (RCategory item : original) {
                    // Null elements and elements that are already managed are kept as they are.
                    // Only unmanaged elements go through copyToRealm, so the rebuilt list keeps
                    // the caller's order and length.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared tail for both paths: the stored list is emptied first, then refilled from value
        // in iteration order. Null therefore leaves an empty link list rather than failing.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.categoriesColumn);
        links.removeAll();
        if (value == null) {
            return;
        }
        // Each element is checked just before its row is appended. Because the old contents were
        // already removed, an exception at, say, the third element leaves the stored list holding
        // only the first two.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // An element must be both managed and valid. An unmanaged element reaching this loop
            // outside construction is refused instead of copied.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RReceipt> realmGet$_recent_receipts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (recentReceiptsList != null) {
            return recentReceiptsList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.recentReceiptsColumn);
            recentReceiptsList = new RealmList<RReceipt>(RReceipt.class, osList, proxyState.getRealm$realm());
            return recentReceiptsList;
        }
    }

    @Override
    public void realmSet$_recent_receipts(RealmList<RReceipt> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_recent_receipts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RReceipt> original = value;
                value = new RealmList<RReceipt>();
                for (RReceipt item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.recentReceiptsColumn);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RInvoice> realmGet$_recent_invoices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (recentInvoicesList != null) {
            return recentInvoicesList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.recentInvoicesColumn);
            recentInvoicesList = new RealmList<RInvoice>(RInvoice.class, osList, proxyState.getRealm$realm());
            return recentInvoicesList;
        }
    }

    @Override
    public void realmSet$_recent_invoices(RealmList<RInvoice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_recent_invoices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RInvoice> original = value;
                value = new RealmList<RInvoice>();
                for (RInvoice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.recentInvoicesColumn);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RInvoice> realmGet$_invoices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (invoicesList != null) {
            return invoicesList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.invoicesColumn);
            invoicesList = new RealmList<RInvoice>(RInvoice.class, osList, proxyState.getRealm$realm());
            return invoicesList;
        }
    }

    @Override
    public void realmSet$_invoices(RealmList<RInvoice> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_invoices")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RInvoice> original = value;
                value = new RealmList<RInvoice>();
                for (RInvoice item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.invoicesColumn);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RSubscriptionInfo realmGet$subscription_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.subscriptionInfoColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().e(RSubscriptionInfo.class, proxyState.getRow$realm().getLink(columnInfo.subscriptionInfoColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$subscription_info(RSubscriptionInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subscription_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.subscriptionInfoColumn);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }

            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.subscriptionInfoColumn, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.subscriptionInfoColumn);
            return;
        }
        if (!RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (RealmObject.isValid(value)) {
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        } else {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.getRow$realm().setLink(columnInfo.subscriptionInfoColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public RFeatures realmGet$features() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.featuresColumn)) {
            return null;
        }
        return proxyState.getRealm$realm().e(RFeatures.class, proxyState.getRow$realm().getLink(columnInfo.featuresColumn), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$features(RFeatures value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("features")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.featuresColumn);
                return;
            }

            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }

            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.featuresColumn, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.featuresColumn);
            return;
        }
        if (!RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (RealmObject.isValid(value)) {
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
        } else {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        proxyState.getRow$realm().setLink(columnInfo.featuresColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Long realmGet$new_monthly_prime_subscribers() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.newMonthlyPrimeSubscribersColumn)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.newMonthlyPrimeSubscribersColumn);
    }

    @Override
    public void realmSet$new_monthly_prime_subscribers(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newMonthlyPrimeSubscribersColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.newMonthlyPrimeSubscribersColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newMonthlyPrimeSubscribersColumn);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.newMonthlyPrimeSubscribersColumn, value);
    }

    /**
     * Declares the twelve properties in the same order as FIELD_NAMES. Scalars use
     * addPersistedProperty with three flags, and links and lists use addPersistedLinkProperty
     * naming the target class. The names given here are the ones RTaxApplicationColumnInfo later
     * resolves, so renaming one means changing both places and the JSON key checks.
     */
    public static OsObjectSchemaInfo buildObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RTaxApplication");
        // uuid is the only property declared with its first two flags set to true. It is the
        // column that getPrimaryKey lookups and the uuid setter treat as the row key.
        builder.addPersistedProperty("uuid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("user_id", RealmFieldType.INTEGER, false, false, false);
        // OBJECT properties hold a single link, such as accountant to an RAccountant row. LIST
        // properties hold an ordered link list, and "_recent_invoices" and "_invoices" both target
        // RInvoice.
        builder.addPersistedLinkProperty("accountant", RealmFieldType.OBJECT, "RAccountant");
        builder.addPersistedLinkProperty("tax_summary", RealmFieldType.OBJECT, "RTaxSummary");
        builder.addPersistedProperty("in_processing_items_count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("categories", RealmFieldType.LIST, "RCategory");
        builder.addPersistedLinkProperty("_recent_receipts", RealmFieldType.LIST, "RReceipt");
        builder.addPersistedLinkProperty("_recent_invoices", RealmFieldType.LIST, "RInvoice");
        builder.addPersistedLinkProperty("_invoices", RealmFieldType.LIST, "RInvoice");
        builder.addPersistedLinkProperty("subscription_info", RealmFieldType.OBJECT, "RSubscriptionInfo");
        builder.addPersistedLinkProperty("features", RealmFieldType.OBJECT, "RFeatures");
        builder.addPersistedProperty("new_monthly_prime_subscribers", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    /**
     * Builds new column info from a schema snapshot. The indices come from that schema, not from
     * objectSchemaInfo.
     */
    public static RTaxApplicationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTaxApplicationColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the model name with a "class_" prefix.
        return "class_RTaxApplication";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RTaxApplication createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 8 matches the number of link and list properties that can end up in the
        // exclude list: four single links and four lists.
        final List<String> excludeFields = new ArrayList<String>(8);
        RTaxApplication obj = null;
        // Looks for an existing row only when update is set. Without update the method always
        // creates, and the creation call below decides what happens to a uuid that already exists.
        if (update) {
            Table table = realm.v(RTaxApplication.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. With update set and no "uuid"
            // key, the search therefore looks for a row with a null key, and the missing-key
            // exception below is reached only when no such row exists.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // A found row is wrapped by setting the object context around the proxy constructor.
            // The finally block clears the context even if construction throws, so a later
            // construction is never given this row by mistake.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The last two arguments are false and an empty exclude list, so an existing
                    // row is never filled with defaults. The JSON values written below are its
                    // only changes.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RTaxApplication.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RTaxApplicationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The exclude list only affects newly created rows. Every link or list key found in the
        // JSON is listed, so the construction-time setters skip writing defaults that the JSON
        // values would overwrite anyway.
        if (obj == null) {
            if (json.has("accountant")) {
                excludeFields.add("accountant");
            }
            if (json.has("tax_summary")) {
                excludeFields.add("tax_summary");
            }
            if (json.has("categories")) {
                excludeFields.add("categories");
            }
            if (json.has("_recent_receipts")) {
                excludeFields.add("_recent_receipts");
            }
            if (json.has("_recent_invoices")) {
                excludeFields.add("_recent_invoices");
            }
            if (json.has("_invoices")) {
                excludeFields.add("_invoices");
            }
            if (json.has("subscription_info")) {
                excludeFields.add("subscription_info");
            }
            if (json.has("features")) {
                excludeFields.add("features");
            }
            // A present "uuid" key creates the row with that key, or with a null key if the value
            // is JSON null. A JSON object with no "uuid" key at all cannot create a row.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.RTaxApplicationRealmProxy) realm.s(RTaxApplication.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RTaxApplicationRealmProxy) realm.s(RTaxApplication.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }
        // From here on every field follows the same pattern: absent keys are skipped, JSON null
        // stores null, and anything else is converted and set. The setters run after construction
        // is finished, so link values must already be managed, which the nested create-or-update
        // calls provide.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$user_id(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        // A nested "accountant" object is created or updated first, and its result is then linked.
        // A JSON null clears the link instead.
        if (json.has("accountant")) {
            if (json.isNull("accountant")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$accountant(null);
            } else {
                RAccountant accountantObj = RAccountantRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("accountant"), update);
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$accountant(accountantObj);
            }
        }
        if (json.has("tax_summary")) {
            if (json.isNull("tax_summary")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$tax_summary(null);
            } else {
                RTaxSummary tax_summaryObj = RTaxSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tax_summary"), update);
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$tax_summary(tax_summaryObj);
            }
        }
        // getInt returns a Java int, which the setter stores widened to long.
        if (json.has("in_processing_items_count")) {
            if (json.isNull("in_processing_items_count")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$in_processing_items_count(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$in_processing_items_count((int) json.getInt("in_processing_items_count"));
            }
        }
        // A present array replaces the list: the current contents are cleared, then each element
        // is created or updated and appended in array order. JSON null goes through
        // realmSet$categories(null), which also leaves the list empty. An empty array gives an
        // empty list.
        if (json.has("categories")) {
            if (json.isNull("categories")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$categories(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmGet$categories().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object. Elements appended before the failure stay
                // in the list.
                JSONArray array = json.getJSONArray("categories");
                for (int i = 0; i < array.length(); i++) {
                    RCategory item = RCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RTaxApplicationRealmProxyInterface) obj).realmGet$categories().add(item);
                }
            }
        }
        // Same replace-the-list handling as categories, with each element passed to
        // RReceiptRealmProxy.createOrUpdateUsingJsonObject.
        if (json.has("_recent_receipts")) {
            if (json.isNull("_recent_receipts")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_receipts(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_receipts().clear();
                JSONArray array = json.getJSONArray("_recent_receipts");
                for (int i = 0; i < array.length(); i++) {
                    RReceipt item = RReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_receipts().add(item);
                }
            }
        }
        // Same replace-the-list handling, filling "_recent_invoices" from RInvoice JSON objects.
        if (json.has("_recent_invoices")) {
            if (json.isNull("_recent_invoices")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_invoices(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_invoices().clear();
                JSONArray array = json.getJSONArray("_recent_invoices");
                for (int i = 0; i < array.length(); i++) {
                    RInvoice item = RInvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_invoices().add(item);
                }
            }
        }
        // Same replace-the-list handling for "_invoices". It uses the same RInvoice conversion as
        // "_recent_invoices", so one invoice JSON can end up linked from both lists.
        if (json.has("_invoices")) {
            if (json.isNull("_invoices")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$_invoices(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmGet$_invoices().clear();
                JSONArray array = json.getJSONArray("_invoices");
                for (int i = 0; i < array.length(); i++) {
                    RInvoice item = RInvoiceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RTaxApplicationRealmProxyInterface) obj).realmGet$_invoices().add(item);
                }
            }
        }
        // Same single-link handling as accountant, delegating to RSubscriptionInfoRealmProxy.
        if (json.has("subscription_info")) {
            if (json.isNull("subscription_info")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$subscription_info(null);
            } else {
                RSubscriptionInfo subscription_infoObj = RSubscriptionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("subscription_info"), update);
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$subscription_info(subscription_infoObj);
            }
        }
        // Same single-link handling as accountant, delegating to RFeaturesRealmProxy.
        if (json.has("features")) {
            if (json.isNull("features")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$features(null);
            } else {
                RFeatures featuresObj = RFeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("features"), update);
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$features(featuresObj);
            }
        }
        // Same nullable-long handling as user_id.
        if (json.has("new_monthly_prime_subscribers")) {
            if (json.isNull("new_monthly_prime_subscribers")) {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$new_monthly_prime_subscribers(null);
            } else {
                ((RTaxApplicationRealmProxyInterface) obj).realmSet$new_monthly_prime_subscribers((long) json.getLong("new_monthly_prime_subscribers"));
            }
        }
        // Returns the proxy bound to the created or updated row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RTaxApplication createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is built unmanaged first, so the setters calls below store values on the
        // plain model. Nothing reaches the realm until the copyToRealm at the end.
        final RTaxApplication obj = new RTaxApplication();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // nextString also returns numbers in string form, so a numeric uuid such as 42 is
            // stored as "42". The flag is set for null values too, which means a JSON null uuid
            // satisfies the presence check.
            if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
                } else {
                    // A JSON null has to be consumed with skipValue before moving on. Otherwise
                    // the next nextName call would find the null token instead of a name.
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("user_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$user_id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$user_id(null);
                }
            } else if (name.equals("accountant")) {
                // A nested object is read by RAccountantRealmProxy.createUsingJsonStream from the
                // same reader, which leaves the reader positioned after that object so the loop
                // can read the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$accountant(null);
                } else {
                    RAccountant accountantObj = RAccountantRealmProxy.createUsingJsonStream(realm, reader);
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$accountant(accountantObj);
                }
            } else if (name.equals("tax_summary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$tax_summary(null);
                } else {
                    RTaxSummary tax_summaryObj = RTaxSummaryRealmProxy.createUsingJsonStream(realm, reader);
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$tax_summary(tax_summaryObj);
                }
            } else if (name.equals("in_processing_items_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$in_processing_items_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$in_processing_items_count(null);
                }
            } else if (name.equals("categories")) {
                // Non-null arrays are read element by element. A fresh RealmList is set first so
                // that each element can be appended to it through the getter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$categories(null);
                } else {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$categories(new RealmList<RCategory>());
                    // The reader must be inside the array before the element loop and must close
                    // it afterwards. Dropping either call leaves the reader out of step with the
                    // JSON structure.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RCategory item = RCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((RTaxApplicationRealmProxyInterface) obj).realmGet$categories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("_recent_receipts")) {
                // Same array reading as categories, using RReceiptRealmProxy for each element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_receipts(null);
                } else {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_receipts(new RealmList<RReceipt>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RReceipt item = RReceiptRealmProxy.createUsingJsonStream(realm, reader);
                        ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_receipts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("_recent_invoices")) {
                // Same array reading, using RInvoiceRealmProxy for each "_recent_invoices"
                // element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_invoices(null);
                } else {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_recent_invoices(new RealmList<RInvoice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RInvoice item = RInvoiceRealmProxy.createUsingJsonStream(realm, reader);
                        ((RTaxApplicationRealmProxyInterface) obj).realmGet$_recent_invoices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("_invoices")) {
                // Same array reading for "_invoices", again through RInvoiceRealmProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_invoices(null);
                } else {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$_invoices(new RealmList<RInvoice>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RInvoice item = RInvoiceRealmProxy.createUsingJsonStream(realm, reader);
                        ((RTaxApplicationRealmProxyInterface) obj).realmGet$_invoices().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subscription_info")) {
                // Same nested-object handling as accountant, using RSubscriptionInfoRealmProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$subscription_info(null);
                } else {
                    RSubscriptionInfo subscription_infoObj = RSubscriptionInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$subscription_info(subscription_infoObj);
                }
            } else if (name.equals("features")) {
                // Same nested-object handling as accountant, using RFeaturesRealmProxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$features(null);
                } else {
                    RFeatures featuresObj = RFeaturesRealmProxy.createUsingJsonStream(realm, reader);
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$features(featuresObj);
                }
            } else if (name.equals("new_monthly_prime_subscribers")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$new_monthly_prime_subscribers((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    ((RTaxApplicationRealmProxyInterface) obj).realmSet$new_monthly_prime_subscribers(null);
                }
            } else {
                // Any key not listed above has its value skipped whatever its shape, so extra keys
                // in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read. A missing key is reported even if every
        // other field parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Only now does the object reach the realm. The returned object is what copyToRealm gives
        // back, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RTaxApplication for object. An object already managed by a realm at the
     * same path is returned unchanged. Otherwise, with update set and a row matching its uuid,
     * that row is updated in place. In every other case a new row is created through copy. The
     * cache maps source objects to their managed results for the whole graph being copied.
     */
    public static RTaxApplication copyOrUpdate(Realm realm, RTaxApplication object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // For objects from another realm instance, the a fields of the two realms are
                // compared, and a mismatch stops the copy with an exception before anything is
                // written.
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm's file, so it is returned
                // without copying. Managed objects from a different path fall through and are
                // copied like unmanaged ones.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled earlier in this copy returns the same managed object, so
        // shared references in the source stay shared in the realm.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RTaxApplication) cachedRealmObject;
        }
        RTaxApplication realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v(RTaxApplication.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((RTaxApplicationRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            // The key lookup mirrors createOrUpdateUsingJsonObject: a null uuid searches for a row
            // whose key is null.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row turns update mode off for this object only. The update flag passed
            // on to copy still carries the caller's value for nested objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same context handoff as in createOrUpdateUsingJsonObject: set, construct,
                    // and clear in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().d(RTaxApplication.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RTaxApplicationRealmProxy();
                    // The cache entry is added before update runs. A linked object that points
                    // back to this one then resolves to the cached proxy instead of starting
                    // another update of it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's uuid and copies every field into it, copying linked
     * objects through their own proxies' copyOrUpdate with the same update flag. A linked object
     * already in cache is linked directly instead of being copied again.
     */
    public static RTaxApplication copy(Realm realm, RTaxApplication newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RTaxApplication) cachedRealmObject;
        }
        // The row is created with the source's uuid, a false flag and an empty exclude list. The
        // cast to the proxy interface below relies on the result being an RTaxApplication proxy.
        RTaxApplication realmObject = realm.s(RTaxApplication.class, ((RTaxApplicationRealmProxyInterface) newObject).realmGet$uuid(), false, Collections.<String>emptyList());
        // Cached before any link is copied. For example, if an RCategory linked from this object
        // refers back to newObject, that inner copy finds this entry and links the row being built
        // rather than recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$user_id(((RTaxApplicationRealmProxyInterface) newObject).realmGet$user_id());

        // A null source link leaves the new row's link cleared. Otherwise a cached copy is
        // preferred, and only an unseen RAccountant is passed to
        // RAccountantRealmProxy.copyOrUpdate.
        RAccountant accountantObj = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$accountant();
        if (accountantObj == null) {
            ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$accountant(null);
        } else {
            RAccountant cacheaccountant = (RAccountant) cache.get(accountantObj);
            if (cacheaccountant != null) {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$accountant(cacheaccountant);
            } else {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$accountant(RAccountantRealmProxy.copyOrUpdate(realm, accountantObj, update, cache));
            }
        }

        // Same link handling as accountant, for tax_summary and RTaxSummaryRealmProxy.
        RTaxSummary tax_summaryObj = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$tax_summary();
        if (tax_summaryObj == null) {
            ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$tax_summary(null);
        } else {
            RTaxSummary cachetax_summary = (RTaxSummary) cache.get(tax_summaryObj);
            if (cachetax_summary != null) {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$tax_summary(cachetax_summary);
            } else {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$tax_summary(RTaxSummaryRealmProxy.copyOrUpdate(realm, tax_summaryObj, update, cache));
            }
        }
        ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$in_processing_items_count(((RTaxApplicationRealmProxyInterface) newObject).realmGet$in_processing_items_count());

        // A null source list leaves the target untouched. A non-null one replaces the target's
        // contents, keeping source order, and each element goes through the cache or is copied
        // through RCategoryRealmProxy.copyOrUpdate.
        RealmList<RCategory> categoriesList = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$categories();
        if (categoriesList != null) {
            RealmList<RCategory> categoriesRealmList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$categories();
            // The target belongs to a row created a moment ago, so clearing it only guards against
            // earlier writes during creation.
            categoriesRealmList.clear();
            for (int i = 0; i < categoriesList.size(); i++) {
                RCategory categoriesItem = categoriesList.get(i);
                RCategory cachecategories = (RCategory) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(RCategoryRealmProxy.copyOrUpdate(realm, categoriesItem, update, cache));
                }
            }
        }

        // Same list copy as categories for "_recent_receipts", with RReceiptRealmProxy handling
        // uncached elements.
        RealmList<RReceipt> _recent_receiptsList = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$_recent_receipts();
        if (_recent_receiptsList != null) {
            RealmList<RReceipt> _recent_receiptsRealmList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_recent_receipts();
            _recent_receiptsRealmList.clear();
            for (int i = 0; i < _recent_receiptsList.size(); i++) {
                RReceipt _recent_receiptsItem = _recent_receiptsList.get(i);
                RReceipt cache_recent_receipts = (RReceipt) cache.get(_recent_receiptsItem);
                if (cache_recent_receipts != null) {
                    _recent_receiptsRealmList.add(cache_recent_receipts);
                } else {
                    _recent_receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _recent_receiptsItem, update, cache));
                }
            }
        }

        // Same list copy for "_recent_invoices". Invoices already copied for "_invoices", or the
        // reverse, are reused from the cache.
        RealmList<RInvoice> _recent_invoicesList = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$_recent_invoices();
        if (_recent_invoicesList != null) {
            RealmList<RInvoice> _recent_invoicesRealmList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_recent_invoices();
            _recent_invoicesRealmList.clear();
            for (int i = 0; i < _recent_invoicesList.size(); i++) {
                RInvoice _recent_invoicesItem = _recent_invoicesList.get(i);
                RInvoice cache_recent_invoices = (RInvoice) cache.get(_recent_invoicesItem);
                if (cache_recent_invoices != null) {
                    _recent_invoicesRealmList.add(cache_recent_invoices);
                } else {
                    _recent_invoicesRealmList.add(RInvoiceRealmProxy.copyOrUpdate(realm, _recent_invoicesItem, update, cache));
                }
            }
        }

        // Same list copy for "_invoices", sharing the cache with "_recent_invoices" so an invoice
        // in both lists becomes one row.
        RealmList<RInvoice> _invoicesList = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$_invoices();
        if (_invoicesList != null) {
            RealmList<RInvoice> _invoicesRealmList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_invoices();
            _invoicesRealmList.clear();
            for (int i = 0; i < _invoicesList.size(); i++) {
                RInvoice _invoicesItem = _invoicesList.get(i);
                RInvoice cache_invoices = (RInvoice) cache.get(_invoicesItem);
                if (cache_invoices != null) {
                    _invoicesRealmList.add(cache_invoices);
                } else {
                    _invoicesRealmList.add(RInvoiceRealmProxy.copyOrUpdate(realm, _invoicesItem, update, cache));
                }
            }
        }

        // Same link handling as accountant, for subscription_info.
        RSubscriptionInfo subscription_infoObj = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$subscription_info();
        if (subscription_infoObj == null) {
            ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$subscription_info(null);
        } else {
            RSubscriptionInfo cachesubscription_info = (RSubscriptionInfo) cache.get(subscription_infoObj);
            if (cachesubscription_info != null) {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$subscription_info(cachesubscription_info);
            } else {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$subscription_info(RSubscriptionInfoRealmProxy.copyOrUpdate(realm, subscription_infoObj, update, cache));
            }
        }

        // Same link handling as accountant, for features.
        RFeatures featuresObj = ((RTaxApplicationRealmProxyInterface) newObject).realmGet$features();
        if (featuresObj == null) {
            ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$features(null);
        } else {
            RFeatures cachefeatures = (RFeatures) cache.get(featuresObj);
            if (cachefeatures != null) {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$features(cachefeatures);
            } else {
                ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$features(RFeaturesRealmProxy.copyOrUpdate(realm, featuresObj, update, cache));
            }
        }
        ((RTaxApplicationRealmProxyInterface) realmObject).realmSet$new_monthly_prime_subscribers(((RTaxApplicationRealmProxyInterface) newObject).realmGet$new_monthly_prime_subscribers());
        // Returns the new managed object. The final scalar copy just above completes all twelve
        // fields.
        return realmObject;
    }

    /**
     * Overwrites every field of the existing managed realmObject, except the uuid, with
     * newObject's values. Unlike copy it always passes true to nested copyOrUpdate calls, so
     * linked objects with matching keys are updated too.
     */
    public static RTaxApplication update(Realm realm, RTaxApplication realmObject, RTaxApplication newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RTaxApplicationRealmProxyInterface realmObjectProxy = (RTaxApplicationRealmProxyInterface) realmObject;
        RTaxApplicationRealmProxyInterface newObjectProxy = (RTaxApplicationRealmProxyInterface) newObject;
        // Scalars are copied even when null, so a null in newObject clears the stored value rather
        // than keeping the old one.
        realmObjectProxy.realmSet$user_id(newObjectProxy.realmGet$user_id());

        RAccountant accountantObj = newObjectProxy.realmGet$accountant();
        if (accountantObj == null) {
            realmObjectProxy.realmSet$accountant(null);
        } else {
            RAccountant cacheaccountant = (RAccountant) cache.get(accountantObj);
            if (cacheaccountant != null) {
                realmObjectProxy.realmSet$accountant(cacheaccountant);
            } else {
                // The hard-coded true means nested objects are updated in place whenever their key
                // matches, whatever update flag the original caller used.
                realmObjectProxy.realmSet$accountant(RAccountantRealmProxy.copyOrUpdate(realm, accountantObj, true, cache));
            }
        }

        RTaxSummary tax_summaryObj = newObjectProxy.realmGet$tax_summary();
        if (tax_summaryObj == null) {
            realmObjectProxy.realmSet$tax_summary(null);
        } else {
            RTaxSummary cachetax_summary = (RTaxSummary) cache.get(tax_summaryObj);
            if (cachetax_summary != null) {
                realmObjectProxy.realmSet$tax_summary(cachetax_summary);
            } else {
                realmObjectProxy.realmSet$tax_summary(RTaxSummaryRealmProxy.copyOrUpdate(realm, tax_summaryObj, true, cache));
            }
        }
        realmObjectProxy.realmSet$in_processing_items_count(newObjectProxy.realmGet$in_processing_items_count());

        RealmList<RCategory> categoriesList = newObjectProxy.realmGet$categories();
        RealmList<RCategory> categoriesRealmList = realmObjectProxy.realmGet$categories();
        // The target list is cleared before the null check. A null source list therefore empties
        // the stored list here, whereas copy would leave it unchanged.
        categoriesRealmList.clear();
        if (categoriesList != null) {
            for (int i = 0; i < categoriesList.size(); i++) {
                RCategory categoriesItem = categoriesList.get(i);
                RCategory cachecategories = (RCategory) cache.get(categoriesItem);
                if (cachecategories != null) {
                    categoriesRealmList.add(cachecategories);
                } else {
                    categoriesRealmList.add(RCategoryRealmProxy.copyOrUpdate(realm, categoriesItem, true, cache));
                }
            }
        }

        // Same clear-and-refill as categories, for "_recent_receipts".
        RealmList<RReceipt> _recent_receiptsList = newObjectProxy.realmGet$_recent_receipts();
        RealmList<RReceipt> _recent_receiptsRealmList = realmObjectProxy.realmGet$_recent_receipts();
        _recent_receiptsRealmList.clear();
        if (_recent_receiptsList != null) {
            for (int i = 0; i < _recent_receiptsList.size(); i++) {
                RReceipt _recent_receiptsItem = _recent_receiptsList.get(i);
                RReceipt cache_recent_receipts = (RReceipt) cache.get(_recent_receiptsItem);
                if (cache_recent_receipts != null) {
                    _recent_receiptsRealmList.add(cache_recent_receipts);
                } else {
                    _recent_receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _recent_receiptsItem, true, cache));
                }
            }
        }

        // Same clear-and-refill, for "_recent_invoices".
        RealmList<RInvoice> _recent_invoicesList = newObjectProxy.realmGet$_recent_invoices();
        RealmList<RInvoice> _recent_invoicesRealmList = realmObjectProxy.realmGet$_recent_invoices();
        _recent_invoicesRealmList.clear();
        if (_recent_invoicesList != null) {
            for (int i = 0; i < _recent_invoicesList.size(); i++) {
                RInvoice _recent_invoicesItem = _recent_invoicesList.get(i);
                RInvoice cache_recent_invoices = (RInvoice) cache.get(_recent_invoicesItem);
                if (cache_recent_invoices != null) {
                    _recent_invoicesRealmList.add(cache_recent_invoices);
                } else {
                    _recent_invoicesRealmList.add(RInvoiceRealmProxy.copyOrUpdate(realm, _recent_invoicesItem, true, cache));
                }
            }
        }

        // Same clear-and-refill, for "_invoices".
        RealmList<RInvoice> _invoicesList = newObjectProxy.realmGet$_invoices();
        RealmList<RInvoice> _invoicesRealmList = realmObjectProxy.realmGet$_invoices();
        _invoicesRealmList.clear();
        if (_invoicesList != null) {
            for (int i = 0; i < _invoicesList.size(); i++) {
                RInvoice _invoicesItem = _invoicesList.get(i);
                RInvoice cache_invoices = (RInvoice) cache.get(_invoicesItem);
                if (cache_invoices != null) {
                    _invoicesRealmList.add(cache_invoices);
                } else {
                    _invoicesRealmList.add(RInvoiceRealmProxy.copyOrUpdate(realm, _invoicesItem, true, cache));
                }
            }
        }

        // Same link overwrite as accountant: null clears the link and anything else is cached or
        // updated.
        RSubscriptionInfo subscription_infoObj = newObjectProxy.realmGet$subscription_info();
        if (subscription_infoObj == null) {
            realmObjectProxy.realmSet$subscription_info(null);
        } else {
            RSubscriptionInfo cachesubscription_info = (RSubscriptionInfo) cache.get(subscription_infoObj);
            if (cachesubscription_info != null) {
                realmObjectProxy.realmSet$subscription_info(cachesubscription_info);
            } else {
                realmObjectProxy.realmSet$subscription_info(RSubscriptionInfoRealmProxy.copyOrUpdate(realm, subscription_infoObj, true, cache));
            }
        }

        // Same link overwrite, for features.
        RFeatures featuresObj = newObjectProxy.realmGet$features();
        if (featuresObj == null) {
            realmObjectProxy.realmSet$features(null);
        } else {
            RFeatures cachefeatures = (RFeatures) cache.get(featuresObj);
            if (cachefeatures != null) {
                realmObjectProxy.realmSet$features(cachefeatures);
            } else {
                realmObjectProxy.realmSet$features(RFeaturesRealmProxy.copyOrUpdate(realm, featuresObj, true, cache));
            }
        }
        realmObjectProxy.realmSet$new_monthly_prime_subscribers(newObjectProxy.realmGet$new_monthly_prime_subscribers());
        // Returns the same object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Writes object straight to the table without building a proxy and returns its row index. The
     * cache maps each model already written to its row index, so linked objects are written once
     * and shared. Null scalars and links are not written, so a new row keeps its initial values
     * for them.
     */
    public static long insert(Realm realm, RTaxApplication object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RTaxApplication.class);
        long tableNativePtr = table.getNativePtr();
        RTaxApplicationColumnInfo columnInfo = (RTaxApplicationColumnInfo) realm.getSchema().d(RTaxApplication.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RTaxApplicationRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        // A null uuid searches for a row with a null key, just as a string uuid searches for that
        // string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // An existing row with the same uuid is passed to
            // Table.throwDuplicatePrimaryKeyException instead of being reused. This is the
            // difference from insertOrUpdate, which writes over the found row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written. A linked object that points back to this one then
        // resolves to this row index instead of inserting it again.
        cache.put(object, rowIndex);
        Long user_idValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$user_id();
        if (user_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumn, rowIndex, user_idValue, false);
        }

        RAccountant accountantObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$accountant();
        // A linked RAccountant already in cache is linked by its recorded row index. Otherwise
        // RAccountantRealmProxy.insert writes it and supplies the index.
        if (accountantObj != null) {
            Long cacheaccountant = cache.get(accountantObj);
            if (cacheaccountant == null) {
                cacheaccountant = RAccountantRealmProxy.insert(realm, accountantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountantColumn, rowIndex, cacheaccountant, false);
        }

        RTaxSummary tax_summaryObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$tax_summary();
        if (tax_summaryObj != null) {
            Long cachetax_summary = cache.get(tax_summaryObj);
            if (cachetax_summary == null) {
                cachetax_summary = RTaxSummaryRealmProxy.insert(realm, tax_summaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taxSummaryColumn, rowIndex, cachetax_summary, false);
        }
        Integer in_processing_items_countValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$in_processing_items_count();
        if (in_processing_items_countValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, in_processing_items_countValue, false);
        }
        RealmList<RCategory> categoriesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            // The OsList is created on the new row's list column and filled in source order. Each
            // element is taken from cache or inserted through its own proxy first.
            OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
            for (RCategory categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = RCategoryRealmProxy.insert(realm, categoriesItem, cache);
                }
                categoriesOsList.addRow(cacheItemIndexcategories);
            }
        }

        // Same list fill as categories, for "_recent_receipts".
        RealmList<RReceipt> _recent_receiptsList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_receipts();
        if (_recent_receiptsList != null) {
            OsList _recent_receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentReceiptsColumn);
            for (RReceipt _recent_receiptsItem : _recent_receiptsList) {
                Long cacheItemIndex_recent_receipts = cache.get(_recent_receiptsItem);
                if (cacheItemIndex_recent_receipts == null) {
                    cacheItemIndex_recent_receipts = RReceiptRealmProxy.insert(realm, _recent_receiptsItem, cache);
                }
                _recent_receiptsOsList.addRow(cacheItemIndex_recent_receipts);
            }
        }

        // Same list fill as categories, for "_recent_invoices".
        RealmList<RInvoice> _recent_invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_invoices();
        if (_recent_invoicesList != null) {
            OsList _recent_invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentInvoicesColumn);
            for (RInvoice _recent_invoicesItem : _recent_invoicesList) {
                Long cacheItemIndex_recent_invoices = cache.get(_recent_invoicesItem);
                if (cacheItemIndex_recent_invoices == null) {
                    cacheItemIndex_recent_invoices = RInvoiceRealmProxy.insert(realm, _recent_invoicesItem, cache);
                }
                _recent_invoicesOsList.addRow(cacheItemIndex_recent_invoices);
            }
        }

        // Same list fill as categories, for "_invoices".
        RealmList<RInvoice> _invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_invoices();
        if (_invoicesList != null) {
            OsList _invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesColumn);
            for (RInvoice _invoicesItem : _invoicesList) {
                Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                if (cacheItemIndex_invoices == null) {
                    cacheItemIndex_invoices = RInvoiceRealmProxy.insert(realm, _invoicesItem, cache);
                }
                _invoicesOsList.addRow(cacheItemIndex_invoices);
            }
        }

        // Same link handling as accountant, for subscription_info.
        RSubscriptionInfo subscription_infoObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$subscription_info();
        if (subscription_infoObj != null) {
            Long cachesubscription_info = cache.get(subscription_infoObj);
            if (cachesubscription_info == null) {
                cachesubscription_info = RSubscriptionInfoRealmProxy.insert(realm, subscription_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionInfoColumn, rowIndex, cachesubscription_info, false);
        }

        // Same link handling as accountant, for features.
        RFeatures featuresObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$features();
        if (featuresObj != null) {
            Long cachefeatures = cache.get(featuresObj);
            if (cachefeatures == null) {
                cachefeatures = RFeaturesRealmProxy.insert(realm, featuresObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.featuresColumn, rowIndex, cachefeatures, false);
        }
        Long new_monthly_prime_subscribersValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$new_monthly_prime_subscribers();
        if (new_monthly_prime_subscribersValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, new_monthly_prime_subscribersValue, false);
        }
        // The returned row index is what the callers of insert store in their own cache entries.
        return rowIndex;
    }

    /**
     * Inserts every RTaxApplication from the iterator, fetching the table, column info and key
     * column once for the whole batch. The per-object steps match the single-object insert,
     * including the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v(RTaxApplication.class);
        long tableNativePtr = table.getNativePtr();
        RTaxApplicationColumnInfo columnInfo = (RTaxApplicationColumnInfo) realm.getSchema().d(RTaxApplication.class);
        long pkColumnIndex = table.getPrimaryKey();
        RTaxApplication object = null;
        while (objects.hasNext()) {
            object = (RTaxApplication) objects.next();
            // Objects already in cache, from an earlier element or a nested insert, are skipped,
            // so an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                // Managed objects at the same path are not rewritten. Their current row index is
                // cached so that later links to them resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RTaxApplicationRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // A uuid already present in the table goes to
                    // Table.throwDuplicatePrimaryKeyException, as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long user_idValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$user_id();
                if (user_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumn, rowIndex, user_idValue, false);
                }

                RAccountant accountantObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$accountant();
                if (accountantObj != null) {
                    Long cacheaccountant = cache.get(accountantObj);
                    if (cacheaccountant == null) {
                        cacheaccountant = RAccountantRealmProxy.insert(realm, accountantObj, cache);
                    }
                    // Link columns here are written through table.setLink, while the single-object
                    // insert uses Table.nativeSetLink with the native pointer. Both receive the
                    // same column, row and target index.
                    table.setLink(columnInfo.accountantColumn, rowIndex, cacheaccountant, false);
                }

                RTaxSummary tax_summaryObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$tax_summary();
                if (tax_summaryObj != null) {
                    Long cachetax_summary = cache.get(tax_summaryObj);
                    if (cachetax_summary == null) {
                        cachetax_summary = RTaxSummaryRealmProxy.insert(realm, tax_summaryObj, cache);
                    }
                    table.setLink(columnInfo.taxSummaryColumn, rowIndex, cachetax_summary, false);
                }
                Integer in_processing_items_countValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$in_processing_items_count();
                if (in_processing_items_countValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, in_processing_items_countValue, false);
                }
                RealmList<RCategory> categoriesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
                    for (RCategory categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = RCategoryRealmProxy.insert(realm, categoriesItem, cache);
                        }
                        categoriesOsList.addRow(cacheItemIndexcategories);
                    }
                }

                RealmList<RReceipt> _recent_receiptsList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_receipts();
                if (_recent_receiptsList != null) {
                    OsList _recent_receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentReceiptsColumn);
                    for (RReceipt _recent_receiptsItem : _recent_receiptsList) {
                        Long cacheItemIndex_recent_receipts = cache.get(_recent_receiptsItem);
                        if (cacheItemIndex_recent_receipts == null) {
                            cacheItemIndex_recent_receipts = RReceiptRealmProxy.insert(realm, _recent_receiptsItem, cache);
                        }
                        _recent_receiptsOsList.addRow(cacheItemIndex_recent_receipts);
                    }
                }

                RealmList<RInvoice> _recent_invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_invoices();
                if (_recent_invoicesList != null) {
                    OsList _recent_invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentInvoicesColumn);
                    for (RInvoice _recent_invoicesItem : _recent_invoicesList) {
                        Long cacheItemIndex_recent_invoices = cache.get(_recent_invoicesItem);
                        if (cacheItemIndex_recent_invoices == null) {
                            cacheItemIndex_recent_invoices = RInvoiceRealmProxy.insert(realm, _recent_invoicesItem, cache);
                        }
                        _recent_invoicesOsList.addRow(cacheItemIndex_recent_invoices);
                    }
                }

                RealmList<RInvoice> _invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_invoices();
                if (_invoicesList != null) {
                    OsList _invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesColumn);
                    for (RInvoice _invoicesItem : _invoicesList) {
                        Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                        if (cacheItemIndex_invoices == null) {
                            cacheItemIndex_invoices = RInvoiceRealmProxy.insert(realm, _invoicesItem, cache);
                        }
                        _invoicesOsList.addRow(cacheItemIndex_invoices);
                    }
                }

                RSubscriptionInfo subscription_infoObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$subscription_info();
                if (subscription_infoObj != null) {
                    Long cachesubscription_info = cache.get(subscription_infoObj);
                    if (cachesubscription_info == null) {
                        cachesubscription_info = RSubscriptionInfoRealmProxy.insert(realm, subscription_infoObj, cache);
                    }
                    table.setLink(columnInfo.subscriptionInfoColumn, rowIndex, cachesubscription_info, false);
                }

                RFeatures featuresObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$features();
                if (featuresObj != null) {
                    Long cachefeatures = cache.get(featuresObj);
                    if (cachefeatures == null) {
                        cachefeatures = RFeaturesRealmProxy.insert(realm, featuresObj, cache);
                    }
                    table.setLink(columnInfo.featuresColumn, rowIndex, cachefeatures, false);
                }
                Long new_monthly_prime_subscribersValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$new_monthly_prime_subscribers();
                if (new_monthly_prime_subscribersValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, new_monthly_prime_subscribersValue, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same uuid is reused and overwritten. Every column is
     * written, so null scalars are set to null, null links are cleared and lists are rebuilt.
     * Nested objects go through their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RTaxApplication object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.v(RTaxApplication.class);
        long tableNativePtr = table.getNativePtr();
        RTaxApplicationColumnInfo columnInfo = (RTaxApplicationColumnInfo) realm.getSchema().d(RTaxApplication.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RTaxApplicationRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created. A found row is kept, and no duplicate-key check is made.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Long user_idValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$user_id();
        if (user_idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumn, rowIndex, user_idValue, false);
        } else {
            // Writing null explicitly matters for a reused row. Skipping the write would keep the
            // old value when the source holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
        }

        RAccountant accountantObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$accountant();
        if (accountantObj != null) {
            Long cacheaccountant = cache.get(accountantObj);
            if (cacheaccountant == null) {
                cacheaccountant = RAccountantRealmProxy.insertOrUpdate(realm, accountantObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountantColumn, rowIndex, cacheaccountant, false);
        } else {
            // A null link is cleared, so a reused row does not keep pointing at its previous
            // RAccountant.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountantColumn, rowIndex);
        }

        RTaxSummary tax_summaryObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$tax_summary();
        if (tax_summaryObj != null) {
            Long cachetax_summary = cache.get(tax_summaryObj);
            if (cachetax_summary == null) {
                cachetax_summary = RTaxSummaryRealmProxy.insertOrUpdate(realm, tax_summaryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.taxSummaryColumn, rowIndex, cachetax_summary, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.taxSummaryColumn, rowIndex);
        }
        Integer in_processing_items_countValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$in_processing_items_count();
        if (in_processing_items_countValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, in_processing_items_countValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, false);
        }
        // The list is emptied before the null check. A reused row therefore loses its old
        // categories, and a null source list leaves it empty.
        OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
        categoriesOsList.removeAll();
        RealmList<RCategory> categoriesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$categories();
        if (categoriesList != null) {
            for (RCategory categoriesItem : categoriesList) {
                Long cacheItemIndexcategories = cache.get(categoriesItem);
                if (cacheItemIndexcategories == null) {
                    cacheItemIndexcategories = RCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                }
                categoriesOsList.addRow(cacheItemIndexcategories);
            }
        }

        // Same empty-then-fill as categories, for "_recent_receipts".
        OsList _recent_receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentReceiptsColumn);
        _recent_receiptsOsList.removeAll();
        RealmList<RReceipt> _recent_receiptsList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_receipts();
        if (_recent_receiptsList != null) {
            for (RReceipt _recent_receiptsItem : _recent_receiptsList) {
                Long cacheItemIndex_recent_receipts = cache.get(_recent_receiptsItem);
                if (cacheItemIndex_recent_receipts == null) {
                    cacheItemIndex_recent_receipts = RReceiptRealmProxy.insertOrUpdate(realm, _recent_receiptsItem, cache);
                }
                _recent_receiptsOsList.addRow(cacheItemIndex_recent_receipts);
            }
        }

        // Same empty-then-fill, for "_recent_invoices".
        OsList _recent_invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentInvoicesColumn);
        _recent_invoicesOsList.removeAll();
        RealmList<RInvoice> _recent_invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_invoices();
        if (_recent_invoicesList != null) {
            for (RInvoice _recent_invoicesItem : _recent_invoicesList) {
                Long cacheItemIndex_recent_invoices = cache.get(_recent_invoicesItem);
                if (cacheItemIndex_recent_invoices == null) {
                    cacheItemIndex_recent_invoices = RInvoiceRealmProxy.insertOrUpdate(realm, _recent_invoicesItem, cache);
                }
                _recent_invoicesOsList.addRow(cacheItemIndex_recent_invoices);
            }
        }

        // Same empty-then-fill, for "_invoices".
        OsList _invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesColumn);
        _invoicesOsList.removeAll();
        RealmList<RInvoice> _invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_invoices();
        if (_invoicesList != null) {
            for (RInvoice _invoicesItem : _invoicesList) {
                Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                if (cacheItemIndex_invoices == null) {
                    cacheItemIndex_invoices = RInvoiceRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
                }
                _invoicesOsList.addRow(cacheItemIndex_invoices);
            }
        }

        // Same set-or-clear link handling as accountant, for subscription_info.
        RSubscriptionInfo subscription_infoObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$subscription_info();
        if (subscription_infoObj != null) {
            Long cachesubscription_info = cache.get(subscription_infoObj);
            if (cachesubscription_info == null) {
                cachesubscription_info = RSubscriptionInfoRealmProxy.insertOrUpdate(realm, subscription_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionInfoColumn, rowIndex, cachesubscription_info, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.subscriptionInfoColumn, rowIndex);
        }

        // Same set-or-clear link handling, for features.
        RFeatures featuresObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$features();
        if (featuresObj != null) {
            Long cachefeatures = cache.get(featuresObj);
            if (cachefeatures == null) {
                cachefeatures = RFeaturesRealmProxy.insertOrUpdate(realm, featuresObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.featuresColumn, rowIndex, cachefeatures, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.featuresColumn, rowIndex);
        }
        Long new_monthly_prime_subscribersValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$new_monthly_prime_subscribers();
        if (new_monthly_prime_subscribersValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, new_monthly_prime_subscribersValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, false);
        }
        // Returns the row index, whether the row was found or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It fetches the table, column info and key column once, then
     * runs the single-object steps for each object the cache has not seen. Existing uuids are
     * overwritten rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.v(RTaxApplication.class);
        long tableNativePtr = table.getNativePtr();
        RTaxApplicationColumnInfo columnInfo = (RTaxApplicationColumnInfo) realm.getSchema().d(RTaxApplication.class);
        long pkColumnIndex = table.getPrimaryKey();
        RTaxApplication object = null;
        while (objects.hasNext()) {
            object = (RTaxApplication) objects.next();
            // Objects already present in cache are skipped, so duplicates in the iterator, or
            // objects already written as links, get no second overwrite.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RTaxApplicationRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Rows are reused when the uuid matches and created otherwise. The writes below
                // then set or clear every column.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Long user_idValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$user_id();
                if (user_idValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColumn, rowIndex, user_idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdColumn, rowIndex, false);
                }

                RAccountant accountantObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$accountant();
                if (accountantObj != null) {
                    Long cacheaccountant = cache.get(accountantObj);
                    if (cacheaccountant == null) {
                        cacheaccountant = RAccountantRealmProxy.insertOrUpdate(realm, accountantObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accountantColumn, rowIndex, cacheaccountant, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.accountantColumn, rowIndex);
                }

                RTaxSummary tax_summaryObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$tax_summary();
                if (tax_summaryObj != null) {
                    Long cachetax_summary = cache.get(tax_summaryObj);
                    if (cachetax_summary == null) {
                        cachetax_summary = RTaxSummaryRealmProxy.insertOrUpdate(realm, tax_summaryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.taxSummaryColumn, rowIndex, cachetax_summary, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.taxSummaryColumn, rowIndex);
                }
                Integer in_processing_items_countValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$in_processing_items_count();
                if (in_processing_items_countValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, in_processing_items_countValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inProcessingItemsCountColumn, rowIndex, false);
                }
                OsList categoriesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.categoriesColumn);
                categoriesOsList.removeAll();
                RealmList<RCategory> categoriesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$categories();
                if (categoriesList != null) {
                    for (RCategory categoriesItem : categoriesList) {
                        Long cacheItemIndexcategories = cache.get(categoriesItem);
                        if (cacheItemIndexcategories == null) {
                            cacheItemIndexcategories = RCategoryRealmProxy.insertOrUpdate(realm, categoriesItem, cache);
                        }
                        categoriesOsList.addRow(cacheItemIndexcategories);
                    }
                }

                OsList _recent_receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentReceiptsColumn);
                _recent_receiptsOsList.removeAll();
                RealmList<RReceipt> _recent_receiptsList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_receipts();
                if (_recent_receiptsList != null) {
                    for (RReceipt _recent_receiptsItem : _recent_receiptsList) {
                        Long cacheItemIndex_recent_receipts = cache.get(_recent_receiptsItem);
                        if (cacheItemIndex_recent_receipts == null) {
                            cacheItemIndex_recent_receipts = RReceiptRealmProxy.insertOrUpdate(realm, _recent_receiptsItem, cache);
                        }
                        _recent_receiptsOsList.addRow(cacheItemIndex_recent_receipts);
                    }
                }

                OsList _recent_invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.recentInvoicesColumn);
                _recent_invoicesOsList.removeAll();
                RealmList<RInvoice> _recent_invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_recent_invoices();
                if (_recent_invoicesList != null) {
                    for (RInvoice _recent_invoicesItem : _recent_invoicesList) {
                        Long cacheItemIndex_recent_invoices = cache.get(_recent_invoicesItem);
                        if (cacheItemIndex_recent_invoices == null) {
                            cacheItemIndex_recent_invoices = RInvoiceRealmProxy.insertOrUpdate(realm, _recent_invoicesItem, cache);
                        }
                        _recent_invoicesOsList.addRow(cacheItemIndex_recent_invoices);
                    }
                }

                OsList _invoicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.invoicesColumn);
                _invoicesOsList.removeAll();
                RealmList<RInvoice> _invoicesList = ((RTaxApplicationRealmProxyInterface) object).realmGet$_invoices();
                if (_invoicesList != null) {
                    for (RInvoice _invoicesItem : _invoicesList) {
                        Long cacheItemIndex_invoices = cache.get(_invoicesItem);
                        if (cacheItemIndex_invoices == null) {
                            cacheItemIndex_invoices = RInvoiceRealmProxy.insertOrUpdate(realm, _invoicesItem, cache);
                        }
                        _invoicesOsList.addRow(cacheItemIndex_invoices);
                    }
                }

                RSubscriptionInfo subscription_infoObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$subscription_info();
                if (subscription_infoObj != null) {
                    Long cachesubscription_info = cache.get(subscription_infoObj);
                    if (cachesubscription_info == null) {
                        cachesubscription_info = RSubscriptionInfoRealmProxy.insertOrUpdate(realm, subscription_infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.subscriptionInfoColumn, rowIndex, cachesubscription_info, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.subscriptionInfoColumn, rowIndex);
                }

                RFeatures featuresObj = ((RTaxApplicationRealmProxyInterface) object).realmGet$features();
                if (featuresObj != null) {
                    Long cachefeatures = cache.get(featuresObj);
                    if (cachefeatures == null) {
                        cachefeatures = RFeaturesRealmProxy.insertOrUpdate(realm, featuresObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.featuresColumn, rowIndex, cachefeatures, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.featuresColumn, rowIndex);
                }
                Long new_monthly_prime_subscribersValue = ((RTaxApplicationRealmProxyInterface)object).realmGet$new_monthly_prime_subscribers();
                if (new_monthly_prime_subscribersValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, new_monthly_prime_subscribersValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.newMonthlyPrimeSubscribersColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose links reach at most maxDepth levels below the
     * starting depth. The cache records each copy with the smallest depth it has been reached at,
     * which decides whether a later visit returns the copy as-is or refills it.
     */
    public static RTaxApplication createDetachedCopy(RTaxApplication realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Links just past the depth limit become null. For example, with maxDepth 0 the root keeps
        // its scalars, its single links get null from the depth-1 calls, and its lists are set to
        // null below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cached entry reached again at a greater or equal depth is returned unchanged. Reached
        // at a smaller depth, it is refilled so it can now hold links that the deeper visit had to
        // cut off.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RTaxApplication unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RTaxApplication();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // For example, an invoice first met at depth 2 records minDepth 2. Met again at depth
            // 1, it fails this test, gets minDepth 1, and is refilled with one more level of
            // links.
            if (currentDepth >= cachedObject.minDepth) {
                return (RTaxApplication) cachedObject.object;
            }
            unmanagedObject = (RTaxApplication) cachedObject.object;
            // The same unmanaged instance is reused, so any other copies that already link to it
            // see the refilled values.
            cachedObject.minDepth = currentDepth;
        }
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$uuid(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$uuid());
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$user_id(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$user_id());

        // Deep copy of accountant
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$accountant(RAccountantRealmProxy.createDetachedCopy(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$accountant(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tax_summary
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$tax_summary(RTaxSummaryRealmProxy.createDetachedCopy(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$tax_summary(), currentDepth + 1, maxDepth, cache));
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$in_processing_items_count(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$in_processing_items_count());

        // Deep copy of categories
        if (currentDepth == maxDepth) {
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$categories(null);
        } else {
            // Reached only when currentDepth is below maxDepth. A new unmanaged list is attached
            // before it is filled, and each element is copied at nextDepth with the same cache, so
            // shared elements stay shared.
            RealmList<RCategory> managedcategoriesList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$categories();
            RealmList<RCategory> unmanagedcategoriesList = new RealmList<RCategory>();
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$categories(unmanagedcategoriesList);
            // Elements sit one level deeper than this object. With maxDepth 1 and the root at
            // depth 0, each RCategory is copied at depth 1, and its own links go null.
            int nextDepth = currentDepth + 1;
            int size = managedcategoriesList.size();
            for (int i = 0; i < size; i++) {
                RCategory item = RCategoryRealmProxy.createDetachedCopy(managedcategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoriesList.add(item);
            }
        }

        // Deep copy of _recent_receipts
        if (currentDepth == maxDepth) {
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_recent_receipts(null);
        } else {
            // Same list copy as categories, for "_recent_receipts".
            RealmList<RReceipt> managed_recent_receiptsList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_recent_receipts();
            RealmList<RReceipt> unmanaged_recent_receiptsList = new RealmList<RReceipt>();
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_recent_receipts(unmanaged_recent_receiptsList);
            int nextDepth = currentDepth + 1;
            int size = managed_recent_receiptsList.size();
            for (int i = 0; i < size; i++) {
                RReceipt item = RReceiptRealmProxy.createDetachedCopy(managed_recent_receiptsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_recent_receiptsList.add(item);
            }
        }

        // Deep copy of _recent_invoices
        if (currentDepth == maxDepth) {
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_recent_invoices(null);
        } else {
            // Same list copy, for "_recent_invoices".
            RealmList<RInvoice> managed_recent_invoicesList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_recent_invoices();
            RealmList<RInvoice> unmanaged_recent_invoicesList = new RealmList<RInvoice>();
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_recent_invoices(unmanaged_recent_invoicesList);
            int nextDepth = currentDepth + 1;
            int size = managed_recent_invoicesList.size();
            for (int i = 0; i < size; i++) {
                RInvoice item = RInvoiceRealmProxy.createDetachedCopy(managed_recent_invoicesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_recent_invoicesList.add(item);
            }
        }

        // Deep copy of _invoices
        if (currentDepth == maxDepth) {
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_invoices(null);
        } else {
            // Same list copy, for "_invoices". An RInvoice also in "_recent_invoices" comes back
            // as the same cached unmanaged object.
            RealmList<RInvoice> managed_invoicesList = ((RTaxApplicationRealmProxyInterface) realmObject).realmGet$_invoices();
            RealmList<RInvoice> unmanaged_invoicesList = new RealmList<RInvoice>();
            ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$_invoices(unmanaged_invoicesList);
            int nextDepth = currentDepth + 1;
            int size = managed_invoicesList.size();
            for (int i = 0; i < size; i++) {
                RInvoice item = RInvoiceRealmProxy.createDetachedCopy(managed_invoicesList.get(i), nextDepth, maxDepth, cache);
                unmanaged_invoicesList.add(item);
            }
        }

        // Deep copy of subscription_info
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$subscription_info(RSubscriptionInfoRealmProxy.createDetachedCopy(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$subscription_info(), currentDepth + 1, maxDepth, cache));

        // Deep copy of features
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$features(RFeaturesRealmProxy.createDetachedCopy(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$features(), currentDepth + 1, maxDepth, cache));
        ((RTaxApplicationRealmProxyInterface) unmanagedObject).realmSet$new_monthly_prime_subscribers(((RTaxApplicationRealmProxyInterface) realmObject).realmGet$new_monthly_prime_subscribers());
        // The copy is already in cache, so callers higher up the recursion get this same instance
        // when they meet realmObject again.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid and read the row. An invalid
        // object returns a fixed string instead of reaching them.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RTaxApplication = proxy[");
        {
            stringBuilder.append("{uuid:");
            stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{user_id:");
            stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{accountant:");
            // Only the type name is printed, never the linked object's own fields, so the result
            // does not grow with the size of the linked data.
            stringBuilder.append(realmGet$accountant() != null ? "RAccountant" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{tax_summary:");
            stringBuilder.append(realmGet$tax_summary() != null ? "RTaxSummary" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{in_processing_items_count:");
            stringBuilder.append(realmGet$in_processing_items_count() != null ? realmGet$in_processing_items_count() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{categories:");
            // Goes through the caching getter, so calling toString creates categoriesList if it
            // was not created before. Only the element count is printed.
            stringBuilder.append("RealmList<RCategory>[").append(realmGet$categories().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_recent_receipts:");
            stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_recent_receipts().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_recent_invoices:");
            stringBuilder.append("RealmList<RInvoice>[").append(realmGet$_recent_invoices().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_invoices:");
            stringBuilder.append("RealmList<RInvoice>[").append(realmGet$_invoices().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{subscription_info:");
            stringBuilder.append(realmGet$subscription_info() != null ? "RSubscriptionInfo" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{features:");
            stringBuilder.append(realmGet$features() != null ? "RFeatures" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{new_monthly_prime_subscribers:");
            stringBuilder.append(realmGet$new_monthly_prime_subscribers() != null ? realmGet$new_monthly_prime_subscribers() : "null");
            stringBuilder.append("}");
        }
        // Closes the bracket opened by "proxy[", after twelve entries separated by commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
