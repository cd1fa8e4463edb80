/*
 * Declares a get and set pair for each stored field, which the proxy's helpers call through casts;
 * the boxed Long type lets each value be null.
 */
package io.realm;

public interface RScanningFeatureRealmProxyInterface {
    public Long realmGet$receipt_scans_left();
    public void realmSet$receipt_scans_left(Long value);
    public Long realmGet$receipt_scans_limit();
    public void realmSet$receipt_scans_limit(Long value);
    public Long realmGet$show_counter_from();
    public void realmSet$show_counter_from(Long value);
}
