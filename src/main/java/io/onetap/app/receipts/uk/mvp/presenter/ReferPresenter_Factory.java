/*
 * Supplies ReferPresenter instances through dagger's Factory interface. Seven javax.inject
 * Providers are stored at construction, and each get() pulls one value from every provider and
 * passes them to a new presenter.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.contacts.ContactsManager;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Immutable once constructed, so one factory can build any number of presenters.
 */
public final class ReferPresenter_Factory implements Factory<ReferPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<ContactsManager> contactsManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  /**
   * Providers are stored as given, without null checks, so a null one fails only when get() calls
   * it.
   */
  public ReferPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<Tracker> trackerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.trackerProvider = trackerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public ReferPresenter get() {
    // The arguments must follow the ReferPresenter constructor order: navigator, resources,
    // permissions manager, contacts manager, tracker, user interactor, data interactor. Nothing is
    // cached, so each call yields a separate presenter holding whatever the providers return at
    // that moment.
    return new ReferPresenter(navigatorProvider.get(), resourcesProvider.get(), permissionsManagerProvider.get(), contactsManagerProvider.get(), trackerProvider.get(), userInteractorProvider.get(), dataInteractorProvider.get());
  }

  /**
   * Static shorthand that forwards the same seven providers, in the same order, to the
   * constructor.
   */
  public static ReferPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<Tracker> trackerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new ReferPresenter_Factory(navigatorProvider, resourcesProvider, permissionsManagerProvider, contactsManagerProvider, trackerProvider, userInteractorProvider, dataInteractorProvider);
  }
}
