/*
 * A Dagger factory for OnboardingPresenter, holding seven providers. Each get() call resolves
 * every provider once and returns a new presenter built from those values; whether dependencies
 * are shared across presenters depends only on how the providers are scoped. The static create
 * method wraps the same seven providers in a new factory with no extra logic.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.provider.SessionProvider;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  /**
   * Each field keeps a provider rather than an instance, so resolution is deferred until get()
   * runs.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  /**
   * Supplies the session lookup the presenter uses to find an existing account when no user is
   * signed in.
   */
  public final Provider<SessionProvider> sessionProviderProvider;

  public OnboardingPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<SessionProvider> sessionProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.sessionProviderProvider = sessionProviderProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Arguments must match the constructor order: navigator, resources, preferences, tracker,
    // user, data, session. All seven types differ, so a wrong order fails to compile instead of
    // misbinding.
    return new OnboardingPresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        preferencesProvider.get(),
        trackerProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        sessionProviderProvider.get());
  }

  /**
   * Builds a factory from the given providers without resolving any of them.
   */
  public static OnboardingPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<SessionProvider> sessionProviderProvider) {
    return new OnboardingPresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        preferencesProvider,
        trackerProvider,
        userInteractorProvider,
        dataInteractorProvider,
        sessionProviderProvider);
  }
}
