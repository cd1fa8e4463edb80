/*
 * Dagger factory that produces a new DeeplinkResolver from five providers each time get() is
 * called.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Keeps one provider per resolver constructor parameter, and nothing is resolved until get() runs.
 */
public final class DeeplinkResolver_Factory implements Factory<DeeplinkResolver> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public DeeplinkResolver_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    // The providers are stored as given and are never reassigned afterwards.
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Every provider is read on each call, and the results are passed in constructor order:
   * navigator, tracker, resources, user interactor, permissions manager. The parameter types all
   * differ, so passing them in the wrong order fails to compile.
   */
  @Override
  public DeeplinkResolver get() {
    return new DeeplinkResolver(
        navigatorProvider.get(),
        trackerProvider.get(),
        resourcesProviderProvider.get(),
        userInteractorProvider.get(),
        permissionsManagerProvider.get());
  }

  /**
   * Static creator that takes the same providers in the same order as the constructor.
   */
  public static DeeplinkResolver_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new DeeplinkResolver_Factory(
        navigatorProvider,
        trackerProvider,
        resourcesProviderProvider,
        userInteractorProvider,
        permissionsManagerProvider);
  }
}
