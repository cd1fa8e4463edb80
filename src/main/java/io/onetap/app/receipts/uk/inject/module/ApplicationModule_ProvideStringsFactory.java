/*
 * Exposes ApplicationModule.provideStrings as a Factory of ResourcesProvider, keeping only the
 * module because the method needs no inputs.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.util.ResourcesProvider;

public final class ApplicationModule_ProvideStringsFactory implements Factory<ResourcesProvider> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideStringsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ResourcesProvider get() {
    // Each call delegates to the module, and a null result fails fast with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStrings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideStringsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideStringsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideStrings()}. */
  public static ResourcesProvider proxyProvideStrings(ApplicationModule instance) {
    // Same delegation and null check as get(), but the module comes in as an argument.
    return Preconditions.checkNotNull(
        instance.provideStrings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
