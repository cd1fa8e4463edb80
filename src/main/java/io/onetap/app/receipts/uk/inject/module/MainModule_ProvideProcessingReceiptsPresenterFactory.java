/*
 * Supplies ProcessingReceiptPresenter instances to Dagger by wrapping
 * MainModule.provideProcessingReceiptsPresenter. Unlike the other presenter factories here, it
 * holds no MainPresenter provider. It holds a receipt interactor and a tracker provider alongside
 * the navigator, resources, data interactor and time providers. get() resolves all six providers
 * on each call and passes the values in the module's order. create and the static proxy give
 * provider-based and instance-based ways in.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.mvp.presenter.ProcessingReceiptPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;

import javax.inject.Provider;

public final class MainModule_ProvideProcessingReceiptsPresenterFactory implements Factory<ProcessingReceiptPresenter> {
  public final MainModule module;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  /**
   * The value from this provider reaches the module as its analytics parameter.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<TimeUtils> timeUtilsProvider;

  public MainModule_ProvideProcessingReceiptsPresenterFactory(MainModule module,
      Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<Tracker> trackerProvider, Provider<IDataInteractor> dataInteractorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.trackerProvider = trackerProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  @Override
  public ProcessingReceiptPresenter get() {
    // Argument order must match the module signature: navigator, resources, receipt interactor,
    // tracker, data interactor, time utils. Receipt and data interactors are different types, so a
    // swap fails to compile, but the order of the others is also fixed by type. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProcessingReceiptsPresenter(navigatorProvider.get(), resourcesProvider.get(), receiptInteractorProvider.get(), trackerProvider.get(), dataInteractorProvider.get(), timeUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideProcessingReceiptsPresenterFactory create(MainModule module,
      Provider<Navigator> navigatorProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<Tracker> trackerProvider, Provider<IDataInteractor> dataInteractorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new MainModule_ProvideProcessingReceiptsPresenterFactory(module, navigatorProvider, resourcesProvider, receiptInteractorProvider, trackerProvider, dataInteractorProvider, timeUtilsProvider);
  }

  /**
   * Calls the module with instances the caller already holds, skipping the providers but keeping
   * the null check.
   */
  public static ProcessingReceiptPresenter proxyProvideProcessingReceiptsPresenter(
      MainModule instance, Navigator navigator, ResourcesProvider resourcesProvider,
      IReceiptInteractor receiptInteractor, Tracker analytics, IDataInteractor dataInteractor,
      TimeUtils timeUtils) {
    return Preconditions.checkNotNull(
        instance.provideProcessingReceiptsPresenter(navigator, resourcesProvider, receiptInteractor, analytics, dataInteractor, timeUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
