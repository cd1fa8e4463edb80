/*
 * Builds SettingsEmailInPresenter instances from four providers, calling each provider's get() on
 * every get() in the constructor's parameter order and caching nothing itself.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class SettingsEmailInPresenter_Factory implements Factory<SettingsEmailInPresenter> {
  /**
   * Providers are kept unresolved until get() is called.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public SettingsEmailInPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public SettingsEmailInPresenter get() {
    return new SettingsEmailInPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static SettingsEmailInPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new SettingsEmailInPresenter_Factory(navigatorProvider, resourcesProviderProvider, userInteractorProvider, dataInteractorProvider);
  }
}
