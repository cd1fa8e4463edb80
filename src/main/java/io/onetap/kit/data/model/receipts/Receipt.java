/*
 * Central receipt model: identity, dates, vendor, amounts, currency, split details, category,
 * period, locations, file, tags, warnings, and processing and upload status. Field-name constants
 * name the stored columns. Mutable fields have setters, and edit returns a nullable Receipt.
 */
package io.onetap.kit.data.model.receipts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.kit.data.model.SubmissionMethod;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;

import java.util.Date;
import java.util.List;

public interface Receipt extends Queryable, Observable<Receipt> {

	String ID = "id";
	String CREATED_AT = "created_at";
	/**
	 * CREATED_AT_LOCAL and PERIOD_ORDER are camelCase while the other names are snake_case, so
	 * copy each value exactly rather than deriving it.
	 */
	String CREATED_AT_LOCAL = "createdAtLocal";
	String USER_ID = "user_id";
	String DELETED_AT = "deleted_at";
	String DATE = "date";
	String VENDOR_NAME = "vendor_name";
	String SPLIT_STRING = "split_string";
	String DESCRIPTION = "description";
	String PROCESSING_STATUS = "processing_status";
	String UPLOAD_STATUS = "upload_status";
	String CURRENCY = "currency";
	String EXPENSE_TOTAL = "expense_total";
	String EXPENSE_CLAIMABLE = "expense_claimable";
	String CATEGORY_SLUG = "category_slug";
	String PERIOD_ORDER = "periodOrder";
	String PERIOD_KEY = "period_key";

	Long getId();

	Date getCreatedAt();

	Date getCreatedAtLocal();

	Date getDeletedAt();

	boolean isValid();

	Long getUserId();

	SubmissionMethod getSubmissionMethod();

	Date getDate();

	/**
	 * Nullable, unlike the other boxed getters in this interface.
	 */
	@Nullable
	Integer getPeriodOrder();

	String getVendorName();

	void setVendorName(@Nullable String vendorName);

	String getDescription();

	void setDescription(@NonNull String description);

	boolean isUnclaimable();

	ProcessingStatus getProcessingStatus();

	UploadStatus getUploadStatus();

	boolean isSplit();

	String getSplitAmount();

	SplitType getSplitType();

	/**
	 * Sets the split amount and its kind together; the amount's meaning depends on splitType,
	 * either a percentage or an absolute amount.
	 */
	void split(String splitAmount, SplitType splitType);

	String getCurrency();

	boolean hasCurrencyConverted();

	String getUuid();

	String getSalesTaxTotal();

	void setSalesTaxTotal(@Nullable String salesTaxTotal);

	String getExpenseTotal();

	void setExpenseTotal(@Nullable String expenseTotal);

	String getExpenseClaimable();

	Category getCategory();

	void setCategory(Category category);

	void setDate(Date date);

	void setId(Long id);

	Period getPeriod();

	UserSelectedLocation getUserSelectedLocation();

	CreatedLocation getCreatedLocation();

	File getFile();

	<T extends Tag> List<T> getTags();

	<T extends SuggestedTagName> List<T> getSuggestedTagNames();

	<T extends ExtractionWarning> List<T> getExtractionWarnings();

	/**
	 * May return null, so callers must check the result before calling setters on it.
	 */
	@Nullable
	Receipt edit();

	enum SplitType {
		PERCENTAGE, AMOUNT
	}


}
