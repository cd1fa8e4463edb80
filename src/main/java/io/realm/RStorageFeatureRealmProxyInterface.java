/*
 * Accessors for both nullable storage columns, called through casts by copy helpers.
 */
package io.realm;

public interface RStorageFeatureRealmProxyInterface {
    Long realmGet$storage_left_mb();
    void realmSet$storage_left_mb(Long value);
    Long realmGet$storage_limit_mb();
    void realmSet$storage_limit_mb(Long value);
}
