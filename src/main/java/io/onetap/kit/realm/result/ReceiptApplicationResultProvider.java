/*
 * Reduces a receipt application to its uuid and restores it as the first RReceiptApplication with
 * that uuid in Realm, or null if none is stored.
 */
package io.onetap.kit.realm.result;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.ReceiptApplication;
import io.onetap.kit.realm.model.RReceiptApplication;

public class ReceiptApplicationResultProvider extends RealmResultProvider<ReceiptApplication> {

    @Override public String convertResult(ReceiptApplication value) {
        return value.getUuid();
    }

    @Nullable @Override public ReceiptApplication provideResult(String value) throws Throwable {
        return getRealm().where(RReceiptApplication.class).equalTo("uuid", value).findFirst();
    }
}
