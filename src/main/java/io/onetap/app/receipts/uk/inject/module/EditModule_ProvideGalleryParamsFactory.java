/*
 * Connects EditModule.provideGalleryParams to the graph, resolving a ResourcesProvider from its
 * provider and delegating to the module on each get(). A null Params throws a
 * NullPointerException, and the static proxy takes the ResourcesProvider directly.
 */
package io.onetap.app.receipts.uk.inject.module;

import com.norderen.android.rbcamera.OneTapCamera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class EditModule_ProvideGalleryParamsFactory implements Factory<OneTapCamera.Params> {
  public final EditModule module;

  /**
   * Resolved on each get(); the strings and colours in the resulting Params come from whatever
   * instance it returns.
   */
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public EditModule_ProvideGalleryParamsFactory(
      EditModule module, Provider<ResourcesProvider> resourcesProviderProvider) {
    this.module = module;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public OneTapCamera.Params get() {
    // A new Params is built each call; keeping one per activity is left to the scoped component.
    return Preconditions.checkNotNull(
        module.provideGalleryParams(resourcesProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditModule_ProvideGalleryParamsFactory create(
      EditModule module, Provider<ResourcesProvider> resourcesProviderProvider) {
    return new EditModule_ProvideGalleryParamsFactory(module, resourcesProviderProvider);
  }

  /** Proxies {@link EditModule#provideGalleryParams(ResourcesProvider)}. */
  public static OneTapCamera.Params proxyProvideGalleryParams(
      EditModule instance, ResourcesProvider resourcesProvider) {
    // Used with an existing ResourcesProvider; the null rule is unchanged.
    return Preconditions.checkNotNull(
        instance.provideGalleryParams(resourcesProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
