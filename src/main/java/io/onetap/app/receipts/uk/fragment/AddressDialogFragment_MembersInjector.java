/*
 * Injects the ProfilePresenter into AddressDialogFragment by assigning its profilePresenter field
 * directly, so that field must stay accessible from this package. injectMembers takes a new value
 * from the provider on each call. The static injectPresenter assigns a presenter the caller
 * already holds.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;

import javax.inject.Provider;

public final class AddressDialogFragment_MembersInjector implements MembersInjector<AddressDialogFragment> {
    public final Provider<ProfilePresenter> profilePresenterProvider;

    public AddressDialogFragment_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
    }

    @Override
    public void injectMembers(AddressDialogFragment instance) {
        injectPresenter(instance, profilePresenterProvider.get());
    }

    public static MembersInjector<AddressDialogFragment> create(Provider<ProfilePresenter> profilePresenterProvider) {
        return new AddressDialogFragment_MembersInjector(profilePresenterProvider);
    }

    public static void injectPresenter(AddressDialogFragment instance, ProfilePresenter profilePresenter) {
        instance.profilePresenter = profilePresenter;
    }
}
