/*
 * Dagger factory that builds OnboardingRegistrationPresenter from eleven providers. The
 * constructor only stores the providers, and nothing is resolved until get is called. Each get
 * call asks every provider once and passes the results to the presenter constructor in parameter
 * order. Each call constructs a new presenter; whether its dependencies are shared between calls
 * depends on what each provider returns, not on this factory. create is a static shortcut for the
 * constructor.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class OnboardingRegistrationPresenter_Factory implements Factory<OnboardingRegistrationPresenter> {
  /**
   * Fields follow the order of the presenter constructor's parameters. Every provider type here is
   * distinct, so an argument placed out of order in get fails to compile instead of wiring in the
   * wrong object.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Bus> busProvider;

  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IAuthInteractor> authInteractorProvider;

  /**
   * The single IDataInteractor from this provider becomes both the presenter's dataSource and the
   * superclass's dataInteractor.
   */
  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<IReceiptInteractor> receiptInteractorProvider;

  public final Provider<LinkProcessor> linkProcessorProvider;

  public OnboardingRegistrationPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<Bus> busProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<LinkProcessor> linkProcessorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.trackerProvider = trackerProvider;
    this.busProvider = busProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.receiptInteractorProvider = receiptInteractorProvider;
    this.linkProcessorProvider = linkProcessorProvider;
  }

  @Override
  public OnboardingRegistrationPresenter get() {
    return new OnboardingRegistrationPresenter(
        navigatorProvider.get(),
        resourcesProvider.get(),
        preferencesProvider.get(),
        permissionsManagerProvider.get(),
        trackerProvider.get(),
        busProvider.get(),
        userInteractorProvider.get(),
        authInteractorProvider.get(),
        dataInteractorProvider.get(),
        receiptInteractorProvider.get(),
        linkProcessorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static OnboardingRegistrationPresenter_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<Bus> busProvider,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IReceiptInteractor> receiptInteractorProvider,
      Provider<LinkProcessor> linkProcessorProvider) {
    return new OnboardingRegistrationPresenter_Factory(
        navigatorProvider,
        resourcesProvider,
        preferencesProvider,
        permissionsManagerProvider,
        trackerProvider,
        busProvider,
        userInteractorProvider,
        authInteractorProvider,
        dataInteractorProvider,
        receiptInteractorProvider,
        linkProcessorProvider);
  }
}
