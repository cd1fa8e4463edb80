/*
 * Supplies a PrimePromoView with its ExpensesPresenter. injectMembers takes a presenter from the
 * provider on each call and passes it to injectPresenter, which assigns the view's public
 * presenter field. create wraps a provider in a new injector.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;

import javax.inject.Provider;

public final class PrimePromoView_MembersInjector implements MembersInjector<PrimePromoView> {

    public final Provider<ExpensesPresenter> presenterProvider;

    public PrimePromoView_MembersInjector(Provider<ExpensesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PrimePromoView instance) {
        // Calling get() per injection leaves it to the provider's scope whether views share a
        // presenter.
        injectPresenter(instance, presenterProvider.get());
    }


    public static MembersInjector<PrimePromoView> create(Provider<ExpensesPresenter> presenterProvider) {
        return new PrimePromoView_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(PrimePromoView instance, ExpensesPresenter presenter) {
        instance.presenter = presenter;
    }
}
