/*
 * Sets ManageTagsActivity's presenter field from a Dagger provider. injectMembers calls get on the
 * provider for each activity it injects and hands the result to the static injectPresenter, which
 * writes the field directly.
 */
package io.onetap.app.receipts.uk.tags.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTagsActivity_MembersInjector implements MembersInjector<ManageTagsActivity> {
    public final Provider<ManageTagsPresenter> presenterProvider;

    public ManageTagsActivity_MembersInjector(Provider<ManageTagsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ManageTagsActivity> create(Provider<ManageTagsPresenter> presenterProvider) {
        return new ManageTagsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ManageTagsActivity instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public static void injectPresenter(ManageTagsActivity instance, ManageTagsPresenter presenter) {
        instance.presenter = presenter;
    }
}
