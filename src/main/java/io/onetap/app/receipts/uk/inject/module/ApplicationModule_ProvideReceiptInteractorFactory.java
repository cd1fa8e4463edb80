/*
 * Supplies the graph with an IReceiptInteractor by handing a OneTapKit and a ModelMapper, taken
 * from two providers, to ApplicationModule.provideReceiptInteractor. get() asks both providers on
 * every call and turns a null result into a NullPointerException with the @Provides message.
 * create() builds the factory from the module and providers, while the static proxy skips the
 * providers and takes ready-made arguments.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class ApplicationModule_ProvideReceiptInteractorFactory implements Factory<IReceiptInteractor> {
  public final ApplicationModule module;

  public final Provider<OneTapKit> kitProvider;

  public final Provider<ModelMapper> mapperProvider;

  public ApplicationModule_ProvideReceiptInteractorFactory(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    this.module = module;
    this.kitProvider = kitProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public IReceiptInteractor get() {
    // Java evaluates arguments left to right, so the kit is fetched before the mapper; any work
    // done while building the kit happens first.
    return Preconditions.checkNotNull(
        module.provideReceiptInteractor(kitProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideReceiptInteractorFactory create(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider) {
    return new ApplicationModule_ProvideReceiptInteractorFactory(module, kitProvider, mapperProvider);
  }

  /** Proxies {@link ApplicationModule#provideReceiptInteractor(OneTapKit, ModelMapper)}. */
  public static IReceiptInteractor proxyProvideReceiptInteractor(
      ApplicationModule instance, OneTapKit kit, ModelMapper mapper) {
    // The caller supplies the kit and mapper directly, but the null check matches get().
    return Preconditions.checkNotNull(
        instance.provideReceiptInteractor(kit, mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
