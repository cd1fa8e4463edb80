/*
 * Realm-stored user record behind the User interface. Each public field is a column, and id is the
 * primary key. All reads and writes pass through the realmGet$/realmSet$ accessors, which on an
 * unmanaged instance touch the plain fields. The camelCase interface methods call the snake_case
 * getters and setters, which call those accessors. Nullable Boolean columns are turned into plain
 * booleans, with null meaning false. The receipt application, tax application and session are not
 * stored on the user; they are looked up by id in the Realm this object belongs to, so those
 * lookups need a managed instance.
 */
package io.onetap.kit.realm.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.AbTests;
import io.onetap.kit.data.model.Industry;
import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.User;
import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.data.model.receipts.Tag;
import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.realm.RealmStore;
import io.onetap.kit.realm.RealmStoreList;
import io.onetap.kit.realm.annotations.Unique;
import io.realm.RUserRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

/**
 * Implementing RUserRealmProxyInterface fixes the accessor signatures that the realmGet$/realmSet$
 * methods at the bottom of the class override.
 */
public class RUser extends RealmObject implements User, RUserRealmProxyInterface {

    /**
     * Primary key, so a Realm holds at most one user row per id; the related-record lookups below
     * match other rows against this value.
     */
    @PrimaryKey
    @Unique
    public long id;
    public String first_name;
    public String last_name;
    public String email;
    public String email_in;
    public String phone_number;
    public String trading_name;
    public String country;
    public String currency;
    public String industry;
    public String profession;
    /**
     * Nullable Boolean columns like this one keep three states: true, false and null.
     */
    public Boolean vat_registered;
    public String avatar_url;
    public Boolean invalid;
    public RAddress address;
    public Boolean new_sign_up;
    public Boolean email_in_flow_completed;
    /**
     * Kept as raw text; nothing in this class parses or validates the date.
     */
    public String tax_period_start_date;
    public String business_type;
    public Boolean onboarding_flow_completed;
    public String locale;
    public RAbTests ab_tests;
    /**
     * To-many links; getTags and getSubscriptions wrap these lists in observable streams rather
     * than returning them directly.
     */
    public RealmList<RTag> _tags;
    public RealmList<RPrimeSubscription> _subscriptions;

