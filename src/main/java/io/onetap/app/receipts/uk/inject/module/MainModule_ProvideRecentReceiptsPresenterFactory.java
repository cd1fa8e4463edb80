/*
 * Supplies RecentReceiptPresenter instances to Dagger by wrapping
 * MainModule.provideRecentReceiptsPresenter. It stores the module and six providers, for the main
 * presenter, navigator, resources, data interactor, amount formatter and time utils. Each get()
 * resolves all six and passes them to the module in that order. create builds the factory, and
 * proxyProvideRecentReceiptsPresenter takes those dependencies as plain instances instead.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecentReceiptPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;

import javax.inject.Provider;

public final class MainModule_ProvideRecentReceiptsPresenterFactory implements Factory<RecentReceiptPresenter> {
  public final MainModule module;

  public final Provider<MainPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  /**
   * The only provider this factory has beyond those of the all-receipts factory. It feeds the
   * presenter's TimeUtils argument.
   */
  public final Provider<TimeUtils> timeUtilsProvider;

  public MainModule_ProvideRecentReceiptsPresenterFactory(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider, Provider<TimeUtils> timeUtilsProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  @Override
  public RecentReceiptPresenter get() {
    // Every provider is resolved on each call, so the presenter receives whatever each provider
    // returns at that moment. A null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideRecentReceiptsPresenter(presenterProvider.get(), navigatorProvider.get(), resourcesProvider.get(), dataInteractorProvider.get(), amountFormatterProvider.get(), timeUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideRecentReceiptsPresenterFactory create(MainModule module,
      Provider<MainPresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider, Provider<TimeUtils> timeUtilsProvider) {
    return new MainModule_ProvideRecentReceiptsPresenterFactory(module, presenterProvider, navigatorProvider, resourcesProvider, dataInteractorProvider, amountFormatterProvider, timeUtilsProvider);
  }

  /**
   * Uses the supplied instances directly and applies the same null check as get().
   */
  public static RecentReceiptPresenter proxyProvideRecentReceiptsPresenter(MainModule instance,
      MainPresenter mainPresenter, Navigator navigator, ResourcesProvider resourcesProvider,
      IDataInteractor dataInteractor, AmountFormatter amountFormatter, TimeUtils timeUtils) {
    return Preconditions.checkNotNull(
        instance.provideRecentReceiptsPresenter(mainPresenter, navigator, resourcesProvider, dataInteractor, amountFormatter, timeUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
