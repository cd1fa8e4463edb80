/*
 * Maps the RPeriod model onto the class_RPeriod table. RPeriodColumnInfo resolves the column index
 * of each of the fourteen properties by name, and the proxy's realmGet$/realmSet$ overrides read
 * and write the bound row through proxyState using those indexes. Static helpers move whole
 * objects between plain and managed form: copyOrUpdate chooses update or copy by searching the
 * string key column, createDetachedCopy builds plain copies down to a depth limit, insert and
 * insertOrUpdate write rows directly through native table calls, and two readers build objects
 * from a JSONObject or a streaming JsonReader. Linked RExpenseCategory, RReceipt, RTagSummary and
 * RCalculationInfo objects are handed to their own proxy classes. An identity cache shared across
 * those calls lets a source object reached twice map to the same result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.onetap.kit.realm.model.RCalculationInfo;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTagSummary;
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
 * Managed form of RPeriod. Every realmGet$/realmSet$ override reads or writes the row held in
 * proxyState through the column indexes in columnInfo, not the inherited fields. An instance can
 * therefore only be used after realm$injectObjectContext has filled those two fields from the
 * thread's object context. The static methods further down are the entry points through which a
 * Realm creates, copies, detaches, inserts and parses RPeriod objects.
 */
public class RPeriodRealmProxy extends RPeriod implements RealmObjectProxy {

    /**
     * Column lookup table for one opened RPeriod schema. Each public long holds the position of
     * one property in the RPeriod table, resolved by property name. Accessors, insert and
     * insertOrUpdate all index rows through these values. A new index field must therefore also be
     * registered in the constructor, copied in copy(ColumnInfo, ColumnInfo) and declared in
     * createExpectedObjectSchemaInfo, or it keeps the Java default 0 instead of its real position.
     */
    public static final class RPeriodColumnInfo extends ColumnInfo {

        public long keyIndex;
        public long startDateIndex;
        public long endDateIndex;
        public long selfAssessmentDueDateIndex;
        public long incomeTotalIndex;
        public long expensesTotalIndex;
        public long estimatedProfitIndex;
        public long estimatedYearlyTaxIndex;
        public long estimatedMonthlyTaxIndex;
        public long uncategorizedExpensesTotalIndex;
        public long expensesPerCategoryIndex;
        public long receiptsIndex;
        public long tagSummariesIndex;
        public long calculationInfoIndex;

