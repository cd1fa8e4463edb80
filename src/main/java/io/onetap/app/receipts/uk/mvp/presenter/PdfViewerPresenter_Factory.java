/*
 * Builds PdfViewerPresenter instances for Dagger. The four providers given to the constructor or
 * to create are stored as they are. Each get() call asks every provider for a value and passes the
 * results, in constructor order, to a new presenter. The factory keeps no other state, so whether
 * collaborators are shared or fresh depends only on what each provider returns.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class PdfViewerPresenter_Factory implements Factory<PdfViewerPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<IDataInteractor> interactorProvider;

  public PdfViewerPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider, Provider<Tracker> trackerProvider,
      Provider<IDataInteractor> interactorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.trackerProvider = trackerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PdfViewerPresenter get() {
    // A new presenter is built on every call, and nothing is cached here.
    return new PdfViewerPresenter(navigatorProvider.get(), resourcesProviderProvider.get(), trackerProvider.get(), interactorProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static PdfViewerPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProviderProvider, Provider<Tracker> trackerProvider,
      Provider<IDataInteractor> interactorProvider) {
    return new PdfViewerPresenter_Factory(navigatorProvider, resourcesProviderProvider, trackerProvider, interactorProvider);
  }
}
