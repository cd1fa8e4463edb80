/*
 * Tax period model: totals, dates, tax estimates, per-category expenses and calculation info for
 * one period identified by a non-null key. Receipts and tag summaries are exposed as rx streams of
 * StoreLists rather than plain lists. The String constants name the stored fields.
 */
package io.onetap.kit.data.model.receipts;

import android.net.Uri;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.kit.data.model.CalculationInfo;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.List;

public interface Period extends Queryable, Observable<Period> {

	String KEY = "key";
	String SELF_ASSESMENT_DUE_DATE = "self_assessment_due_date";
	String ESTIMATED_MONTHLY_TAX = "estimated_monthly_tax";
	String ESTIMATED_YEARLY_TAX = "estimated_yearly_tax";
	String ESTIMATED_PROFIT = "estimated_profit";
	String START_DATE = "start_date";
	String END_DATE = "end_date";
	String EXPENSES_TOTAL = "expenses_total";

	int CURRENT = 0;
	int PAST = 1;
	int OTHER = 2;

	@Retention(RetentionPolicy.SOURCE)
	@IntDef({CURRENT, PAST, OTHER})
	@interface Order {}

	@NonNull String getKey();

	@Nullable List<ExpenseCategory> getExpensesPerCategory();

	@Nullable String getExpensesTotal();

	@Nullable String getUncategorisedExpensesTotal();

	@Nullable String getIncomeTotal();

	@Nullable Date getStartDate();

	@Nullable Date getEndDate();

	@Nullable Date getSelfAssessmentDueDate();

	@Nullable String getEstimatedProfit();

	@Nullable String getEstimatedMonthlyTax();

	@Nullable String getEstimatedYearlyTax();

	/**
	 * Emits a StoreList of receipts through an rx.Observable, unlike the plain List returned for
	 * expense categories.
	 */
	rx.Observable<? extends StoreList<? extends Receipt>> getReceipts();

	/**
	 * Builds a tax-form URL for the given receipt key; returns null when none applies.
	 */
	@Nullable Uri getTaxFormUrl(@NonNull String receiptKey);

	rx.Observable<? extends StoreList<? extends TagSummary>> getTagSummaries();

	@Nullable CalculationInfo getCalculationInfo();

}
