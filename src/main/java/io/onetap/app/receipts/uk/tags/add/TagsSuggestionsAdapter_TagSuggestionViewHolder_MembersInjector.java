/*
 * Fills a tag suggestion view holder's presenter and resources fields from two Dagger providers.
 * create only wraps the providers. injectMembers asks each provider for a value at the moment of
 * injection and passes it to a static setter, presenter first, then resources. Each setter writes
 * straight to the holder's field, so those fields must stay visible to this package.
 */
package io.onetap.app.receipts.uk.tags.add;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Provider;

public final class TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector implements MembersInjector<TagsSuggestionsAdapter.TagSuggestionViewHolder> {
    public final Provider<AddTagsPresenter> presenterProvider;
    public final Provider<ResourcesProvider> resourcesProvider;

    public TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector(Provider<AddTagsPresenter> presenterProvider, Provider<ResourcesProvider> resourcesProvider) {
        this.presenterProvider = presenterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<TagsSuggestionsAdapter.TagSuggestionViewHolder> create(Provider<AddTagsPresenter> presenterProvider, Provider<ResourcesProvider> resourcesProvider) {
        return new TagsSuggestionsAdapter_TagSuggestionViewHolder_MembersInjector(presenterProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(TagsSuggestionsAdapter.TagSuggestionViewHolder instance) {
        // Values are fetched from the providers on every injectMembers call and are not cached
        // here. Whether holders share one presenter depends on how the provider is bound.
        injectPresenter(instance, this.presenterProvider.get());
        injectResourcesProvider(instance, this.resourcesProvider.get());
    }

    public static void injectPresenter(TagsSuggestionsAdapter.TagSuggestionViewHolder instance, AddTagsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResourcesProvider(TagsSuggestionsAdapter.TagSuggestionViewHolder instance, ResourcesProvider resourcesProvider) {
        instance.resourcesProvider = resourcesProvider;
    }
}
