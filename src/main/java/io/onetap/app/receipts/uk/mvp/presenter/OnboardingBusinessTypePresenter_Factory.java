/*
 * A Dagger factory for the business-type presenter, holding six providers. Each get() call pulls
 * one value from every provider and constructs a new presenter, so any sharing of dependencies
 * comes from the providers' own scoping, not from this class. The static create method is a
 * shortcut to the constructor with the same arguments.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class OnboardingBusinessTypePresenter_Factory implements Factory<OnboardingBusinessTypePresenter> {
  /**
   * Providers are stored unresolved, and no dependency is fetched until get() is called.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IAuthInteractor> authInteractorProvider;

  public final Provider<Tracker> trackerProvider;

  public OnboardingBusinessTypePresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingBusinessTypePresenter get() {
    // Arguments follow the presenter constructor's order: navigator, resources, user, data, auth,
    // tracker. All six types differ, so a swapped pair would not compile.
    return new OnboardingBusinessTypePresenter(
        navigatorProvider.get(),
        resourcesProviderProvider.get(),
        userInteractorProvider.get(),
        dataInteractorProvider.get(),
        authInteractorProvider.get(),
        trackerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no caching or checks.
   */
  public static OnboardingBusinessTypePresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingBusinessTypePresenter_Factory(
        navigatorProvider,
        resourcesProviderProvider,
        userInteractorProvider,
        dataInteractorProvider,
        authInteractorProvider,
        trackerProvider);
  }
}
