/*
 * Dagger factory for ProfilePresenter. It holds one Provider for each constructor dependency, and
 * get() builds a new presenter from fresh provider values each time it is called. create is a
 * static way to build the factory itself, taking the same providers as the constructor.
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
import io.onetap.app.receipts.uk.util.TimeUtils;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {

  /**
   * One provider per ProfilePresenter constructor parameter, each of which is read in get().
   */
  public final Provider<Navigator> navigatorProvider;
  public final Provider<ResourcesProvider> resourcesProvider;
  public final Provider<Preferences> preferencesProvider;
  public final Provider<Tracker> trackerProvider;
  public final Provider<PermissionsManager> permissionsManagerProvider;
  public final Provider<IUserInteractor> userInteractorProvider;
  public final Provider<IDataInteractor> dataInteractorProvider;
  public final Provider<TimeUtils> timeUtilsProvider;

  public ProfilePresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.timeUtilsProvider = timeUtilsProvider;
  }

  /**
   * The providers are passed in the constructor's parameter order: navigator, resources,
   * preferences, tracker, permissions, user interactor, data interactor, time utils. Changing the
   * ProfilePresenter constructor means changing this call too.
   */
  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter(
        navigatorProvider.get(),
        resourcesProvider.get(),
        preferencesProvider.get(),
        trackerProvider.get(),
        permissionsManagerProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        timeUtilsProvider.get());
  }

  /**
   * Builds the factory from the same eight providers, in the same order as the constructor.
   */
  public static ProfilePresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<TimeUtils> timeUtilsProvider) {
    return new ProfilePresenter_Factory(
        navigatorProvider,
        resourcesProvider,
        preferencesProvider,
        trackerProvider,
        permissionsManagerProvider,
        userInteractorProvider,
        dataInteractorProvider,
        timeUtilsProvider);
  }
}
