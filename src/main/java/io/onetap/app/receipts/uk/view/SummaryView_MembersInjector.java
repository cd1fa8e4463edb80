/*
 * Fills SummaryView's two presenter fields: injectMembers takes one ExpensesPresenter and one
 * MainPresenter from the providers held since construction and writes them through the static
 * setters, ExpensesPresenter first. The static setters can also be called directly to assign a
 * field without a provider.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;

import javax.inject.Provider;

public final class SummaryView_MembersInjector implements MembersInjector<SummaryView> {
  public final Provider<ExpensesPresenter> expensesPresenterProvider;

  public final Provider<MainPresenter> mainPresenterProvider;

  public SummaryView_MembersInjector(Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    this.expensesPresenterProvider = expensesPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<SummaryView> create(
      Provider<ExpensesPresenter> expensesPresenterProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new SummaryView_MembersInjector(expensesPresenterProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(SummaryView instance) {
    // Each call asks the providers again, so a repeat injection may assign new instances,
    // depending on provider scope.
    injectPresenter(instance, expensesPresenterProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * Despite its name, this writes the expensesPresenter field.
   */
  public static void injectPresenter(SummaryView instance, ExpensesPresenter presenter) {
    instance.expensesPresenter = presenter;
  }

  public static void injectMainPresenter(SummaryView instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
