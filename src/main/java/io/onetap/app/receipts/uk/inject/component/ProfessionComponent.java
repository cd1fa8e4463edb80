/*
 * An activity-scoped subcomponent, built from an ActivityModule, whose single member injects
 * ProfessionActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.ProfessionActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface ProfessionComponent {

  void inject(ProfessionActivity profession);
}
