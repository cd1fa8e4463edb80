/*
 * Wraps a receipt as a list entry of type 0; its id is the hash of the receipt's UUID.
 */
package io.onetap.app.receipts.uk.adapter.receipts;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public class ReceiptViewItem extends ViewItem<PReceipt> {

    public static final int TYPE = 0;

    public ReceiptViewItem(PReceipt item) {
        super(TYPE, item);
    }

    @Override
    public long getItemId() {
        return getItem().getUuid().hashCode();
    }
}
