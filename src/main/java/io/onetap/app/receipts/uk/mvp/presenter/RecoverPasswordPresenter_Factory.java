/*
 * Supplies RecoverPasswordPresenter instances through dagger's Factory interface, holding one
 * Provider per constructor argument and building a presenter from them on each get().
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class RecoverPasswordPresenter_Factory implements Factory<RecoverPasswordPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public RecoverPasswordPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public RecoverPasswordPresenter get() {
    // Each call constructs a new presenter, pulling one value from every provider in constructor
    // order: navigator, resources, data interactor, user interactor. Nothing here caches the
    // result, so reuse of a single presenter is not provided by this class.
    return new RecoverPasswordPresenter(navigatorProvider.get(), resourcesProvider.get(), dataInteractorProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static shorthand for the constructor, with identical parameters in the same order.
   */
  public static RecoverPasswordPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new RecoverPasswordPresenter_Factory(navigatorProvider, resourcesProvider, dataInteractorProvider, userInteractorProvider);
  }
}
