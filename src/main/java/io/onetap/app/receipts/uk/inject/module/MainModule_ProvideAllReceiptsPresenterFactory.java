/*
 * Supplies AllReceiptPresenter instances to Dagger by wrapping
 * MainModule.provideAllReceiptsPresenter. The constructor stores the module and five providers.
 * Each get() asks every provider for a value and hands the values to the module in this order:
 * main presenter, navigator, resources, data interactor, amount formatter. create is the static
 * way to build the factory, and proxyProvideAllReceiptsPresenter lets a caller skip the providers
 * and pass instances directly.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.mvp.presenter.AllReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class MainModule_ProvideAllReceiptsPresenterFactory implements Factory<AllReceiptPresenter> {
  public final MainModule module;

  public final Provider<MainPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public MainModule_ProvideAllReceiptsPresenterFactory(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  @Override
  public AllReceiptPresenter get() {
    // Providers are resolved on each get() call, not in the constructor, so dependencies are
    // looked up only when a presenter is requested. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAllReceiptsPresenter(presenterProvider.get(), navigatorProvider.get(), resourcesProvider.get(), dataInteractorProvider.get(), amountFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideAllReceiptsPresenterFactory create(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new MainModule_ProvideAllReceiptsPresenterFactory(module, presenterProvider, navigatorProvider, resourcesProvider, dataInteractorProvider, amountFormatterProvider);
  }

  /**
   * Applies the same null check as get(), but uses the arguments as given, with no provider
   * lookup.
   */
  public static AllReceiptPresenter proxyProvideAllReceiptsPresenter(MainModule instance,
      MainPresenter mainPresenter, Navigator navigator, ResourcesProvider resourcesProvider,
      IDataInteractor dataInteractor, AmountFormatter amountFormatter) {
    return Preconditions.checkNotNull(
        instance.provideAllReceiptsPresenter(mainPresenter, navigator, resourcesProvider, dataInteractor, amountFormatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
