/*
 * Stores one tax period as a Realm object and exposes it through the Period interface. Stored
 * fields are read and written only through the realmGet$ and realmSet$ accessors. The snake_case
 * getters, the camelCase interface methods, equals and hashCode therefore all see whatever those
 * accessors return. On a Realm-generated proxy subclass the accessors are overridden to reach the
 * database; on a plain instance they touch the public fields directly. Money figures are kept as
 * strings, not numbers. Receipts and tag summaries are handed out as observable store lists built
 * from an asynchronous query over the stored list, and a tax-form address is built from the key.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.CalculationInfo;
import io.onetap.kit.data.model.receipts.ExpenseCategory;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.TagSummary;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStoreList;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RPeriodRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Observable;

public class RPeriod extends RealmObject implements Period, RPeriodRealmProxyInterface {

    /**
     * Primary key of the period. It also feeds the tax-form path built in getTaxFormUrl, and both
     * equals and hashCode include it.
     */
    @Unique
    @PrimaryKey
    public String key;

    public Date start_date;
    public Date end_date;
    public Date self_assessment_due_date;

    /**
     * Totals and estimates are kept exactly as set; nothing in this class parses or checks them.
     * equals therefore compares them as text, so "10.0" and "10" count as different.
     */
    public String income_total;
    public String expenses_total;
    public String estimated_profit;
    public String estimated_yearly_tax;
    public String estimated_monthly_tax;
    public String uncategorized_expenses_total;

    /**
     * Child collections. getExpensesPerCategory copies the first, and getReceipts and
     * getTagSummaries query the other two. All three call methods on the list, so each fails with
     * a NullPointerException if its list was never set.
     */
    public RealmList<RExpenseCategory> expenses_per_category;
    public RealmList<RReceipt> _receipts;
    public RealmList<RTagSummary> tag_summaries;

    /**
     * Returned as a CalculationInfo by getCalculationInfo, so RCalculationInfo has to implement
     * that interface.
     */
    public RCalculationInfo calculation_info;

    /**
     * Realm creates managed objects as generated proxy subclasses of this class, and only then
     * does the check pass, so the proxy gets its object context before any accessor is used. A
     * plain new RPeriod() skips this and stays a standalone object.
     */
    public RPeriod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Two periods are equal only when they have the exact same runtime class and every stored
     * field matches by Objects.equals, including the three lists and the calculation info. Because
     * getClass is compared, a managed proxy and a plain instance holding identical values are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RPeriod rPeriod = (RPeriod) o;
        return Objects.equals(realmGet$key(), rPeriod.realmGet$key()) &&
                Objects.equals(realmGet$start_date(), rPeriod.realmGet$start_date()) &&
                Objects.equals(realmGet$end_date(), rPeriod.realmGet$end_date()) &&
                Objects.equals(realmGet$self_assessment_due_date(),
                        rPeriod.realmGet$self_assessment_due_date()) &&
                Objects.equals(realmGet$income_total(), rPeriod.realmGet$income_total()) &&
                Objects.equals(realmGet$expenses_total(), rPeriod.realmGet$expenses_total
                        ()) &&
                Objects.equals(realmGet$estimated_profit(), rPeriod.realmGet$estimated_profit
                        ()) &&
                Objects.equals(realmGet$estimated_yearly_tax(),
                        rPeriod.realmGet$estimated_yearly_tax()) &&
                Objects.equals(realmGet$estimated_monthly_tax(),  rPeriod
                        .realmGet$estimated_monthly_tax()) &&
                Objects.equals(realmGet$uncategorized_expenses_total(),
                        rPeriod.realmGet$uncategorized_expenses_total()) &&
                Objects.equals(realmGet$expenses_per_category(), rPeriod
                        .realmGet$expenses_per_category()) &&
                Objects.equals(realmGet$_receipts(), rPeriod
                        .realmGet$_receipts()) &&
                Objects.equals(realmGet$tag_summaries(),  rPeriod.realmGet$tag_summaries
                        ()) &&
                Objects.equals(realmGet$calculation_info(),
                        rPeriod.realmGet$calculation_info());
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen values that equals compares, so equal periods give equal
        // hashes. All these fields are mutable, so changing one after the period is put in a
        // hash-based collection leaves it filed under its old hash.
        return Objects.hash(realmGet$key(), realmGet$start_date(), realmGet$end_date(), realmGet$self_assessment_due_date(), realmGet$income_total(), realmGet$expenses_total(), realmGet$estimated_profit(), realmGet$estimated_yearly_tax(), realmGet$estimated_monthly_tax(), realmGet$uncategorized_expenses_total(), realmGet$expenses_per_category(), realmGet$_receipts(), realmGet$tag_summaries(), realmGet$calculation_info());
    }

    /**
     * Each snake_case getter and setter forwards to the matching realmGet$ or realmSet$ method
     * rather than the field. On a managed proxy the read or write then reaches the database.
     */
    public Date getEnd_date() {
        return realmGet$end_date();
    }

    public String getEstimated_monthly_tax() {
        return realmGet$estimated_monthly_tax();
    }

    public String getEstimated_profit() {
        return realmGet$estimated_profit();
    }

    public String getEstimated_yearly_tax() {
        return realmGet$estimated_yearly_tax();
    }

    public String getExpenses_total() {
        return realmGet$expenses_total();
    }

    public String getIncome_total() {
        return realmGet$income_total();
    }

    @Override
    public String getKey() {
        return realmGet$key();
    }

    public Date getSelf_assessment_due_date() {
        return realmGet$self_assessment_due_date();
    }

    public Date getStart_date() {
        return realmGet$start_date();
    }

    public String getUncategorized_expenses_total() {
        return realmGet$uncategorized_expenses_total();
    }

    public RCalculationInfo getCalculation_info() {
        return realmGet$calculation_info();
    }

    public void setCalculation_info(RCalculationInfo calculation_info) {
        realmSet$calculation_info(calculation_info);
    }

    public RealmList<RExpenseCategory> getExpenses_per_category() {
        return realmGet$expenses_per_category();
    }

    public void setExpenses_per_category(RealmList<RExpenseCategory> expenses_per_category) {
        realmSet$expenses_per_category(expenses_per_category);
    }

    public RealmList<RReceipt> get_receipts() {
        return realmGet$_receipts();
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        realmSet$_receipts(_receipts);
    }

    public RealmList<RTagSummary> getTag_summaries() {
        return realmGet$tag_summaries();
    }

    public void setTag_summaries(RealmList<RTagSummary> tag_summaries) {
        realmSet$tag_summaries(tag_summaries);
    }

    public void setEnd_date(Date end_date) {
        realmSet$end_date(end_date);
    }

    public void setEstimated_monthly_tax(String estimated_monthly_tax) {
        realmSet$estimated_monthly_tax(estimated_monthly_tax);
    }

    public void setEstimated_profit(String estimated_profit) {
        realmSet$estimated_profit(estimated_profit);
    }

    public void setEstimated_yearly_tax(String estimated_yearly_tax) {
        realmSet$estimated_yearly_tax(estimated_yearly_tax);
    }

    public void setExpenses_total(String expenses_total) {
        realmSet$expenses_total(expenses_total);
    }

    public void setIncome_total(String income_total) {
        realmSet$income_total(income_total);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setSelf_assessment_due_date(Date self_assessment_due_date) {
        this.realmSet$self_assessment_due_date(self_assessment_due_date);
    }

    public void setStart_date(Date start_date) {
        realmSet$start_date(start_date);
    }

    public void setUncategorized_expenses_total(String uncategorized_expenses_total) {
        this.realmSet$uncategorized_expenses_total(uncategorized_expenses_total);
    }

    //
    // Interface
    //

    @Override
    public CalculationInfo getCalculationInfo() {
        // The camelCase Period methods delegate one-to-one to the snake_case getters, so they
        // return the same values, nulls included.
        return getCalculation_info();
    }

    @Override
    public Date getEndDate() {
        return getEnd_date();
    }

    @Override
    public String getEstimatedMonthlyTax() {
        return getEstimated_monthly_tax();
    }

    @Override
    public String getEstimatedProfit() {
        return getEstimated_profit();
    }

    @Override
    public String getEstimatedYearlyTax() {
        return getEstimated_yearly_tax();
    }

    @Override
    public String getExpensesTotal() {
        return getExpenses_total();
    }

    @Override
    public String getIncomeTotal() {
        return getIncome_total();
    }

    @Override
    public Date getSelfAssessmentDueDate() {
        return getSelf_assessment_due_date();
    }

    @Override
    public Date getStartDate() {
        return getStart_date();
    }

    @Override
    public String getUncategorisedExpensesTotal() {
        return getUncategorized_expenses_total();
    }

    @Override
    public List<ExpenseCategory> getExpensesPerCategory() {
        // The array is sized from the stored list so that toArray fills it in place. The elements
        // are then copied into a new ArrayList, so callers get a detached list whose changes never
        // reach the stored one. For three stored categories, a three-slot array is filled and a
        // list of three is returned. An empty stored list gives an empty list.
        RExpenseCategory[] categorys = new RExpenseCategory[realmGet$expenses_per_category().size()];
        RExpenseCategory[] cs = getExpenses_per_category().toArray(categorys);
        List<ExpenseCategory> list = new ArrayList<>();
        list.addAll(Arrays.asList(cs));
        return list;
    }

    @Override
    public Observable<? extends StoreList<? extends Receipt>> getReceipts() {
        // where() on a RealmList queries only the receipts in this list, and findAllAsync starts
        // that query without blocking. RealmStoreList receives the list, the pending results and
        // Receipt.class, and observe() turns them into an Observable.
        RealmList<RReceipt> receipts = get_receipts();

        return new RealmStoreList<>(
                receipts, receipts.where().findAllAsync(), Receipt.class).observe();
    }

    @Override
    public Observable<? extends StoreList<? extends TagSummary>> getTagSummaries() {
        RealmList<RTagSummary> tagSummaries = getTag_summaries();

        // Same construction as getReceipts, over the tag-summary list and typed as TagSummary.
        return new RealmStoreList<>(
                tagSummaries, tagSummaries.where().findAllAsync(), TagSummary.class).observe();
    }

    @Nullable
    @Override
    public Uri getTaxFormUrl(String baseApiUrl) {
        // No separator is added before "tax-forms", so baseApiUrl has to end with a slash. With
        // baseApiUrl "base/" and key "p1" the result is "base/tax-forms/p1/form.pdf". A null key
        // becomes the text "null" in the path.
        String basePath = String.format("%stax-forms/%s/form.pdf", baseApiUrl, getKey());
        return Uri.parse(basePath);
    }

    @Override
    public Observable<Period> observe() {
        // Wraps this period in an Observable through the inherited asObservable, typed as Period.
        return asObservable(this);
    }

    /**
     * Plain field access, which a Realm proxy subclass overrides. That is why every other method
     * reads and writes through these accessors instead of the fields.
     */
    @Override
    public RealmList realmGet$_receipts() {
        return _receipts;
    }

    @Override
    public RCalculationInfo realmGet$calculation_info() {
        return calculation_info;
    }

    @Override
    public Date realmGet$end_date() {
        return end_date;
    }

    @Override
    public String realmGet$estimated_monthly_tax() {
        return estimated_monthly_tax;
    }

    @Override
    public String realmGet$estimated_profit() {
        return estimated_profit;
    }

    @Override
    public String realmGet$estimated_yearly_tax() {
        return estimated_yearly_tax;
    }

    @Override
    public RealmList realmGet$expenses_per_category() {
        return expenses_per_category;
    }

    @Override
    public String realmGet$expenses_total() {
        return expenses_total;
    }

    @Override
    public String realmGet$income_total() {
        return income_total;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public Date realmGet$self_assessment_due_date() {
        return self_assessment_due_date;
    }

    @Override
    public Date realmGet$start_date() {
        return start_date;
    }

    @Override
    public RealmList realmGet$tag_summaries() {
        return tag_summaries;
    }

    @Override
    public String realmGet$uncategorized_expenses_total() {
        return uncategorized_expenses_total;
    }

    /**
     * The setters store the given reference as is, null included. No date, string or list is
     * checked here.
     */
    @Override
    public void realmSet$_receipts(RealmList _receipts) {
        this._receipts = _receipts;
    }

    @Override
    public void realmSet$calculation_info(RCalculationInfo calculation_info) {
        this.calculation_info = calculation_info;
    }

    @Override
    public void realmSet$end_date(Date end_date) {
        this.end_date = end_date;
    }

    @Override
    public void realmSet$estimated_monthly_tax(String estimated_monthly_tax) {
        this.estimated_monthly_tax = estimated_monthly_tax;
    }

    @Override
    public void realmSet$estimated_profit(String estimated_profit) {
        this.estimated_profit = estimated_profit;
    }

    @Override
    public void realmSet$estimated_yearly_tax(String estimated_yearly_tax) {
        this.estimated_yearly_tax = estimated_yearly_tax;
    }

    @Override
    public void realmSet$expenses_per_category(RealmList expenses_per_category) {
        this.expenses_per_category = expenses_per_category;
    }

    @Override
    public void realmSet$expenses_total(String expenses_total) {
        this.expenses_total = expenses_total;
    }

    @Override
    public void realmSet$income_total(String income_total) {
        this.income_total = income_total;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$self_assessment_due_date(Date self_assessment_due_date) {
        this.self_assessment_due_date = self_assessment_due_date;
    }

    @Override
    public void realmSet$start_date(Date start_date) {
        this.start_date = start_date;
    }

    @Override
    public void realmSet$tag_summaries(RealmList tag_summaries) {
        this.tag_summaries = tag_summaries;
    }

    @Override
    public void realmSet$uncategorized_expenses_total(String uncategorized_expenses_total) {
        this.uncategorized_expenses_total = uncategorized_expenses_total;
    }
}
