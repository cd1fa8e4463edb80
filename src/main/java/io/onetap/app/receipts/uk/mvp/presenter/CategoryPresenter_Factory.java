/*
 * Dagger factory that creates a new CategoryPresenter from three providers each time get() is
 * called.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Keeps one provider per presenter constructor parameter for the factory's whole lifetime.
 */
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public CategoryPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  /**
   * Every provider is read again on each call, and the results are passed in constructor order:
   * navigator, resources, data interactor.
   */
  @Override
  public CategoryPresenter get() {
    return new CategoryPresenter(
        navigatorProvider.get(), resourcesProviderProvider.get(), dataInteractorProvider.get());
  }

  /**
   * Static creator that is equivalent to calling the constructor with the same providers.
   */
  public static CategoryPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new CategoryPresenter_Factory(
        navigatorProvider, resourcesProviderProvider, dataInteractorProvider);
  }
}
