/*
 * Base for Realm-backed providers; getRealm opens the default Realm on first use and reuses it
 * afterwards.
 */
package io.onetap.kit.realm.result;

import io.realm.Realm;

public abstract class RealmResultProvider<T> implements ResultProvider<T> {
    public Realm realm;

    public Realm getRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }
}
