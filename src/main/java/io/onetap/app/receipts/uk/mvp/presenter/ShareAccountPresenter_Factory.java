/*
 * Builds ShareAccountPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument, and every get() resolves each provider once and passes the values to the
 * constructor in its declared order. The static create method only wraps the constructor.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class ShareAccountPresenter_Factory implements Factory<ShareAccountPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs.
   */
  public ShareAccountPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  /**
   * Builds a new presenter on every call, with one get() on each of the six providers.
   */
  @Override
  public ShareAccountPresenter get() {
    // The argument order follows the presenter's constructor. The six parameter types all differ,
    // so a wrong order fails to compile.
    return new ShareAccountPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        trackerProvider.get(),
        permissionsManagerProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get());
  }

  /**
   * Returns a new factory holding exactly these providers.
   */
  public static ShareAccountPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new ShareAccountPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        trackerProvider,
        permissionsManagerProvider,
        userInteractorProvider,
        dataInteractorProvider);
  }
}
