/*
 * Realm-backed set of named tips, one getter per screen or tax-category slot, each returning a
 * Tip.
 */
package io.onetap.kit.data.model.receipts;

import io.onetap.kit.data.store.Observable;
import io.realm.RealmModel;

public interface Tips extends RealmModel, Observable<Tips> {

	Tip getHomeCurrent();
	Tip getHomeProjected();
	Tip getTaxRate();
	Tip getReceiptSaved();
	Tip getTaxCategoriesGoods();
	Tip getTaxCategoriesRent();
	Tip getTaxCategoriesTravel();
	Tip getTaxCategoriesRepairs();
	Tip getTaxCategoriesOffice();
	Tip getTaxCategoriesStaff();
	Tip getTaxCategoriesFinancial();
	Tip getTaxCategoriesLegal();
	Tip getTaxCategoriesOther();

}
