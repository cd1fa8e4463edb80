/*
 * Stores one expense total for a category within a period, and resolves that period and category
 * by looking them up in the same Realm. period_key and category_slug are plain string references
 * rather than Realm links, so getPeriod and getCategory each run a query against RPeriod or
 * RCategory on every call. Both lookups take the Realm from the object's proxy state, so they only
 * work on a managed instance.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.Category;
import io.onetap.kit.data.model.receipts.ExpenseCategory;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RExpenseCategoryRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

@SuppressWarnings("unused")
public class RExpenseCategory extends RealmObject implements ExpenseCategory, RExpenseCategoryRealmProxyInterface {

    /**
     * Matched against the "key" field of RPeriod in getPeriod; the Realm index speeds up equality
     * queries on this column.
     */
    @Unique
    @Index
    public String period_key;
    /**
     * Matched against the "slug" field of RCategory in getCategory.
     */
    @Unique
    @Index
    public String category_slug;
    /**
     * The total is a string and is returned unchanged by getTotalExpenses, with no numeric
     * parsing.
     */
    public String expenses_total;

    public RExpenseCategory() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Observable<ExpenseCategory> observe() {
        //noinspection unchecked,CastCanBeRemovedNarrowingVariableType
        return (Observable<ExpenseCategory>) (Observable<? extends ExpenseCategory>)
                RealmObject.asObservable(this);
    }

    public String getPeriod_key() {
        return realmGet$period_key();
    }

    public void setPeriod_key(String period_key) {
        realmSet$period_key(period_key);
    }

    public String getCategory_slug() {
        return realmGet$category_slug();
    }

    public void setCategory_slug(String category_slug) {
        realmSet$category_slug(category_slug);
    }

    public String getExpenses_total() {
        return realmGet$expenses_total();
    }

    public void setExpenses_total(String expenses_total) {
        realmSet$expenses_total(expenses_total);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RExpenseCategory that = (RExpenseCategory) o;
        // All three columns must match, including the total, so the same period and category with
        // a different total are unequal.
        return Objects.equals(realmGet$period_key(), that.realmGet$period_key()) &&
                Objects.equals(realmGet$category_slug(), that.realmGet$category_slug()) &&
                Objects.equals(realmGet$expenses_total(), that.realmGet$expenses_total());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realmGet$period_key(), realmGet$category_slug(), realmGet$expenses_total());
    }

    /**
     * Casts this to RealmObjectProxy, so calling it on an unmanaged instance throws
     * ClassCastException; findFirst returns null when no RPeriod has a matching key.
     */
    @Override
    public RPeriod getPeriod() {
        Realm realm = (Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
        return realm.where(RPeriod.class)
                .equalTo("key", getPeriod_key())
                .findFirst();
    }

    /**
     * Same lookup pattern as getPeriod, run against RCategory's "slug" field; it returns null if
     * no category matches.
     */
    @Override
    public Category getCategory() {
        Realm realm = (Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm();
        return (Category) realm.where(RCategory.class)
                .equalTo("slug", getCategory_slug())
                .findFirst();
    }

    @Override
    public String getTotalExpenses() {
        return getExpenses_total();
    }

    @Override
    public String realmGet$category_slug() {
        return category_slug;
    }

    @Override
    public String realmGet$expenses_total() {
        return expenses_total;
    }

    @Override
    public String realmGet$period_key() {
        return period_key;
    }

    @Override
    public void realmSet$category_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    @Override
    public void realmSet$expenses_total(String expenses_total) {
        this.expenses_total = expenses_total;
    }

    @Override
    public void realmSet$period_key(String period_key) {
        this.period_key = period_key;
    }
}
