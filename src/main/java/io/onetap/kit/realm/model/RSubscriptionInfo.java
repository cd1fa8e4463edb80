/*
 * Holds one subscription record in Realm and presents it as a SubscriptionInfo, turning raw
 * columns into typed values: the expiration text becomes a Date, and the nullable prime flag
 * becomes a plain boolean. Every getter and setter goes through the realmGet$/realmSet$ accessors,
 * so one set of methods serves both managed and unmanaged instances. equals and hashCode use all
 * four columns, so two copies with the same uuid but different data are unequal.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.annotations.Unique;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RSubscriptionInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import rx.Observable;

public class RSubscriptionInfo extends RealmObject implements SubscriptionInfo, RSubscriptionInfoRealmProxyInterface {

    /**
     * Parses day strings in yyyy-MM-dd form with the US locale, so parsing doesn't vary with the
     * device locale. This single static SimpleDateFormat is shared by every instance of the class.
     */
    private static final SimpleDateFormat EXPIRATION_DATE_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Primary key, so each uuid appears at most once in the table. The Default annotation names
     * UuidProvider as the source for its value.
     */
    @PrimaryKey @Unique @Default(provider = UuidProvider.class) public String uuid;
    public String subscription_name;
    public String expiration_date;
    /**
     * Boxed, so a missing flag stays null rather than false. isPrime maps that null to false.
     */
    public Boolean is_prime;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final RSubscriptionInfo that = (RSubscriptionInfo) o;
        return Objects.equals(realmGet$uuid(), that.realmGet$uuid()) &&
            Objects.equals(realmGet$subscription_name(), that.realmGet$subscription_name()) &&
            Objects.equals(realmGet$expiration_date(), that.realmGet$expiration_date()) &&
            Objects.equals(realmGet$is_prime(), that.realmGet$is_prime());
    }

    /**
     * Parses expiration_date with the shared day format. It returns null when the column is null
     * or the text doesn't parse, and a parse failure only prints the stack trace.
     */
    @Override public Date getExpirationDate() {
        if (getExpiration_date() != null) {
            try {
                return EXPIRATION_DATE_FORMAT.parse(getExpiration_date());
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override public boolean isPrime() {
        // Null counts as not prime, so a record without the flag behaves like is_prime false.
        if (getIs_prime() != null) return getIs_prime();
        else return false;
    }

    /**
     * When the instance is a RealmObjectProxy (a managed object), this binds it to its Realm
     * context. For a plain new instance the check fails and nothing runs.
     */
    public RSubscriptionInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getExpiration_date() {
        return realmGet$expiration_date();
    }

    public Boolean getIs_prime() {
        return realmGet$is_prime();
    }

    @Override public String getSubscriptionName() {
        return getSubscription_name();
    }

    public String getSubscription_name() {
        return realmGet$subscription_name();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Hashes the same four columns that equals compares, which keeps the two consistent.
     */
    @Override public int hashCode() {
        return Objects.hash(
            realmGet$uuid(), realmGet$subscription_name(), realmGet$expiration_date(),
            realmGet$is_prime());
    }

    /**
     * Emits this object through RealmObject.asObservable, typed as a SubscriptionInfo stream.
     */
    @Override public Observable<SubscriptionInfo> observe() {
        return asObservable(this);
    }

    /**
     * Every public getter and setter funnels through these accessors, so a managed instance can
     * replace how values are stored.
     */
    @Override public String realmGet$expiration_date() {
        return expiration_date;
    }

    @Override public Boolean realmGet$is_prime() {
        return is_prime;
    }

    @Override public String realmGet$subscription_name() {
        return subscription_name;
    }

    @Override public String realmGet$uuid() {
        return uuid;
    }

    @Override public void realmSet$expiration_date(final String expiration_date) {
        this.expiration_date = expiration_date;
    }

    @Override public void realmSet$is_prime(final Boolean is_prime) {
        this.is_prime = is_prime;
    }

    @Override public void realmSet$subscription_name(final String subscription_name) {
        this.subscription_name = subscription_name;
    }

    @Override public void realmSet$uuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setExpiration_date(final String expiration_date) {
        realmSet$expiration_date(expiration_date);
    }

    public void setIs_prime(final Boolean is_prime) {
        realmSet$is_prime(is_prime);
    }

    public void setSubscription_name(final String subscription_name) {
        realmSet$subscription_name(subscription_name);
    }

    public void setUuid(final String uuid) {
        realmSet$uuid(uuid);
    }
}
