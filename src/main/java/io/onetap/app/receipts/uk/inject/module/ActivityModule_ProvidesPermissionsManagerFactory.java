/*
 * Factory that hands out a PermissionsManager built by ActivityModule.providePermissionsManager
 * and refuses null.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.permissions.PermissionsManager;

public final class ActivityModule_ProvidesPermissionsManagerFactory implements Factory<PermissionsManager> {
  public final ActivityModule module;

  public ActivityModule_ProvidesPermissionsManagerFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new DefaultPermissionsManager around the module's activity; a null result
   * throws NullPointerException.
   */
  @Override
  public PermissionsManager get() {
    return Preconditions.checkNotNull(
        module.providePermissionsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module passed here is kept for the factory's lifetime, so every get() reads that module's
   * activity field.
   */
  public static ActivityModule_ProvidesPermissionsManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesPermissionsManagerFactory(module);
  }

  public static PermissionsManager proxyProvidesPermissionsManager(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providePermissionsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
