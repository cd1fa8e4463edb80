/*
 * Wraps a receipt as a list entry of type 2; its id is the hash of the receipt's UUID.
 */
package io.onetap.app.receipts.uk.adapter.receipts;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public class ProcessingReceiptViewItem extends ViewItem<PReceipt> {

    public static final int TYPE = 2;

    public ProcessingReceiptViewItem(PReceipt item) {
        super(TYPE, item);
    }

    @Override
    public long getItemId() {
        return getItem().getUuid().hashCode();
    }
}
