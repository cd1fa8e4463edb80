/*
 * Creates PrimeSubscriptionPresenter instances for Dagger from six providers, one for each
 * constructor argument. The constructor and create only store the providers. Each get() pulls one
 * value from every provider and builds a new presenter, so the factory holds no presenter of its
 * own. newPrimeSubscriptionPresenter bypasses the providers and builds a presenter straight from
 * collaborators the caller already has.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class PrimeSubscriptionPresenter_Factory implements Factory<PrimeSubscriptionPresenter> {
  public final Provider<Navigator> navigatorProvider;

  /**
   * Despite its name, this holds a provider of ResourcesProvider, which becomes the presenter's
   * second argument.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public PrimeSubscriptionPresenter_Factory(Provider<Navigator> navigatorProvider,
                                            Provider<ResourcesProvider> resourcesProvider,
                                            Provider<BillingManager> billingManagerProvider,
                                            Provider<Tracker> trackerProvider,
                                            Provider<IDataInteractor> dataInteractorProvider,
                                            Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.trackerProvider = trackerProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public PrimeSubscriptionPresenter get() {
    // Argument order follows the presenter constructor: navigator, resources, billing manager,
    // tracker, data interactor, then user interactor.
    return new PrimeSubscriptionPresenter(navigatorProvider.get(), resourcesProvider.get(),
        billingManagerProvider.get(), trackerProvider.get(), dataInteractorProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PrimeSubscriptionPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<IDataInteractor> dataInteractorProvider, 
      Provider<IUserInteractor> userInteractorProvider) {
    return new PrimeSubscriptionPresenter_Factory(navigatorProvider, resourcesProvider,
        billingManagerProvider, trackerProvider, dataInteractorProvider, userInteractorProvider);
  }

  /**
   * Builds a presenter directly, without going through any provider.
   */
  public static PrimeSubscriptionPresenter newPrimeSubscriptionPresenter(Navigator navigator,
      ResourcesProvider resourcesProvider, BillingManager billingManager, Tracker tracker,
      IDataInteractor dataInteractor, IUserInteractor userInteractor) {
    return new PrimeSubscriptionPresenter(navigator, resourcesProvider, billingManager, tracker,
        dataInteractor, userInteractor);
  }
}
