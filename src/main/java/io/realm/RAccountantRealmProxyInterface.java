package io.realm;

import io.onetap.kit.realm.model.RAccountantContact;

/**
 * Accessor pair per RAccountant column, through which the proxy and unmanaged copies are read and
 * written.
 */
public interface RAccountantRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public RealmList<RAccountantContact> realmGet$contacts();
    public void realmSet$contacts(RealmList<RAccountantContact> value);
    public String realmGet$logo_url();
    public void realmSet$logo_url(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
