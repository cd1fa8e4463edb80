/*
 * Root aggregate for the receipts app: user, tips, tax and home summaries, settings, features,
 * accountant, subscription info, categories and the receipt list. Each entry is a separate model
 * reached through this one.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.store.Observable;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.model.Features;

import java.util.List;

public interface ReceiptApplication extends Queryable, Observable<ReceiptApplication> {

	User getUser();
	Tips getTips();
	TaxSummary getTaxSummary();
	Settings getSettings();
	HomeSummary getHomeSummary();
	Features getFeatures();
	Accountant getAccountant();
	SubscriptionInfo getSubscriptionInfo();

	String getUuid();

	<T extends Category> List<T> getCategories();

	StoreList<? extends Receipt> getReceipts();

	/**
	 * Returned as a primitive long, so there is no null case.
	 */
	long getNewMonthlyPrimeSubscribers();

}
