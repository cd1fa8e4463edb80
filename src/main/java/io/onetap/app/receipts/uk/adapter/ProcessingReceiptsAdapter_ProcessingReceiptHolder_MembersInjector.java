/*
 * Sets the presenter field of a ProcessingReceiptHolder for Dagger: injectMembers takes one
 * presenter from the provider per call and passes it to the static injectPresenter, which only
 * assigns the field.
 */
package io.onetap.app.receipts.uk.adapter;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ProcessingReceiptPresenter;

import javax.inject.Provider;

public final class ProcessingReceiptsAdapter_ProcessingReceiptHolder_MembersInjector implements MembersInjector<ProcessingReceiptsAdapter.ProcessingReceiptHolder> {
  public final Provider<ProcessingReceiptPresenter> presenterProvider;

  public ProcessingReceiptsAdapter_ProcessingReceiptHolder_MembersInjector(
      Provider<ProcessingReceiptPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProcessingReceiptsAdapter.ProcessingReceiptHolder instance) {
    // Each holder asks the provider again, so whether holders share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ProcessingReceiptsAdapter.ProcessingReceiptHolder> create(
      Provider<ProcessingReceiptPresenter> presenterProvider) {
    return new ProcessingReceiptsAdapter_ProcessingReceiptHolder_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ProcessingReceiptsAdapter.ProcessingReceiptHolder instance,
      ProcessingReceiptPresenter presenter) {
    instance.presenter = presenter;
  }
}
