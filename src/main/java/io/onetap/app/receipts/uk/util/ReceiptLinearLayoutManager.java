package io.onetap.app.receipts.uk.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the receipt lists. Predictive item animations are off, because the lists are
 * replaced wholesale when the store changes.
 */
public class ReceiptLinearLayoutManager extends LinearLayoutManager {

    public ReceiptLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
