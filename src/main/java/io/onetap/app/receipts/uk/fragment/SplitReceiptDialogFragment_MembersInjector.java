/*
 * Sets the presenter field of a SplitReceiptDialogFragment. injectMembers asks the provider for
 * one presenter on each call and writes it through the static injectPresenter. That method can
 * also be called directly with a ready presenter.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.SplitReceiptPresenter;

import javax.inject.Provider;

public final class SplitReceiptDialogFragment_MembersInjector implements MembersInjector<SplitReceiptDialogFragment> {
  public final Provider<SplitReceiptPresenter> presenterProvider;

  public SplitReceiptDialogFragment_MembersInjector(Provider<SplitReceiptPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplitReceiptDialogFragment> create(
      Provider<SplitReceiptPresenter> presenterProvider) {
    return new SplitReceiptDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplitReceiptDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SplitReceiptDialogFragment instance, SplitReceiptPresenter presenter) {
    instance.presenter = presenter;
  }
}
