/*
 * Dagger factory for ProfessionPresenter: it holds one provider per constructor argument and
 * builds a presenter from their current values each time get is called.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Each field supplies one constructor argument; their order matches the presenter constructor,
 * which get relies on when it passes them positionally.
 */
public final class ProfessionPresenter_Factory implements Factory<ProfessionPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public ProfessionPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
  }

  @Override
  public ProfessionPresenter get() {
    return new ProfessionPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        preferencesProvider.get(),
        trackerProvider.get(),
        permissionsManagerProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory, without calling any
   * of them yet.
   */
  public static ProfessionPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider) {
    return new ProfessionPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        preferencesProvider,
        trackerProvider,
        permissionsManagerProvider,
        userInteractorProvider,
        dataInteractorProvider);
  }
}
