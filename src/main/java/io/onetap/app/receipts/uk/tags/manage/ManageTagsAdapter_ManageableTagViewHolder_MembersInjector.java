/*
 * Sets a tag row view holder's presenter field from a Dagger provider. injectMembers fetches a
 * ManageTagsPresenter from the provider on each call. It stores the presenter through the static
 * injectPresenter, which assigns the holder's public field directly.
 */
package io.onetap.app.receipts.uk.tags.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTagsAdapter_ManageableTagViewHolder_MembersInjector implements MembersInjector<ManageTagsAdapter.ManageableTagViewHolder> {
    public final Provider<ManageTagsPresenter> presenterProvider;

    public ManageTagsAdapter_ManageableTagViewHolder_MembersInjector(Provider<ManageTagsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ManageTagsAdapter.ManageableTagViewHolder> create(Provider<ManageTagsPresenter> presenterProvider) {
        return new ManageTagsAdapter_ManageableTagViewHolder_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ManageTagsAdapter.ManageableTagViewHolder instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    /**
     * Static, so the assignment can be made without an injector instance.
     */
    public static void injectPresenter(ManageTagsAdapter.ManageableTagViewHolder instance, ManageTagsPresenter presenter) {
        instance.presenter = presenter;
    }
}
