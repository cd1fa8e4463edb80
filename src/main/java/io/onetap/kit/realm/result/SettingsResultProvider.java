/*
 * Reduces settings to their uuid and restores them as the first RSettings in Realm with that uuid,
 * or null when none matches.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.Settings;
import io.onetap.kit.realm.model.RSettings;

public class SettingsResultProvider extends RealmResultProvider<Settings> {

    @Override public String convertResult(Settings value) {
        return value.getUuid();
    }

    @Nullable @Override public Settings provideResult(String value) throws Throwable {
        return getRealm().where(RSettings.class).equalTo("uuid", value).findFirst();
    }
}
