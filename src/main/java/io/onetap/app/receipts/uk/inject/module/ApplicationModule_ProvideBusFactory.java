/*
 * Wraps ApplicationModule.provideBus as a Dagger Factory. create builds a factory around one
 * module, and get() delegates to that module. proxyProvideBus makes the same null-checked call on
 * any module instance. No Bus is cached here, so whether a Bus is shared depends on the module or
 * its scope.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.events.Bus;

/**
 * Supplies the event Bus through ApplicationModule.provideBus. Every get() asks the module again.
 */
public final class ApplicationModule_ProvideBusFactory implements Factory<Bus> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideBus()}. */
  public static Bus proxyProvideBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
