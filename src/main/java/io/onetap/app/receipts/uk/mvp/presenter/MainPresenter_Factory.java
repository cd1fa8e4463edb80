/*
 * Holds the ten dependency providers needed to build a MainPresenter and implements Dagger's
 * Factory, so each get call creates a fresh presenter. The providers arrive through the public
 * constructor or the static create, which only forwards to it, and are kept in final fields. get
 * reads every provider once, in the order the MainPresenter constructor expects, and passes the
 * results straight through with no checks or caching.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Providers are stored rather than values, so each presenter built by get can obtain its own
   * instances.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Bus> busProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<LinkProcessor> linkProcessorProvider;

  /**
   * Every provider has a distinct type, so if this list, create and get fall out of order with
   * MainPresenter's constructor, the result is a compile error rather than a wrong wiring.
   */
  public MainPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Bus> busProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<LinkProcessor> linkProcessorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.linkProcessorProvider = linkProcessorProvider;
  }

  @Override
  public MainPresenter get() {
    // Each provider's get runs on every request. Whether the presenter receives shared or new
    // collaborators, for example a single Bus or a fresh one, depends entirely on the providers
    // passed in; this factory adds no scoping.
    return new MainPresenter(
        this.navigatorProvider.get(),
        this.resourcesProvider.get(),
        this.preferencesProvider.get(),
        this.trackerProvider.get(),
        this.busProvider.get(),
        this.permissionsManagerProvider.get(),
        this.dataInteractorProvider.get(),
        this.userInteractorProvider.get(),
        this.receiptInteractorProvider.get(),
        this.linkProcessorProvider.get()
    );
  }

  /**
   * Convenience for callers that hold the providers. It forwards all ten arguments unchanged to
   * the constructor and keeps no state of its own.
   */
  public static MainPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<Bus> busProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<LinkProcessor> linkProcessorProvider) {
    return new MainPresenter_Factory(
      navigatorProvider,
      resourcesProvider,
      preferencesProvider,
      trackerProvider,
      busProvider,
      permissionsManagerProvider,
      dataInteractorProvider,
      userInteractorProvider,
      receiptInteractorProvider,
      linkProcessorProvider
    );
  }
}
