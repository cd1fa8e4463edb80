/*
 * Keeps the receipt scanning counters as a Realm object and implements ScanningFeature with them.
 * Each ScanningFeature method reads its Long through a getter and then a realmGet$ accessor, and
 * replaces null with a default. The default is 0 for scans left and for the scans limit, and
 * SHOW_COUNTER_FROM_INVALID for the show-counter threshold. equals and hashCode compare the raw
 * Longs, so null and a default value are unequal there.
 */
package io.onetap.kit.realm.model.features;

import io.realm.RScanningFeatureRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RScanningFeature extends RealmObject
        implements ScanningFeature, RScanningFeatureRealmProxyInterface {

    /**
     * Returned by showCounterFrom when show_counter_from is null. A stored -1 reads back the same
     * way, so callers cannot tell the two apart.
     */
    public static final long SHOW_COUNTER_FROM_INVALID = -1L;

    /**
     * Boxed so each counter can be unset. Null reaches interface callers only as its default.
     */
    public Long receipt_scans_left;
    public Long receipt_scans_limit;
    public Long show_counter_from;

    public RScanningFeature() {
        // Managed proxies need their Realm context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long getScansLeft() {
        // Null gives 0. For example, receipt_scans_left null and receipt_scans_limit 10 yield
        // getScansLeft 0 and getScansLimit 10.
        return getReceipt_scans_left() != null ? getReceipt_scans_left() : 0;
    }

    @Override
    public long getScansLimit() {
        return getReceipt_scans_limit() != null ? getReceipt_scans_limit() : 0;
    }

    @Override
    public long showCounterFrom() {
        // Null gives -1 via SHOW_COUNTER_FROM_INVALID rather than 0, so an unset threshold stays
        // distinct from a threshold of zero.
        return getShow_counter_from() != null ? getShow_counter_from() : SHOW_COUNTER_FROM_INVALID;
    }

    public Long getReceipt_scans_left() {
        // Returns the raw Long, null included, unlike getScansLeft.
        return realmGet$receipt_scans_left();
    }

    public void setReceipt_scans_left(Long receipt_scans_left) {
        realmSet$receipt_scans_left(receipt_scans_left);
    }

    public Long getReceipt_scans_limit() {
        return realmGet$receipt_scans_limit();
    }

    public void setReceipt_scans_limit(Long receipt_scans_limit) {
        realmSet$receipt_scans_limit(receipt_scans_limit);
    }

    public Long getShow_counter_from() {
        return realmGet$show_counter_from();
    }

    public void setShow_counter_from(Long show_counter_from) {
        realmSet$show_counter_from(show_counter_from);
    }

    /**
     * A managed proxy overrides this accessor, so the getters call it rather than reading the
     * field.
     */
    @Override
    public Long realmGet$receipt_scans_left() {
        return receipt_scans_left;
    }

    @Override
    public void realmSet$receipt_scans_left(Long receipt_scans_left) {
        this.receipt_scans_left = receipt_scans_left;
    }

    @Override
    public Long realmGet$receipt_scans_limit() {
        return receipt_scans_limit;
    }

    @Override
    public void realmSet$receipt_scans_limit(Long receipt_scans_limit) {
        this.receipt_scans_limit = receipt_scans_limit;
    }

    @Override
    public Long realmGet$show_counter_from() {
        return show_counter_from;
    }

    @Override
    public void realmSet$show_counter_from(Long show_counter_from) {
        this.show_counter_from = show_counter_from;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a managed proxy never equals an unmanaged copy with the
        // same counters.
        if (o == null || getClass() != o.getClass()) return false;
        RScanningFeature that = (RScanningFeature) o;
        // Compares the raw Longs, so a null counter differs from a stored 0 although both read as
        // 0 through getScansLeft.
        return Objects.equals(realmGet$receipt_scans_left(), that.realmGet$receipt_scans_left())
                && Objects.equals(realmGet$receipt_scans_limit(), that.realmGet$receipt_scans_limit())
                && Objects.equals(realmGet$show_counter_from(), that.realmGet$show_counter_from());
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                realmGet$receipt_scans_left(),
                realmGet$receipt_scans_limit(),
                realmGet$show_counter_from()
        );
    }
}
