/*
 * Assembles a LinkProcessor by pulling six dependencies from providers and passing them to
 * DeepLinkModule.provideLinkProcessor. Each get() resolves the providers in parameter order (user
 * interactor, data interactor, preferences, resources, navigator, tracker) and then delegates. A
 * null result turns into a NullPointerException with the @Provides message. create() and the
 * constructor take the module plus the six providers, and the static proxy takes already-resolved
 * values.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.deeplinks.LinkProcessor;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class DeepLinkModule_ProvideLinkProcessorFactory implements Factory<LinkProcessor> {
  public final DeepLinkModule module;

  /**
   * Fills the first parameter, named interactor in the module method.
   */
  public final Provider<IUserInteractor> userInteractorProvider;

  public final Provider<IDataInteractor> dataInteractorProvider;

  public final Provider<Preferences> preferencesProvider;

  /**
   * Supplies a ResourcesProvider; the doubled name comes from the type name plus the word
   * Provider.
   */
  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Only stores references; no provider is called until get(), so building the factory does not
   * build any dependency.
   */
  public DeepLinkModule_ProvideLinkProcessorFactory(
      DeepLinkModule module,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LinkProcessor get() {
    // All six providers are queried on every call, left to right, before the module runs, so a
    // failure in any provider stops creation before the module is reached.
    return Preconditions.checkNotNull(
        module.provideLinkProcessor(
            userInteractorProvider.get(),
            dataInteractorProvider.get(),
            preferencesProvider.get(),
            resourcesProviderProvider.get(),
            navigatorProvider.get(),
            trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Positional parameters keep the same order as the constructor, and swapping two providers of
   * different types would not compile.
   */
  public static DeepLinkModule_ProvideLinkProcessorFactory create(
      DeepLinkModule module,
      Provider<IUserInteractor> userInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Tracker> trackerProvider) {
    return new DeepLinkModule_ProvideLinkProcessorFactory(module, userInteractorProvider, dataInteractorProvider, preferencesProvider, resourcesProviderProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Proxies
   * {@link DeepLinkModule#provideLinkProcessor(
   *IUserInteractor, IDataInteractor, Preferences, ResourcesProvider, Navigator, Tracker)}.
   */
  public static LinkProcessor proxyProvideLinkProcessor(
      DeepLinkModule instance,
      IUserInteractor interactor,
      IDataInteractor dataInteractor,
      Preferences preferences,
      ResourcesProvider resourcesProvider,
      Navigator navigator,
      Tracker tracker) {
    // The values go to the module in the same order as its signature, and the same null check
    // applies.
    return Preconditions.checkNotNull(
        instance.provideLinkProcessor(
            interactor, dataInteractor, preferences, resourcesProvider, navigator, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
