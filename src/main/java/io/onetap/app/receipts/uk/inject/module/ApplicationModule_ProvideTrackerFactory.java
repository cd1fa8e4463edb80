/*
 * Builds a Tracker for the graph by passing Preferences from a provider to
 * ApplicationModule.provideTracker. get() resolves the Preferences first and then calls the
 * module, failing with a NullPointerException if the module returns null. The static proxy takes
 * the Preferences directly.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.pref.Preferences;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final ApplicationModule module;

  /**
   * Asked once per get(), so whatever scope its own binding has decides whether trackers share one
   * Preferences.
   */
  public final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvideTrackerFactory(
      ApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Tracker get() {
    // A null Tracker is rejected here, so consumers never see one.
    return Preconditions.checkNotNull(
        module.provideTracker(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTrackerFactory create(
      ApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvideTrackerFactory(module, preferencesProvider);
  }

  /** Proxies {@link ApplicationModule#provideTracker(Preferences)}. */
  public static Tracker proxyProvideTracker(ApplicationModule instance, Preferences preferences) {
    // Skips the provider; the caller's Preferences goes straight to the module.
    return Preconditions.checkNotNull(
        instance.provideTracker(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
