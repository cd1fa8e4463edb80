/*
 * RReceipt stores a receipt in Realm and serves it through the Receipt interface. Its snake_case
 * accessors read and write the stored fields directly, and most camelCase interface methods
 * forward to the same fields. getCategory and getPeriod are not stored links: they query the
 * receipt's own Realm for an RCategory by category_slug or an RPeriod by period_key. Split state
 * is kept in split_string and expense_claimable. split writes them according to the processing
 * status, and isSplit, getSplitType and getSplitAmount read them back under the same status rules.
 * periodOrder is filled in from outside by the static calculatePeriodOrder helpers.
 */
package io.onetap.kit.realm.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.CreatedLocation;
import io.onetap.kit.data.model.receipts.ExtractionWarning;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.SuggestedTagName;
import io.onetap.kit.data.model.receipts.UserSelectedLocation;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * The model of receipt.
 */
public class RReceipt extends RealmObject implements Receipt  {

    /**
     * Unique primary key of the receipt.
     */
    @PrimaryKey
    @Default(provider = UuidProvider.class)
    public String uuid;

    /**
     * Kept apart from the uuid primary key. It is a boxed Long, so it can be null, and it is
     * indexed for queries by id.
     */
    @Unique
    @Index
    public Long id;

    public Long user_id;

    public Date deleted_at;

    public Date date;

    public Date created_at;

    @Default("now")
    public Date createdAtLocal;

    /**
     * Set to 1 when period_key matches the key of a stored RPeriod and 0 otherwise. The value
     * comes from calculatePeriodOrder, not from any getter, so it goes stale if periods change
     * without recalculating.
     */
    public Integer periodOrder;

    /**
     * Matched against the "key" field of RPeriod, both in getPeriod and in calculatePeriodOrder.
     */
    public String period_key;

    public String vendor_name;

    public String description;

    public RealmList<RTag> tags;

    public RProcessingStatus processing_status;

    /**
     * receipt category slug
     */
    public String category_slug;

    /**
     * Nullable. isUnclaimable reads null as false.
     */
    public Boolean unclaimable;

    public RealmList<RSuggestedTagName> suggested_tag_names;

    public RealmList<RExtractionWarning> context_extract_warnings;

    public String currency;

    /**
     * Nullable. hasCurrencyConverted reads null as false.
     */
    public Boolean currency_converted;

    /**
     * Amounts are kept as strings. isSplit compares expense_claimable with this value by exact
     * string equality, so "10.0" and "10.00" count as different.
     */
    public String expense_total;

    public String sales_tax_total;

    /**
     * Once a receipt is SUCCESS, a value here that differs from expense_total marks it as split.
     * Amount splits also write the split value here.
     */
    public String expense_claimable;

    public String upload_uuid;

    @Default("{}")
    public RUploadStatus uploadStatus;

    /**
     * Raw value, turned into an enum only in getSubmissionMethod through
     * SubmissionMethod.fromString.
     */
    public String submission_method;

    /**
     * Split value used while processing is IN_PROCESSING. split appends "%" for percentage splits,
     * so "25" is stored as "25%".
     */
    public String split_string;

    @Default("{}")
    public RFile file;

    @Default("{}")
    public RCreatedLocation created_location;

    @Default("{}")
    public RUserSelectedLocation user_selected_location;

    public RealmList<RExtractionWarning> getContext_extract_warnings() {
        return context_extract_warnings;
    }

    public void setContext_extract_warnings(RealmList<RExtractionWarning> context_extract_warnings) {
        this.context_extract_warnings = context_extract_warnings;
    }

    public RCreatedLocation getCreated_location() {
        return created_location;
    }

    public void setCreated_location(RCreatedLocation created_location) {
        this.created_location = created_location;
    }

    public String getSplit_string() {
        return split_string;
    }

    public void setSplit_string(String split_string) {
        this.split_string = split_string;
    }

    public Boolean getCurrency_converted() {
        return currency_converted;
    }

    public void setCurrency_converted(Boolean currency_converted) {
        this.currency_converted = currency_converted;
    }

    public String getUpload_uuid() {
        return upload_uuid;
    }

    public void setUpload_uuid(String upload_uuid) {
        this.upload_uuid = upload_uuid;
    }

    public Boolean getUnclaimable() {
        return unclaimable;
    }

