/*
 * Supplies CardPresenter instances to Dagger by wrapping MainModule.provideCardPresenter. The
 * module and four providers are stored at construction. On each get(), every provider is asked for
 * a value, and the values are passed in the module's parameter order: main presenter, navigator,
 * resources, data interactor. create builds the factory, and the static proxy calls the module
 * with ready instances.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.mvp.presenter.CardPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class MainModule_ProvideCardPresenterFactory implements Factory<CardPresenter> {
  public final MainModule module;

  public final Provider<MainPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public MainModule_ProvideCardPresenterFactory(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public CardPresenter get() {
    // Every dependency is resolved on each call, and a null presenter from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCardPresenter(presenterProvider.get(), navigatorProvider.get(), resourcesProvider.get(), dataInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideCardPresenterFactory create(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new MainModule_ProvideCardPresenterFactory(module, presenterProvider, navigatorProvider, resourcesProvider, dataInteractorProvider);
  }

  /**
   * Uses the caller's instances directly instead of the stored providers, with the same null
   * check.
   */
  public static CardPresenter proxyProvideCardPresenter(MainModule instance,
      MainPresenter mainPresenter, Navigator navigator, ResourcesProvider resourcesProvider,
      IDataInteractor dataInteractor) {
    return Preconditions.checkNotNull(
        instance.provideCardPresenter(mainPresenter, navigator, resourcesProvider, dataInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
