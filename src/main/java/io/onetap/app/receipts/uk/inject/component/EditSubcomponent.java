/*
 * Activity-scoped subcomponent for the edit screen, built from ActivityModule, EditModule and
 * FormattingModule. It injects the edit activity, EditFragment and the split dialog. The last two
 * can also be injected from MainComponent when they are hosted there.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;

@Subcomponent(modules = {ActivityModule.class, EditModule.class, FormattingModule.class})
@Scopes.ActivityScoped
public interface EditSubcomponent {

  void inject(EditReceiptActivity editReceiptActivity);

  void inject(EditFragment editFragment);

  void inject(SplitReceiptDialogFragment splitReceiptDialogFragment);
}
