/*
 * Dagger factory that builds a CategoryDetailsPresenter from five providers, and it caches nothing
 * itself, so every get() constructs a new presenter.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Holds one provider per presenter constructor parameter, and nothing is resolved until get()
 * runs.
 */
public final class CategoryDetailsPresenter_Factory implements Factory<CategoryDetailsPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public CategoryDetailsPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    // The stored providers are final and are never reassigned after this point.
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  /**
   * Each provider is queried on every call, and the results go in the constructor's order:
   * navigator, resources, receipt interactor, data interactor, formatter. Whether the instances
   * are shared depends on each provider's binding.
   */
  @Override
  public CategoryDetailsPresenter get() {
    return new CategoryDetailsPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        receiptInteractorProvider.get(),
        dataInteractorProvider.get(),
        amountFormatterProvider.get());
  }

  /**
   * Static creator that takes the same five providers in the same order as the constructor.
   */
  public static CategoryDetailsPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new CategoryDetailsPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        receiptInteractorProvider,
        dataInteractorProvider,
        amountFormatterProvider);
  }
}
