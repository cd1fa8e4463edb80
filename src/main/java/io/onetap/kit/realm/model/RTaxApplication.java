/*
 * Stores a user's tax application in Realm and presents it through TaxApplication. It links to the
 * accountant, tax summary, subscription info and features rows, and holds the categories plus
 * three lists: recent receipts, recent invoices and all invoices. The three list getters wrap a
 * RealmList, together with an asynchronous query over it, in a RealmStoreList. The other getters
 * return linked objects or values directly, and only getNewMonthlyPrimeSubscribers replaces a
 * null. equals and hashCode cover all twelve fields, so they also call the linked objects' and
 * lists' own equals and hashCode.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.TaxSummary;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStoreList;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RTaxApplicationRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RTaxApplication extends RealmObject implements TaxApplication, RTaxApplicationRealmProxyInterface {

    /**
     * Primary key, so each uuid appears at most once. The Default annotation names UuidProvider as
     * the source for its value.
     */
    @PrimaryKey @Unique @Default(provider = UuidProvider.class) public String uuid;
    public Long user_id;
    /**
     * Link to a single RAccountant row. getAccountant returns it as is, including when the link is
     * null.
     */
    public RAccountant accountant;
    public RTaxSummary tax_summary;
    /**
     * Boxed. getProcessingItemCount returns it unchanged, so callers may receive null.
     */
    public Integer in_processing_items_count;
    /**
     * getCategories returns this RealmList itself, whereas the receipt and invoice lists are
     * wrapped in a RealmStoreList.
     */
    public RealmList<RCategory> categories;
    /**
     * The underscore-prefixed lists are meant to be reached through the StoreList getters. The
     * get_ methods return the raw RealmList for code that needs the Realm type.
     */
    public RealmList<RReceipt> _recent_receipts;
    public RealmList<RInvoice> _recent_invoices;
    /**
     * The full invoice list, kept separately from _recent_invoices. getInvoices wraps this one.
     */
    public RealmList<RInvoice> _invoices;
    public RSubscriptionInfo subscription_info;
    public RFeatures features;
    /**
     * Boxed, so a missing value is stored as null. getNewMonthlyPrimeSubscribers turns that null
     * into 0.
     */
    public Long new_monthly_prime_subscribers;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final RTaxApplication that = (RTaxApplication) o;
        // Linked objects and lists are compared with their own equals, so two applications with
        // the same uuid but a different linked tax summary are unequal.
        return Objects.equals(realmGet$uuid(), that.realmGet$uuid()) &&
            Objects.equals(realmGet$user_id(), that.realmGet$user_id()) &&
            Objects.equals(realmGet$accountant(), that.realmGet$accountant()) &&
            Objects.equals(realmGet$tax_summary(), that.realmGet$tax_summary()) &&
            Objects.equals(realmGet$in_processing_items_count(), that.realmGet$in_processing_items_count()) &&
            Objects.equals(realmGet$categories(), that.realmGet$categories()) &&
            Objects.equals(realmGet$_recent_receipts(), that.realmGet$_recent_receipts()) &&
            Objects.equals(realmGet$_recent_invoices(), that.realmGet$_recent_invoices()) &&
            Objects.equals(realmGet$_invoices(), that.realmGet$_invoices()) &&
            Objects.equals(realmGet$subscription_info(), that.realmGet$subscription_info()) &&
            Objects.equals(realmGet$features(), that.realmGet$features()) &&
            Objects.equals(realmGet$new_monthly_prime_subscribers(), that.realmGet$new_monthly_prime_subscribers());
    }

    /**
     * Builds a new RealmStoreList on each call from the invoice list and an asynchronous findAll
     * query over it, typed as Invoice. where() is called on the list directly, so the list must be
     * non-null.
     */
    @Override public StoreList<? extends Invoice> getInvoices() {
        return new RealmStoreList<>(
            get_invoices(), get_invoices().where().findAllAsync(), Invoice.class);
    }

    /**
     * Unboxes to a primitive long and maps null to 0L. For example, a stored null returns 0 and a
     * stored 12 returns 12, with no unboxing NullPointerException for the null case.
     */
    @Override public long getNewMonthlyPrimeSubscribers() {
        if (realmGet$new_monthly_prime_subscribers() == null) return 0L;
        else return realmGet$new_monthly_prime_subscribers();
    }

    /**
     * Same wrapping as getInvoices, applied to the recent-invoice list.
     */
    @Override public StoreList<? extends Invoice> getRecentInvoices() {
        return new RealmStoreList<>(
            get_recent_invoices(), get_recent_invoices().where().findAllAsync(), Invoice.class);
    }

    /**
     * Same wrapping again, applied to the recent receipts and typed as Receipt.
     */
    @Override public StoreList<? extends Receipt> getRecentReceipts() {
        return new RealmStoreList<>(
            get_recent_receipts(), get_recent_receipts().where().findAllAsync(), Receipt.class);
    }

    @Override public RAccountant getAccountant() {
        return realmGet$accountant();
    }

    /**
     * Returns the RealmList itself, not a copy and not a StoreList wrapper.
     */
    @Override public RealmList<RCategory> getCategories() {
        return realmGet$categories();
    }

    @Override public RFeatures getFeatures() {
        return realmGet$features();
    }

    /**
     * Binds the Realm context only for a managed RealmObjectProxy; a plain new instance skips
     * this.
     */
    public RTaxApplication() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getIn_processing_items_count() {
        return realmGet$in_processing_items_count();
    }

    public Long getNew_monthly_prime_subscribers() {
        return realmGet$new_monthly_prime_subscribers();
    }

    /**
     * Forwards the boxed count with no default, unlike getNewMonthlyPrimeSubscribers, so a null
     * count reaches the caller.
     */
    @Override public Integer getProcessingItemCount() {
        return getIn_processing_items_count();
    }

    /**
     * Returns the stored RSubscriptionInfo widened to the SubscriptionInfo interface.
     * getSubscription_info keeps the Realm type for callers that need it.
     */
    @Override public SubscriptionInfo getSubscriptionInfo() {
        return getSubscription_info();
    }

    public RSubscriptionInfo getSubscription_info() {
        return realmGet$subscription_info();
    }

    /**
     * Same widening for the tax summary: TaxSummary here, and RTaxSummary through getTax_summary.
     */
    @Override public TaxSummary getTaxSummary() {
        return getTax_summary();
    }

    public RTaxSummary getTax_summary() {
        return realmGet$tax_summary();
    }

    public Long getUser_id() {
        return realmGet$user_id();
    }

    @Override public String getUuid() {
        return realmGet$uuid();
    }

    public RealmList<RInvoice> get_invoices() {
        return realmGet$_invoices();
    }

    public RealmList<RInvoice> get_recent_invoices() {
        return realmGet$_recent_invoices();
    }

    public RealmList<RReceipt> get_recent_receipts() {
        return realmGet$_recent_receipts();
    }

    /**
     * Hashes the same twelve fields that equals compares, so hashing also walks the linked objects
     * and lists.
     */
    @Override public int hashCode() {
        return Objects.hash(
            realmGet$uuid(), realmGet$user_id(), realmGet$accountant(), realmGet$tax_summary(),
            realmGet$in_processing_items_count(), realmGet$categories(),
            realmGet$_recent_receipts(), realmGet$_recent_invoices(), realmGet$_invoices(),
            realmGet$subscription_info(), realmGet$features(),
            realmGet$new_monthly_prime_subscribers());
    }

    /**
     * Emits this application through RealmObject.asObservable as a TaxApplication stream.
     */
    @Override public Observable<TaxApplication> observe() {
        return asObservable(this);
    }

    /**
     * The list accessors use the raw RealmList type. The typed get_ methods rely on the element
     * types declared on the fields.
     */
    @Override public RealmList realmGet$_invoices() {
        return _invoices;
    }

    @Override public RealmList realmGet$_recent_invoices() {
        return _recent_invoices;
    }

    @Override public RealmList realmGet$_recent_receipts() {
        return _recent_receipts;
    }

    @Override public RAccountant realmGet$accountant() {
        return accountant;
    }

    @Override public RealmList realmGet$categories() {
        return categories;
    }

    @Override public RFeatures realmGet$features() {
        return features;
    }

    @Override public Integer realmGet$in_processing_items_count() {
        return in_processing_items_count;
    }

    @Override public Long realmGet$new_monthly_prime_subscribers() {
        return new_monthly_prime_subscribers;
    }

    @Override public RSubscriptionInfo realmGet$subscription_info() {
        return subscription_info;
    }

    @Override public RTaxSummary realmGet$tax_summary() {
        return tax_summary;
    }

    @Override public Long realmGet$user_id() {
        return user_id;
    }

    @Override public String realmGet$uuid() {
        return uuid;
    }

    @Override public void realmSet$_invoices(final RealmList _invoices) {
        this._invoices = _invoices;
    }

    @Override public void realmSet$_recent_invoices(final RealmList _recent_invoices) {
        this._recent_invoices = _recent_invoices;
    }

    @Override public void realmSet$_recent_receipts(final RealmList _recent_receipts) {
        this._recent_receipts = _recent_receipts;
    }

    @Override public void realmSet$accountant(final RAccountant accountant) {
        this.accountant = accountant;
    }

    @Override public void realmSet$categories(final RealmList categories) {
        this.categories = categories;
    }

    @Override public void realmSet$features(final RFeatures features) {
        this.features = features;
    }

    @Override public void realmSet$in_processing_items_count(final Integer in_processing_items_count) {
        this.in_processing_items_count = in_processing_items_count;
    }

    @Override public void realmSet$new_monthly_prime_subscribers(final Long new_monthly_prime_subscribers) {
        this.new_monthly_prime_subscribers = new_monthly_prime_subscribers;
    }

    @Override public void realmSet$subscription_info(final RSubscriptionInfo subscription_info) {
        this.subscription_info = subscription_info;
    }

    @Override public void realmSet$tax_summary(final RTaxSummary tax_summary) {
        this.tax_summary = tax_summary;
    }

    @Override public void realmSet$user_id(final Long user_id) {
        this.user_id = user_id;
    }

    @Override public void realmSet$uuid(final String uuid) {
        this.uuid = uuid;
    }

    /**
     * Setters route through the realmSet$ accessors, so a managed instance's overrides decide how
     * the value is stored.
     */
    public void setAccountant(final RAccountant accountant) {
        realmSet$accountant(accountant);
    }

    public void setCategories(final RealmList<RCategory> categories) {
        realmSet$categories(categories);
    }

    public void setFeatures(final RFeatures features) {
        realmSet$features(features);
    }

    public void setIn_processing_items_count(final Integer in_processing_items_count) {
        realmSet$in_processing_items_count(in_processing_items_count);
    }

    public void setNew_monthly_prime_subscribers(
        final Long new_monthly_prime_subscribers) {
        realmSet$new_monthly_prime_subscribers(new_monthly_prime_subscribers);
    }

    public void setSubscription_info(final RSubscriptionInfo subscription_info) {
        realmSet$subscription_info(subscription_info);
    }

    public void setTax_summary(final RTaxSummary tax_summary) {
        realmSet$tax_summary(tax_summary);
    }

    public void setUser_id(final Long user_id) {
        realmSet$user_id(user_id);
    }

    public void setUuid(final String uuid) {
        realmSet$uuid(uuid);
    }

    public void set_invoices(final RealmList<RInvoice> _invoices) {
        realmSet$_invoices(_invoices);
    }

    public void set_recent_invoices(
        final RealmList<RInvoice> _recent_invoices) {
        realmSet$_recent_invoices(_recent_invoices);
    }

    public void set_recent_receipts(
        final RealmList<RReceipt> _recent_receipts) {
        realmSet$_recent_receipts(_recent_receipts);
    }
}
