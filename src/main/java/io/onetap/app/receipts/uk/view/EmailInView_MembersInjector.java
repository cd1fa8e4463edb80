/*
 * Supplies an EmailInView with its ExpensesPresenter. injectMembers asks the provider for a
 * presenter on each call and passes it to injectPresenter, which writes the view's presenter field
 * directly. create only wraps a provider in a new injector.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;

import javax.inject.Provider;

public final class EmailInView_MembersInjector implements MembersInjector<EmailInView> {

    public final Provider<ExpensesPresenter> presenterProvider;

    public EmailInView_MembersInjector(Provider<ExpensesPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EmailInView instance) {
        // Each injection calls get() again, so whether views share one presenter depends on how
        // the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }


    public static MembersInjector<EmailInView> create(Provider<ExpensesPresenter> presenterProvider) {
        return new EmailInView_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(EmailInView instance, ExpensesPresenter presenter) {
        instance.presenter = presenter;
    }
}
