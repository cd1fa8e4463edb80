/*
 * Holds one static lookup table from the app's data model classes to the Realm model classes that
 * store them, filled once by a static initializer when the class is first loaded. Keys are bounded
 * by Queryable and values by RealmModel, so each pair must satisfy both bounds at compile time.
 */
package io.onetap.kit.realm;

import io.onetap.kit.data.model.AbTests;
import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.data.model.AccountantContact;
import io.onetap.kit.data.model.Address;
import io.onetap.kit.data.model.CalculationInfo;
import io.onetap.kit.data.model.CalculationInfoDetails;
import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Session;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.ExpenseCategory;
import io.onetap.kit.data.model.receipts.LocaleInfo;
import io.onetap.kit.data.model.receipts.Period;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.Tip;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.realm.model.Features;
import io.onetap.kit.realm.model.RAbTests;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RAccountantContact;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RCalculationInfo;
import io.onetap.kit.realm.model.RCalculationInfoDetails;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RLocaleInfo;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.realm.model.RSku;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTip;
import io.onetap.kit.realm.model.RUploadStatus;
import io.onetap.kit.realm.model.RUser;
import io.realm.RealmModel;

import java.util.HashMap;

/**
 * Maps each model class to its Realm class.
 */
public final class RealmModelMap {

	/**
	 * Keys are exact Class objects, so a lookup with a subclass of a listed model, or with a class
	 * never put here, gets null from HashMap.get. The map is public, static and mutable, so any
	 * entry put elsewhere at run time is shared by all readers.
	 */
	public static HashMap<Class<? extends Queryable>, Class<? extends RealmModel>> modelToRealmClass = new HashMap<>();

	static {
		// Receipt-side models from the receipts package, each paired with the R-prefixed class of
		// the same simple name; a second put with an existing key would overwrite the earlier
		// pairing.
		modelToRealmClass.put(Address.class, RAddress.class);
    modelToRealmClass.put(Category.class, RCategory.class);
    modelToRealmClass.put(ExpenseCategory.class, RExpenseCategory.class);
    modelToRealmClass.put(Period.class, RPeriod.class);
    modelToRealmClass.put(Receipt.class, RReceipt.class);
		modelToRealmClass.put(Tip.class, RTip.class);
		modelToRealmClass.put(UploadStatus.class, RUploadStatus.class);

		// Account and billing models; TaxApplication maps to RTaxApplication, which
		// ReceiptSchemaMigration creates at schema version 17.
		modelToRealmClass.put(User.class, RUser.class);
		modelToRealmClass.put(Accountant.class, RAccountant.class);
    modelToRealmClass.put(SubscriptionInfo.class, RSubscriptionInfo.class);
		modelToRealmClass.put(Session.class, RSession.class);
    modelToRealmClass.put(Invoice.class, RInvoice.class);
    modelToRealmClass.put(TaxApplication.class, RTaxApplication.class);

		// Features is a key taken from the realm model package rather than the data model package,
		// so it must itself implement Queryable for this put to compile.
		modelToRealmClass.put(Features.class, RFeatures.class);
    modelToRealmClass.put(PrimeSubscription.class, RPrimeSubscription.class);
    modelToRealmClass.put(Sku.class, RSku.class);
    modelToRealmClass.put(LocaleInfo.class, RLocaleInfo.class);
    modelToRealmClass.put(AccountantContact.class, RAccountantContact.class);
    modelToRealmClass.put(AbTests.class, RAbTests.class);

    // CalculationInfo and CalculationInfoDetails match the two classes that ReceiptSchemaMigration
    // creates at version 42.
    modelToRealmClass.put(CalculationInfo.class, RCalculationInfo.class);
    modelToRealmClass.put(CalculationInfoDetails.class, RCalculationInfoDetails.class);
	}
}
