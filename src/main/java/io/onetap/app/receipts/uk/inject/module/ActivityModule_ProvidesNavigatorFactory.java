/*
 * Factory that produces a Navigator from ActivityModule.provideNavigator, throwing if the module
 * returns null.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.navigation.Navigator;

public final class ActivityModule_ProvidesNavigatorFactory implements Factory<Navigator> {
  public final ActivityModule module;

  public ActivityModule_ProvidesNavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Each call creates a fresh DefaultNavigator; any reuse within a scope depends on whatever wraps
   * this factory.
   */
  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidesNavigatorFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesNavigatorFactory(module);
  }

  /**
   * Static path that skips the factory object and calls the given module directly, with the same
   * null check.
   */
  public static Navigator proxyProvidesNavigator(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
