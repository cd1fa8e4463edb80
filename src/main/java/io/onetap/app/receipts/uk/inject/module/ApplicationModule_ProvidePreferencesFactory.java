/*
 * Factory that supplies Preferences through ApplicationModule.providePreferences, which wraps the
 * application's default SharedPreferences.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.pref.Preferences;

public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  public final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call wraps the default SharedPreferences in a new DefaultPreferences; a null result
   * throws NullPointerException.
   */
  @Override
  public Preferences get() {
    return Preconditions.checkNotNull(
        module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesFactory(module);
  }

  /**
   * Static form used when a module instance is at hand, with the same null check.
   */
  public static Preferences proxyProvidePreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
