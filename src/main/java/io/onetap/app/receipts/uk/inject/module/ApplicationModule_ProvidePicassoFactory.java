/*
 * Factory that supplies Picasso through ApplicationModule.providePicasso, which returns the
 * library's global instance.
 */
package io.onetap.app.receipts.uk.inject.module;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePicassoFactory implements Factory<Picasso> {
  public final ApplicationModule module;

  public ApplicationModule_ProvidePicassoFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Repeated calls still yield Picasso's single global instance, since the module delegates to
   * Picasso.get(); a null result throws.
   */
  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePicassoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePicassoFactory(module);
  }

  /**
   * Static form for callers that hold only the module.
   */
  public static Picasso proxyProvidePicasso(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
