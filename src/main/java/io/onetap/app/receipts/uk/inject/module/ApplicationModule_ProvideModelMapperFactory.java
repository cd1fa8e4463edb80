/*
 * Factory that builds the ModelMapper from a ResourcesProvider, supplied through a provider, and
 * ApplicationModule.provideModelMapper.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.presentation.interactor.ModelMapper;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class ApplicationModule_ProvideModelMapperFactory implements Factory<ModelMapper> {
  public final ApplicationModule module;

  /**
   * Held as a provider so the ResourcesProvider is obtained only when a mapper is requested.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public ApplicationModule_ProvideModelMapperFactory(
      ApplicationModule module, Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call resolves the resources and returns a new ModelMapper from the module; a null result
   * throws NullPointerException.
   */
  @Override
  public ModelMapper get() {
    return Preconditions.checkNotNull(
        module.provideModelMapper(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideModelMapperFactory create(
      ApplicationModule module, Provider<ResourcesProvider> resourcesProvider) {
    return new ApplicationModule_ProvideModelMapperFactory(module, resourcesProvider);
  }

  /**
   * Static form for callers that already hold a ResourcesProvider.
   */
  public static ModelMapper proxyProvideModelMapper(
      ApplicationModule instance, ResourcesProvider resourcesProvider) {
    return Preconditions.checkNotNull(
        instance.provideModelMapper(resourcesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
