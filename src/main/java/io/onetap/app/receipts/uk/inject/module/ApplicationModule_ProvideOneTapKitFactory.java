/*
 * Factory that exposes the application's OneTapKit through ApplicationModule.provideOneTapKit.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.kit.OneTapKit;

public final class ApplicationModule_ProvideOneTapKitFactory implements Factory<OneTapKit> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideOneTapKitFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Returns whatever kit the application currently holds; a null kit makes this throw
   * NullPointerException rather than reach the interactors.
   */
  @Override
  public OneTapKit get() {
    return Preconditions.checkNotNull(
        module.provideOneTapKit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOneTapKitFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOneTapKitFactory(module);
  }

  /**
   * Static form that reads the kit from the given module.
   */
  public static OneTapKit proxyProvideOneTapKit(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOneTapKit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
