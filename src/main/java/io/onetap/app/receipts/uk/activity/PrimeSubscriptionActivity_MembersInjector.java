/*
 * Dagger members injector that writes a presenter and a billing manager into the activity's public
 * @Inject fields, taking each from its Provider when injectMembers runs.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.mvp.presenter.PrimeSubscriptionPresenter;

import javax.inject.Provider;

public final class PrimeSubscriptionActivity_MembersInjector implements MembersInjector<PrimeSubscriptionActivity> {
  public final Provider<PrimeSubscriptionPresenter> presenterProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public PrimeSubscriptionActivity_MembersInjector(
      Provider<PrimeSubscriptionPresenter> presenterProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<PrimeSubscriptionActivity> create(
      Provider<PrimeSubscriptionPresenter> presenterProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new PrimeSubscriptionActivity_MembersInjector(presenterProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(PrimeSubscriptionActivity instance) {
    // Each call asks the providers again; whether the same instances come back depends on how the
    // component scopes them.
    injectPresenter(instance, presenterProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * The static setters assign the fields directly, so the target fields must stay non-private.
   */
  public static void injectPresenter(PrimeSubscriptionActivity instance,
      PrimeSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBillingManager(PrimeSubscriptionActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
