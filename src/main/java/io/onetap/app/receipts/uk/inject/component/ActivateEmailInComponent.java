/*
 * An activity-scoped Dagger subcomponent, built by the application component from an
 * ActivityModule, that injects ActivateEmailInActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.ActivateEmailInActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface ActivateEmailInComponent {

  void inject(ActivateEmailInActivity activity);
}
