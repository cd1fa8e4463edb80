/*
 * Fills a receipt row holder's two presenter fields. injectMembers asks each provider for a value
 * on every call, the list presenter first and then the expenses presenter, and assigns them
 * through the static helpers. The holder needs both set before it binds an item or handles a
 * click, since both paths use them.
 */
package io.onetap.app.receipts.uk.adapter;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.AllReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;

import javax.inject.Provider;

public final class AllReceiptsAdapter_ReceiptHolder_MembersInjector implements MembersInjector<AllReceiptsAdapter.ReceiptHolder> {
  public final Provider<AllReceiptPresenter> presenterProvider;

  public final Provider<ExpensesPresenter> expensesPresenterProvider;

  public AllReceiptsAdapter_ReceiptHolder_MembersInjector(
      Provider<AllReceiptPresenter> presenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.expensesPresenterProvider = expensesPresenterProvider;
  }

  public static MembersInjector<AllReceiptsAdapter.ReceiptHolder> create(
      Provider<AllReceiptPresenter> presenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider) {
    return new AllReceiptsAdapter_ReceiptHolder_MembersInjector(presenterProvider, expensesPresenterProvider);
  }

  @Override
  public void injectMembers(AllReceiptsAdapter.ReceiptHolder instance) {
    // Whether rows share one presenter instance depends on how the provider is scoped, not on this
    // class; the holder keeps whatever it receives.
    injectPresenter(instance, presenterProvider.get());
    injectExpensesPresenter(instance, expensesPresenterProvider.get());
  }

  public static void injectPresenter(AllReceiptsAdapter.ReceiptHolder instance, AllReceiptPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectExpensesPresenter(AllReceiptsAdapter.ReceiptHolder instance,
      ExpensesPresenter expensesPresenter) {
    instance.expensesPresenter = expensesPresenter;
  }
}
