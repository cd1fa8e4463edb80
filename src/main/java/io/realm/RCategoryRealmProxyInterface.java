package io.realm;

import io.onetap.kit.realm.model.RReceipt;

/**
 * Accessor pair per RCategory column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RCategoryRealmProxyInterface {
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$thumbnail_image_url();
    public void realmSet$thumbnail_image_url(String value);
}
