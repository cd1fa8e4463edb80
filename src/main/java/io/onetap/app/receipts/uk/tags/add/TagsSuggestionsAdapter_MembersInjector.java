/*
 * Fills TagsSuggestionsAdapter's injected fields. injectMembers takes one AddTagsPresenter and one
 * ResourcesProvider from its providers and assigns them directly through the static helpers.
 * Because the values come from providers, whether the adapter shares the screen's presenter
 * depends on how that provider is scoped.
 */
package io.onetap.app.receipts.uk.tags.add;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class TagsSuggestionsAdapter_MembersInjector implements MembersInjector<TagsSuggestionsAdapter> {
  public final Provider<AddTagsPresenter> presenterProvider;

  public final Provider<ResourcesProvider> resourcesProviderProvider;

  public TagsSuggestionsAdapter_MembersInjector(
      Provider<AddTagsPresenter> presenterProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  public static MembersInjector<TagsSuggestionsAdapter> create(
      Provider<AddTagsPresenter> presenterProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new TagsSuggestionsAdapter_MembersInjector(presenterProvider, resourcesProviderProvider);
  }

  /**
   * The presenter is set before resources; each call asks the providers again and never caches
   * their values.
   */
  @Override
  public void injectMembers(TagsSuggestionsAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
    injectResourcesProvider(instance, resourcesProviderProvider.get());
  }

  /**
   * Static, so a caller that already holds the values can set the fields without providers.
   */
  public static void injectPresenter(TagsSuggestionsAdapter instance, AddTagsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourcesProvider(TagsSuggestionsAdapter instance,
      ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }
}
