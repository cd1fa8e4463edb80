/*
 * Wraps a receipt as a list entry of type 0, the same value ReceiptViewItem uses. Its id is the
 * hash of the receipt's UUID.
 */
package io.onetap.app.receipts.uk.adapter.receipts;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public class RecentReceiptViewItem extends ViewItem<PReceipt> {

    public static final int TYPE = 0;

    public RecentReceiptViewItem(PReceipt pReceipt) {
        super(TYPE, pReceipt);
    }

    @Override
    public long getItemId() {
        return getItem().getUuid().hashCode();
    }
}
