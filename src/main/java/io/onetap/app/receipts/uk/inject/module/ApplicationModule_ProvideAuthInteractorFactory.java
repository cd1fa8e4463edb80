/*
 * Factory that builds an IAuthInteractor by resolving a OneTapKit and a ModelMapper from their
 * providers and passing them to ApplicationModule.provideAuthInteractor. It holds the providers,
 * not their values, so dependencies are resolved only when get() runs.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IAuthInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthInteractorFactory implements Factory<IAuthInteractor> {
  public final ApplicationModule module;

  /**
   * Queried on every get(); whether the same kit comes back each time depends on that provider's
   * scoping.
   */
  public final Provider<OneTapKit> kitProvider;

  public final Provider<ModelMapper> mapperProvider;

  public ApplicationModule_ProvideAuthInteractorFactory(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    this.module = module;
    this.kitProvider = kitProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The kit is requested before the mapper, because Java evaluates arguments left to right; a null
   * interactor throws NullPointerException.
   */
  @Override
  public IAuthInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAuthInteractor(kitProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAuthInteractorFactory create(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    return new ApplicationModule_ProvideAuthInteractorFactory(module, kitProvider, mapperProvider);
  }

  /**
   * Variant that takes already-resolved dependencies, for callers that obtained the kit and mapper
   * themselves.
   */
  public static IAuthInteractor proxyProvideAuthInteractor(
      ApplicationModule instance, OneTapKit kit, ModelMapper mapper) {
    return Preconditions.checkNotNull(
        instance.provideAuthInteractor(kit, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
