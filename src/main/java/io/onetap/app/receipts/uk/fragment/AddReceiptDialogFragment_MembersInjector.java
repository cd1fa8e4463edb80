/*
 * Injects the MainPresenter into AddReceiptDialogFragment by direct field assignment, so that
 * field must stay accessible from this package. injectMembers takes a fresh value from the
 * provider on each call. The static injectMainPresenter lets a caller assign a presenter it
 * already holds.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;

import javax.inject.Provider;

public final class AddReceiptDialogFragment_MembersInjector implements MembersInjector<AddReceiptDialogFragment> {
    public final Provider<MainPresenter> mainPresenterProvider;

    public AddReceiptDialogFragment_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
        this.mainPresenterProvider = mainPresenterProvider;
    }

    @Override
    public void injectMembers(AddReceiptDialogFragment instance) {
        injectMainPresenter(instance, mainPresenterProvider.get());
    }

    public static MembersInjector<AddReceiptDialogFragment> create(Provider<MainPresenter> mainPresenterProvider) {
        return new AddReceiptDialogFragment_MembersInjector(mainPresenterProvider);
    }

    public static void injectMainPresenter(AddReceiptDialogFragment instance, MainPresenter mainPresenter) {
        instance.mainPresenter = mainPresenter;
    }
}
