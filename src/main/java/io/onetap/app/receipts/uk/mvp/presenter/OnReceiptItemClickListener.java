/*
 * Callback for a tapped receipt, supplying a view and transition name for a shared-element
 * animation.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.view.View;

import io.onetap.app.receipts.uk.presentation.model.PReceipt;

public interface OnReceiptItemClickListener {
    void onItemClick(PReceipt item, View sharedImage, String sharedTransitionName);
}
