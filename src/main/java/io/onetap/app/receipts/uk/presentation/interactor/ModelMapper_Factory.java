/*
 * Supplies ModelMapper to the injector. Each get() builds a new ModelMapper from whatever
 * ResourcesProvider the held provider currently returns. create() is a static shortcut for the
 * constructor.
 */
package io.onetap.app.receipts.uk.presentation.interactor;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class ModelMapper_Factory implements Factory<ModelMapper> {
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public ModelMapper_Factory(Provider<ResourcesProvider> resourcesProviderProvider) {
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public ModelMapper get() {
    return new ModelMapper(resourcesProviderProvider.get());
  }

  public static ModelMapper_Factory create(Provider<ResourcesProvider> resourcesProviderProvider) {
    return new ModelMapper_Factory(resourcesProviderProvider);
  }
}
