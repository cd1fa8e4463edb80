/*
 * Factory that builds an IDataInteractor from three lazily resolved dependencies: the OneTapKit,
 * the ModelMapper and the ResourcesProvider. Each get() pulls values from the three providers,
 * passes them to ApplicationModule.provideDataInteractor, and throws if the result is null.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataInteractorFactory implements Factory<IDataInteractor> {
  public final ApplicationModule module;

  public final Provider<OneTapKit> kitProvider;

  public final Provider<ModelMapper> mapperProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public ApplicationModule_ProvideDataInteractorFactory(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.kitProvider = kitProvider;
    this.mapperProvider = mapperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Providers are resolved in argument order: the kit, then the mapper, then the resources.
   */
  @Override
  public IDataInteractor get() {
    return Preconditions.checkNotNull(
        module.provideDataInteractor(
            kitProvider.get(), mapperProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor: module, kit, mapper, resources.
   */
  public static ApplicationModule_ProvideDataInteractorFactory create(
      ApplicationModule module,
      Provider<OneTapKit> kitProvider,
      Provider<ModelMapper> mapperProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ApplicationModule_ProvideDataInteractorFactory(
        module, kitProvider, mapperProvider, resourcesProvider);
  }

  /**
   * Direct form that takes resolved values and applies the same non-null check.
   */
  public static IDataInteractor proxyProvideDataInteractor(
      ApplicationModule instance, OneTapKit kit, ModelMapper mapper, ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNull(
        instance.provideDataInteractor(kit, mapper, resourcesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
