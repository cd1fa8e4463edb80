/*
 * Declares getter and setter pairs for twelve properties. Two are RealmList collections, seven are
 * single references to other model types, and three are scalars: user_id, uuid and
 * new_monthly_prime_subscribers.
 */
package io.realm;

import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RHomeSummary;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSettings;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxSummary;
import io.onetap.kit.realm.model.RTips;

public interface RReceiptApplicationRealmProxyInterface {
    /**
     * The list setters take a whole RealmList as the new value instead of single elements.
     */
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
    public RealmList<RCategory> realmGet$categories();
    public void realmSet$categories(RealmList<RCategory> value);
    public RTips realmGet$tips();
    public void realmSet$tips(RTips value);
    public RHomeSummary realmGet$home_summary();
    public void realmSet$home_summary(RHomeSummary value);
    public RSettings realmGet$settings();
    public void realmSet$settings(RSettings value);
    public RSubscriptionInfo realmGet$subscription_info();
    public void realmSet$subscription_info(RSubscriptionInfo value);
    public RFeatures realmGet$features();
    public void realmSet$features(RFeatures value);
    public RAccountant realmGet$accountant();
    public void realmSet$accountant(RAccountant value);
    public RTaxSummary realmGet$tax_summary();
    public void realmSet$tax_summary(RTaxSummary value);
    /**
     * user_id and new_monthly_prime_subscribers are boxed Long and uuid is a String, so each
     * scalar can be null instead of having a zero default.
     */
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
    public Long realmGet$new_monthly_prime_subscribers();
    public void realmSet$new_monthly_prime_subscribers(Long value);
}
