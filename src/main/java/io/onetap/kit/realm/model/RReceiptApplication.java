/*
 * Persists the receipts app's root record in Realm and exposes it through the ReceiptApplication
 * interface. The record holds settings, tax and home summaries, categories, receipts, accountant,
 * subscription info, features, tips and a subscriber count. Interface getters read the snake_case
 * fields directly, except receipts and the user: receipts are wrapped in a RealmStoreList over an
 * async query, and the user is looked up by id in the Realm that owns this object. equals and
 * hashCode cover the same twelve persisted fields, so two records match only when every relation
 * and list also matches.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.receipts.HomeSummary;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStoreList;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RReceiptApplication extends RealmObject implements ReceiptApplication {

    /**
     * Primary key and unique, with UuidProvider named as its default provider, so each stored
     * record is addressed by this string.
     */
    @PrimaryKey
    @Unique
    @Default(provider = UuidProvider.class)
    public String uuid;
    /**
     * Of the fields, only uuid and settings carry a default, and here it is the literal "{}".
     */
    @Default("{}")
    public RSettings settings;
    public RTaxSummary tax_summary;
    public RHomeSummary home_summary;
    public RealmList<RCategory> categories;
    public Long user_id;
    /**
     * Raw persisted receipt list; callers of the interface receive it through getReceipts,
     * wrapped, rather than as this RealmList.
     */
    public RealmList<RReceipt> _receipts;
    public RAccountant accountant;
    public RSubscriptionInfo subscription_info;
    public RFeatures features;
    public RTips tips;
    /**
     * Boxed so that an absent value can be stored as null; getNewMonthlyPrimeSubscribers turns
     * that null into 0.
     */
    public Long new_monthly_prime_subscribers;

    public RReceiptApplication() {
    }

    @Override
    public SubscriptionInfo getSubscriptionInfo() {
        return subscription_info;
    }

    @Override
    public TaxSummary getTaxSummary() {
        return tax_summary;
    }

    @Override
    public HomeSummary getHomeSummary() {
        return home_summary;
    }

    @Override
    public StoreList<? extends Receipt> getReceipts() {
        // The store list gets both the live RealmList and an async query over it, typed as
        // Receipt; _receipts must be non-null because it is dereferenced here.
        return new RealmStoreList<>(get_receipts(), get_receipts().where().findAllAsync(), Receipt.class);
    }

    @Override
    public Observable<ReceiptApplication> observe() {
        return asObservable(this);
    }

    public Long getNew_monthly_prime_subscribers() {
        return new_monthly_prime_subscribers;
    }

    @Override
    public long getNewMonthlyPrimeSubscribers() {
        // Maps null to 0 and unboxes otherwise, e.g. a stored 5 gives 5 and an unset field gives
        // 0.
        return getNew_monthly_prime_subscribers() == null ? 0 : getNew_monthly_prime_subscribers();
    }

    public void setNew_monthly_prime_subscribers(Long new_monthly_prime_subscribers) {
        this.new_monthly_prime_subscribers = new_monthly_prime_subscribers;
    }

    public RTips getTips() {
        return tips;
    }

    public void setTips(RTips tips) {
        this.tips = tips;
    }

    public RAccountant getAccountant() {
        return accountant;
    }

    public void setAccountant(RAccountant accountant) {
        this.accountant = accountant;
    }

    public RUser getUser() {
        // The cast to RealmObjectProxy only succeeds on a Realm-managed instance, whose proxy
        // state yields the owning Realm for the query.
        try {
            // Looks the user up in the Realm this managed object belongs to
            return ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm()).where(RUser.class)
                    .equalTo("id", getUser_id()).findFirst();
        } catch (Throwable t) {
            // Any failure, such as calling this on an unmanaged instance, gives null, the same
            // result as when no RUser has a matching id.
            return null;
        }
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setSubscription_info(RSubscriptionInfo subscription_info) {
        this.subscription_info = subscription_info;
    }

    public RSubscriptionInfo getSubscription_info() {
        return subscription_info;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public RSettings getSettings() {
        return settings;
    }

    public void setSettings(RSettings settings) {
        this.settings = settings;
    }

    public RTaxSummary getTax_summary() {
        return tax_summary;
    }

    public void setTax_summary(RTaxSummary tax_summary) {
        this.tax_summary = tax_summary;
    }

    public RHomeSummary getHome_summary() {
        return home_summary;
    }

    public void setHome_summary(RHomeSummary home_summary) {
        this.home_summary = home_summary;
    }

    public RealmList<RCategory> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<RCategory> categories) {
        this.categories = categories;
    }

    public Long getUser_id() {
        return user_id;
    }

    public RealmList<RReceipt> get_receipts() {
        return _receipts;
    }

    public void set_receipts(RealmList<RReceipt> _receipts) {
        this._receipts = _receipts;
    }

    public RFeatures getFeatures() {
        return features;
    }

    public void setFeatures(RFeatures features) {
        this.features = features;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RReceiptApplication that = (RReceiptApplication) o;
        // Equality is field by field rather than by uuid alone, so two copies of the same record
        // differ once any nested object or list differs.
        return Objects.equals(uuid, that.uuid) &&
                Objects.equals(tips, that.tips) &&
                Objects.equals(settings, that.settings) &&
                Objects.equals(tax_summary, that.tax_summary) &&
                Objects.equals(home_summary, that.home_summary) &&
                Objects.equals(categories, that.categories) &&
                Objects.equals(user_id, that.user_id) &&
                Objects.equals(_receipts, that._receipts) &&
                Objects.equals(accountant, that.accountant) &&
                Objects.equals(subscription_info, that.subscription_info) &&
                Objects.equals(features, that.features) &&
                Objects.equals(new_monthly_prime_subscribers, that.new_monthly_prime_subscribers);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, keeping the two consistent.
        return Objects.hash(uuid, tips, settings, tax_summary, home_summary, categories, user_id, _receipts, accountant, subscription_info, features, new_monthly_prime_subscribers);
    }
}
