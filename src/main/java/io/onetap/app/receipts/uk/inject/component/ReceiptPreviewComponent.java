/*
 * Dagger subcomponent that injects the receipt preview activity and the split-receipt dialog
 * fragment from one graph combining ActivityModule and FormattingModule.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;

@Scopes.ActivityScoped
@Subcomponent(modules = { ActivityModule.class, FormattingModule.class })
public interface ReceiptPreviewComponent {
    void inject (ReceiptPreviewActivity receiptPreviewActivity);
    // A fragment and an activity injected through one instance of this subcomponent receive the
    // same ActivityScoped objects.
    void inject(SplitReceiptDialogFragment splitReceiptDialogFragment);

}
