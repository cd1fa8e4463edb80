/*
 * Reduces an invoice to its uuid and restores it from Realm by that uuid.
 */
package io.onetap.kit.realm.result;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import io.onetap.kit.data.model.Invoice;
import io.onetap.kit.realm.model.RInvoice;

public class InvoiceResultProvider extends RealmResultProvider<Invoice> {
    @Override public String convertResult(Invoice value) {
        return value.getUuid();
    }

    @Nullable @Override public Invoice provideResult(String value) throws Throwable {
        Invoice invoice = getRealm().where(RInvoice.class).equalTo("uuid", value).findFirst();
        if (invoice == null) {
            // Although the contract allows null, a missing invoice throws NotFoundException, so
            // callers get an error rather than a null.
            throw new Resources.NotFoundException("Can find receipt for uuid: " + value);
        }
        return invoice;
    }
}