    public RUser() {
        // Managed proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Hands this user to RealmStore.editableCopy and returns whatever that gives back, which may
     * be null as the annotation allows.
     */
    @Override
    @Nullable
    public User edit() {
        return RealmStore.editableCopy(this);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Interface getters and setters delegate to the snake_case bean methods, which delegate to the
     * realm accessors, so every path ends at the same accessor pair.
     */
    @Override
    public String getFirstName() {
        return getFirst_name();
    }

    @Override
    public void setFirstName(String first_name) {
        setFirst_name(first_name);
    }

    public String getFirst_name() {
        return realmGet$first_name();
    }

    public void setFirst_name(String first_name) {
        realmSet$first_name(first_name);
    }

    @Override
    public String getLastName() {
        return getLast_name();
    }

    @Override
    public void setLastName(String last_name) {
        setLast_name(last_name);
    }

    public String getLast_name() {
        return realmGet$last_name();
    }

    public void setLast_name(String last_name) {
        realmSet$last_name(last_name);
    }

    @Override
    public String getEmail() {
        return realmGet$email();
    }

    @Override
    public void setEmail(String email) {
        realmSet$email(email);
    }

    @Override
    public String getEmailInEmail() {
        return getEmail_in();
    }

    @Override
    public void setEmailInEmail(String email_in) {
        setEmail_in(email_in);
    }

    public String getEmail_in() {
        return realmGet$email_in();
    }

    public void setEmail_in(String email_in) {
        realmSet$email_in(email_in);
    }

    @Override
    public String getPhoneNumber() {
        return getPhone_number();
    }

    @Override
    public void setPhoneNumber(String phone_number) {
        setPhone_number(phone_number);
    }

    public String getPhone_number() {
        return realmGet$phone_number();
    }

    public void setPhone_number(String phone_number) {
        realmSet$phone_number(phone_number);
    }

    @Override
    public String getTradingName() {
        return getTrading_name();
    }

    @Override
    public void setTradingName(String trading_name) {
        setTrading_name(trading_name);
    }

    public String getTrading_name() {
        return realmGet$trading_name();
    }

    public void setTrading_name(String trading_name) {
        realmSet$trading_name(trading_name);
    }

    @Override
    public String getCountry() {
        return realmGet$country();
    }

    @Override
    public void setCountry(String country) {
        realmSet$country(country);
    }

    @Override
    public String getCurrency() {
        return realmGet$currency();
    }

    @Override
    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    @Override
    public String getIndustry() {
        return realmGet$industry();
    }

    @Override
    public void setIndustry(String industry) {
        realmSet$industry(industry);
    }

    /**
     * Converts the stored string with Industry.fromString on each call; the result for an unknown
     * or null string depends on that method.
     */
    public Industry getIndustryEnum() {
        return Industry.fromString(getIndustry());
    }

    /**
     * Stores the enum's toString form so the column stays a plain string; a null argument throws
     * NullPointerException before anything is written.
     */
    public void setIndustryEnum(Industry industry) {
        setIndustry(industry.toString());
    }

    @Override
    public String getProfession() {
        return realmGet$profession();
    }

    @Override
    public void setProfession(String profession) {
        realmSet$profession(profession);
    }

    @Override
    public Boolean getVatRegistered() {
        return getVat_registered();
    }

    @Override
    public void setVatRegistered(Boolean vat_registered) {
        setVat_registered(vat_registered);
    }

    public Boolean getVat_registered() {
        return realmGet$vat_registered();
    }

    public void setVat_registered(Boolean vat_registered) {
        realmSet$vat_registered(vat_registered);
    }

    public String getAvatar_url() {
        return realmGet$avatar_url();
    }

    public void setAvatar_url(String avatar_url) {
        realmSet$avatar_url(avatar_url);
    }

    /**
     * Parses the stored text into a Uri on each call; a null column yields null instead of a
     * parse, so callers must handle null.
     */
    @Override
    public Uri getAvatarUrl() {
        String avatarUrl = getAvatar_url();
        return avatarUrl == null ? null : Uri.parse(avatarUrl);
    }

    /**
     * Null clears the column; otherwise the Uri's toString form is stored, which getAvatarUrl
     * parses back into a Uri.
     */
    @Override
    public void setAvatarUrl(Uri uri) {
        if (uri == null) {
            setAvatar_url(null);
        } else {
            setAvatar_url(uri.toString());
        }
    }

    @Override
    public RAddress getAddress() {
        return realmGet$address();
    }

    /**
     * Takes the RAddress model class itself, since the column is a link to an RAddress row.
     */
    public void setAddress(RAddress address) {
        realmSet$address(address);
    }

    /**
     * Wraps this object with RealmObject.asObservable, giving an RxJava Observable of the user
     * that Realm drives with change notifications.
     */
    @Override
    public Observable<User> observe() {
        return RealmObject.asObservable(this);
    }

    public Boolean getInvalid() {
        return realmGet$invalid();
    }

    public void setInvalid(Boolean invalid) {
        realmSet$invalid(invalid);
    }

    public Boolean getNew_sign_up() {
        return realmGet$new_sign_up();
    }

    public void setNew_sign_up(Boolean new_sign_up) {
        realmSet$new_sign_up(new_sign_up);
    }

    /**
     * Queries the Realm this object lives in for the first receipt application whose user_id
     * equals this user's id. On an unmanaged instance the cast to RealmObjectProxy fails, and that
     * failure or any query error is printed and turned into null. findFirst also returns null when
     * no row matches, so null has several causes.
     */
    @Override
    public ReceiptApplication getReceiptApplication() {
        try {
            return (ReceiptApplication) ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                    .where(RReceiptApplication.class).equalTo("user_id", Long.valueOf(getId())).findFirst();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getReceiptApplication, run against RTaxApplication rows keyed by user_id,
     * with the same ways of returning null.
     */
    @Override
    public TaxApplication getTaxApplication() {
        try {
            return (TaxApplication) ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                    .where(RTaxApplication.class).equalTo("user_id", Long.valueOf(getId())).findFirst();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public Boolean getEmail_in_flow_completed() {
        return realmGet$email_in_flow_completed();
    }

    public void setEmail_in_flow_completed(Boolean email_in_flow_completed) {
        realmSet$email_in_flow_completed(email_in_flow_completed);
    }

    /**
     * A null column counts as not completed; the getter is called twice, so a managed object reads
     * the column twice.
     */
    @Override
    public boolean hasCompletedEmailInFlow() {
        return getEmail_in_flow_completed() == null ? false : getEmail_in_flow_completed();
    }

    /**
     * Finds the session through its user link, matching the path user.id against this id. Unlike
     * the two lookups above, a failure is swallowed without printing, so an unmanaged user and a
     * missing session both return null silently.
     */
    public RSession getSession() {
        try {
            return (RSession) ((Realm) ((RealmObjectProxy) this).realmGet$proxyState().getRealm$realm())
                    .where(RSession.class).equalTo("user.id", Long.valueOf(getId())).findFirst();
        } catch (Throwable e) {
            return null;
        }
    }

    public String getTax_period_start_date() {
        return realmGet$tax_period_start_date();
    }

    public void setTax_period_start_date(String tax_period_start_date) {
        realmSet$tax_period_start_date(tax_period_start_date);
    }

    @Override
    public String getTaxPeriodStartDate() {
        return getTax_period_start_date();
    }

    @Override
    public void setTaxPeriodStartDate(String tax_period_start_date) {
        setTax_period_start_date(tax_period_start_date);
    }

    public String getBusiness_type() {
        return realmGet$business_type();
    }

    public void setBusiness_type(String business_type) {
        realmSet$business_type(business_type);
    }

    @Override
    public String getBusinessType() {
        return getBusiness_type();
    }

    @Override
    public void setBusinessType(String business_type) {
        setBusiness_type(business_type);
    }

    public Boolean getOnboarding_flow_completed() {
        return realmGet$onboarding_flow_completed();
    }

    public void setOnboarding_flow_completed(Boolean onboarding_flow_completed) {
        realmSet$onboarding_flow_completed(onboarding_flow_completed);
    }

    @Override
    public boolean hasCompletedOnboardingFlow() {
        // Same null-as-false rule as hasCompletedEmailInFlow.
        return getOnboarding_flow_completed() == null ? false : getOnboarding_flow_completed();
    }

    @Override
    public void setHasCompletedOnboardingFlow(boolean hasCompletedOnboardingFlow) {
        // The primitive argument is boxed, so after this call the column is never null.
        setOnboarding_flow_completed(hasCompletedOnboardingFlow);
    }

    @Override
    public boolean isNewSignUp() {
        // Null means not a new sign-up; the only setter for this column is setNew_sign_up.
        return getNew_sign_up() == null ? false : getNew_sign_up();
    }

    @Override
    public String getLocale() {
        return realmGet$locale();
    }

    public void setLocale(String locale) {
        realmSet$locale(locale);
    }

    public RAbTests getAb_tests() {
        return realmGet$ab_tests();
    }

    public void setAb_tests(RAbTests ab_tests) {
        realmSet$ab_tests(ab_tests);
    }

    @Override
    public AbTests getAbTests() {
        // Returns the RAbTests link typed as the AbTests interface; null when no link is set.
        return getAb_tests();
    }

    public RealmList<RTag> get_tags() {
        return realmGet$_tags();
    }

    public void set_tags(RealmList<RTag> _tags) {
        realmSet$_tags(_tags);
    }

    public RealmList<RPrimeSubscription> get_subscriptions() {
        return realmGet$_subscriptions();
    }

    public void set_subscriptions(RealmList<RPrimeSubscription> subscriptions) {
        realmSet$_subscriptions(subscriptions);
    }

    @Override
    public Observable<? extends StoreList<? extends Tag>> getTags() {
        // Builds a query over the linked tag list and starts it with findAllAsync, so results load
        // asynchronously. It wraps the list and those results in a RealmStoreList typed to Tag and
        // returns that list's observe stream. A null _tags list throws NullPointerException at
        // where().
        RealmList<RTag> _tags = get_tags();
        RealmQuery<RTag> query = _tags.where();
        return new RealmStoreList<>(_tags, query.findAllAsync(), Tag.class).observe();
    }

    @Override
    public Observable<? extends StoreList<? extends PrimeSubscription>> getSubscriptions() {
        // Same construction as getTags, applied to the subscription list and typed to
        // PrimeSubscription.
        RealmList<RPrimeSubscription> _subscriptions = get_subscriptions();
        RealmQuery<RPrimeSubscription> query = _subscriptions.where();
        return new RealmStoreList<>(_subscriptions, query.findAllAsync(), PrimeSubscription.class).observe();
    }

    /**
     * Compares all 24 columns through the realm accessors rather than the raw fields. getClass
     * must match exactly, so a proxy instance and a plain RUser holding identical values are
     * unequal. Two users with the same id but any differing column are also unequal. Links such as
     * address, ab_tests and the two lists compare by their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RUser rUser = (RUser) o;
        return realmGet$id() == rUser.realmGet$id() &&
                Objects.equals(realmGet$first_name(), rUser.realmGet$first_name()) &&
                Objects.equals(realmGet$last_name(), rUser.realmGet$last_name()) &&
                Objects.equals(realmGet$email(), rUser.realmGet$email()) &&
                Objects.equals(realmGet$email_in(), rUser.realmGet$email_in()) &&
                Objects.equals(realmGet$phone_number(), rUser.realmGet$phone_number()) &&
                Objects.equals(realmGet$trading_name(), rUser.realmGet$trading_name()) &&
                Objects.equals(realmGet$country(), rUser.realmGet$country()) &&
                Objects.equals(realmGet$currency(), rUser.realmGet$currency()) &&
                Objects.equals(realmGet$industry(), rUser.realmGet$industry()) &&
                Objects.equals(realmGet$profession(), rUser.realmGet$profession()) &&
                Objects.equals(realmGet$vat_registered(), rUser.realmGet$vat_registered()) &&
                Objects.equals(realmGet$avatar_url(), rUser.realmGet$avatar_url()) &&
                Objects.equals(realmGet$invalid(), rUser.realmGet$invalid()) &&
                Objects.equals(realmGet$address(), rUser.realmGet$address()) &&
                Objects.equals(realmGet$new_sign_up(), rUser.realmGet$new_sign_up()) &&
                Objects.equals(realmGet$email_in_flow_completed(), rUser.realmGet$email_in_flow_completed()) &&
                Objects.equals(realmGet$tax_period_start_date(), rUser.realmGet$tax_period_start_date()) &&
                Objects.equals(realmGet$business_type(), rUser.realmGet$business_type()) &&
                Objects.equals(realmGet$onboarding_flow_completed(), rUser.realmGet$onboarding_flow_completed()) &&
                Objects.equals(realmGet$locale(), rUser.realmGet$locale()) &&
                Objects.equals(realmGet$ab_tests(), rUser.realmGet$ab_tests()) &&
                Objects.equals(realmGet$_tags(), rUser.realmGet$_tags()) &&
                Objects.equals(realmGet$_subscriptions(), rUser.realmGet$_subscriptions());
    }

    /**
     * Hashes the same 24 columns as equals, so equal users hash alike; the hash changes whenever
     * any column changes, so a user must not be edited while it serves as a hash key.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$first_name(), realmGet$last_name(), realmGet$email(),
                realmGet$email_in(), realmGet$phone_number(), realmGet$trading_name(), realmGet$country(),
                realmGet$currency(), realmGet$industry(), realmGet$profession(),
                realmGet$vat_registered(), realmGet$avatar_url(), realmGet$invalid(), realmGet$address(),
                realmGet$new_sign_up(), realmGet$email_in_flow_completed(), realmGet$tax_period_start_date(),
                realmGet$business_type(), realmGet$onboarding_flow_completed(), realmGet$locale(),
                realmGet$ab_tests(), realmGet$_tags(), realmGet$_subscriptions());
    }

    /**
     * The accessors from here on just read and write the Java fields, and every other method in
     * the class reaches the columns through them.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String value) {
        first_name = value;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String value) {
        last_name = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        email = value;
    }

    @Override
    public String realmGet$email_in() {
        return email_in;
    }

    @Override
    public void realmSet$email_in(String value) {
        email_in = value;
    }

    @Override
    public String realmGet$phone_number() {
        return phone_number;
    }

    @Override
    public void realmSet$phone_number(String value) {
        phone_number = value;
    }

    @Override
    public String realmGet$trading_name() {
        return trading_name;
    }

    @Override
    public void realmSet$trading_name(String value) {
        trading_name = value;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String value) {
        country = value;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String value) {
        currency = value;
    }

    @Override
    public String realmGet$industry() {
        return industry;
    }

    @Override
    public void realmSet$industry(String value) {
        industry = value;
    }

    @Override
    public String realmGet$profession() {
        return profession;
    }

    @Override
    public void realmSet$profession(String value) {
        profession = value;
    }

    @Override
    public Boolean realmGet$vat_registered() {
        return vat_registered;
    }

    @Override
    public void realmSet$vat_registered(Boolean value) {
        vat_registered = value;
    }

    @Override
    public String realmGet$avatar_url() {
        return avatar_url;
    }

    @Override
    public void realmSet$avatar_url(String value) {
        avatar_url = value;
    }

    @Override
    public Boolean realmGet$invalid() {
        return invalid;
    }

    @Override
    public void realmSet$invalid(Boolean value) {
        invalid = value;
    }

    @Override
    public RAddress realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(RAddress value) {
        address = value;
    }

    @Override
    public Boolean realmGet$new_sign_up() {
        return new_sign_up;
    }

    @Override
    public void realmSet$new_sign_up(Boolean value) {
        new_sign_up = value;
    }

    @Override
    public Boolean realmGet$email_in_flow_completed() {
        return email_in_flow_completed;
    }

    @Override
    public void realmSet$email_in_flow_completed(Boolean value) {
        email_in_flow_completed = value;
    }

    @Override
    public String realmGet$tax_period_start_date() {
        return tax_period_start_date;
    }

    @Override
    public void realmSet$tax_period_start_date(String value) {
        tax_period_start_date = value;
    }

    @Override
    public String realmGet$business_type() {
        return business_type;
    }

    @Override
    public void realmSet$business_type(String value) {
        business_type = value;
    }

    @Override
    public Boolean realmGet$onboarding_flow_completed() {
        return onboarding_flow_completed;
    }

    @Override
    public void realmSet$onboarding_flow_completed(Boolean value) {
        onboarding_flow_completed = value;
    }

    @Override
    public String realmGet$locale() {
        return locale;
    }

    @Override
    public void realmSet$locale(String value) {
        locale = value;
    }

    @Override
    public RAbTests realmGet$ab_tests() {
        return ab_tests;
    }

    @Override
    public void realmSet$ab_tests(RAbTests value) {
        ab_tests = value;
    }

    /**
     * Raw RealmList in these signatures; get_tags and get_subscriptions hand the lists out with
     * their element types through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$_tags() {
        return _tags;
    }

    @Override
    public void realmSet$_tags(RealmList value) {
        _tags = value;
    }

    @Override
    public RealmList realmGet$_subscriptions() {
        return _subscriptions;
    }

    @Override
    public void realmSet$_subscriptions(RealmList value) {
        _subscriptions = value;
    }
}
