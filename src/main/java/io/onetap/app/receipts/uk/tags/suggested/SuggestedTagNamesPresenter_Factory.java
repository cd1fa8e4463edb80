/*
 * Creates SuggestedTagNamesPresenter instances for dependency injection, taking a fresh interactor
 * and resources provider from the stored providers each time get is called.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class SuggestedTagNamesPresenter_Factory implements Factory<SuggestedTagNamesPresenter> {
  public final Provider<IReceiptInteractor> interactorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public SuggestedTagNamesPresenter_Factory(Provider<IReceiptInteractor> interactorProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SuggestedTagNamesPresenter get() {
    // Creates a new presenter on every call; sharing one instance is left to any scoping that
    // wraps this factory.
    return new SuggestedTagNamesPresenter(interactorProvider.get(), resourcesProvider.get());
  }

  public static SuggestedTagNamesPresenter_Factory create(
      Provider<IReceiptInteractor> interactorProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new SuggestedTagNamesPresenter_Factory(interactorProvider, resourcesProvider);
  }

  /**
   * Builds a presenter from ready-made dependencies without any providers.
   */
  public static SuggestedTagNamesPresenter newSuggestedTagNamesPresenter(
      IReceiptInteractor interactor, ResourcesProvider resourcesProvider) {
    return new SuggestedTagNamesPresenter(interactor, resourcesProvider);
  }
}
