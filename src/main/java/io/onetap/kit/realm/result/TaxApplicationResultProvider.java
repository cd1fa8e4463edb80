/*
 * Reduces a tax application to its uuid and restores it as the first RTaxApplication in Realm with
 * that uuid, or null if absent.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.tax.TaxApplication;
import io.onetap.kit.realm.model.RTaxApplication;

public class TaxApplicationResultProvider extends RealmResultProvider<TaxApplication> {
    @Override public String convertResult(TaxApplication value) {
        return value.getUuid();
    }

    @Nullable @Override public TaxApplication provideResult(String value) throws Throwable {
        return getRealm().where(RTaxApplication.class).equalTo("uuid", value).findFirst();
    }
}