        public RPeriodColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 handed to the parent equals the number of addColumnDetails calls below, one
            // per entry in FIELD_NAMES; the two must change together.
            super(14);
            // The schema is looked up under the model name RPeriod, not the table name
            // class_RPeriod returned by getTableName. Each addColumnDetails call then returns the
            // column index that is stored in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RPeriod");
            this.keyIndex = addColumnDetails("key", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("start_date", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("end_date", objectSchemaInfo);
            this.selfAssessmentDueDateIndex = addColumnDetails("self_assessment_due_date", objectSchemaInfo);
            this.incomeTotalIndex = addColumnDetails("income_total", objectSchemaInfo);
            this.expensesTotalIndex = addColumnDetails("expenses_total", objectSchemaInfo);
            this.estimatedProfitIndex = addColumnDetails("estimated_profit", objectSchemaInfo);
            this.estimatedYearlyTaxIndex = addColumnDetails("estimated_yearly_tax", objectSchemaInfo);
            this.estimatedMonthlyTaxIndex = addColumnDetails("estimated_monthly_tax", objectSchemaInfo);
            this.uncategorizedExpensesTotalIndex = addColumnDetails("uncategorized_expenses_total", objectSchemaInfo);
            this.expensesPerCategoryIndex = addColumnDetails("expenses_per_category", objectSchemaInfo);
            // The stored property is named _receipts, with a leading underscore, while the Java
            // index field is receiptsIndex. The string here, in FIELD_NAMES, in the schema
            // builder, in the exclude-list check and in both JSON readers must stay identical.
            this.receiptsIndex = addColumnDetails("_receipts", objectSchemaInfo);
            this.tagSummariesIndex = addColumnDetails("tag_summaries", objectSchemaInfo);
            this.calculationInfoIndex = addColumnDetails("calculation_info", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The parent records the mutability flag, then
         * copy(src, this) transfers every index, so the new instance starts out equal to src.
         */
        public RPeriodColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new RPeriodColumnInfo(this, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RPeriodColumnInfo src = (RPeriodColumnInfo) rawSrc;
            final RPeriodColumnInfo dst = (RPeriodColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.selfAssessmentDueDateIndex = src.selfAssessmentDueDateIndex;
            dst.incomeTotalIndex = src.incomeTotalIndex;
            dst.expensesTotalIndex = src.expensesTotalIndex;
            dst.estimatedProfitIndex = src.estimatedProfitIndex;
            dst.estimatedYearlyTaxIndex = src.estimatedYearlyTaxIndex;
            dst.estimatedMonthlyTaxIndex = src.estimatedMonthlyTaxIndex;
            dst.uncategorizedExpensesTotalIndex = src.uncategorizedExpensesTotalIndex;
            dst.expensesPerCategoryIndex = src.expensesPerCategoryIndex;
            dst.receiptsIndex = src.receiptsIndex;
            dst.tagSummariesIndex = src.tagSummariesIndex;
            dst.calculationInfoIndex = src.calculationInfoIndex;
        }
    }

    /**
     * Built once when the class loads. Static initializers run in textual order, so this field is
     * set before the FIELD_NAMES block runs. createExpectedObjectSchemaInfo does not read
     * FIELD_NAMES, so that order causes no null access.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Property names in column order, returned by getFieldNames. Wrapping them in an unmodifiable
     * list makes an add or remove by a caller throw UnsupportedOperationException instead of
     * changing the shared list.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("key");
        fieldNames.add("start_date");
        fieldNames.add("end_date");
        fieldNames.add("self_assessment_due_date");
        fieldNames.add("income_total");
        fieldNames.add("expenses_total");
        fieldNames.add("estimated_profit");
        fieldNames.add("estimated_yearly_tax");
        fieldNames.add("estimated_monthly_tax");
        fieldNames.add("uncategorized_expenses_total");
        fieldNames.add("expenses_per_category");
        fieldNames.add("_receipts");
        fieldNames.add("tag_summaries");
        fieldNames.add("calculation_info");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs. The accessors dereference them without
     * a check, so calling one before injection fails with NullPointerException.
     */
    public RPeriodColumnInfo columnInfo;
    public ProxyState<RPeriod> proxyState;
    /**
     * Wrappers over the three link-list columns, built lazily. Each getter creates its RealmList
     * on the first call and returns that same object on later calls.
     */
    public RealmList<RExpenseCategory> expensesPerCategoryRealmList;
    public RealmList<RReceipt> receiptsRealmList;
    public RealmList<RTagSummary> tagSummariesRealmList;

    /**
     * Marks construction as finished. From here on each realmSet$ call takes its normal path, a
     * validity check and a row write, instead of the under-construction branch that honours
     * acceptDefaultValue and excludeFields. realmSet$key also starts to throw.
     */
    public RPeriodRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries RPeriod column info, as the callers in this class
        // supply through getColumnInfo(RPeriod.class); any other type throws ClassCastException.
        this.columnInfo = (RPeriodColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RPeriod>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$key() {
        // checkIfValid runs before each read, so a closed Realm, or one used from the wrong
        // thread, fails with an exception here rather than reading through a stale row.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is declared nullable in createExpectedObjectSchemaInfo, so this returns
        // null for a row that was created with a null key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // The key is handed to createObjectInternal when the row is made, so any key assigned
        // while the proxy is still being built is dropped without touching the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished every call throws, even when value equals the stored key.
        // A key can only be given at the moment the row is created.
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$start_date() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty timestamp cell becomes a null Date here rather than being passed to getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    @Override
    public void realmSet$start_date(Date value) {
        // Writes made while the proxy is still being built are discarded when acceptDefaultValue
        // is false. Otherwise they go straight to the Table, where the trailing true marks the
        // write as a default value. Either way the method returns before the normal path, so no
        // validity check runs in this phase.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: the Realm is checked first. A null value is stored with setNull and any
        // other Date with setDate, both on this proxy's own row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.startDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$end_date() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as realmGet$start_date, against endDateIndex.
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    @Override
    public void realmSet$end_date(Date value) {
        // Same construction-time and normal-path split as realmSet$start_date; only the column
        // index differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.endDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$self_assessment_due_date() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the due-date cell is empty, otherwise the stored timestamp as a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.selfAssessmentDueDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.selfAssessmentDueDateIndex);
    }

    @Override
    public void realmSet$self_assessment_due_date(Date value) {
        // Follows the start_date setter pattern for selfAssessmentDueDateIndex. When
        // acceptDefaultValue is false, a value given during construction is lost rather than
        // deferred until later.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.selfAssessmentDueDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.selfAssessmentDueDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.selfAssessmentDueDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.selfAssessmentDueDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$income_total() {
        // income_total and the five other total or estimate fields are string columns. Values come
        // back as the exact text stored, or null, with no numeric parsing or rounding anywhere in
        // this class.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.incomeTotalIndex);
    }

    @Override
    public void realmSet$income_total(String value) {
        // Two-phase string setter shaped like the date setters. Under construction the trailing
        // true passes the value on as a default. Afterwards null becomes setNull and any text
        // becomes setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.incomeTotalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.incomeTotalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.incomeTotalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.incomeTotalIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$expenses_total() {
        // Reads expenses_total as the stored text; returns null for an empty cell.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expensesTotalIndex);
    }

    @Override
    public void realmSet$expenses_total(String value) {
        // Same pattern as realmSet$income_total, applied to expensesTotalIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expensesTotalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expensesTotalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expensesTotalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expensesTotalIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$estimated_profit() {
        // estimated_profit is read back as stored text; no arithmetic is done on it here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimatedProfitIndex);
    }

    @Override
    public void realmSet$estimated_profit(String value) {
        // Same two-phase write as the other string setters, applied to estimatedProfitIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estimatedProfitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.estimatedProfitIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estimatedProfitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.estimatedProfitIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$estimated_yearly_tax() {
        // Returns the stored estimated_yearly_tax text, or null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimatedYearlyTaxIndex);
    }

    @Override
    public void realmSet$estimated_yearly_tax(String value) {
        // Two-phase string write to estimatedYearlyTaxIndex; a null value clears the cell on
        // either path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estimatedYearlyTaxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.estimatedYearlyTaxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estimatedYearlyTaxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.estimatedYearlyTaxIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$estimated_monthly_tax() {
        // Returns the stored estimated_monthly_tax text, or null. No value is derived from the
        // yearly field here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimatedMonthlyTaxIndex);
    }

    @Override
    public void realmSet$estimated_monthly_tax(String value) {
        // Two-phase string write to estimatedMonthlyTaxIndex, with the same acceptDefaultValue
        // rule as the others.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estimatedMonthlyTaxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.estimatedMonthlyTaxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estimatedMonthlyTaxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.estimatedMonthlyTaxIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uncategorized_expenses_total() {
        // Returns the stored uncategorized_expenses_total text, or null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uncategorizedExpensesTotalIndex);
    }

    @Override
    public void realmSet$uncategorized_expenses_total(String value) {
        // Last of the string setters; same two phases, applied to uncategorizedExpensesTotalIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uncategorizedExpensesTotalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uncategorizedExpensesTotalIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uncategorizedExpensesTotalIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uncategorizedExpensesTotalIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RExpenseCategory> realmGet$expenses_per_category() {
        // Returns a live list backed by the link-list column: adds and removes made through it
        // change the row directly. The list is never null, even when no links exist. checkIfValid
        // still runs on every call, but the OsList lookup and wrapper creation happen only the
        // first time.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (expensesPerCategoryRealmList != null) {
            return expensesPerCategoryRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.expensesPerCategoryIndex);
            expensesPerCategoryRealmList = new RealmList<RExpenseCategory>(RExpenseCategory.class, osList, proxyState.getRealm$realm());
            return expensesPerCategoryRealmList;
        }
    }

    @Override
    public void realmSet$expenses_per_category(RealmList<RExpenseCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("expenses_per_category")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RExpenseCategory> original = value;
                value = new RealmList<RExpenseCategory>();
                for (RExpenseCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases reach this point. The existing links are removed first, so a null value
        // leaves an empty list. Each element must then be a valid managed object of this very
        // Realm instance, compared by reference. Because the old links are already gone, an
        // exception on the third element leaves only the first two elements linked.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.expensesPerCategoryIndex);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            if (linkedObjectProxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Link lists store row indexes, so the element's row index in its own table is what
            // gets appended.
            links.addRow(linkedObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RReceipt> realmGet$_receipts() {
        // Same lazy caching as realmGet$expenses_per_category, held in receiptsRealmList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (receiptsRealmList != null) {
            return receiptsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.receiptsIndex);
            receiptsRealmList = new RealmList<RReceipt>(RReceipt.class, osList, proxyState.getRealm$realm());
            return receiptsRealmList;
        }
    }

    @Override
    public void realmSet$_receipts(RealmList<RReceipt> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_receipts")) {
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

        // Clears the receipt links before validating the new elements, so a null value leaves the
        // list empty.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.receiptsIndex);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            // Realm instances are compared by identity, so a receipt managed by a different Realm
            // instance is rejected rather than copied over.
            if (linkedObjectProxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(linkedObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<RTagSummary> realmGet$tag_summaries() {
        // Same lazy caching as the other list getters, held in tagSummariesRealmList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagSummariesRealmList != null) {
            return tagSummariesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getLinkList(columnInfo.tagSummariesIndex);
            tagSummariesRealmList = new RealmList<RTagSummary>(RTagSummary.class, osList, proxyState.getRealm$realm());
            return tagSummariesRealmList;
        }
    }

    @Override
    public void realmSet$tag_summaries(RealmList<RTagSummary> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tag_summaries")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RTagSummary> original = value;
                value = new RealmList<RTagSummary>();
                for (RTagSummary item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Old tag summary links are removed before any element is checked.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getLinkList(columnInfo.tagSummariesIndex);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            RealmObjectProxy linkedObjectProxy = (RealmObjectProxy) linkedObject;
            if (linkedObjectProxy.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.addRow(linkedObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RCalculationInfo realmGet$calculation_info() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink tells an unset link apart from a linked row; only a linked row is resolved.
        if (proxyState.getRow$realm().isNullLink(columnInfo.calculationInfoIndex)) {
            return null;
        }
        // Unlike the list getters, nothing is cached here. Each call looks the link up again and
        // asks the Realm for an RCalculationInfo at that row index, with acceptDefaultValue false
        // and no excluded fields.
        return (RCalculationInfo) proxyState.getRealm$realm().get(RCalculationInfo.class, proxyState.getRow$realm().getLink(columnInfo.calculationInfoIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$calculation_info(RCalculationInfo value) {
        // Under construction an unmanaged value is first copied into this Realm, so a plain
        // RCalculationInfo given during object creation is stored. The link is then written
        // through the Table with the default flag set. Null clears the link; a value that is
        // invalid or belongs to another Realm instance throws IllegalArgumentException.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("calculation_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.calculationInfoIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                RealmObjectProxy linkedObject = (RealmObjectProxy) value;
                if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.calculationInfoIndex, row.getIndex(), linkedObject.realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction no copy is made: an unmanaged value throws instead. Callers must pass
        // an object already managed by this Realm, or null to clear the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.calculationInfoIndex);
        } else {
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            RealmObjectProxy linkedObject = (RealmObjectProxy) value;
            if (linkedObject.realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            proxyState.getRow$realm().setLink(columnInfo.calculationInfoIndex, linkedObject.realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Declares the shape the RPeriod table must have. For addPersistedProperty the three flags are
     * primary key, indexed and required. key is therefore a primary, indexed, nullable string, and
     * every other scalar is nullable and not indexed. Link properties name their target model:
     * LIST for the three to-many links and OBJECT for the single calculation_info link. These
     * names and types must agree with RPeriodColumnInfo and FIELD_NAMES.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RPeriod");
        builder.addPersistedProperty("key", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("start_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("end_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("self_assessment_due_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("income_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("expenses_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("estimated_profit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("estimated_yearly_tax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("estimated_monthly_tax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uncategorized_expenses_total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("expenses_per_category", RealmFieldType.LIST, "RExpenseCategory");
        builder.addPersistedLinkProperty("_receipts", RealmFieldType.LIST, "RReceipt");
        builder.addPersistedLinkProperty("tag_summaries", RealmFieldType.LIST, "RTagSummary");
        builder.addPersistedLinkProperty("calculation_info", RealmFieldType.OBJECT, "RCalculationInfo");
        return builder.build();
    }

    /**
     * Returns the instance built once at class load instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column index table for the schema passed in; indexes are resolved from that
     * schema, not from expectedObjectSchemaInfo.
     */
    public static RPeriodColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RPeriodColumnInfo(schemaInfo);
    }

    /**
     * Table names carry the class_ prefix, while schema lookups use the bare model name RPeriod.
     */
    public static String getTableName() {
        return "class_RPeriod";
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds an unmanaged RPeriod from a managed one, following links down to maxDepth. The cache
     * maps each managed source to the copy already made and the shallowest depth at which it was
     * reached, so shared or cyclic references resolve to one copy. Returns null for a null source,
     * or once currentDepth has passed maxDepth.
     */
    public static RPeriod createDetachedCopy(RPeriod realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RPeriod unmanagedObject;
        if (cachedObject == null) {
            // If the cache does not contain the entry, create a new unmanaged RPeriod object
            unmanagedObject = new RPeriod();
            // Add the value to cache
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at this depth or a shallower one already has links filled at least
                // as deep as this visit could fill them, so it is returned as is.
                return (RPeriod)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same object is reused but refilled
            // below, with the smaller depth recorded. Example with maxDepth 2: first reached at
            // depth 2, its lists are null; reached again at depth 1, minDepth drops to 1 and its
            // lists are filled.
            unmanagedObject = (RPeriod) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy all fields
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        // These calls go to the plain RPeriod's own setters, since unmanagedObject is not a proxy.
        // The key is copied too, because a plain object has no row that holds it.
        unmanagedObject.realmSet$start_date(realmObject.realmGet$start_date());
        unmanagedObject.realmSet$end_date(realmObject.realmGet$end_date());
        unmanagedObject.realmSet$self_assessment_due_date(realmObject.realmGet$self_assessment_due_date());
        unmanagedObject.realmSet$income_total(realmObject.realmGet$income_total());
        unmanagedObject.realmSet$expenses_total(realmObject.realmGet$expenses_total());
        unmanagedObject.realmSet$estimated_profit(realmObject.realmGet$estimated_profit());
        unmanagedObject.realmSet$estimated_yearly_tax(realmObject.realmGet$estimated_yearly_tax());
        unmanagedObject.realmSet$estimated_monthly_tax(realmObject.realmGet$estimated_monthly_tax());
        unmanagedObject.realmSet$uncategorized_expenses_total(realmObject.realmGet$uncategorized_expenses_total());

        // Deep copy of expenses_per_category
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than left empty, which marks where
            // the copied graph was cut off.
            unmanagedObject.realmSet$expenses_per_category(null);
        } else {
            RealmList<RExpenseCategory> managedexpensesPerCategoryList = realmObject.realmGet$expenses_per_category();
            RealmList<RExpenseCategory> unmanagedexpensesPerCategoryList = new RealmList<RExpenseCategory>();
            // The new list is attached first and filled afterwards. Each element is copied one
            // level deeper by RExpenseCategoryRealmProxy using the same cache, so an expense
            // category shared with another period becomes one shared copy.
            unmanagedObject.realmSet$expenses_per_category(unmanagedexpensesPerCategoryList);
            int nextDepth = currentDepth + 1;
            int size = managedexpensesPerCategoryList.size();
            for (int i = 0; i < size; i++) {
                RExpenseCategory item = RExpenseCategoryRealmProxy.createDetachedCopy(managedexpensesPerCategoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedexpensesPerCategoryList.add(item);
            }
        }

        // Deep copy of _receipts
        if (currentDepth == maxDepth) {
            // Same depth cut-off for _receipts.
            unmanagedObject.realmSet$_receipts(null);
        } else {
            RealmList<RReceipt> managed_receiptsList = realmObject.realmGet$_receipts();
            RealmList<RReceipt> unmanaged_receiptsList = new RealmList<RReceipt>();
            // Receipts are copied in source order at depth currentDepth + 1 through
            // RReceiptRealmProxy.
            unmanagedObject.realmSet$_receipts(unmanaged_receiptsList);
            int nextDepth = currentDepth + 1;
            int size = managed_receiptsList.size();
            for (int i = 0; i < size; i++) {
                RReceipt item = RReceiptRealmProxy.createDetachedCopy(managed_receiptsList.get(i), nextDepth, maxDepth, cache);
                unmanaged_receiptsList.add(item);
            }
        }

        // Deep copy of tag_summaries
        if (currentDepth == maxDepth) {
            // Same depth cut-off for tag_summaries.
            unmanagedObject.realmSet$tag_summaries(null);
        } else {
            RealmList<RTagSummary> managedtag_summariesList = realmObject.realmGet$tag_summaries();
            RealmList<RTagSummary> unmanagedtag_summariesList = new RealmList<RTagSummary>();
            // Tag summaries are copied in source order at depth currentDepth + 1 through
            // RTagSummaryRealmProxy.
            unmanagedObject.realmSet$tag_summaries(unmanagedtag_summariesList);
            int nextDepth = currentDepth + 1;
            int size = managedtag_summariesList.size();
            for (int i = 0; i < size; i++) {
                RTagSummary item = RTagSummaryRealmProxy.createDetachedCopy(managedtag_summariesList.get(i), nextDepth, maxDepth, cache);
                unmanagedtag_summariesList.add(item);
            }
        }

        // Deep copy of calculation_info
        unmanagedObject.realmSet$calculation_info(RCalculationInfoRealmProxy.createDetachedCopy(realmObject.realmGet$calculation_info(), currentDepth + 1, maxDepth, cache));

        // Example: with maxDepth 0, the copy holds the scalars and null lists, and
        // calculation_info is requested at depth 1, which is beyond maxDepth.
        return unmanagedObject;
    }

    /**
     * Entry point for bringing an RPeriod into realm. It chooses between overwriting an existing
     * row with the same key (update) and creating a new row (copy). The cache maps source objects
     * to the managed objects made for them during the current operation, and it is shared with the
     * linked models' proxies.
     */
    public static RPeriod copyOrUpdate(Realm realm, RPeriod object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already bound to a Realm is handled here: one on another thread is rejected,
        // one whose Realm has the same file path is returned unchanged, and one from a different
        // file falls through to be copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this operation, for example one reached twice through links,
        // maps to the managed object made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RPeriod) cachedRealmObject;
        }

        RPeriod realmObject = null;
        boolean canUpdate = update;
        // When update is requested, the key column is searched, and a null key matches the first
        // row whose key is null. No match turns the operation into a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(RPeriod.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = object.realmGet$key();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy is constructed, because
                    // realm$injectObjectContext reads it during construction. Clearing it in
                    // finally keeps a later proxy on this thread from picking up this row. The
                    // proxy is cached before update runs, so links that lead back to this period
                    // resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RPeriod.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RPeriodRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row that was found. copy creates a new row and passes the original
        // update flag on, so nested objects can also be matched by their keys.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new RPeriod row with the source's key and copies every field into it. The cache
     * entry is added before any link is followed, so a cycle that leads back to newObject returns
     * this same managed object instead of creating a second row.
     */
    public static RPeriod copy(Realm realm, RPeriod newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RPeriod) cachedRealmObject;
        }

        // The key goes to createObjectInternal because realmSet$key on a proxy throws.
        // acceptDefaultValue is false, so values set while the proxy is being built are discarded
        // and only the copies below reach the row.
        RPeriod realmObject = (RPeriod) realm.createObjectInternal(RPeriod.class, newObject.realmGet$key(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Scalars are copied through the proxy setters on their normal path, including nulls,
        // which clear the cell.
        realmObject.realmSet$start_date(newObject.realmGet$start_date());
        realmObject.realmSet$end_date(newObject.realmGet$end_date());
        realmObject.realmSet$self_assessment_due_date(newObject.realmGet$self_assessment_due_date());
        realmObject.realmSet$income_total(newObject.realmGet$income_total());
        realmObject.realmSet$expenses_total(newObject.realmGet$expenses_total());
        realmObject.realmSet$estimated_profit(newObject.realmGet$estimated_profit());
        realmObject.realmSet$estimated_yearly_tax(newObject.realmGet$estimated_yearly_tax());
        realmObject.realmSet$estimated_monthly_tax(newObject.realmGet$estimated_monthly_tax());
        realmObject.realmSet$uncategorized_expenses_total(newObject.realmGet$uncategorized_expenses_total());

        RealmList<RExpenseCategory> expensesPerCategoryList = newObject.realmGet$expenses_per_category();
        // A null source list leaves the new row's list empty. Otherwise the list is cleared, and
        // each element is taken from the cache or brought in by
        // RExpenseCategoryRealmProxy.copyOrUpdate with the same update flag, keeping source order.
        if (expensesPerCategoryList != null) {
            RealmList<RExpenseCategory> expensesPerCategoryRealmList = realmObject.realmGet$expenses_per_category();
            expensesPerCategoryRealmList.clear();
            for (int i = 0; i < expensesPerCategoryList.size(); i++) {
                RExpenseCategory expensesPerCategoryItem = expensesPerCategoryList.get(i);
                RExpenseCategory cacheexpensesPerCategory = (RExpenseCategory) cache.get(expensesPerCategoryItem);
                if (cacheexpensesPerCategory != null) {
                    expensesPerCategoryRealmList.add(cacheexpensesPerCategory);
                } else {
                    expensesPerCategoryRealmList.add(RExpenseCategoryRealmProxy.copyOrUpdate(realm, expensesPerCategoryItem, update, cache));
                }
            }
        }

        RealmList<RReceipt> _receiptsList = newObject.realmGet$_receipts();
        // Same steps for _receipts, through RReceiptRealmProxy.
        if (_receiptsList != null) {
            RealmList<RReceipt> _receiptsRealmList = realmObject.realmGet$_receipts();
            _receiptsRealmList.clear();
            for (int i = 0; i < _receiptsList.size(); i++) {
                RReceipt _receiptsItem = _receiptsList.get(i);
                RReceipt cached_receipts = (RReceipt) cache.get(_receiptsItem);
                if (cached_receipts != null) {
                    _receiptsRealmList.add(cached_receipts);
                } else {
                    _receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _receiptsItem, update, cache));
                }
            }
        }

        RealmList<RTagSummary> tag_summariesList = newObject.realmGet$tag_summaries();
        // Same steps for tag_summaries, through RTagSummaryRealmProxy.
        if (tag_summariesList != null) {
            RealmList<RTagSummary> tag_summariesRealmList = realmObject.realmGet$tag_summaries();
            tag_summariesRealmList.clear();
            for (int i = 0; i < tag_summariesList.size(); i++) {
                RTagSummary tag_summariesItem = tag_summariesList.get(i);
                RTagSummary cachedtag_summaries = (RTagSummary) cache.get(tag_summariesItem);
                if (cachedtag_summaries != null) {
                    tag_summariesRealmList.add(cachedtag_summaries);
                } else {
                    tag_summariesRealmList.add(RTagSummaryRealmProxy.copyOrUpdate(realm, tag_summariesItem, update, cache));
                }
            }
        }

        RCalculationInfo calculation_infoObj = newObject.realmGet$calculation_info();
        // Null clears the link. Otherwise a cached managed object is reused when the source was
        // already handled, or else the object is copied or updated by RCalculationInfoRealmProxy.
        if (calculation_infoObj == null) {
            realmObject.realmSet$calculation_info(null);
        } else {
            RCalculationInfo cachecalculation_info = (RCalculationInfo) cache.get(calculation_infoObj);
            if (cachecalculation_info != null) {
                realmObject.realmSet$calculation_info(cachecalculation_info);
            } else {
                realmObject.realmSet$calculation_info(RCalculationInfoRealmProxy.copyOrUpdate(realm, calculation_infoObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Overwrites an existing managed realmObject with newObject's values and leaves its key alone.
     * Unlike copy, every list on the target is cleared even when the source list is null, so a
     * null list in newObject empties the stored one. Nested objects are always passed to their
     * copyOrUpdate with update true, whatever flag the caller started with.
     */
    public static RPeriod update(Realm realm, RPeriod realmObject, RPeriod newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$start_date(newObject.realmGet$start_date());
        realmObject.realmSet$end_date(newObject.realmGet$end_date());
        realmObject.realmSet$self_assessment_due_date(newObject.realmGet$self_assessment_due_date());
        realmObject.realmSet$income_total(newObject.realmGet$income_total());
        realmObject.realmSet$expenses_total(newObject.realmGet$expenses_total());
        realmObject.realmSet$estimated_profit(newObject.realmGet$estimated_profit());
        realmObject.realmSet$estimated_yearly_tax(newObject.realmGet$estimated_yearly_tax());
        realmObject.realmSet$estimated_monthly_tax(newObject.realmGet$estimated_monthly_tax());
        realmObject.realmSet$uncategorized_expenses_total(newObject.realmGet$uncategorized_expenses_total());
        RealmList<RExpenseCategory> expensesPerCategoryList = newObject.realmGet$expenses_per_category();
        RealmList<RExpenseCategory> expensesPerCategoryRealmList = realmObject.realmGet$expenses_per_category();
        // The list is cleared before the null check, so links from the old state never survive an
        // update.
        expensesPerCategoryRealmList.clear();
        if (expensesPerCategoryList != null) {
            for (int i = 0; i < expensesPerCategoryList.size(); i++) {
                RExpenseCategory expensesPerCategoryItem = expensesPerCategoryList.get(i);
                RExpenseCategory cacheexpensesPerCategory = (RExpenseCategory) cache.get(expensesPerCategoryItem);
                if (cacheexpensesPerCategory != null) {
                    expensesPerCategoryRealmList.add(cacheexpensesPerCategory);
                } else {
                    expensesPerCategoryRealmList.add(RExpenseCategoryRealmProxy.copyOrUpdate(realm, expensesPerCategoryItem, true, cache));
                }
            }
        }
        RealmList<RReceipt> _receiptsList = newObject.realmGet$_receipts();
        RealmList<RReceipt> _receiptsRealmList = realmObject.realmGet$_receipts();
        // Receipt links are replaced the same way: first cleared, then refilled in source order
        // from the cache or RReceiptRealmProxy.copyOrUpdate.
        _receiptsRealmList.clear();
        if (_receiptsList != null) {
            for (int i = 0; i < _receiptsList.size(); i++) {
                RReceipt _receiptsItem = _receiptsList.get(i);
                RReceipt cached_receipts = (RReceipt) cache.get(_receiptsItem);
                if (cached_receipts != null) {
                    _receiptsRealmList.add(cached_receipts);
                } else {
                    _receiptsRealmList.add(RReceiptRealmProxy.copyOrUpdate(realm, _receiptsItem, true, cache));
                }
            }
        }
        RealmList<RTagSummary> tag_summariesList = newObject.realmGet$tag_summaries();
        RealmList<RTagSummary> tag_summariesRealmList = realmObject.realmGet$tag_summaries();
        // Tag summary links are cleared and refilled in the same way.
        tag_summariesRealmList.clear();
        if (tag_summariesList != null) {
            for (int i = 0; i < tag_summariesList.size(); i++) {
                RTagSummary tag_summariesItem = tag_summariesList.get(i);
                RTagSummary cachedtag_summaries = (RTagSummary) cache.get(tag_summariesItem);
                if (cachedtag_summaries != null) {
                    tag_summariesRealmList.add(cachedtag_summaries);
                } else {
                    tag_summariesRealmList.add(RTagSummaryRealmProxy.copyOrUpdate(realm, tag_summariesItem, true, cache));
                }
            }
        }
        RCalculationInfo calculation_infoObj = newObject.realmGet$calculation_info();
        // Null removes the calculation_info link; a non-null value is handed to
        // RCalculationInfoRealmProxy.copyOrUpdate with update true unless it is already cached.
        if (calculation_infoObj == null) {
            realmObject.realmSet$calculation_info(null);
        } else {
            RCalculationInfo cachecalculation_info = (RCalculationInfo) cache.get(calculation_infoObj);
            if (cachecalculation_info != null) {
                realmObject.realmSet$calculation_info(cachecalculation_info);
            } else {
                realmObject.realmSet$calculation_info(RCalculationInfoRealmProxy.copyOrUpdate(realm, calculation_infoObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // An object whose Realm or row is no longer valid prints only Invalid object, because
        // reading through the getters below would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces one brace group per field in FIELD_NAMES order, for example RPeriod =
        // proxy[{key:p1},{start_date:null},...,{_receipts:RealmList<RReceipt>[3]},...,{calculation_info:RCalculationInfo}].
        // Lists show only their size, and calculation_info shows only whether it is set, so the
        // text never recurses into linked objects.
        StringBuilder stringBuilder = new StringBuilder("RPeriod = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(realmGet$start_date() != null ? realmGet$start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(realmGet$end_date() != null ? realmGet$end_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{self_assessment_due_date:");
        stringBuilder.append(realmGet$self_assessment_due_date() != null ? realmGet$self_assessment_due_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{income_total:");
        stringBuilder.append(realmGet$income_total() != null ? realmGet$income_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses_total:");
        stringBuilder.append(realmGet$expenses_total() != null ? realmGet$expenses_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimated_profit:");
        stringBuilder.append(realmGet$estimated_profit() != null ? realmGet$estimated_profit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimated_yearly_tax:");
        stringBuilder.append(realmGet$estimated_yearly_tax() != null ? realmGet$estimated_yearly_tax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimated_monthly_tax:");
        stringBuilder.append(realmGet$estimated_monthly_tax() != null ? realmGet$estimated_monthly_tax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uncategorized_expenses_total:");
        stringBuilder.append(realmGet$uncategorized_expenses_total() != null ? realmGet$uncategorized_expenses_total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses_per_category:");
        stringBuilder.append("RealmList<RExpenseCategory>[").append(realmGet$expenses_per_category().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_receipts:");
        stringBuilder.append("RealmList<RReceipt>[").append(realmGet$_receipts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_summaries:");
        stringBuilder.append("RealmList<RTagSummary>[").append(realmGet$tag_summaries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calculation_info:");
        stringBuilder.append(realmGet$calculation_info() != null ? "RCalculationInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Writes object as a new row straight through native table calls, without creating proxies,
     * and returns the row index. A proxy stored in a Realm with the same path returns its own row
     * index with no writes. The cache maps source objects to row indexes; this object's entry is
     * added before links are written, so linked objects that point back to it reuse the row.
     */
    public static long insert(Realm realm, RPeriod object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RPeriod.class);
        long tableNativePtr = table.getNativePtr();
        RPeriodColumnInfo columnInfo = (RPeriodColumnInfo) realm.getSchema().getColumnInfo(RPeriod.class);
        long primaryKeyColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        // A null key searches for a row with a null key. Any match at all, null or not, is treated
        // as a duplicate below.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // Duplicate keys are not merged here: this call throws, so insert only succeeds for
            // keys not yet in the table. insertOrUpdate is the variant that reuses an existing
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$start_date = object.realmGet$start_date();
        // Null values are skipped rather than written, so the new row's cells keep their initial
        // state. Dates are stored as getTime() milliseconds, and the trailing false marks each
        // write as a normal value, not a default.
        if (realmGet$start_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$start_date.getTime(), false);
        }
        java.util.Date realmGet$end_date = object.realmGet$end_date();
        if (realmGet$end_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$end_date.getTime(), false);
        }
        java.util.Date realmGet$self_assessment_due_date = object.realmGet$self_assessment_due_date();
        if (realmGet$self_assessment_due_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, realmGet$self_assessment_due_date.getTime(), false);
        }
        String realmGet$income_total = object.realmGet$income_total();
        if (realmGet$income_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, realmGet$income_total, false);
        }
        String realmGet$expenses_total = object.realmGet$expenses_total();
        if (realmGet$expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, realmGet$expenses_total, false);
        }
        String realmGet$estimated_profit = object.realmGet$estimated_profit();
        if (realmGet$estimated_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, realmGet$estimated_profit, false);
        }
        String realmGet$estimated_yearly_tax = object.realmGet$estimated_yearly_tax();
        if (realmGet$estimated_yearly_tax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, realmGet$estimated_yearly_tax, false);
        }
        String realmGet$estimated_monthly_tax = object.realmGet$estimated_monthly_tax();
        if (realmGet$estimated_monthly_tax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, realmGet$estimated_monthly_tax, false);
        }
        String realmGet$uncategorized_expenses_total = object.realmGet$uncategorized_expenses_total();
        if (realmGet$uncategorized_expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, realmGet$uncategorized_expenses_total, false);
        }

        RealmList<RExpenseCategory> expensesPerCategoryList = object.realmGet$expenses_per_category();
        // Each element is inserted by RExpenseCategoryRealmProxy.insert unless the cache already
        // holds its row index, and that index is then appended. A null list leaves the column with
        // no links.
        if (expensesPerCategoryList != null) {
            OsList expensesPerCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expensesPerCategoryIndex);
            for (RExpenseCategory expensesPerCategoryItem : expensesPerCategoryList) {
                Long cacheItemIndexexpensesPerCategory = cache.get(expensesPerCategoryItem);
                if (cacheItemIndexexpensesPerCategory == null) {
                    cacheItemIndexexpensesPerCategory = RExpenseCategoryRealmProxy.insert(realm, expensesPerCategoryItem, cache);
                }
                expensesPerCategoryOsList.addRow(cacheItemIndexexpensesPerCategory);
            }
        }

        RealmList<RReceipt> _receiptsList = object.realmGet$_receipts();
        if (_receiptsList != null) {
            // Same for _receipts, through RReceiptRealmProxy.insert.
            OsList _receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiptsIndex);
            for (RReceipt _receiptsItem : _receiptsList) {
                Long cacheItemIndex_receipts = cache.get(_receiptsItem);
                if (cacheItemIndex_receipts == null) {
                    cacheItemIndex_receipts = RReceiptRealmProxy.insert(realm, _receiptsItem, cache);
                }
                _receiptsOsList.addRow(cacheItemIndex_receipts);
            }
        }

        RealmList<RTagSummary> tag_summariesList = object.realmGet$tag_summaries();
        if (tag_summariesList != null) {
            // Same for tag_summaries, through RTagSummaryRealmProxy.insert.
            OsList tag_summariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagSummariesIndex);
            for (RTagSummary tag_summariesItem : tag_summariesList) {
                Long cacheItemIndextag_summaries = cache.get(tag_summariesItem);
                if (cacheItemIndextag_summaries == null) {
                    cacheItemIndextag_summaries = RTagSummaryRealmProxy.insert(realm, tag_summariesItem, cache);
                }
                tag_summariesOsList.addRow(cacheItemIndextag_summaries);
            }
        }

        RCalculationInfo calculation_infoObj = object.realmGet$calculation_info();
        // The link target is inserted first when it is not in the cache, then the link column is
        // pointed at its row index.
        if (calculation_infoObj != null) {
            Long cachecalculation_info = cache.get(calculation_infoObj);
            if (cachecalculation_info == null) {
                cachecalculation_info = RCalculationInfoRealmProxy.insert(realm, calculation_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calculationInfoIndex, rowIndex, cachecalculation_info, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, column info and key column are fetched once for all objects.
     * Objects already in the cache are skipped, and a proxy from a Realm with the same path only
     * records its existing row index, so later objects linking to it reuse that row. Every element
     * is cast to RPeriod, so an iterator holding other model types throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RPeriod.class);
        long tableNativePtr = table.getNativePtr();
        RPeriodColumnInfo columnInfo = (RPeriodColumnInfo) realm.getSchema().getColumnInfo(RPeriod.class);
        long primaryKeyColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RPeriod) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Accessors are called through RPeriodRealmProxyInterface because object is typed
                // as RealmModel. The key lookup and the duplicate-key exception match the single
                // insert.
                String primaryKeyValue = ((RPeriodRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before fields and links are written, so a later element in the iterator,
                // or a linked object pointing back here, finds this row.
                cache.put(object, rowIndex);
                // As in the single insert, null scalars are skipped and dates go in as epoch
                // milliseconds.
                Date realmGet$start_date = ((RPeriodRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$start_date.getTime(), false);
                }
                java.util.Date realmGet$end_date = ((RPeriodRealmProxyInterface) object).realmGet$end_date();
                if (realmGet$end_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$end_date.getTime(), false);
                }
                java.util.Date realmGet$self_assessment_due_date = ((RPeriodRealmProxyInterface) object).realmGet$self_assessment_due_date();
                if (realmGet$self_assessment_due_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, realmGet$self_assessment_due_date.getTime(), false);
                }
                String realmGet$income_total = ((RPeriodRealmProxyInterface) object).realmGet$income_total();
                if (realmGet$income_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, realmGet$income_total, false);
                }
                String realmGet$expenses_total = ((RPeriodRealmProxyInterface) object).realmGet$expenses_total();
                if (realmGet$expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, realmGet$expenses_total, false);
                }
                String realmGet$estimated_profit = ((RPeriodRealmProxyInterface) object).realmGet$estimated_profit();
                if (realmGet$estimated_profit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, realmGet$estimated_profit, false);
                }
                String realmGet$estimated_yearly_tax = ((RPeriodRealmProxyInterface) object).realmGet$estimated_yearly_tax();
                if (realmGet$estimated_yearly_tax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, realmGet$estimated_yearly_tax, false);
                }
                String realmGet$estimated_monthly_tax = ((RPeriodRealmProxyInterface) object).realmGet$estimated_monthly_tax();
                if (realmGet$estimated_monthly_tax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, realmGet$estimated_monthly_tax, false);
                }
                String realmGet$uncategorized_expenses_total = ((RPeriodRealmProxyInterface) object).realmGet$uncategorized_expenses_total();
                if (realmGet$uncategorized_expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, realmGet$uncategorized_expenses_total, false);
                }

                RealmList<RExpenseCategory> expensesPerCategoryList = ((RPeriodRealmProxyInterface) object).realmGet$expenses_per_category();
                if (expensesPerCategoryList != null) {
                    // List elements come from the cache or from their model's insert, and are
                    // appended in source order.
                    OsList expensesPerCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expensesPerCategoryIndex);
                    for (RExpenseCategory expensesPerCategoryItem : expensesPerCategoryList) {
                        Long cacheItemIndexexpensesPerCategory = cache.get(expensesPerCategoryItem);
                        if (cacheItemIndexexpensesPerCategory == null) {
                            cacheItemIndexexpensesPerCategory = RExpenseCategoryRealmProxy.insert(realm, expensesPerCategoryItem, cache);
                        }
                        expensesPerCategoryOsList.addRow(cacheItemIndexexpensesPerCategory);
                    }
                }

                RealmList<RReceipt> _receiptsList = ((RPeriodRealmProxyInterface) object).realmGet$_receipts();
                if (_receiptsList != null) {
                    OsList _receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiptsIndex);
                    for (RReceipt _receiptsItem : _receiptsList) {
                        Long cacheItemIndex_receipts = cache.get(_receiptsItem);
                        if (cacheItemIndex_receipts == null) {
                            cacheItemIndex_receipts = RReceiptRealmProxy.insert(realm, _receiptsItem, cache);
                        }
                        _receiptsOsList.addRow(cacheItemIndex_receipts);
                    }
                }

                RealmList<RTagSummary> tag_summariesList = ((RPeriodRealmProxyInterface) object).realmGet$tag_summaries();
                if (tag_summariesList != null) {
                    OsList tag_summariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagSummariesIndex);
                    for (RTagSummary tag_summariesItem : tag_summariesList) {
                        Long cacheItemIndextag_summaries = cache.get(tag_summariesItem);
                        if (cacheItemIndextag_summaries == null) {
                            cacheItemIndextag_summaries = RTagSummaryRealmProxy.insert(realm, tag_summariesItem, cache);
                        }
                        tag_summariesOsList.addRow(cacheItemIndextag_summaries);
                    }
                }

                RCalculationInfo calculation_infoObj = ((RPeriodRealmProxyInterface) object).realmGet$calculation_info();
                if (calculation_infoObj != null) {
                    Long cachecalculation_info = cache.get(calculation_infoObj);
                    if (cachecalculation_info == null) {
                        cachecalculation_info = RCalculationInfoRealmProxy.insert(realm, calculation_infoObj, cache);
                    }
                    // Writes the link through Table.setLink rather than the native call used by
                    // the single insert; the final false likewise marks it as a normal value.
                    table.setLink(columnInfo.calculationInfoIndex, rowIndex, cachecalculation_info, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused instead of rejected.
     * Because that row may hold older values, every scalar is written, null included, every link
     * list is emptied before refilling, and a null calculation_info clears the link. After the
     * call the row matches object field for field. Nested objects go through their own
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RPeriod object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RPeriod.class);
        long tableNativePtr = table.getNativePtr();
        RPeriodColumnInfo columnInfo = (RPeriodColumnInfo) realm.getSchema().getColumnInfo(RPeriod.class);
        long primaryKeyColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // A row is only created when the key is absent; when there is a match, the found rowIndex
        // is written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$start_date = object.realmGet$start_date();
        if (realmGet$start_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$start_date.getTime(), false);
        } else {
            // The explicit null write clears a value that an existing row may still hold. insert
            // can skip this step because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$end_date = object.realmGet$end_date();
        if (realmGet$end_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$end_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$self_assessment_due_date = object.realmGet$self_assessment_due_date();
        if (realmGet$self_assessment_due_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, realmGet$self_assessment_due_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, false);
        }
        String realmGet$income_total = object.realmGet$income_total();
        if (realmGet$income_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, realmGet$income_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, false);
        }
        String realmGet$expenses_total = object.realmGet$expenses_total();
        if (realmGet$expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, realmGet$expenses_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, false);
        }
        String realmGet$estimated_profit = object.realmGet$estimated_profit();
        if (realmGet$estimated_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, realmGet$estimated_profit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, false);
        }
        String realmGet$estimated_yearly_tax = object.realmGet$estimated_yearly_tax();
        if (realmGet$estimated_yearly_tax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, realmGet$estimated_yearly_tax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, false);
        }
        String realmGet$estimated_monthly_tax = object.realmGet$estimated_monthly_tax();
        if (realmGet$estimated_monthly_tax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, realmGet$estimated_monthly_tax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, false);
        }
        String realmGet$uncategorized_expenses_total = object.realmGet$uncategorized_expenses_total();
        if (realmGet$uncategorized_expenses_total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, realmGet$uncategorized_expenses_total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, false);
        }

        // The OsList is opened in both cases because both branches empty it: a null source list
        // must also clear links left by an earlier write.
        OsList expensesPerCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expensesPerCategoryIndex);
        RealmList<RExpenseCategory> expensesPerCategoryList = object.realmGet$expenses_per_category();
        if (expensesPerCategoryList != null) {
            // Example: stored links [c1, c2] and source list [c2, c3] end up as [c2, c3], in
            // source order. An element listed twice in the source is linked twice.
            expensesPerCategoryOsList.removeAll();
            for (RExpenseCategory expensesPerCategoryItem : expensesPerCategoryList) {
                Long cacheItemIndexexpensesPerCategory = cache.get(expensesPerCategoryItem);
                if (cacheItemIndexexpensesPerCategory == null) {
                    cacheItemIndexexpensesPerCategory = RExpenseCategoryRealmProxy.insertOrUpdate(realm, expensesPerCategoryItem, cache);
                }
                expensesPerCategoryOsList.addRow(cacheItemIndexexpensesPerCategory);
            }
        } else {
            expensesPerCategoryOsList.removeAll();
        }

        // Same replace-all handling for _receipts, with nested rows written by
        // RReceiptRealmProxy.insertOrUpdate.
        OsList _receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiptsIndex);
        RealmList<RReceipt> _receiptsList = object.realmGet$_receipts();
        if (_receiptsList != null) {
            _receiptsOsList.removeAll();
            for (RReceipt _receiptsItem : _receiptsList) {
                Long cacheItemIndex_receipts = cache.get(_receiptsItem);
                if (cacheItemIndex_receipts == null) {
                    cacheItemIndex_receipts = RReceiptRealmProxy.insertOrUpdate(realm, _receiptsItem, cache);
                }
                _receiptsOsList.addRow(cacheItemIndex_receipts);
            }
        } else {
            _receiptsOsList.removeAll();
        }

        // Same replace-all handling for tag_summaries.
        OsList tag_summariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagSummariesIndex);
        RealmList<RTagSummary> tag_summariesList = object.realmGet$tag_summaries();
        if (tag_summariesList != null) {
            tag_summariesOsList.removeAll();
            for (RTagSummary tag_summariesItem : tag_summariesList) {
                Long cacheItemIndextag_summaries = cache.get(tag_summariesItem);
                if (cacheItemIndextag_summaries == null) {
                    cacheItemIndextag_summaries = RTagSummaryRealmProxy.insertOrUpdate(realm, tag_summariesItem, cache);
                }
                tag_summariesOsList.addRow(cacheItemIndextag_summaries);
            }
        } else {
            tag_summariesOsList.removeAll();
        }

        RCalculationInfo calculation_infoObj = object.realmGet$calculation_info();
        if (calculation_infoObj != null) {
            Long cachecalculation_info = cache.get(calculation_infoObj);
            if (cachecalculation_info == null) {
                cachecalculation_info = RCalculationInfoRealmProxy.insertOrUpdate(realm, calculation_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.calculationInfoIndex, rowIndex, cachecalculation_info, false);
        } else {
            // Removes any link stored earlier when the source has no calculation_info.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.calculationInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate, applying the same per-object steps as the single form. Objects already
     * in the cache are skipped, and same-path proxies only record their row index. Unlike bulk
     * insert, an existing key is overwritten rather than raising an exception.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RPeriod.class);
        long tableNativePtr = table.getNativePtr();
        RPeriodColumnInfo columnInfo = (RPeriodColumnInfo) realm.getSchema().getColumnInfo(RPeriod.class);
        long primaryKeyColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RPeriod) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RPeriodRealmProxyInterface) object).realmGet$key();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                }
                // A new row is made only when the key is missing.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                // Cached before links are written, for the same back-reference reason as in the
                // single form.
                cache.put(object, rowIndex);
                // Each scalar is written or explicitly nulled, so values from an earlier state of
                // the row do not survive.
                java.util.Date realmGet$start_date = ((RPeriodRealmProxyInterface) object).realmGet$start_date();
                if (realmGet$start_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$start_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$end_date = ((RPeriodRealmProxyInterface) object).realmGet$end_date();
                if (realmGet$end_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$end_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$self_assessment_due_date = ((RPeriodRealmProxyInterface) object).realmGet$self_assessment_due_date();
                if (realmGet$self_assessment_due_date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, realmGet$self_assessment_due_date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selfAssessmentDueDateIndex, rowIndex, false);
                }
                String realmGet$income_total = ((RPeriodRealmProxyInterface) object).realmGet$income_total();
                if (realmGet$income_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, realmGet$income_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.incomeTotalIndex, rowIndex, false);
                }
                String realmGet$expenses_total = ((RPeriodRealmProxyInterface) object).realmGet$expenses_total();
                if (realmGet$expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, realmGet$expenses_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expensesTotalIndex, rowIndex, false);
                }
                String realmGet$estimated_profit = ((RPeriodRealmProxyInterface) object).realmGet$estimated_profit();
                if (realmGet$estimated_profit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, realmGet$estimated_profit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.estimatedProfitIndex, rowIndex, false);
                }
                String realmGet$estimated_yearly_tax = ((RPeriodRealmProxyInterface) object).realmGet$estimated_yearly_tax();
                if (realmGet$estimated_yearly_tax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, realmGet$estimated_yearly_tax, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.estimatedYearlyTaxIndex, rowIndex, false);
                }
                String realmGet$estimated_monthly_tax = ((RPeriodRealmProxyInterface) object).realmGet$estimated_monthly_tax();
                if (realmGet$estimated_monthly_tax != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, realmGet$estimated_monthly_tax, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.estimatedMonthlyTaxIndex, rowIndex, false);
                }
                String realmGet$uncategorized_expenses_total = ((RPeriodRealmProxyInterface) object).realmGet$uncategorized_expenses_total();
                if (realmGet$uncategorized_expenses_total != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, realmGet$uncategorized_expenses_total, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uncategorizedExpensesTotalIndex, rowIndex, false);
                }

                // Lists are cleared in both branches, exactly as in the single form.
                OsList expensesPerCategoryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.expensesPerCategoryIndex);
                RealmList<RExpenseCategory> expensesPerCategoryList = ((RPeriodRealmProxyInterface) object).realmGet$expenses_per_category();
                if (expensesPerCategoryList != null) {
                    expensesPerCategoryOsList.removeAll();
                    for (RExpenseCategory expensesPerCategoryItem : expensesPerCategoryList) {
                        Long cacheItemIndexexpensesPerCategory = cache.get(expensesPerCategoryItem);
                        if (cacheItemIndexexpensesPerCategory == null) {
                            cacheItemIndexexpensesPerCategory = RExpenseCategoryRealmProxy.insertOrUpdate(realm, expensesPerCategoryItem, cache);
                        }
                        expensesPerCategoryOsList.addRow(cacheItemIndexexpensesPerCategory);
                    }
                } else {
                    expensesPerCategoryOsList.removeAll();
                }

                OsList _receiptsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.receiptsIndex);
                RealmList<RReceipt> _receiptsList = ((RPeriodRealmProxyInterface) object).realmGet$_receipts();
                if (_receiptsList != null) {
                    _receiptsOsList.removeAll();
                    for (RReceipt _receiptsItem : _receiptsList) {
                        Long cacheItemIndex_receipts = cache.get(_receiptsItem);
                        if (cacheItemIndex_receipts == null) {
                            cacheItemIndex_receipts = RReceiptRealmProxy.insertOrUpdate(realm, _receiptsItem, cache);
                        }
                        _receiptsOsList.addRow(cacheItemIndex_receipts);
                    }
                } else {
                    _receiptsOsList.removeAll();
                }

                OsList tag_summariesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagSummariesIndex);
                RealmList<RTagSummary> tag_summariesList = ((RPeriodRealmProxyInterface) object).realmGet$tag_summaries();
                if (tag_summariesList != null) {
                    tag_summariesOsList.removeAll();
                    for (RTagSummary tag_summariesItem : tag_summariesList) {
                        Long cacheItemIndextag_summaries = cache.get(tag_summariesItem);
                        if (cacheItemIndextag_summaries == null) {
                            cacheItemIndextag_summaries = RTagSummaryRealmProxy.insertOrUpdate(realm, tag_summariesItem, cache);
                        }
                        tag_summariesOsList.addRow(cacheItemIndextag_summaries);
                    }
                } else {
                    tag_summariesOsList.removeAll();
                }

                RCalculationInfo calculation_infoObj = ((RPeriodRealmProxyInterface) object).realmGet$calculation_info();
                if (calculation_infoObj != null) {
                    Long cachecalculation_info = cache.get(calculation_infoObj);
                    if (cachecalculation_info == null) {
                        cachecalculation_info = RCalculationInfoRealmProxy.insertOrUpdate(realm, calculation_infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.calculationInfoIndex, rowIndex, cachecalculation_info, false);
                } else {
                    // A missing calculation_info clears any existing link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.calculationInfoIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Creates or updates one RPeriod from a JSONObject and returns the managed object. Link fields
     * present in the JSON are collected in excludeFields, which createObjectInternal hands to the
     * new proxy so its construction-time setters skip them; those fields are filled from the JSON
     * below. Example: {"key":"p1","_receipts":[]} excludes only _receipts.
     */
    public static RPeriod createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four link fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("expenses_per_category")) {
            excludeFields.add("expenses_per_category");
        }
        if (json.has("_receipts")) {
            excludeFields.add("_receipts");
        }
        if (json.has("tag_summaries")) {
            excludeFields.add("tag_summaries");
        }
        if (json.has("calculation_info")) {
            excludeFields.add("calculation_info");
        }
        RPeriod obj = null;
        if (update) {
            Table table = realm.getTable(RPeriod.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for an explicit null and for a missing name. In update
            // mode, a JSON object without key therefore searches for a row whose key is null.
            if (json.isNull("key")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Uses the same set, construct and clear sequence as copyOrUpdate to bind a
                    // proxy to the found row. Default values are not accepted, because the row
                    // already exists.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RPeriod.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RPeriodRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when there is no existing row or update is false. A new row is created with
        // acceptDefaultValue true, so values set while the proxy is built are stored, except for
        // the excluded link fields. A JSON object without key throws IllegalArgumentException
        // here.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.RPeriodRealmProxy) realm.createObjectInternal(RPeriod.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.RPeriodRealmProxy) realm.createObjectInternal(RPeriod.class, json.getString("key"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Only names present in the JSON are touched, so on update the absent fields keep their
        // stored values; an explicit null clears the field.
        if (json.has("start_date")) {
            if (json.isNull("start_date")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$start_date(null);
            } else {
                Object timestamp = json.get("start_date");
                // A string date is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds since the epoch, so a non-numeric, non-string value
                // raises JSONException.
                if (timestamp instanceof String) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$start_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$start_date(new Date(json.getLong("start_date")));
                }
            }
        }
        if (json.has("end_date")) {
            if (json.isNull("end_date")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$end_date(null);
            } else {
                Object timestamp = json.get("end_date");
                if (timestamp instanceof String) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$end_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$end_date(new Date(json.getLong("end_date")));
                }
            }
        }
        if (json.has("self_assessment_due_date")) {
            if (json.isNull("self_assessment_due_date")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(null);
            } else {
                Object timestamp = json.get("self_assessment_due_date");
                if (timestamp instanceof String) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(new Date(json.getLong("self_assessment_due_date")));
                }
            }
        }
        // Text fields are read with getString and stored as given.
        if (json.has("income_total")) {
            if (json.isNull("income_total")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$income_total(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$income_total((String) json.getString("income_total"));
            }
        }
        if (json.has("expenses_total")) {
            if (json.isNull("expenses_total")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$expenses_total(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$expenses_total((String) json.getString("expenses_total"));
            }
        }
        if (json.has("estimated_profit")) {
            if (json.isNull("estimated_profit")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_profit(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_profit((String) json.getString("estimated_profit"));
            }
        }
        if (json.has("estimated_yearly_tax")) {
            if (json.isNull("estimated_yearly_tax")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_yearly_tax(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_yearly_tax((String) json.getString("estimated_yearly_tax"));
            }
        }
        if (json.has("estimated_monthly_tax")) {
            if (json.isNull("estimated_monthly_tax")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_monthly_tax(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$estimated_monthly_tax((String) json.getString("estimated_monthly_tax"));
            }
        }
        if (json.has("uncategorized_expenses_total")) {
            if (json.isNull("uncategorized_expenses_total")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$uncategorized_expenses_total(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmSet$uncategorized_expenses_total((String) json.getString("uncategorized_expenses_total"));
            }
        }
        // A JSON array replaces the whole list. The list is cleared, then each element, which must
        // be a JSON object, is created or updated by RExpenseCategoryRealmProxy with the same
        // update flag and appended in array order. A JSON null clears the list.
        if (json.has("expenses_per_category")) {
            if (json.isNull("expenses_per_category")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$expenses_per_category(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmGet$expenses_per_category().clear();
                JSONArray array = json.getJSONArray("expenses_per_category");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RExpenseCategory realmobj = io.realm.RExpenseCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RPeriodRealmProxyInterface) obj).realmGet$expenses_per_category().add(realmobj);
                }
            }
        }
        // Same replace-all handling for _receipts, through RReceiptRealmProxy.
        if (json.has("_receipts")) {
            if (json.isNull("_receipts")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$_receipts(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmGet$_receipts().clear();
                JSONArray array = json.getJSONArray("_receipts");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RReceipt realmobj = io.realm.RReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RPeriodRealmProxyInterface) obj).realmGet$_receipts().add(realmobj);
                }
            }
        }
        // Same replace-all handling for tag_summaries, through RTagSummaryRealmProxy.
        if (json.has("tag_summaries")) {
            if (json.isNull("tag_summaries")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$tag_summaries(null);
            } else {
                ((RPeriodRealmProxyInterface) obj).realmGet$tag_summaries().clear();
                JSONArray array = json.getJSONArray("tag_summaries");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RTagSummary realmobj = io.realm.RTagSummaryRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((RPeriodRealmProxyInterface) obj).realmGet$tag_summaries().add(realmobj);
                }
            }
        }
        // A nested object is created or updated by RCalculationInfoRealmProxy and then linked. It
        // has to be managed at this point, because setting it on a finished proxy does not copy it
        // in.
        if (json.has("calculation_info")) {
            if (json.isNull("calculation_info")) {
                ((RPeriodRealmProxyInterface) obj).realmSet$calculation_info(null);
            } else {
                JSONObject jsonObjcalculation_info = json.getJSONObject("calculation_info");
                RCalculationInfo calculation_infoObj = io.realm.RCalculationInfoRealmProxy.createOrUpdateUsingJsonObject(realm, jsonObjcalculation_info, update);
                ((RPeriodRealmProxyInterface) obj).realmSet$calculation_info(calculation_infoObj);
            }
        }
        return obj;
    }

    /**
     * Reads one RPeriod from a streaming JsonReader into a plain unmanaged RPeriod, then copies it
     * into realm with copyToRealm and returns the managed result. Fields may come in any order,
     * and unknown names are skipped. The key may be null but must be present, which is only
     * checked once the whole object has been read. JsonReader needs API level 11, hence the
     * TargetApi annotation.
     */
    @TargetApi(11)
    public static RPeriod createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The setters below belong to a plain RPeriod, so nothing reaches the Realm until
        // copyToRealm at the end.
        RPeriod obj = new RPeriod();
        boolean keyFound = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$key(null);
                }
                // Set for null keys too; only a missing key name fails the check after the loop.
                keyFound = true;
            } else if (name.equals("start_date")) {
                // A date may be JSON null, a number of milliseconds, or a string that
                // JsonUtils.stringToDate parses.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$start_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A number of -1 or lower is consumed but not stored, so the field keeps its
                    // earlier value. For example, -1 leaves start_date unset, while 0 stores the
                    // epoch.
                    if (timestamp > -1) {
                        ((RPeriodRealmProxyInterface) obj).realmSet$start_date(new Date(timestamp));
                    }
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$start_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("end_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$end_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule for end_date: negative numbers are read and ignored.
                    if (timestamp > -1) {
                        ((RPeriodRealmProxyInterface) obj).realmSet$end_date(new Date(timestamp));
                    }
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$end_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("self_assessment_due_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule for self_assessment_due_date.
                    if (timestamp > -1) {
                        ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(new Date(timestamp));
                    }
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$self_assessment_due_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("income_total")) {
                // Text fields are read with nextString. A JSON null must be consumed with
                // skipValue before the field is set to null, or the reader would stay on that
                // token.
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$income_total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$income_total(null);
                }
            } else if (name.equals("expenses_total")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$expenses_total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$expenses_total(null);
                }
            } else if (name.equals("estimated_profit")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_profit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_profit(null);
                }
            } else if (name.equals("estimated_yearly_tax")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_yearly_tax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_yearly_tax(null);
                }
            } else if (name.equals("estimated_monthly_tax")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_monthly_tax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$estimated_monthly_tax(null);
                }
            } else if (name.equals("uncategorized_expenses_total")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((RPeriodRealmProxyInterface) obj).realmSet$uncategorized_expenses_total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$uncategorized_expenses_total(null);
                }
            } else if (name.equals("expenses_per_category")) {
                // A fresh RealmList replaces any earlier value, then each array element is read by
                // RExpenseCategoryRealmProxy.createUsingJsonStream and appended; a JSON null sets
                // the list to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$expenses_per_category(null);
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$expenses_per_category(new RealmList<RExpenseCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RExpenseCategory item = io.realm.RExpenseCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((RPeriodRealmProxyInterface) obj).realmGet$expenses_per_category().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("_receipts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$_receipts(null);
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$_receipts(new RealmList<RReceipt>());
                    // Same array handling for _receipts, through RReceiptRealmProxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RReceipt item = io.realm.RReceiptRealmProxy.createUsingJsonStream(realm, reader);
                        ((RPeriodRealmProxyInterface) obj).realmGet$_receipts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tag_summaries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$tag_summaries(null);
                } else {
                    ((RPeriodRealmProxyInterface) obj).realmSet$tag_summaries(new RealmList<RTagSummary>());
                    // Same array handling for tag_summaries, through RTagSummaryRealmProxy.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RTagSummary item = io.realm.RTagSummaryRealmProxy.createUsingJsonStream(realm, reader);
                        ((RPeriodRealmProxyInterface) obj).realmGet$tag_summaries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("calculation_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RPeriodRealmProxyInterface) obj).realmSet$calculation_info(null);
                } else {
                    // The nested object is read by RCalculationInfoRealmProxy and attached to the
                    // plain object; it is carried into the Realm along with obj at the end.
                    RCalculationInfo calculation_infoObj = io.realm.RCalculationInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((RPeriodRealmProxyInterface) obj).realmSet$calculation_info(calculation_infoObj);
                }
            } else {
                // Unknown names are skipped whole, including any nested object or array, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has consumed the whole object before the
        // exception is thrown.
        if (!keyFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // copyToRealm copies the plain object and its linked objects into realm, and the returned
        // managed object replaces the plain obj as the result.
        obj = realm.copyToRealm(obj);
        return obj;
    }
}
