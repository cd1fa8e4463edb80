/*
 * Fills a category row holder's presenter and formatter fields from two providers, calling get on
 * each provider every time injectMembers runs. The static inject methods perform the same
 * assignments with values already at hand.
 */
package io.onetap.app.receipts.uk.adapter.report;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;
import io.onetap.app.receipts.uk.util.AmountFormatter;

import javax.inject.Provider;

public final class ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector implements MembersInjector<ReportsCategoryAdapter.ReportCategoryHolder> {
  public final Provider<ReportPresenter> presenterProvider;

  public final Provider<AmountFormatter> amountFormatterProvider;

  public ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector(
      Provider<ReportPresenter> presenterProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.amountFormatterProvider = amountFormatterProvider;
  }

  /**
   * Factory equivalent of the constructor.
   */
  public static MembersInjector<ReportsCategoryAdapter.ReportCategoryHolder> create(
      Provider<ReportPresenter> presenterProvider,
      Provider<AmountFormatter> amountFormatterProvider) {
    return new ReportsCategoryAdapter_ReportCategoryHolder_MembersInjector(presenterProvider, amountFormatterProvider);
  }

  @Override
  public void injectMembers(ReportsCategoryAdapter.ReportCategoryHolder instance) {
    // Both providers are asked again on each call, so the holder receives whatever they return at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
    injectAmountFormatter(instance, amountFormatterProvider.get());
  }

  public static void injectPresenter(ReportsCategoryAdapter.ReportCategoryHolder instance, ReportPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAmountFormatter(ReportsCategoryAdapter.ReportCategoryHolder instance,
      AmountFormatter amountFormatter) {
    instance.amountFormatter = amountFormatter;
  }
}
