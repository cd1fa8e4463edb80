/*
 * Dagger factory that builds an ExpensesPresenter from eleven providers. The constructor stores
 * the providers, and get() reads each one and passes the results positionally to the presenter
 * constructor. The static create method gives the same construction through a factory method, and
 * the factory caches nothing, so every get() yields a new presenter.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.billing.BillingManager;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.FabAndBottomStateHandler;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * One factory instance can serve any number of get() calls, because it holds only providers and
 * never a presenter.
 */
public final class ExpensesPresenter_Factory implements Factory<ExpensesPresenter> {
  /**
   * Each field holds one provider per presenter constructor parameter; all are final and set only
   * by the constructor.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<FabAndBottomStateHandler> fabAndBottomStateHandlerProvider;

  public final Provider<Bus> busProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public final Provider<BillingManager> billingManagerProvider;

  /**
   * The parameter order here matches both get() and create(), so all three must change together
   * when a dependency is added or removed.
   */
  public ExpensesPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<FabAndBottomStateHandler> fabAndBottomStateHandlerProvider,
      Provider<Bus> busProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.fabAndBottomStateHandlerProvider = fabAndBottomStateHandlerProvider;
    this.busProvider = busProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * Arguments follow the ExpensesPresenter constructor's order: navigator, resources, preferences,
   * tracker, state handler, bus, then the receipt, user and data interactors, the formatter and
   * the billing manager. Every provider is queried on each call, so whether instances are shared
   * depends on each provider's binding, not on this factory.
   */
  @Override
  public ExpensesPresenter get() {
    return new ExpensesPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        preferencesProvider.get(),
        trackerProvider.get(),
        fabAndBottomStateHandlerProvider.get(),
        busProvider.get(),
        receiptInteractorProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        amountFormatterProvider.get(),
        billingManagerProvider.get());
  }

  /**
   * Static creator that takes the same eleven providers, in the same order, as the constructor.
   */
  public static ExpensesPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<FabAndBottomStateHandler> fabAndBottomStateHandlerProvider,
      Provider<Bus> busProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new ExpensesPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        preferencesProvider,
        trackerProvider,
        fabAndBottomStateHandlerProvider,
        busProvider,
        receiptInteractorProvider,
        userInteractorProvider,
        dataInteractorProvider,
        amountFormatterProvider,
        billingManagerProvider);
  }
}
