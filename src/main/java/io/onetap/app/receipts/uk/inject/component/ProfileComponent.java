/*
 * Activity-scoped subcomponent for the profile screen. It injects the activity, the profile
 * fragment and two dialogs. VatDialogFragment reaches this graph through
 * ProfileActivity.getComponent, so it shares the screen's presenter whenever ProfilePresenter is
 * bound in this scope.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.fragment.AddressDialogFragment;
import io.onetap.app.receipts.uk.fragment.ProfileFragment;
import io.onetap.app.receipts.uk.fragment.VatDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface ProfileComponent {

  void inject(ProfileActivity profileActivity);

  void inject(ProfileFragment profileFragment);

  void inject(VatDialogFragment vatDialogFragment);

  void inject(AddressDialogFragment addressDialogFragment);
}
