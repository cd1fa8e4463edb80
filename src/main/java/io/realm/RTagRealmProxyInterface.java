package io.realm;

import io.onetap.kit.realm.model.RReceipt;

/**
 * Accessor pair per RTag column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RTagRealmProxyInterface {
    public RealmList<RReceipt> realmGet$_receipts();
    public void realmSet$_receipts(RealmList<RReceipt> value);
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
