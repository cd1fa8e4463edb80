/*
 * Holds the two providers given to create() or the constructor and, in get(), asks each one for
 * its current value, so each handler's bus and touch-slop threshold come from whatever the
 * providers return at that moment.
 */
package io.onetap.app.receipts.uk.util;

import dagger.internal.Factory;

import io.onetap.app.receipts.uk.events.Bus;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FabAndBottomStateHandler on each get().
 */
public final class FabAndBottomStateHandler_Factory implements Factory<FabAndBottomStateHandler> {
  public final Provider<Bus> busProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public FabAndBottomStateHandler_Factory(Provider<Bus> busProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.busProvider = busProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FabAndBottomStateHandler get() {
    // The bus provider is called first, then the resources provider; the new handler reads the
    // touch slop from the context straight away, in its constructor.
    return new FabAndBottomStateHandler(
        this.busProvider.get(),
        this.resourcesProvider.get()
    );
  }

  public static FabAndBottomStateHandler_Factory create(Provider<Bus> busProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new FabAndBottomStateHandler_Factory(
      busProvider,
      resourcesProvider
    );
  }
}
