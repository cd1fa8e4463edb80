package io.realm;

/**
 * Accessors for the persisted fields of the RSettings model, implemented by the model and its Realm proxy.
 */
public interface RSettingsRealmProxyInterface {

    /**
     * Boxed types allow null, so each setting can be true, false or unset.
     */
    Boolean realmGet$save_photos_to_camera_roll();
    void realmSet$save_photos_to_camera_roll(Boolean value);

    Boolean realmGet$go_to_camera_on_app_open();
    void realmSet$go_to_camera_on_app_open(Boolean value);

    String realmGet$estimated_annual_profit();
    void realmSet$estimated_annual_profit(String value);

    String realmGet$uuid();
    void realmSet$uuid(String value);
}
