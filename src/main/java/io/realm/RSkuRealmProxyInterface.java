package io.realm;

/**
 * Accessors for the persisted fields of the RSku model, implemented by the model and its Realm proxy.
 */
public interface RSkuRealmProxyInterface {

    String realmGet$sku();
    void realmSet$sku(String value);

    /**
     * Boxed Double, so a missing discount is null rather than 0.0.
     */
    Double realmGet$discount();
    void realmSet$discount(Double value);

    String realmGet$discount_display();
    void realmSet$discount_display(String value);
}