    public void setUnclaimable(Boolean unclaimable) {
        this.unclaimable = unclaimable;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Date getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(Date deleted_at) {
        this.deleted_at = deleted_at;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setCreatedAtLocal(Date createdAtLocal) {
        this.createdAtLocal = createdAtLocal;
    }

    public void setPeriodOrder(Integer periodOrder) {
        this.periodOrder = periodOrder;
    }

    public String getPeriod_key() {
        return period_key;
    }

    public void setPeriod_key(String period_key) {
        this.period_key = period_key;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public void setTags(RealmList<RTag> tags) {
        this.tags = tags;
    }

    public RProcessingStatus getProcessing_status() {
        return processing_status;
    }

    public void setProcessing_status(RProcessingStatus processing_status) {
        this.processing_status = processing_status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpense_total() {
        return expense_total;
    }

    public void setExpense_total(String expense_total) {
        this.expense_total = expense_total;
    }

    public String getSales_tax_total() {
        return sales_tax_total;
    }

    public void setSales_tax_total(String sales_tax_total) {
        this.sales_tax_total = sales_tax_total;
    }

    public String getExpense_claimable() {
        return expense_claimable;
    }

    public void setExpense_claimable(String expense_claimable) {
        this.expense_claimable = expense_claimable;
    }


    @Override
    public RFile getFile() {
        return file;
    }

    public void setFile(RFile file) {
        this.file = file;
    }

    public RUserSelectedLocation getUser_selected_location() {
        return user_selected_location;
    }

    public void setUser_selected_location(RUserSelectedLocation user_selected_location) {
        this.user_selected_location = user_selected_location;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getSubmission_method() {
        return submission_method;
    }

    public void setSubmission_method(String submission_method) {
        this.submission_method = submission_method;
    }

    public RealmList<RSuggestedTagName> getSuggested_tag_names() {
        return suggested_tag_names;
    }

    public void setSuggested_tag_names(RealmList<RSuggestedTagName> suggested_tag_names) {
        this.suggested_tag_names = suggested_tag_names;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public void setUploadStatus(RUploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Loads every RPeriod key once, then marks each receipt 1 if its period_key is among them and
     * 0 if not. For example, with keys ["a","b"], a receipt keyed "b" gets 1, and one with a null
     * or unknown key gets 0. For managed receipts this must run inside a Realm write transaction,
     * because it calls setPeriodOrder on each one.
     */
    public static void calculatePeriodOrder(List<RReceipt> receipts, Realm realm) {
        // calculate periodOrder by
        // if periodKey in available periods, periodOrder equals to 1, else 0.

        // fetch all period keys
        RealmResults<RPeriod> periods = realm.where(RPeriod.class).findAll();
        // Sized to the result count to avoid regrowth. Lookups by contains are linear, which costs
        // periods times receipts in total.
        List<String> periodKeys = new ArrayList<>(periods.size());
        for (RPeriod period : periods) {
            periodKeys.add(period.getKey());
        }

        for (RReceipt receipt : receipts) {
            receipt.setPeriodOrder(periodKeys.contains(receipt.getPeriod_key()) ? 1 : 0);
        }
    }

    /**
     * Same rule as the list overload, but it queries all periods for one receipt. Calling it in a
     * loop repeats the query each time, while the list overload queries once.
     */
    public static void calculatePeriodOrder(RReceipt receipt, Realm realm) {
        // calculate periodOrder by
        // if periodKey in available periods, periodOrder equals to 1, else 0.

        // fetch all period keys
        RealmResults<RPeriod> periods = realm.where(RPeriod.class).findAll();
        List<String> periodKeys = new ArrayList<>(periods.size());
        for (RPeriod period : periods) {
            periodKeys.add(period.getKey());
        }

        receipt.setPeriodOrder(periodKeys.contains(receipt.getPeriod_key()) ? 1 : 0);
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public Date getDeletedAt() {
        return deleted_at;
    }

    @Override
    public Category getCategory() {
        // Reaches this object's Realm through its proxy state, so it works only on a managed
        // instance. A plain unmanaged RReceipt fails the cast. Returns the first RCategory whose
        // slug equals category_slug, or null if none matches.
        return ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                .where(RCategory.class)
                .equalTo("slug", getCategory_slug())
                .findFirst();
    }

    @Override
    public void setCategory(@NonNull Category category) {
        // Only the slug is stored. The Category object is found again by query each time
        // getCategory is called.
        setCategory_slug(category.getSlug());
    }

    @Override
    public ProcessingStatus getProcessingStatus() {
        return processing_status;
    }

    @Override
    @Nullable
    public Receipt edit() {
        // Hands this receipt to RealmStore.editableCopy and returns its result, which may be null.
        return RealmStore.editableCopy(this);
    }

    @Override
    public String getVendorName() {
        return vendor_name;
    }

    @Override
    public UserSelectedLocation getUserSelectedLocation() {
        return user_selected_location;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Long getUserId() {
        return user_id;
    }

    @Override
    public boolean isUnclaimable() {
        // Unboxes with null mapped to false, so callers never see a null here.
        return unclaimable == null ? false : unclaimable;
    }

    @Override
    public Date getCreatedAt() {
        return created_at;
    }

    @Override
    public CreatedLocation getCreatedLocation() {
        return created_location;
    }

    @Override
    public RealmList<RTag> getTags() {
        return tags;
    }

    @Override
    public Date getDate() {
        return date;
    }

    /**
     * Unchecked cast through a raw RealmList. The caller picks T, but the stored elements are
     * RExtractionWarning, so any other element type fails when an item is read.
     */
    @Override
    public <T extends ExtractionWarning> List<T> getExtractionWarnings() {
        RealmList extractionWarnings = context_extract_warnings;
        return (List<T>) extractionWarnings;
    }

    @Override
    public <T extends SuggestedTagName> List<T> getSuggestedTagNames() {
        RealmList suggestedTagNames = suggested_tag_names;
        return (List<T>) suggestedTagNames;
    }

    @Override
    public SubmissionMethod getSubmissionMethod() {
        return SubmissionMethod.fromString(submission_method);
    }

    @Override
    public RUploadStatus getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSalesTaxTotal() {
        return sales_tax_total;
    }

    @Override
    public String getExpenseTotal() {
        return expense_total;
    }

    @Override
    public String getExpenseClaimable() {
        return this.expense_claimable;
    }

    @Override
    public Integer getPeriodOrder() {
        return periodOrder;
    }

    @Override
    public Period getPeriod() {
        // Like getCategory, this needs a managed instance. It returns the first RPeriod whose key
        // equals period_key, or null.
        return ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                .where(RPeriod.class).equalTo("key", getPeriod_key()).findFirst();
    }

    @Override
    public Date getCreatedAtLocal() {
        return createdAtLocal;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Forwards to the snake_case setter, so both names write the same field.
     */
    @Override
    public void setExpenseTotal(String expense_total) {
        setExpense_total(expense_total);
    }

    @Override
    public void setSalesTaxTotal(String sales_tax_total) {
        setSales_tax_total(sales_tax_total);
    }

    @Override
    public void setVendorName(String vendor_name) {
        setVendor_name(vendor_name);
    }

    @Override
    public String getSplitAmount() {
        // Returns null unless isSplit is true, which also guarantees a non-null processing status
        // here.
        if (!isSplit())
            return null;

        final ProcessingStatus processingStatus = getProcessing_status();
        switch (processingStatus.getStatus()) {
            case SUCCESS:
                return getExpense_claimable();
            // isSplit has already checked that split_string is non-null in this state. For
            // example, "25%" becomes "25", and an amount split such as "12.50" comes back
            // unchanged.
            case IN_PROCESSING:
                // Strip the percentage sign from the stored split string.
                return getSplit_string().replace("%", "");
            default:
                return null;
        }
    }

    @Override
    public SplitType getSplitType() {
        // Null when the receipt is not split.
        if (!isSplit())
            return null;

        // A split_string ending with a percentage sign is a PERCENTAGE split,
        // all others are AMOUNT.
        final String splitString = getSplit_string();
        // A SUCCESS receipt can be split without any split_string, because there only
        // expense_claimable is compared. That case is reported as AMOUNT.
        if (splitString == null)
            return Receipt.SplitType.AMOUNT;
        else
            return splitString.endsWith("%") ? Receipt.SplitType.PERCENTAGE : Receipt.SplitType.AMOUNT;
    }

    @Override
    public boolean isSplit() {
        // A split is considered to be as when either the receipts processing
        // status is success and there is a separate expense claimable (from
        // the expense total) or if processing status is in_processing and
        // there is a split string.
        final ProcessingStatus processingStatus = getProcessingStatus();
        if (processingStatus == null)
            return false;
        else {
            switch (processingStatus.getStatus()) {
                case SUCCESS:
                    // For example, a claimable of "8.00" against a total of "10.00" gives true,
                    // while equal strings or a null claimable give false.
                    return getExpenseClaimable() != null && !(getExpenseClaimable().equals(getExpenseTotal()));
                case IN_PROCESSING:
                    return getSplit_string() != null;
                default:
                    return false;
            }
        }
    }

    @Override
    public void split(String value, SplitType splitType) {
        final ProcessingStatus processingStatus = getProcessingStatus();
        if (processingStatus == null)
            throw new RuntimeException("This receipt is not on the server yet you cannot split");

        // Statuses other than FAILURE, SUCCESS and IN_PROCESSING fall through with no change.
        switch (processingStatus.getStatus()) {
            case FAILURE:
                throw new RuntimeException("Receipts in a processing status failure cannot be split");
            case SUCCESS:
                // Processed receipts cannot be split by a percentage.
                switch (splitType) {
                    case AMOUNT:
                        // Only the claimable amount changes. isSplit then compares it with
                        // expense_total.
                        setExpense_claimable(value);
                        break;
                    case PERCENTAGE:
                        throw new RuntimeException("Processed receipts cannot be split by percentage");
                }
                break;
            case IN_PROCESSING:
                switch (splitType) {
                    case AMOUNT:
                        // Writing both fields makes the split visible through split_string now and
                        // through expense_claimable once processing reaches SUCCESS.
                        setSplit_string(value);
                        setExpense_claimable(value);
                        break;
                    case PERCENTAGE:
                        // A percentage is marked only by the trailing "%", which getSplitType and
                        // getSplitAmount rely on. expense_claimable is left as it was.
                        setSplit_string(value + "%");
                        break;
                }
                break;
        }
    }

    @Override
    public boolean hasCurrencyConverted() {
        // Null is treated as false.
        return currency_converted != null && currency_converted ? true : false;
    }

    @Override
    public Observable<Receipt> observe() {
        // Wraps this receipt with Realm's RxJava support, which emits the object when Realm
        // reports changes to it.
        return RealmObject.asObservable(this);
    }
}
