/*
 * An activity-scoped subcomponent built from ActivityModule and BillingModule, both passed by the
 * application component's factory, that injects PrimeSubscriptionActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.PrimeSubscriptionActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.BillingModule;

@Subcomponent(modules = {ActivityModule.class, BillingModule.class})
@Scopes.ActivityScoped
public interface PrimeSubscriptionComponent {

  void inject(PrimeSubscriptionActivity primeSubscriptionActivity);
}
