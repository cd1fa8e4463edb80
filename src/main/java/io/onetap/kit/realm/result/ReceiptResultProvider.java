/*
 * Reduces a receipt to its uuid and restores it from Realm by that uuid.
 */
package io.onetap.kit.realm.result;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.model.RReceipt;

public class ReceiptResultProvider extends RealmResultProvider<Receipt> {
    @Override public String convertResult(Receipt value) {
        return value.getUuid();
    }

    @Nullable @Override public Receipt provideResult(String value) throws Throwable {
        Receipt receipt = getRealm().where(RReceipt.class).equalTo("uuid", value).findFirst();
        // A missing receipt throws NotFoundException instead of returning the null that the
        // contract allows, so lookups fail loudly.
        if (receipt == null) {
            throw new Resources.NotFoundException("Can find receipt for uuid: " + value);
        }
        return receipt;
    }
}
