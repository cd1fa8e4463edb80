/*
 * Reduces an accountant to its code string and restores it by querying Realm for the first
 * RAccountant with that code, giving null when none matches.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.Accountant;
import io.onetap.kit.realm.model.RAccountant;

public class AccountantResultProvider extends RealmResultProvider<Accountant> {
    @Override public String convertResult(Accountant value) {
        return value.getCode();
    }

    @Nullable @Override public Accountant provideResult(String value) throws Throwable {
        return getRealm().where(RAccountant.class).equalTo("code", value).findFirst();
    }
}
