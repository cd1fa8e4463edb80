/*
 * Builds LegalPresenter instances for Dagger from four providers held in final fields. The
 * constructor and the static create are equivalent ways to set them. get pulls one value from each
 * provider and constructs a new presenter.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class LegalPresenter_Factory implements Factory<LegalPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<Tracker> trackerProvider;

  public LegalPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LegalPresenter get() {
    // Arguments follow the presenter constructor's order: navigator, resources provider, data
    // interactor, then tracker. The tracker is the only one the presenter keeps itself; the other
    // three go to its base class.
    return new LegalPresenter(
        this.navigatorProvider.get(),
        this.resourcesProvider.get(),
        this.dataInteractorProvider.get(),
        this.trackerProvider.get()
    );
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor.
   */
  public static LegalPresenter_Factory create(Provider<Navigator> navigatorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<Tracker> trackerProvider) {
    return new LegalPresenter_Factory(
      navigatorProvider,
      resourcesProvider,
      dataInteractorProvider,
      trackerProvider
    );
  }
}
