/*
 * Fills ExportDialogFragment's presenter field: injectMembers takes one instance from the provider
 * per call and assigns it through the static injectPresenter, which create and the constructor
 * both wire up.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ExportPresenter;

import javax.inject.Provider;

public final class ExportDialogFragment_MembersInjector implements MembersInjector<ExportDialogFragment> {
  public final Provider<ExportPresenter> presenterProvider;

  public ExportDialogFragment_MembersInjector(Provider<ExportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExportDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ExportDialogFragment> create(
      Provider<ExportPresenter> presenterProvider) {
    return new ExportDialogFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ExportDialogFragment instance, ExportPresenter presenter) {
    instance.presenter = presenter;
  }
}
