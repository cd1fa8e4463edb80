/*
 * A Dagger members injector that fills VatDialogFragment's presenter field from a provider. Each
 * injectMembers call asks the provider again, so whether fragments share one presenter depends on
 * how ProfilePresenter is scoped.
 */
package io.onetap.app.receipts.uk.fragment;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;

import javax.inject.Provider;

public final class VatDialogFragment_MembersInjector implements MembersInjector<VatDialogFragment> {
  public final Provider<ProfilePresenter> presenterProvider;

  public VatDialogFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VatDialogFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new VatDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VatDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public, so the field can be set with a presenter that has already been resolved,
   * without building an injector.
   */
  public static void injectPresenter(VatDialogFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
