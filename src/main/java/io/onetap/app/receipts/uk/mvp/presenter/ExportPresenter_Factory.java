/*
 * Dagger factory that creates an ExportPresenter from four providers, plus a static method that
 * builds one directly from ready instances.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Each get() call gives a new presenter, because the factory keeps only the providers.
 */
public final class ExportPresenter_Factory implements Factory<ExportPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public ExportPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Every provider is read on each call, and the results are passed in constructor order:
   * navigator, resources, data interactor, user interactor.
   */
  @Override
  public ExportPresenter get() {
    return new ExportPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        dataInteractorProvider.get(),
        userInteractorProvider.get());
  }

  /**
   * Static creator that is equivalent to calling the constructor.
   */
  public static ExportPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new ExportPresenter_Factory(
        navigatorProvider, resourcesProviderProvider, dataInteractorProvider, userInteractorProvider);
  }

  /**
   * Builds a presenter from instances that are already resolved, so it does not go through the
   * providers.
   */
  public static ExportPresenter newExportPresenter(
      Navigator navigator,
      ResourcesProvider resourcesProvider,
      IDataInteractor dataSource,
      IUserInteractor userInteractor) {
    return new ExportPresenter(navigator, resourcesProvider, dataSource, userInteractor);
  }
}
