/*
 * Sets the presenter field of a ReportsSummaryView from a Dagger Provider. injectMembers takes a
 * value from the provider on each call and hands it to the static injectPresenter, which can also
 * be called directly with a presenter already in hand.
 */
package io.onetap.app.receipts.uk.view;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;

import javax.inject.Provider;

public final class ReportsSummaryView_MembersInjector implements MembersInjector<ReportsSummaryView> {
  public final Provider<ReportPresenter> presenterProvider;

  public ReportsSummaryView_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportsSummaryView> create(Provider<ReportPresenter> presenterProvider) {
    return new ReportsSummaryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportsSummaryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReportsSummaryView instance, ReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
