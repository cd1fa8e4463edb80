/*
 * Factory that supplies a PlayServicesValidator by calling
 * ApplicationModule.providePlayServicesValidator and rejecting null.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.messaging.PlayServicesValidator;

public final class ApplicationModule_ProvidePlayServicesValidatorFactory implements Factory<PlayServicesValidator> {
  public final ApplicationModule module;

  public ApplicationModule_ProvidePlayServicesValidatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PlayServicesValidator get() {
    return Preconditions.checkNotNull(
        module.providePlayServicesValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is the only dependency, since the validator is built with no arguments.
   */
  public static ApplicationModule_ProvidePlayServicesValidatorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePlayServicesValidatorFactory(module);
  }

  public static PlayServicesValidator proxyProvidePlayServicesValidator(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlayServicesValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
