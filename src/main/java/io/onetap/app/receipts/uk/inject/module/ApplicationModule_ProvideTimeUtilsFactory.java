/*
 * Turns ApplicationModule.provideTimeUtils into a Factory so TimeUtils can be requested from the
 * graph.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.util.TimeUtils;

public final class ApplicationModule_ProvideTimeUtilsFactory implements Factory<TimeUtils> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideTimeUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimeUtils get() {
    // Delegates on every call; any reuse of one instance depends on the module, not on this
    // factory.
    return Preconditions.checkNotNull(
        module.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTimeUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimeUtilsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideTimeUtils()}. */
  public static TimeUtils proxyProvideTimeUtils(ApplicationModule instance) {
    // Static form for a module instance the caller already holds; the null check is the same.
    return Preconditions.checkNotNull(
        instance.provideTimeUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
