/*
 * Declares getter and setter pairs for a user record. It has a long id, many string profile and
 * business fields, boxed Boolean flags, single links to RAddress and RAbTests, and two RealmList
 * collections of RTag and RPrimeSubscription.
 */
package io.realm;

import io.onetap.kit.realm.model.RAbTests;
import io.onetap.kit.realm.model.RAddress;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.onetap.kit.realm.model.RTag;

public interface RUserRealmProxyInterface {
    /**
     * id is the only primitive property; every other property uses an object type.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$avatar_url();
    public void realmSet$avatar_url(String value);
    public String realmGet$trading_name();
    public void realmSet$trading_name(String value);
    public String realmGet$industry();
    public void realmSet$industry(String value);
    public String realmGet$business_type();
    public void realmSet$business_type(String value);
    public String realmGet$profession();
    public void realmSet$profession(String value);
    public String realmGet$locale();
    public void realmSet$locale(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$phone_number();
    public void realmSet$phone_number(String value);
    public RAddress realmGet$address();
    public void realmSet$address(RAddress value);
    /**
     * Boolean is boxed here and in the other flags, so a getter result can be null and must be
     * checked before unboxing.
     */
    public Boolean realmGet$invalid();
    public void realmSet$invalid(Boolean value);
    public String realmGet$email_in();
    public void realmSet$email_in(String value);
    public Boolean realmGet$email_in_flow_completed();
    public void realmSet$email_in_flow_completed(Boolean value);
    public Boolean realmGet$new_sign_up();
    public void realmSet$new_sign_up(Boolean value);
    public Boolean realmGet$onboarding_flow_completed();
    public void realmSet$onboarding_flow_completed(Boolean value);
    /**
     * The tax period start date is kept as a String, not a date type, so nothing here fixes its
     * format.
     */
    public String realmGet$tax_period_start_date();
    public void realmSet$tax_period_start_date(String value);
    /**
     * RealmList properties hold ordered links to many objects, unlike the single RAddress and
     * RAbTests links.
     */
    public RealmList<RTag> realmGet$_tags();
    public void realmSet$_tags(RealmList<RTag> value);
    public RAbTests realmGet$ab_tests();
    public void realmSet$ab_tests(RAbTests value);
    public Boolean realmGet$vat_registered();
    public void realmSet$vat_registered(Boolean value);
    public RealmList<RPrimeSubscription> realmGet$_subscriptions();
    public void realmSet$_subscriptions(RealmList<RPrimeSubscription> value);
}
