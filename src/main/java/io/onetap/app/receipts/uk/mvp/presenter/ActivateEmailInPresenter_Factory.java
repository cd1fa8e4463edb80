/*
 * Dagger factory for ActivateEmailInPresenter. It stores one Provider for each constructor
 * argument, and get() builds a new presenter on every call, taking a value from each provider.
 * get() does no caching itself, so a single presenter per activity scope depends on how the
 * component wraps this factory. create is a static equivalent of the constructor, used by
 * generated component code.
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

public final class ActivateEmailInPresenter_Factory
    implements Factory<ActivateEmailInPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<ContactsManager> contactsManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public ActivateEmailInPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<Tracker> trackerProvider,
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
  public ActivateEmailInPresenter get() {
    // Arguments are passed in constructor order: navigator, resources provider, permissions
    // manager, contacts manager, tracker, user interactor, data interactor. Each has a distinct
    // type, so a reordering would not compile.
    return new ActivateEmailInPresenter(
        navigatorProvider.get(),
        resourcesProvider.get(),
        permissionsManagerProvider.get(),
        contactsManagerProvider.get(),
        trackerProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get() is called.
   */
  public static ActivateEmailInPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new ActivateEmailInPresenter_Factory(
        navigatorProvider,
        resourcesProvider,
        permissionsManagerProvider,
        contactsManagerProvider,
        trackerProvider,
        userInteractorProvider,
        dataInteractorProvider);
  }
}
