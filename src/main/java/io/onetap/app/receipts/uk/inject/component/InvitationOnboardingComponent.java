/*
 * An activity-scoped subcomponent, built by the application component's plusCustomOnboarding
 * factory, that injects InvitationOnboardingActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.InvitationOnboardingActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface InvitationOnboardingComponent {

  void inject(InvitationOnboardingActivity invitationOnboardingActivity);
}
