/*
 * Builds AddTagsPresenter for dependency injection. Each get() call takes one value from every
 * provider and passes them to the constructor in its parameter order, so every call constructs a
 * new presenter; any reuse under the activity scope has to come from code that caches the result.
 * create wraps a set of providers in a factory, and newAddTagsPresenter builds a presenter from
 * values that are already resolved.
 */
package io.onetap.app.receipts.uk.tags.add;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class AddTagsPresenter_Factory implements Factory<AddTagsPresenter> {
  /**
   * One provider per constructor argument, held so that each get() asks for current values.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<Bus> busProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public AddTagsPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<Bus> busProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  /**
   * Calls each provider once per call, in constructor order: navigator, resources, preferences,
   * tracker, data, receipt, bus, user.
   */
  @Override
  public AddTagsPresenter get() {
    return new AddTagsPresenter(navigatorProvider.get(), resourcesProviderProvider.get(), preferencesProvider.get(), trackerProvider.get(), dataInteractorProvider.get(), receiptInteractorProvider.get(), busProvider.get(), userInteractorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static AddTagsPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider, Provider<Bus> busProvider,
      Provider<IUserInteractor> userInteractorProvider) {
    return new AddTagsPresenter_Factory(navigatorProvider, resourcesProviderProvider, preferencesProvider, trackerProvider, dataInteractorProvider, receiptInteractorProvider, busProvider, userInteractorProvider);
  }

  /**
   * Skips the providers, for callers that already hold every dependency.
   */
  public static AddTagsPresenter newAddTagsPresenter(Navigator navigator,
      ResourcesProvider resourcesProvider, Preferences preferences, Tracker tracker,
      IDataInteractor dataInteractor, IReceiptInteractor receiptInteractor, Bus bus,
      IUserInteractor userInteractor) {
    return new AddTagsPresenter(navigator, resourcesProvider, preferences, tracker, dataInteractor, receiptInteractor, bus, userInteractor);
  }
}
