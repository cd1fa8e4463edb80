/*
 * Builds SettingsPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument, and each get() asks every provider for a fresh value and passes the values
 * to the constructor in its declared order. The static create method only wraps the constructor,
 * so callers can obtain a factory from the same set of providers without naming the class's
 * constructor.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

/**
 * Each field is a Provider, not a value, so a dependency is resolved only when get() runs, not
 * when the factory is built.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<Bus> busProvider;

  public final Provider<IAuthInteractor> authInteractorProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so building the factory does not require
   * any dependency to be ready.
   */
  public SettingsPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Bus> busProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.busProvider = busProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Each call builds a new presenter and makes one get() call on every provider. Whether two
   * presenters share a dependency depends only on what that provider returns.
   */
  @Override
  public SettingsPresenter get() {
    // The argument order must follow SettingsPresenter's constructor. All ten parameter types
    // differ, so a mismatched order fails to compile instead of wiring the wrong object.
    return new SettingsPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        trackerProvider.get(),
        preferencesProvider.get(),
        permissionsManagerProvider.get(),
        busProvider.get(),
        authInteractorProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        dateFormatterProvider.get());
  }

  /**
   * Returns a new factory holding exactly the given providers, with the same argument order as the
   * constructor.
   */
  public static SettingsPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Tracker> trackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Bus> busProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new SettingsPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        trackerProvider,
        preferencesProvider,
        permissionsManagerProvider,
        busProvider,
        authInteractorProvider,
        userInteractorProvider,
        dataInteractorProvider,
        dateFormatterProvider);
  }
}
