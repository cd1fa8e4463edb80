/*
 * Declares the fourteen fields of a period as getter and setter pairs. The period has three lists
 * (receipts, expense categories and tag summaries), one nested calculation info object, three Date
 * fields and seven String fields. All money amounts, such as the totals and estimates, are stored
 * as Strings rather than numbers.
 */
package io.realm;

import io.onetap.kit.realm.model.RCalculationInfo;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTagSummary;

import java.util.Date;

/**
 * Accessor pair per RPeriod column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RPeriodRealmProxyInterface {
    /**
     * The RealmList pairs hand back the list itself. A caller adding to what the getter returns
     * works on that list, not on a copy the interface makes.
     */
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
    public RCalculationInfo realmGet$calculation_info();
    public void realmSet$calculation_info(RCalculationInfo value);
    public Date realmGet$end_date();
    public void realmSet$end_date(Date value);
    /**
     * The estimated tax and profit values, like expenses_total, income_total and
     * uncategorized_expenses_total, are Strings. Any arithmetic needs parsing first.
     */
    public String realmGet$estimated_monthly_tax();
    public void realmSet$estimated_monthly_tax(String value);
    public String realmGet$estimated_profit();
    public void realmSet$estimated_profit(String value);
    public String realmGet$estimated_yearly_tax();
    public void realmSet$estimated_yearly_tax(String value);
    public RealmList<RExpenseCategory> realmGet$expenses_per_category();
    public void realmSet$expenses_per_category(RealmList<RExpenseCategory> value);
    public String realmGet$expenses_total();
    public void realmSet$expenses_total(String value);
    public String realmGet$income_total();
    public void realmSet$income_total(String value);
    /**
     * key is a String, and RTagSummary's period_key column is also a String.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
    public Date realmGet$self_assessment_due_date();
    public void realmSet$self_assessment_due_date(Date value);
    public Date realmGet$start_date();
    public void realmSet$start_date(Date value);
    public RealmList<RTagSummary> realmGet$tag_summaries();
    public void realmSet$tag_summaries(RealmList<RTagSummary> value);
    public String realmGet$uncategorized_expenses_total();
    public void realmSet$uncategorized_expenses_total(String value);
}
