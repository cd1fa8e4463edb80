/*
 * Sets the two presenter fields of a RecentReceiptHolder from providers. Every injectMembers call
 * asks each provider for an instance, so whether holders share presenters depends on how those
 * providers are scoped.
 */
package io.onetap.app.receipts.uk.adapter;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecentReceiptPresenter;

import javax.inject.Provider;

public final class RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector
    implements MembersInjector<RecentReceiptsAdapter.RecentReceiptHolder> {
  public final Provider<RecentReceiptPresenter> recentReceiptPresenterProvider;

  public final Provider<ExpensesPresenter> expensesPresenterProvider;

  public RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector(
      Provider<RecentReceiptPresenter> recentReceiptPresenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider) {
    this.recentReceiptPresenterProvider = recentReceiptPresenterProvider;
    this.expensesPresenterProvider = expensesPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<RecentReceiptsAdapter.RecentReceiptHolder> create(
      Provider<RecentReceiptPresenter> recentReceiptPresenterProvider,
      Provider<ExpensesPresenter> expensesPresenterProvider) {
    return new RecentReceiptsAdapter_RecentReceiptHolder_MembersInjector(
        recentReceiptPresenterProvider, expensesPresenterProvider);
  }

  @Override
  public void injectMembers(RecentReceiptsAdapter.RecentReceiptHolder instance) {
    // The recent-receipt presenter is set first, then the expenses presenter.
    injectPresenter(instance, recentReceiptPresenterProvider.get());
    injectExpensesPresenter(instance, expensesPresenterProvider.get());
  }

  /**
   * Static setters let a single field be assigned without going through the providers.
   */
  public static void injectPresenter(
      RecentReceiptsAdapter.RecentReceiptHolder instance, RecentReceiptPresenter presenter) {
    instance.recentReceiptPresenter = presenter;
  }

  public static void injectExpensesPresenter(
      RecentReceiptsAdapter.RecentReceiptHolder instance, ExpensesPresenter expensesPresenter) {
    instance.expensesPresenter = expensesPresenter;
  }
}
