package io.realm;

/**
 * Accessor pair per RTagSummary column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RTagSummaryRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$period_key();
    public void realmSet$period_key(String value);
    public String realmGet$receipts_amount();
    public void realmSet$receipts_amount(String value);
    public Long realmGet$receipts_count();
    public void realmSet$receipts_count(Long value);
    public Long realmGet$tag_id();
    public void realmSet$tag_id(Long value);
    public String realmGet$uuid();
    public void realmSet$uuid(String value);
}
