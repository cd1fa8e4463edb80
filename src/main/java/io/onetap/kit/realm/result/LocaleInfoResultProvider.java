/*
 * Reduces locale info to its uuid and restores it as the first RLocaleInfo in Realm with that
 * uuid, or null if none exists.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.LocaleInfo;
import io.onetap.kit.realm.model.RLocaleInfo;

public class LocaleInfoResultProvider extends RealmResultProvider<LocaleInfo> {
    @Override public String convertResult(LocaleInfo value) {
        return value.getUuid();
    }

    @Nullable @Override public LocaleInfo provideResult(String value) throws Throwable {
        return getRealm().where(RLocaleInfo.class).equalTo("uuid", value).findFirst();
    }
}
