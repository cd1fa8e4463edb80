/*
 * Wraps CacheModule.providesEditCache as a Factory; singleton reuse is not handled here, so every
 * get() reaches the module.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.edit.EditCache;

public final class CacheModule_ProvidesEditCacheFactory implements Factory<EditCache> {
  public final CacheModule module;

  public CacheModule_ProvidesEditCacheFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public EditCache get() {
    // Each call creates a new EditCache through the module; a null result raises a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesEditCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvidesEditCacheFactory create(CacheModule module) {
    return new CacheModule_ProvidesEditCacheFactory(module);
  }

  /** Proxies {@link CacheModule#providesEditCache()}. */
  public static EditCache proxyProvidesEditCache(CacheModule instance) {
    // Static form that takes the CacheModule instance as an argument.
    return Preconditions.checkNotNull(
        instance.providesEditCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
