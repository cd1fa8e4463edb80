/*
 * Fills ReportsDownloadDialogFragment's presenter field: create wraps a presenter provider,
 * injectMembers asks it for a presenter for each fragment it is given, and injectPresenter does
 * the field write, also usable with a presenter obtained elsewhere.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ReportPresenter;

import javax.inject.Provider;

public final class ReportsDownloadDialogFragment_MembersInjector implements MembersInjector<ReportsDownloadDialogFragment> {
  public final Provider<ReportPresenter> presenterProvider;

  public ReportsDownloadDialogFragment_MembersInjector(Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportsDownloadDialogFragment> create(
      Provider<ReportPresenter> presenterProvider) {
    return new ReportsDownloadDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportsDownloadDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReportsDownloadDialogFragment instance,
      ReportPresenter presenter) {
    // Writes straight to the public field; the fragment must not use presenter before this runs.
    instance.presenter = presenter;
  }
}
