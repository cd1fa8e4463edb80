/*
 * Puts a ReportPresenter into ReportsFragment's public presenter field. injectMembers takes a
 * presenter from the Provider passed in at construction and stores it through injectPresenter,
 * which callers can also use to set a presenter they already hold.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;

import javax.inject.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  public final Provider<ReportPresenter> presenterProvider;

  public ReportsFragment_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<ReportPresenter> presenterProvider) {
    return new ReportsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    // Asks the provider on every call, so whether the presenter is shared depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReportsFragment instance, ReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
