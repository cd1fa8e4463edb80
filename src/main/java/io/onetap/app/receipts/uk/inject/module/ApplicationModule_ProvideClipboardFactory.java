/*
 * Factory that supplies a DefaultClipboard by delegating to ApplicationModule.provideClipboard and
 * refusing a null result.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.util.DefaultClipboard;

public final class ApplicationModule_ProvideClipboardFactory implements Factory<DefaultClipboard> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideClipboardFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DefaultClipboard get() {
    return Preconditions.checkNotNull(
        module.provideClipboard(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideClipboardFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideClipboardFactory(module);
  }

  /**
   * Static form that calls the given module directly, with the same null check.
   */
  public static DefaultClipboard proxyProvideClipboard(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideClipboard(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
