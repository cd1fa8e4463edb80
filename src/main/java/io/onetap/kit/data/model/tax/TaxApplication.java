/*
 * Read-only view of a tax application that the store can query and that can be observed for
 * changes. Its getters return store lists of invoices and receipts, related models and summary
 * values.
 */
package io.onetap.kit.data.model.tax;

import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.model.Features;

import java.util.List;

/**
 * Extending Observable with its own type makes observe() emit TaxApplication values.
 */
public interface TaxApplication extends Queryable, Observable<TaxApplication> {

	StoreList<? extends Invoice> getInvoices();

	StoreList<? extends Invoice> getRecentInvoices();

	StoreList<? extends Receipt> getRecentReceipts();

	long getNewMonthlyPrimeSubscribers();

	Accountant getAccountant();

	<T extends Category> List<T> getCategories();

	Features getFeatures();

	/**
	 * Returns a boxed Integer, so a null result is possible, and unboxing it without a check would
	 * throw.
	 */
	Integer getProcessingItemCount();

	SubscriptionInfo getSubscriptionInfo();

	TaxSummary getTaxSummary();

	String getUuid();
}
