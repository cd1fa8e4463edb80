/*
 * Makes the ReceiptsApplication from ApplicationModule.providesApplication available to the graph
 * as a Factory with no other inputs.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.ReceiptsApplication;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<ReceiptsApplication> {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ReceiptsApplication get() {
    // The module is asked on every call; a null application throws a NullPointerException carrying
    // the @Provides message.
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesApplication()}. */
  public static ReceiptsApplication proxyProvidesApplication(ApplicationModule instance) {
    // Static form taking the module explicitly, with the same null rule.
    return Preconditions.checkNotNull(
        instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
