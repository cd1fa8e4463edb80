/*
 * Supplies IUserInteractor by calling ApplicationModule.provideUserInteractor with a OneTapKit and
 * a ModelMapper drawn from providers. get() fetches the kit, then the mapper, then delegates, and
 * rejects a null result with a NullPointerException. create() wires the factory from providers,
 * and the static proxy takes concrete arguments for callers that already hold them.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserInteractorFactory implements Factory<IUserInteractor> {
  public final ApplicationModule module;

  public final Provider<OneTapKit> kitProvider;

  public final Provider<ModelMapper> mapperProvider;

  public ApplicationModule_ProvideUserInteractorFactory(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    this.module = module;
    this.kitProvider = kitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IUserInteractor get() {
    // Both providers are queried again on each call, so repeated get() calls see whatever their
    // bindings currently yield.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(kitProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserInteractorFactory create(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    return new ApplicationModule_ProvideUserInteractorFactory(module, kitProvider, mapperProvider);
  }

  /** Proxies {@link ApplicationModule#provideUserInteractor(OneTapKit, ModelMapper)}. */
  public static IUserInteractor proxyProvideUserInteractor(
      ApplicationModule instance, OneTapKit kit, ModelMapper mapper) {
    // Direct route with caller-supplied kit and mapper; the null check is identical to get().
    return Preconditions.checkNotNull(
        instance.provideUserInteractor(kit, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
