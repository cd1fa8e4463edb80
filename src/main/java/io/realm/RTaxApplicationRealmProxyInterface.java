/*
 * Declares twelve fields of a tax application as getter and setter pairs. There are four lists
 * (invoices, recent invoices, recent receipts and categories), four nested objects (accountant,
 * features, subscription info and tax summary), three boxed numbers and one String uuid.
 */
package io.realm;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxSummary;

/**
 * Accessor pair per RTaxApplication column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RTaxApplicationRealmProxyInterface {
    /**
     * _invoices and _recent_invoices are two separate RealmList<RInvoice> columns. Adding an
     * invoice to one does not add it to the other.
     */
    public RealmList<RInvoice> realmGet$_invoices();
    public void realmSet$_invoices(RealmList<RInvoice> value);
    public RealmList<RInvoice> realmGet$_recent_invoices();
    public void realmSet$_recent_invoices(RealmList<RInvoice> value);
    public RealmList<RReceipt> realmGet$_recent_receipts();
    public void realmSet$_recent_receipts(RealmList<RReceipt> value);
    public RAccountant realmGet$accountant();
    public void realmSet$accountant(RAccountant value);
    public RealmList<RCategory> realmGet$categories();
    public void realmSet$categories(RealmList<RCategory> value);
    /**
     * features links to an RFeatures object, which in turn links to the ten individual feature
     * objects.
     */
    public RFeatures realmGet$features();
    public void realmSet$features(RFeatures value);
    /**
     * in_processing_items_count, new_monthly_prime_subscribers and user_id are boxed Integer or
     * Long types, so each can be null. Callers unboxing them must check for null first.
     */
    public Integer realmGet$in_processing_items_count();
    public void realmSet$in_processing_items_count(Integer value);
    public Long realmGet$new_monthly_prime_subscribers();
    public void realmSet$new_monthly_prime_subscribers(Long value);
    public RSubscriptionInfo realmGet$subscription_info();
    public void realmSet$subscription_info(RSubscriptionInfo value);
    public RTaxSummary realmGet$tax_summary();
    public void realmSet$tax_summary(RTaxSummary value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
