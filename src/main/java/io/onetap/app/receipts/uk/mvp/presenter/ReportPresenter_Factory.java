/*
 * Builds ReportPresenter instances by keeping one Provider for each constructor dependency and
 * calling every provider's get() each time get() runs. The factory stores no presenter and caches
 * nothing itself, so whether two calls share a dependency instance depends only on what each
 * provider returns.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.FabAndBottomStateHandler;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  /**
   * Providers are stored exactly as passed in and are not called until get().
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Bus> busProvider;

  public final Provider<FabAndBottomStateHandler> fabStateHandlerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  public ReportPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Bus> busProvider,
      Provider<FabAndBottomStateHandler> fabStateHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.busProvider = busProvider;
    this.fabStateHandlerProvider = fabStateHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Every call constructs a new presenter. Arguments follow the constructor's parameter order,
   * with navigator and resources first because the presenter hands them to its superclass.
   */
  @Override
  public ReportPresenter get() {
    return new ReportPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        busProvider.get(),
        fabStateHandlerProvider.get(),
        preferencesProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        amountFormatterProvider.get(),
        dateFormatterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ReportPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Bus> busProvider,
      Provider<FabAndBottomStateHandler> fabStateHandlerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new ReportPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        busProvider,
        fabStateHandlerProvider,
        preferencesProvider,
        userInteractorProvider,
        dataInteractorProvider,
        amountFormatterProvider,
        dateFormatterProvider);
  }
}
