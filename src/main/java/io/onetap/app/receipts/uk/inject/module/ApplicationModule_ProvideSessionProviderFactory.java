/*
 * Wraps ApplicationModule.provideSessionProvider as a Factory so the graph can get a
 * SessionProvider on demand. The factory holds only the module because the provider method takes
 * no arguments.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.provider.SessionProvider;

public final class ApplicationModule_ProvideSessionProviderFactory implements Factory<SessionProvider> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideSessionProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionProvider get() {
    // Calls the module on every get(); a null return throws a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSessionProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSessionProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSessionProviderFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideSessionProvider()}. */
  public static SessionProvider proxyProvideSessionProvider(ApplicationModule instance) {
    // Static form for callers that already have the module instance; it applies the same null
    // check.
    return Preconditions.checkNotNull(
        instance.provideSessionProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
