/*
 * Stores one per-tag summary row in Realm: the tag id and name, a period key, and the receipt
 * count and amount for that tag. The TagSummary getters forward to the column-named getters, which
 * forward to the realmGet$ accessors, so every read takes the same path. The uuid is indexed but
 * isn't a primary key, so the table doesn't enforce that it is unique. equals and hashCode use all
 * six columns.
 */
package io.onetap.kit.realm.model;

import io.onetap.kit.data.model.receipts.TagSummary;
import io.onetap.kit.realm.annotations.Default;
import io.onetap.kit.realm.defaultvalue.UuidProvider;
import io.realm.RTagSummaryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

import rx.Observable;

public class RTagSummary extends RealmObject implements TagSummary, RTagSummaryRealmProxyInterface {

    /**
     * The Default annotation names UuidProvider as the value source. The index speeds lookups but,
     * unlike a primary key, allows repeated values.
     */
    @Default(provider = UuidProvider.class) @Index public String uuid;
    /**
     * Identifies the period the summary covers. It is stored as text and returned unchanged by
     * getPeriodKey.
     */
    public String period_key;
    /**
     * A plain number naming the summarised tag, not a link to an RTag row, so nothing ties it to
     * an existing tag.
     */
    public Long tag_id;
    public String name;
    /**
     * Kept as a string, so the amount reaches callers exactly as stored, with no numeric parsing
     * or rounding.
     */
    public String receipts_amount;
    /**
     * Boxed, so getReceiptsCount can hand back null when no count was stored.
     */
    public Long receipts_count;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final RTagSummary that = (RTagSummary) o;
        return Objects.equals(realmGet$uuid(), that.realmGet$uuid()) &&
            Objects.equals(realmGet$period_key(), that.realmGet$period_key()) &&
            Objects.equals(realmGet$tag_id(), that.realmGet$tag_id()) &&
            Objects.equals(realmGet$name(), that.realmGet$name()) &&
            Objects.equals(realmGet$receipts_count(), that.realmGet$receipts_count()) &&
            Objects.equals(realmGet$receipts_amount(), that.realmGet$receipts_amount());
    }

    /**
     * Binds the Realm context when the instance is a managed RealmObjectProxy; a plain new
     * instance skips this.
     */
    public RTagSummary() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String getName() {
        return realmGet$name();
    }

    /**
     * Interface getters such as this one add no conversion. They only map TagSummary's method
     * names onto the column-named getters.
     */
    @Override public String getPeriodKey() {
        return getPeriod_key();
    }

    public String getPeriod_key() {
        return realmGet$period_key();
    }

    @Override public String getReceiptsAmount() {
        return getReceipts_amount();
    }

    public String getReceipts_amount() {
        return realmGet$receipts_amount();
    }

    @Override public Long getReceiptsCount() {
        return getReceipts_count();
    }

    public Long getReceipts_count() {
        return realmGet$receipts_count();
    }

    @Override public Long getTagId() {
        return getTag_id();
    }

    public Long getTag_id() {
        return realmGet$tag_id();
    }

    @Override public String getUuid() {
        return realmGet$uuid();
    }

    /**
     * Hashes the same six columns that equals compares, so equal summaries always hash alike.
     */
    @Override public int hashCode() {
        return Objects.hash(
            realmGet$uuid(), realmGet$period_key(), realmGet$tag_id(), realmGet$name(),
            realmGet$receipts_count(), realmGet$receipts_amount());
    }

    /**
     * Emits this row through RealmObject.asObservable as a TagSummary stream.
     */
    @Override public Observable<TagSummary> observe() {
        return asObservable(this);
    }

    /**
     * The accessors below are the single place where fields are read or written; every public
     * getter and setter routes through them.
     */
    @Override public String realmGet$name() {
        return name;
    }

    @Override public String realmGet$period_key() {
        return period_key;
    }

    @Override public String realmGet$receipts_amount() {
        return receipts_amount;
    }

    @Override public Long realmGet$receipts_count() {
        return receipts_count;
    }

    @Override public Long realmGet$tag_id() {
        return tag_id;
    }

    @Override public String realmGet$uuid() {
        return uuid;
    }

    @Override public void realmSet$name(final String name) {
        this.name = name;
    }

    @Override public void realmSet$period_key(final String period_key) {
        this.period_key = period_key;
    }

    @Override public void realmSet$receipts_amount(final String receipts_amount) {
        this.receipts_amount = receipts_amount;
    }

    @Override public void realmSet$receipts_count(final Long receipts_count) {
        this.receipts_count = receipts_count;
    }

    @Override public void realmSet$tag_id(final Long tag_id) {
        this.tag_id = tag_id;
    }

    @Override public void realmSet$uuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setName(final String name) {
        realmSet$name(name);
    }

    public void setPeriod_key(final String period_key) {
        realmSet$period_key(period_key);
    }

    public void setReceipts_amount(final String receipts_amount) {
        realmSet$receipts_amount(receipts_amount);
    }

    public void setReceipts_count(final Long receipts_count) {
        realmSet$receipts_count(receipts_count);
    }

    public void setTag_id(final Long tag_id) {
        realmSet$tag_id(tag_id);
    }

    public void setUuid(final String uuid) {
        realmSet$uuid(uuid);
    }
}
