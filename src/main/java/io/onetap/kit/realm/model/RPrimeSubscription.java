/*
 * Stores a subscription offer as a Realm object and exposes it through the PrimeSubscription
 * interface. It holds a name, benefits text, a content URL and a monthly and a yearly SKU. Every
 * getter, the interface methods, equals and hashCode read through the realmGet$ accessors so that
 * a Realm proxy can supply the stored values. The setters write through realmSet$.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.PrimeSubscription;
import io.onetap.kit.data.model.Sku;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RPrimeSubscriptionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RPrimeSubscription extends RealmObject implements PrimeSubscription,
        RPrimeSubscriptionRealmProxyInterface {

    @Default(provider = UuidProvider.class)
    @PrimaryKey
    public String uuid;

    public String name;
    public String benefits;
    public String content_url;

    /**
     * getMonthlySku and getYearlySku return these references as Sku, so RSku has to implement that
     * interface. Either may be null.
     */
    public RSku monthly_sku;
    public RSku yearly_sku;

    /**
     * A generated proxy gets its object context injected here, and a plain instance skips the
     * step.
     */
    public RPrimeSubscription() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Equal only for the same runtime class with matching uuid, texts and both SKUs. The SKUs are
     * compared with RSku's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RPrimeSubscription rPrimeSubscription = (RPrimeSubscription) o;
        return Objects.equals(realmGet$uuid(), rPrimeSubscription.realmGet$uuid()) &&
                Objects.equals(realmGet$name(), rPrimeSubscription.realmGet$name()) &&
                Objects.equals(realmGet$benefits(), rPrimeSubscription.realmGet$benefits()) &&
                Objects.equals(realmGet$content_url(), rPrimeSubscription.realmGet$content_url()) &&
                Objects.equals(realmGet$monthly_sku(),  rPrimeSubscription
                        .realmGet$monthly_sku()) &&
                Objects.equals(realmGet$yearly_sku(), rPrimeSubscription.realmGet$yearly_sku());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six values that equals compares, so equal objects keep equal hashes.
        return Objects.hash(realmGet$uuid(), realmGet$name(),
                realmGet$benefits(), realmGet$content_url(), realmGet$monthly_sku(),
                realmGet$yearly_sku());
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getBenefits() {
        return realmGet$benefits();
    }

    public String getContent_url() {
        return realmGet$content_url();
    }

    public RSku getMonthly_sku() {
        return realmGet$monthly_sku();
    }

    public RSku getYearly_sku() {
        return realmGet$yearly_sku();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setBenefits(String benefits) {
        realmSet$benefits(benefits);
    }

    public void setContent_url(String content_url) {
        this.realmSet$content_url(content_url);
    }

    public void setMonthly_sku(RSku monthly_sku) {
        realmSet$monthly_sku(monthly_sku);
    }

    public void setYearly_sku(RSku yearly_sku) {
        realmSet$yearly_sku(yearly_sku);
    }

    //
    // Interface
    //

    @Override
    public String getContentUrl() {
        // Reads the same stored value as getContent_url, under the interface's name.
        return realmGet$content_url();
    }

    @Override
    public Sku getMonthlySku() {
        return realmGet$monthly_sku();
    }

    @Override
    public Sku getYearlySku() {
        return realmGet$yearly_sku();
    }

    /**
     * Plain field access that a Realm proxy overrides. Callers should stay on these accessors
     * rather than the fields so stored values are seen.
     */
    @Override
    public String realmGet$benefits() {
        return this.benefits;
    }

    @Override
    public String realmGet$content_url() {
        return this.content_url;
    }

    @Override
    public RSku realmGet$monthly_sku() {
        return this.monthly_sku;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public RSku realmGet$yearly_sku() {
        return this.yearly_sku;
    }

    @Override
    public void realmSet$benefits(String benefits) {
        this.benefits = benefits;
    }

    @Override
    public void realmSet$content_url(String content_url) {
        this.content_url = content_url;
    }

    @Override
    public void realmSet$monthly_sku(RSku monthly_sku) {
        this.monthly_sku = monthly_sku;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$yearly_sku(RSku yearly_sku) {
        this.yearly_sku = yearly_sku;
    }
}
